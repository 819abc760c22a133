/*
 * Holds one cheat entry for the list: an id, a title and the icon-styled cheat text that ViewCheat
 * builds from one database row.
 */
package id.melratec.cheatgame;

import android.text.SpannableStringBuilder;

public class kisah_teladan {

        private String id;
        private String judul;
        /**
         * The styled text can be set only through the constructor; unlike id and title, it has no
         * setter.
         */
        private SpannableStringBuilder kisah;


        public kisah_teladan(String id, String judul,  SpannableStringBuilder kisah) {
            this.id = id;
            this.judul = judul;
            this.kisah = kisah;
        }

        public String getId() {
            return id;
        }

        public String getJudul() {
            return judul;
        }

        public SpannableStringBuilder getKisah() {
            return kisah;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setJudul(String judul) {
            this.judul = judul;
        }

    }
