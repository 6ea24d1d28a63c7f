package app.jalveno.fee

import app.exchange.ExchangeHandler
import javax.inject.Provider
import repository.AssetsRepository
import repository.WalletsRepository
import resources.ResourcesRepository
import swap.SwapViewModel

/**
 * The floating-rate swap details graph's providers of what the parent graph holds (app.jalveno.fee.JalvenoFeeFactory
 * makes the details' model from them): each hands out what its source gives, asked anew on every get.
 */
class JalvenoFeeComponent {

    class AccountProvider(private val source: Provider<out ExchangeHandler>) : Provider<ExchangeHandler> {
        override fun get(): ExchangeHandler = source.get()
    }

    class AssetProvider(private val source: Provider<out WalletsRepository>) : Provider<WalletsRepository> {
        override fun get(): WalletsRepository = source.get()
    }

    class WalletBalanceProvider(private val source: Provider<out SwapViewModel>) : Provider<SwapViewModel> {
        override fun get(): SwapViewModel = source.get()
    }

    class ExchangeRateProvider(private val source: Provider<out ResourcesRepository>) : Provider<ResourcesRepository> {
        override fun get(): ResourcesRepository = source.get()
    }

    class SettingsProvider(private val source: Provider<out AssetsRepository>) : Provider<AssetsRepository> {
        override fun get(): AssetsRepository = source.get()
    }
}
