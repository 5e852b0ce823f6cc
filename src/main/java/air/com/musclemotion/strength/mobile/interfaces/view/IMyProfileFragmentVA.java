/*
 * Profile view that shows the profile's coaches and reacts to logout and to cleared sync data.
 */
package air.com.musclemotion.strength.mobile.interfaces.view;

import air.com.musclemotion.entities.CoachEntity;
import air.com.musclemotion.interfaces.view.IBaseVA;

import java.util.List;

public interface IMyProfileFragmentVA extends IBaseVA {
    void showProfileInfo(List<CoachEntity> coaches);
    void logout();
    void syncDataCleared();
}
