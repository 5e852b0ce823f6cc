/*
 * Single callback with no arguments, so it can be written as a lambda; it carries no result.
 */
package air.com.musclemotion.interfaces;

/**
 * Told when an action that a screen handed over (such as a dialog's button) has been taken.
 */
public interface ActionCallback {
    void onResult();
}
