package app.di2

import javax.inject.Provider

/** The data graph a screen's service graph holds (app.di2.ServiceGraph): [ratesProvider], the filter state the calendar screen reads. */
class DataComponent(@JvmField val ratesProvider: Provider<*>)
