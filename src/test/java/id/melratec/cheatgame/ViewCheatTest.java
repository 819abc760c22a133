/*
 * Checks ViewCheat opened as the app opens it: a cover is tapped in a freshly launched
 * MainActivity and the exact intent that tap started is used to build the cheat screen. Rows are
 * built straight from the list adapter, and the icon words are read from the ImageSpans in a row's
 * code text. The tests cover the title, row contents and icon placement, a game without codes, the
 * language switch with its one interstitial, search with the clear icon and back, a voice result,
 * and the banner.
 */
package id.melratec.cheatgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ViewCheatTest {
    private ViewCheat cheats;
    private ListView list;

    @After
    public void toBackground() {
        Host.toBackground();
    }

    /** Taps the cover at that grid position and opens the cheat screen with the intent it starts. */
    private void open(int position) {
        MainActivity main = Host.launch().get();
        RecyclerView grid = main.findViewById(R.id.recycler_view);
        // The grid must be laid out for findViewByPosition to return the card; Host.launch leaves
        // it so.
        grid.getLayoutManager().findViewByPosition(position).findViewById(R.id.thumbnail).performClick();
        Intent tap = shadowOf(main).getNextStartedActivity();
        // Passing the recorded intent keeps the extras exactly as MainActivity set them.
        cheats = Host.open(ViewCheat.class, tap).get();
        list = cheats.findViewById(R.id.listview_kisah);
    }

    private View row(int position) {
        // A null convertView inflates a new row each call, so rows not on screen can be read.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The words that icon spans cover in a row's code text, in order. */
    private List<String> iconWords(int position) {
        Spanned kisah = (Spanned) ((TextView) row(position).findViewById(R.id.kisah)).getText();
        List<String> words = new ArrayList<>();
        ImageSpan[] spans = kisah.getSpans(0, kisah.length(), ImageSpan.class);
        // getSpans does not promise text order, so the spans are sorted by start.
        Arrays.sort(spans, (a, b) -> kisah.getSpanStart(a) - kisah.getSpanStart(b));
        for (ImageSpan span : spans) {
            words.add(kisah.subSequence(kisah.getSpanStart(span), kisah.getSpanEnd(span)).toString());
        }
        return words;
    }

    private EditText openSearch() {
        // The same menu item closes the search when it is open, as the later tap shows.
        shadowOf(cheats).clickMenuItem(R.id.yt);
        return cheats.getSupportActionBar().getCustomView().findViewById(R.id.idCcari);
    }

    private void listed(int count) {
        // Filtering finishes off the main thread, so this polls as the grid test does.
        Host.idleUntil(() -> list.getAdapter().getCount() == count);
        assertEquals(count, list.getAdapter().getCount());
    }

    @Test
    public void titleIsTheGameAndSubtitleItsYear() {
        open(5);
        assertEquals("GTA San Andreas", cheats.getSupportActionBar().getTitle());
        assertEquals("Tahun : 2004", cheats.getSupportActionBar().getSubtitle());
    }

    @Test
    public void listsTheGamesCodesWithIconsOverWholeButtonWords() {
        open(5);
        // The game at position 5 has three codes.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Darah, Pelindung dan Uang", text(row(0), R.id.judul));
        assertEquals("1", text(row(0), R.id.id_kisah));
        assertTrue(text(row(0), R.id.kisah).startsWith("CUKUP MASUKKAN SEKALI SAAT BERMAIN: R1"));
        // "SEKALI" holds "KALI" but is no button word.
        assertEquals(List.of("R1", "R2", "L1", "KALI", "KIRI", "BAWAH", "KANAN", "ATAS",
                "KIRI", "BAWAH", "KANAN", "ATAS"), iconWords(0));
        assertEquals(List.of("R1", "R1", "BULAT", "R2", "ATAS", "BAWAH", "ATAS", "BAWAH", "ATAS",
                "BAWAH"), iconWords(2));
    }

    @Test
    public void aGameWithoutCodesListsNothing() {
        // The game at position 0 has no codes, so the adapter is empty.
        open(0);
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void languageSwitchShowsEnglishThenIndonesianAndTheInterstitialOnce() {
        open(5);
        // The first tap switches the titles and the icon words to English.
        shadowOf(cheats).clickMenuItem(R.id.bahasanya);
        assertEquals("Switch to English", ShadowToast.getTextOfLatestToast());
        assertEquals("Health, Armor and Money", text(row(0), R.id.judul));
        assertEquals(List.of("R1", "R2", "L1", "LEFT", "DOWN", "RIGHT", "UP", "LEFT", "DOWN",
                "RIGHT", "UP"), iconWords(0));
        shadowOf(cheats).clickMenuItem(R.id.bahasanya);
        assertEquals("Kembali ke Bahasa", ShadowToast.getTextOfLatestToast());
        assertEquals("Darah, Pelindung dan Uang", text(row(0), R.id.judul));
        // Two switches but one interstitial shown, counted from its log under tag "TAG".
        long shown = ShadowLog.getLogsForTag("TAG").stream()
                .filter(log -> log.msg.equals("The ad was shown.")).count();
        assertEquals(1, shown);
    }

    @Test
    public void searchFiltersByTitleAndClosesWithTheClearIconOrBack() {
        open(5);
        openSearch().setText("SENJATA");
        listed(1);
        assertEquals("Senjata Set 1", text(row(0), R.id.judul));
        shadowOf(cheats).clickMenuItem(R.id.yt);
        listed(3);
        openSearch().setText("bintang");
        listed(1);
        // The first back only closes the search and restores all three rows; the second finishes
        // the activity.
        cheats.onBackPressed();
        listed(3);
        assertFalse(cheats.isFinishing());
        cheats.onBackPressed();
        assertTrue(cheats.isFinishing());
    }

    @Test
    public void voiceResultFillsTheOpenSearchField() {
        open(5);
        EditText search = openSearch();
        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(List.of("pelindung", "pelindungan")));
        // The result goes straight to onActivityResult; only the first candidate fills the field,
        // which then filters.
        cheats.onActivityResult(80, Activity.RESULT_OK, result);
        assertEquals("pelindung", search.getText().toString());
        listed(1);
    }

    @Test
    public void bannerSitsInTheFrameAndIsLoaded() {
        open(5);
        FrameLayout frame = cheats.findViewById(R.id.frameLayout);
        // The banner is the frame's first child.
        AdView banner = (AdView) frame.getChildAt(0);
        // Runs the posted load, which gives the banner its background color.
        Host.idle();
        assertNotNull(banner.getBackground());
        // The size set on the banner measures it as 50 dp tall scaled by density, so its height is
        // above zero once laid out.
        assertTrue(banner.getHeight() > 0);
    }
}
