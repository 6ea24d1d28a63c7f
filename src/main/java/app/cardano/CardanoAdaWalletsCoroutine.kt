/*
 * Refreshes balances, then maps each wallet using the first ADA price, the selected fiat currency
 * and the ADA coin info.
 */
package app.cardano

import app.wallet10.Wallet
import db.AssetInfo

// Body run by CardanoGateway.sus_getAdaWallets.
internal suspend fun CardanoWalletClient.getAdaWallets(): List<Wallet> =
    balanceSource.sus_update().let { wallets ->
        val prices = utxoSource.loadCoinPrice("ADA")
        val currency = fiatCurrencyGateway.getSelectedFiatCurrency()
        val addr = loadAdaCoin()
        // An empty price list passes null as the price.
        wallets.map { walletMappers.toWalletModel(it, currency, prices.firstOrNull(), addr.value as AssetInfo?) }
    }
