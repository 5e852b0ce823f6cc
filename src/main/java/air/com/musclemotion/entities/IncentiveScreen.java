/*
 * Offer variants plus four plan cards, reached through a private holder. Each plan getter returns
 * null when the plans node is absent instead of throwing.
 */
package air.com.musclemotion.entities;

import java.util.List;

/**
 * The "incentive_screen" node of the "ui" database: the offer's variants and its plan cards.
 */
public class IncentiveScreen {
    private List<Option> options;
    private Plans plans;

    public List<Option> getOptions() {
        return options;
    }

    public PlanIncentive getMonthly() {
        return plans == null ? null : plans.monthly;
    }

    public PlanIncentive getAnnual() {
        return plans == null ? null : plans.annual;
    }

    public PlanIncentive getThreeYears() {
        return plans == null ? null : plans.threeYears;
    }

    public PlanIncentive getOnetime() {
        return plans == null ? null : plans.onetime;
    }

    /**
     * Fields have no annotations, so they are filled by their names, such as threeYears.
     */
    private static class Plans {
        PlanIncentive monthly;
        PlanIncentive annual;
        PlanIncentive threeYears;
        PlanIncentive onetime;
    }
}
