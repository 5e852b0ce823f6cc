/*
 * Adds to the base screen only a way to display a language string.
 */
package air.com.musclemotion.interfaces.view;

/**
 * A screen that shows the selected language.
 */
public interface IBaseLanguageVA extends IBaseVA {
    void showLanguage(String language);
}
