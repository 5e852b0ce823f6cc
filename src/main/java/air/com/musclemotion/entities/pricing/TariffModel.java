/*
 * A nested node read by field name. In pro, both the pro and business tariffs sit, each with month
 * and year.
 */
package air.com.musclemotion.entities.pricing;

/**
 * The store products of each tariff, as the "ui" database holds them.
 */
public class TariffModel {
    public Base base;
    public Indi indi;
    public Pro pro;

    /**
     * Each period may be null when the node lacks it.
     */
    public static class Base {
        public TariffListItemModel onetime;
        public TariffListItemModel month;
        public TariffListItemModel year;
        public TariffListItemModel threeYear;
    }

    public static class Indi {
        public TariffListItemModel month;
        public TariffListItemModel year;
        public TariffListItemModel threeMonth;
    }

    public static class Pro {
        public Periods pro;
        public Periods business;
    }

    public static class Periods {
        public TariffListItemModel month;
        public TariffListItemModel year;
    }
}
