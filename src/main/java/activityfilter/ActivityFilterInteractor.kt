package activityfilter

import app.di2.AppComponent
import app.domain.interactors.PriceAlertState
import io.noone.androidwallet.App

/** The history's filter state (chosen actions, dates and wallets), one per app: the History tab and the filter screen share it. */
fun AppComponent.activityFilterInteractor(): PriceAlertState =
    App.componentManager.getOrCreate(Pair(this, PriceAlertState::class)) { PriceAlertState() }
