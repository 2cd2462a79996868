package model;

/**
 * One book of the catalogue's "Data" array. Two items are equal when their ids are, so a stored
 * favourite matches the same book read again from the catalogue.
 */
public class BookItem {
    public int id;
    public String category;
    public String author;
    public String title;
    public String image;
    public String link;
    public String description;

    public BookItem(int id, String category, String author, String title, String image, String link, String description) {
        this.id = id;
        this.category = category;
        this.author = author;
        this.title = title;
        this.image = image;
        this.link = link;
        this.description = description;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BookItem && ((BookItem) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
