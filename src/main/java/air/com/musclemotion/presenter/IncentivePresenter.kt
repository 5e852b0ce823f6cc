/*
 * Presenter for the incentive screen. The view asks it to load data for an option id, and it
 * passes that request to the IncentiveModel built in createModelInstance. The model replies
 * through incentiveModelLoaded, which decides what the view shows. The close menu item first has
 * the model record the screen before closing, while home closes without recording. getModel() is
 * cast to IIncentiveMA because the base class is typed to IBaseMA.
 */
package air.com.musclemotion.presenter

import air.com.musclemotion.R
import air.com.musclemotion.entities.IncentiveScreen
import air.com.musclemotion.interfaces.model.IBaseMA
import air.com.musclemotion.interfaces.model.IIncentiveMA
import air.com.musclemotion.interfaces.presenter.IIncentivePA
import air.com.musclemotion.interfaces.view.IIncentiveScreenVA
import air.com.musclemotion.model.IncentiveModel
import android.view.MenuItem

class IncentivePresenter(view: IIncentiveScreenVA) : BasePresenter<IIncentiveScreenVA, IBaseMA>(view),
        IIncentivePA.MA,
        IIncentivePA.VA {
    override fun onViewCreated() {
    }

    /**
     * The one-time offer wins when both kinds of data exist. The recurring layout needs monthly,
     * annual and threeYears all present. For example, with onetime and annual both null, the
     * screen closes, as it also does when no option id matches or screen is null.
     */
    override fun incentiveModelLoaded(screen: IncentiveScreen?, optionId: String) {
        if (screen != null) {
            val incentiveOption = screen.options.firstOrNull { it.id.equals(optionId) }
            if (incentiveOption!= null && screen.onetime != null) {
                getView()?.incentiveOnetimeDataLoaded(incentiveOption, screen.onetime!!)
            } else if (incentiveOption != null && screen.monthly != null && screen.annual != null && screen.threeYears != null) {
                getView()?.incentiveDataLoaded(incentiveOption, screen.monthly!!, screen.annual!!, screen.threeYears!!)
            } else {
                getView()?.closeScreen()
            }
        } else {
            getView()?.closeScreen()
        }
    }

    override fun onClosePressed() {
        (getModel() as IIncentiveMA?)?.saveInfoAboutIncentiveScreen()
    }


    override fun onOptionsItemSelected(item: MenuItem?) {
        // item!! throws if the framework passes a null item; any other menu id is ignored.
        if (item!!.itemId == android.R.id.home) {
            getView()?.closeScreen()
        } else if (item.itemId == R.id.closeView) {
            onClosePressed()
            getView()?.closeScreen()
        }
    }

    override fun startLoadingScreenData(optionId: String) {
        (getModel() as IIncentiveMA?)?.loadIncentiveScreenModel(optionId)
    }

    override fun createModelInstance(): IBaseMA? {
        return IncentiveModel(this)
    }

}
