package app.exchange.di

import androidx.fragment.app.Fragment
import app.di.injector.ComponentInjector
import app.di.injector.Injector
import io.noone.androidwallet.App

/**
 * The swap screen's component: the first commit's injector over the root's DEX swap graph (App.appComponent.swapGraphProvider),
 * which builds the screen's SendViewModel.
 */
object ExchangeComponentHolder {

    fun findComponent(fragment: Fragment): Injector? = ComponentInjector(App.appComponent.swapGraphProvider.get())
}
