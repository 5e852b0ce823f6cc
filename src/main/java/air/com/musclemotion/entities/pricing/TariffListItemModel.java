package air.com.musclemotion.entities.pricing;

/**
 * One store product of a tariff.
 */
public class TariffListItemModel {
    public String android_iap_id;
    public String android_iap_freetrial_id;
}
