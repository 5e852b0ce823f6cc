/*
 * Calls the presenter can make on any screen. showError accepts null, and unlockUi undoes the lock
 * that the progress calls put on the UI.
 */
package air.com.musclemotion.interfaces.view;

import air.com.musclemotion.common.AppError;

import androidx.annotation.Nullable;

/**
 * What every screen offers its presenter: errors, and locking the UI behind a progress view.
 */
public interface IBaseVA {
    void showError(@Nullable AppError error);

    void unlockUi();

    void showProgressView();

    void showProgressBar();
}
