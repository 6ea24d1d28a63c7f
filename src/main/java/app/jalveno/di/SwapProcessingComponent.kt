package app.jalveno.di

import app.config.AppConfig
import app.errors.ErrorHandler
import app.exchange.state.FeeCalculator
import app.exchange.state.LimitsProvider
import app.exchange.state.RateProvider
import app.home.HomeComponent
import app.jalveno.JalvenoFragment
import app.jalveno.SwapViewModel
import app.navigation.ScreenRouter
import app.sender.WalletLoader
import app.swapbase.SwapService
import app.transfer.ExchangeRepository
import io.noone.androidwallet.App
import io.noone.androidwallet.ui.mainscreen.MainActivity

/**
 * The home screen's component as the program builds it (app.home.HomeFragment.componentHolder's root): it makes the swap
 * processing sheet's component, which gives app.jalveno.JalvenoFragment its model over the root's DEX swap graph
 * (App.appComponent.swapGraphProvider: its resources and the fee calculator's wallet store), the root's analytics, and
 * a router that hands each screen to the hosting activity (MainActivity.open).
 * The model's send steps (SwapService, ExchangeRepository, WalletLoader) are implemented by nothing: they run only once
 * the model holds an order to pay (its entityRelay), which nothing puts there yet, so they stay unjoined (see AUDIT.txt).
 */
internal object SwapProcessingComponent : HomeComponent, JalvenoComponent {

    override fun jalvenoComponent(): JalvenoComponent = this

    override fun inject(fragment: JalvenoFragment) {
        val graph = App.appComponent.swapGraphProvider.get()
        fragment.jalvenoPm = SwapViewModel(
            Unjoined, Unjoined, FeeCalculator(graph.databaseProvider), RateProvider(), LimitsProvider(), Unjoined,
            ScreenRouter { (fragment.requireActivity() as MainActivity).open(it) },
            AppConfig(), graph.resourcesRepository, ErrorHandler(), App.appComponent.analytics,
        )
    }

    /** The send steps no class of the program implements; reaching one is an error that names the step. */
    private object Unjoined : SwapService, ExchangeRepository, WalletLoader {
        override fun createProcessingPayload(
            assetParamsFrom: app.analytics.AnalyticsParams, assetParamsTo: app.analytics.AnalyticsParams, amountFrom: String,
            amountUsd: String, rateType: app.exchange.jalveno.RateType, hash: String, walletId: String,
        ) = throw UnsupportedOperationException("swap processing payload: not joined")

        override fun buildTransfer(entity: app.exchange.jalveno.JalvenoTransferTxEntity<app.exchange.jalveno.FeeCalculatedEntity>): Any =
            throw UnsupportedOperationException("swap transfer: not joined")

        override fun send(request: Any, walletId: String): io.reactivex.rxjava3.core.Single<app.transaction.TransactionResult> =
            throw UnsupportedOperationException("swap send: not joined")
    }
}
