package app.di2

import app.domain.interactors.PriceAlertState
import javax.inject.Provider

/** The data graph a screen's service graph holds (app.di2.ServiceGraph): [ratesProvider], the filter state the calendar screen reads. */
class DataComponent(@JvmField val ratesProvider: Provider<*>) {
    /** The filter state, typed, as the filter parameter screen's presenter factory reads it (app.brarenia.LazyProvider kind 2). */
    @Suppress("UNCHECKED_CAST")
    @JvmField val dataSourceProvider: Provider<PriceAlertState> = ratesProvider as Provider<PriceAlertState>
}
