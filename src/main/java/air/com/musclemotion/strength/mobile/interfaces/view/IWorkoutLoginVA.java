/*
 * Login view with no members beyond those inherited from ILoginVA.
 */
package air.com.musclemotion.strength.mobile.interfaces.view;

import air.com.musclemotion.interfaces.view.ILoginVA;

public interface IWorkoutLoginVA extends ILoginVA {
}
