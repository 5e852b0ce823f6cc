/*
 * VA lets the view save a language, send it, and start listening for changes. MA lets the model
 * report cleared sync data and a detected device language.
 */
package air.com.musclemotion.interfaces.presenter;

/**
 * Language selection: saved locally, then sent to the server.
 */
public interface IBaseLanguagePA extends IBasePA {
    interface VA extends IBasePA.VA {
        void saveLanguage(String language);

        void sendLanguageToTheServer();

        void registerLanguageChangeListener();
    }

    interface MA extends IBasePA.MA {
        void syncDataCleared();

        void languageDetected(String language);
    }
}
