/*
 * An image URL with a file path that starts out null.
 */
package air.com.musclemotion.entities;

/**
 * A thumbnail picture and, once downloaded, its file.
 */
public class ThumbItem {
    private String imageUrl;
    private String filePath;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getFilePath() {
        return filePath;
    }

    /**
     * Set once the picture is on disk; until then getFilePath returns null.
     */
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
