package air.com.musclemotion.strength.mobile.view.fragments;

import air.com.musclemotion.interfaces.presenter.IBasePA;
import air.com.musclemotion.view.fragments.BaseFragment;

/**
 * Base of the home screen's pages.
 */
public abstract class BasePlansAndWorkoutsFragment<T extends IBasePA.VA> extends BaseFragment<T> {
}
