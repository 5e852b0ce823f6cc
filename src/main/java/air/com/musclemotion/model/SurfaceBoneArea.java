/*
 * Five values read through getters, with no setters here; isValidArea decides whether one parsed
 * line is usable.
 */
package air.com.musclemotion.model;

/**
 * The clickable rectangle of one bone picture, as a line of the boneAreas.txt asset.
 */
public class SurfaceBoneArea {
    private String file;
    private float pointStartX;
    private float pointEndX;
    private float pointStartY;
    private float pointEndY;

    public String getFile() {
        return file;
    }

    public float getPointStartX() {
        return pointStartX;
    }

    public float getPointEndX() {
        return pointEndX;
    }

    public float getPointStartY() {
        return pointStartY;
    }

    public float getPointEndY() {
        return pointEndY;
    }

    /**
     * A named file and a rectangle that is not empty.
     */
    public boolean isValidArea() {
        // Uses strict comparisons, so a start of 10 and an end of 10 is rejected as zero width;
        // NaN coordinates also fail.
        return file != null && !file.isEmpty() && pointEndX > pointStartX && pointEndY > pointStartY;
    }
}
