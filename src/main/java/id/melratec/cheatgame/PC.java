package id.melratec.cheatgame;

public class PC {
    private String name;
    /**
     * Drawable resource id that Glide loads in PCAdapter.
     */
    private int thumbnail;
    private String url;
    /**
     * Holds the value passed as year; getBy and setBy read and write it.
     */
    private String By;

    public PC() {
    }

    /**
     * The second argument is stored in By, not in a field named year.
     */
    public PC(String name, String year, int thumbnail, String url) {
        this.name = name;
        this.By = year;
        this.thumbnail = thumbnail;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBy() {
        return By;
    }

    public void setBy(String year) {
        this.By = year;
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
