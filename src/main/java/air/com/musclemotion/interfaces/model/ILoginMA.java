/*
 * Adds email and password login, and clearing the local database, to the social sign-in calls.
 */
package air.com.musclemotion.interfaces.model;

/**
 * Login model: email login on top of the Facebook and Google sign-in.
 */
public interface ILoginMA extends IAuthMA {
    void login(String email, String password);

    void clearDatabase();
}
