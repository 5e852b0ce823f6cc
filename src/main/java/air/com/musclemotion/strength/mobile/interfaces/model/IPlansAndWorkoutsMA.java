/*
 * Model contract with no members beyond those inherited from IBaseMA.
 */
package air.com.musclemotion.strength.mobile.interfaces.model;

import air.com.musclemotion.interfaces.model.IBaseMA;

public interface IPlansAndWorkoutsMA extends IBaseMA {
}
