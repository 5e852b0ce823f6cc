/*
 * Immutable holder for a downloaded picture's file path.
 */
package air.com.musclemotion.entities;

/**
 * The file that an area picture was downloaded to.
 */
public class BitmapArea {
    /**
     * Set once by either constructor and never changed afterwards.
     */
    private final String areaBitmapFilePath;

    public BitmapArea(JCMArea area, String areaBitmapFilePath) {
        this.areaBitmapFilePath = areaBitmapFilePath;
    }

    public BitmapArea(JCEArea area, String areaBitmapFilePath) {
        this.areaBitmapFilePath = areaBitmapFilePath;
    }

    public String getAreaBitmapFilePath() {
        return areaBitmapFilePath;
    }
}
