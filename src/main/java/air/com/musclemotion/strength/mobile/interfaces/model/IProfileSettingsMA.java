package air.com.musclemotion.strength.mobile.interfaces.model;

import air.com.musclemotion.interfaces.model.IBaseLanguageMA;

import android.content.Context;

/**
 * Profile settings model: avatar upload, profile load, password reset and account deletion.
 */
public interface IProfileSettingsMA extends IBaseLanguageMA {
    void uploadImage(String imagePath);
    void loadProfile();
    void attemptRestore(String email);
    void deleteUserAccount(Context context);
}
