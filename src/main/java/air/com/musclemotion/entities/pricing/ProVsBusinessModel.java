/*
 * clients_count is an Integer, so it may be null.
 */
package air.com.musclemotion.entities.pricing;

/**
 * How many trainees the pro and business tariffs allow.
 */
public class ProVsBusinessModel {
    public Limit pro;
    public Limit business;

    public static class Limit {
        public Integer clients_count;
    }
}
