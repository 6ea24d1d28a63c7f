package app.interactors

import app.domain.interactors.BalanceAlertHolder

/** The balance alert's create interactor (the wallets chosen for a new alert and the gateway that creates it) under the name app.gateway.ProviderFactory gives it. */
typealias CreateBalanceAlertInteractor = BalanceAlertHolder
