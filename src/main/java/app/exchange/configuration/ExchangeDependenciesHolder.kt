package app.exchange.configuration

import app.di2.AppComponent
import io.noone.androidwallet.App

/** The app-wide graph the exchange and buy flows' components are made from (app.media.ControllerProvider kind 7). */
object ExchangeDependenciesHolder {
    @JvmStatic
    val dependencies: AppComponent get() = App.appComponent
}
