package app.wallets

import app.di2.AppComponent
import app.di2.SessionComponent
import app.wallet.commons.injection.WalletsInjector
import io.noone.androidwallet.App

/**
 * The wallets screen's graph, made by [factory] (actions.ExchangeServiceSupplier kind 1) for [owner] and kept until
 * unregister; it is the open session's graph that the buy screen's injector is built on (App.deviceGateway).
 */
fun AppComponent.register(owner: Any, factory: Function0<*>): WalletsInjector? =
    App.componentManager.getOrCreate(owner) { factory() as WalletsInjector? }
        ?.also { App.deviceGateway = it as? SessionComponent }

/** Fills [fragment] from this graph. */
fun WalletsInjector.attach(fragment: WalletsFragment) = injectMembers(fragment)
