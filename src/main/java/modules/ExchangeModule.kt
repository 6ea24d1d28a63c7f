package modules

import app.di2.AppComponent
import app.domain.ConfigTrigger
import app.fiat.FiatCurrencyGateway
import app.scheduler.RequestScheduler
import dagger.internal.Factory

/**
 * The exchange's Dagger module: it makes the exchange's fixed-price store (app.erc20.send.DependencyProvider, order 2), and
 * swap.SwitchProvider kind 1 takes its providers; the module itself holds nothing.
 */
class ExchangeModule {

    /** The root's fiat currency gateway. */
    class GatewayProvider(private val component: AppComponent) : Factory<FiatCurrencyGateway> {
        override fun get(): FiatCurrencyGateway = component.fiatCurrencyGatewayProvider.get()
    }

    /** The root's configuration trigger. */
    class ConfigTriggerProvider(private val component: AppComponent) : Factory<ConfigTrigger> {
        override fun get(): ConfigTrigger = component.configTriggerProvider.get()
    }

    /** A new request scheduler on each get. */
    class SchedulerProvider : Factory<RequestScheduler> {
        override fun get(): RequestScheduler = RequestScheduler()
    }
}
