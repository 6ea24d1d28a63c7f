package app.interactor

/** The price alert editor's state (gateway, the alert if one is edited, its asset): app.domain.interactors.PendingState. */
typealias PriceAlertEntity = app.domain.interactors.PendingState
