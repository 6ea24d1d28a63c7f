/*
 * Loads tokens, refreshed wallets, UTXO balances, the fiat currency and the first stored ada/token
 * asset list, then builds one token wallet per token.
 */
package app.cardano

import db.AssetInfo
import kotlinx.coroutines.flow.first

// Body run by CardanoGateway.sus_getCardanoTokens; empty when no ADA address is known.
internal suspend fun CardanoWalletClient.getCardanoTokens(): List<Any> =
    assetSource.getTokenSuspend().let { tokens ->
        val wallets = balanceSource.sus_update()
        val balances = utxoSource.loadByQuery()
        val currency = fiatCurrencyGateway.getSelectedFiatCurrency()
        // first() suspends until the flow emits once.
        val nfts = assetDao.observeAll("ada", "token").first()
        val addr = loadAdaCoin()
        (addr.value as AssetInfo?)?.let { a ->
            tokens.map { token -> walletMappers.buildTokenWallet(token, wallets, currency, balances, nfts, a) }
        } ?: emptyList()
    }
