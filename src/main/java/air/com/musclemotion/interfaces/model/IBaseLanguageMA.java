/*
 * Three separate calls: detect the device language, store a chosen language, and send the stored
 * language to the server.
 */
package air.com.musclemotion.interfaces.model;

/**
 * Model that stores the language and can take it from the device.
 */
public interface IBaseLanguageMA extends IBaseMA {
    void detectDeviceLanguage();

    void saveLanguage(String language);

    void sendLanguageToTheServer();
}
