/*
 * Per offer, the presenter calls one of the two loaded methods, and closeScreen to leave. The
 * three subscription cards arrive as monthly, annual and three-year.
 */
package air.com.musclemotion.interfaces.view;

import air.com.musclemotion.entities.Option;
import air.com.musclemotion.entities.PlanIncentive;

/**
 * The one-time offer: its option with three subscription cards or one one-time card, or closing.
 */
public interface IIncentiveScreenVA extends IBaseVA {
    void incentiveDataLoaded(Option option, PlanIncentive monthly, PlanIncentive annual, PlanIncentive threeYears);

    void incentiveOnetimeDataLoaded(Option option, PlanIncentive onetime);

    void closeScreen();
}
