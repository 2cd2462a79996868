package model;

/**
 * One carousel page from the catalogue's "More" array.
 */
public class MoreItem {
    public String image;
    public String link;

    public MoreItem(String image, String link) {
        this.image = image;
        this.link = link;
    }
}
