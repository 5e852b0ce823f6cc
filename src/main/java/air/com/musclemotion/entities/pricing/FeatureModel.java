/*
 * Holds just the display title.
 */
package air.com.musclemotion.entities.pricing;

/**
 * One line of the pricing screen's feature list.
 */
public class FeatureModel {
    public String title;
}
