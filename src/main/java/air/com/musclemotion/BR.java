/*
 * Fixed int ids for data-binding variables, with the names numbered from 1 to 18 in alphabetical
 * order and no gaps.
 */
package air.com.musclemotion;

/**
 * Ids of the data-binding variables of the app's layouts; 0 stands for every property.
 */
public class BR {
  /**
   * The named ids start at 1, so none of them can clash with this one.
   */
  public static final int _all = 0;

  public static final int bannerBottom = 1;

  public static final int bannerChangeListener = 2;

  public static final int bannerLog = 3;

  public static final int bannerWithoutBotton = 4;

  public static final int billedInfo = 5;

  public static final int defaultPricingModel = 6;

  public static final int featureModel = 7;

  public static final int planChangeListener = 8;

  public static final int pricingModel = 9;

  public static final int pricingPlansModel = 10;

  public static final int selectorView = 11;

  public static final int tariffListItem = 12;

  public static final int tariffMonthForSavingValue = 13;

  public static final int textButtonBannerBottom = 14;

  public static final int textDescriptionBannerBottom = 15;

  public static final int textDescriptionBannerTop = 16;

  public static final int textTittleBannerTop = 17;

  /**
   * These are compile-time constants, so code that uses them gets the number built in and must be
   * rebuilt if a value here changes.
   */
  public static final int urlBuyNow = 18;
}
