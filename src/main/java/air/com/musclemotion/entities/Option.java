/*
 * Public fields named exactly like the keys they are read from, so renaming a field breaks the
 * mapping.
 */
package air.com.musclemotion.entities;

import java.util.List;

/**
 * One variant of the one-time offer: its pages and whether its plans are sold at the discount.
 */
public class Option {
    public String id;
    /**
     * True for a variant whose plans use the discount prices and products.
     */
    public boolean plan_discount;
    public List<Screen> screens;

    /**
     * One page of the offer; image_index_v2 picks the picture (R.array.incentive_screen_images).
     */
    public static class Screen {
        /**
         * An index into an array of pictures, so its value must stay within that array's bounds.
         */
        public int image_index_v2;
        public String title;
        public String text;
    }
}
