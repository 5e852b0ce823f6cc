package air.com.musclemotion.strength.mobile.interfaces.view;

import air.com.musclemotion.entities.ClientEntity;
import air.com.musclemotion.interfaces.view.IBaseLanguageVA;

/**
 * Profile settings view; showConfirmationPassword receives the email that the password reset was
 * sent for.
 */
public interface IProfileSettingsVA extends IBaseLanguageVA {
    void showProfile(ClientEntity profileData);
    void displayAvatar(String image);
    void showDialog(String error);
    void showConfirmationPassword(String email);
    void logout();
    void syncDataCleared();
}
