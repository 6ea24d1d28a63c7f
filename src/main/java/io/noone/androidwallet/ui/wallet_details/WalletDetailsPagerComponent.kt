package io.noone.androidwallet.ui.wallet_details

import app.di2.AppComponent
import assetgateway.AssetGatewayHolder
import io.noone.androidwallet.ui.wallet_details.wallet.getMarketDao
import io.noone.androidwallet.ui.receive.MIN_BALANCE
import java.math.BigDecimal
import logging.Logger
import provider.AssetProvider
import ripple.RippleWallet

/*
 * What the wallet details pager's model (WalletDetailsPagerViewModel) takes from the root, and the
 * members it calls under its own names: Kotlin extensions, so that the root class never depends on
 * the screen.
 */

/** Fills the model's injected fields: the stored wallets and assets, the resources. */
fun AppComponent.inject(model: WalletDetailsPagerViewModel) {
    model.walletProvider = getMarketDao()
    model.assetProvider = AssetGatewayHolder(AssetProvider(assetsGatewayProvider.get()))
    model.resourcesRepository = resourcesRepository
}

/** Runs [block]; a failure (no such wallet or asset) is logged and leaves what the block had not set yet unset. */
suspend fun WalletDetailsPagerViewModel.safe(block: suspend () -> Unit) {
    try {
        block()
    } catch (e: kotlinx.coroutines.CancellationException) {
        throw e
    } catch (e: Exception) {
        Logger.e(e)
    }
}

/** The balance from which an XRP account has funds beyond the network's reserve (10 XRP). */
val RippleWallet.Companion.BALANCE_THRESHOLD: BigDecimal get() = RippleWallet.MIN_BALANCE
