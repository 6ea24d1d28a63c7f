package app.walletrepo

import app.asset4.Asset
import app.wallet10.ExchangeAmount
import app.wallet10.Wallet
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Single

/**
 * What a screen opened for an asset starts with (implemented in memory by app.domain.interactors.EventChannels):
 * the selected wallet and asset, and the amount to preset (a buy's fiat amount or an exchange's received amount).
 */
interface WalletRepository : walletstore.WalletRepository {
    fun setExchangeAmount(exchangeAmount: ExchangeAmount?)

    fun setAsset(asset: Asset?)

    fun setWallet(wallet: Wallet?)

    /** The selected wallet; fails while none is selected. */
    fun getSelectedWallet(): Single<Wallet>

    /** Forgets the wallet, the asset and the amount. */
    override fun clear()

    /** The preset amount, empty when none. */
    fun observeItems(): ObservableSource<*>

    /** The selected asset, empty when none. */
    fun observeRates(): ObservableSource<*>
}
