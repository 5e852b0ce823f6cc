/*
 * Loading reads one offer option by its id. The save call takes no arguments.
 */
package air.com.musclemotion.interfaces.model;

/**
 * Reads the one-time offer and records that the user closed it.
 */
public interface IIncentiveMA extends IBaseMA {
    void loadIncentiveScreenModel(String optionId);

    void saveInfoAboutIncentiveScreen();
}
