/*
 * Adds nothing to BaseAuthModel but its type; the constructor only passes the presenter on.
 */
package air.com.musclemotion.model;

import air.com.musclemotion.interfaces.presenter.IBaseAuthPA;

/**
 * Sign-up models; BaseAuthModel tells them from login models for its analytics.
 */
public abstract class SignUpModelBase<T extends IBaseAuthPA.MA> extends BaseAuthModel<T> {
    public SignUpModelBase(T presenter) {
        super(presenter);
    }
}
