package app.data

/**
 * The filter state that the data component's dataSourceProvider hands on (app.brarenia.LazyProvider
 * passes it where app.event.listener.ActivityFilterFactory takes the PriceAlertState provider).
 */
typealias DataSource = app.domain.interactors.PriceAlertState
