/*
 * Adds updateData to the login model and redeclares ILoginMA's clearDatabase.
 */
package air.com.musclemotion.strength.mobile.interfaces.model;

import air.com.musclemotion.interfaces.model.ILoginMA;

public interface IWorkoutLoginMA extends ILoginMA {
    void updateData();

    @Override
    void clearDatabase();
}
