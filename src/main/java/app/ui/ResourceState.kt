package app.ui

import app.alerts2.Period

/**
 * A row of the asset screen's chart-period chooser (settings.ActionClickListener kind 2 reads its click): a
 * [PeriodOption] carries the period the click selects.
 */
sealed class ResourceState {
    /** One period of the chooser. */
    class PeriodOption(val period: Period) : ResourceState()
}
