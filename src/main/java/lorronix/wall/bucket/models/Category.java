package lorronix.wall.bucket.models;

/**
 * One entry of the categories list: its shown name and the address of its preview image.
 */
public class Category {
    private String categoryName;
    private String categoryImage;

    public Category(String categoryName, String categoryImage) {
        this.categoryName = categoryName;
        this.categoryImage = categoryImage;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryImage() {
        return categoryImage;
    }
}
