/*
 * Plain data holder for one game entry shown by PCAdapter: a name, a year kept as text, a link
 * string, and an int thumbnail that PCAdapter passes to Glide as the image source. The empty
 * constructor leaves the strings null and the thumbnail 0.
 */
package id.melratec.cheatgame;

public class PC {
    private String name;
    private int thumbnail;
    private String url;
    private String year;

    public PC() {
    }

    public PC(String name, String year, int thumbnail, String url) {
        this.name = name;
        this.year = year;
        this.thumbnail = thumbnail;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public int getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(int thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
