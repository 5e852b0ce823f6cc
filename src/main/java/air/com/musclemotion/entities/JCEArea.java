/*
 * Holds only the URL of the picture.
 */
package air.com.musclemotion.entities;

/**
 * A clickable area picture of an exercise screen.
 */
public class JCEArea {
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
