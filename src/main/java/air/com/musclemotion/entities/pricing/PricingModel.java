/*
 * The top-level pricing node, read by field name.
 */
package air.com.musclemotion.entities.pricing;

import java.util.List;

/**
 * The "pricing" node of the "ui" database: billing periods, store products, features of the plan
 * and the promo banners.
 */
public class PricingModel {
    public PricingPlansModel plans;
    public TariffModel tariff;
    public Features features;
    public Promo promo;

    public static class Features {
        public List<FeatureModel> base;
    }

    public static class Promo {
        public Banner banner1;
        public Banner banner2;
    }

    /**
     * Banners with visible set to false are meant to stay hidden; android_url is the target of the
     * button.
     */
    public static class Banner {
        public String title;
        public String text;
        public boolean visible;
        public String button_title;
        public String android_url;
    }
}
