/*
 * Adds sign-in reports to the language reports. The changed-language flag sits behind the
 * presenter, so a model reads and sets it there instead of keeping its own copy.
 */
package air.com.musclemotion.interfaces.presenter;

/**
 * What the sign-in models report to their presenter.
 */
public interface IBaseAuthPA extends IBaseLanguagePA {
    interface MA extends IBaseLanguagePA.MA {
        boolean getIsChangedLanguage();

        void setIsChangedLanguage(boolean isChanged);

        void onAuthenticated(String authType, boolean isPremium);

        void processCompletedLoginOrSignUp(String method);
    }
}
