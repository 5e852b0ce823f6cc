/*
 * Holds only the URL of the picture.
 */
package air.com.musclemotion.entities;

/**
 * A clickable area picture of a muscle screen.
 */
public class JCMArea {
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
