package model;

/**
 * One entry of the catalogue's "Categories" array.
 */
public class Category {
    public String name;
    public String image;

    public Category(String name, String image) {
        this.name = name;
        this.image = image;
    }
}
