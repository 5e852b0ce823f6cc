/*
 * Root of all model interfaces. onDestroy is the one lifecycle call every model must implement.
 */
package air.com.musclemotion.interfaces.model;

/**
 * Every model: its work is cancelled when its presenter is destroyed.
 */
public interface IBaseMA {
    void onDestroy();
}
