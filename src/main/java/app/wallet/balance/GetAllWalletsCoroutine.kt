/*
 * Loads wallets from every gateway of a GetAllWalletsUseCase concurrently and merges them into one
 * list in the fixed request order, optionally sorted by WalletOrderComparator. Because
 * coroutineScope is used, a failure in any request cancels the others and is rethrown to the
 * caller.
 */
package app.wallet.balance

import app.wallet10.Wallet
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

internal suspend fun GetAllWalletsUseCase.getAllWallets(sortResults: Boolean): List<Wallet> =
    coroutineScope {
        // Every gateway loads its wallets in parallel; the results are joined in this order.
        val deferredWallets =
            listOf(
                async { bitcoinModernGateway.getWallets() },
                async { evmGateway.getWallets() },
                async { evmGateway.getAdditionalWallets() },
                async { cardanoGateway.getWallets() },
                async { cardanoGateway.getAdditionalWallets() },
                async { dogeGateway.getWallets() },
                async { ltcGateway.getWallets() },
                async { xdcGateway.getWallets() },
                async { bitcoinCashGateway.getWallets() },
                async { tronGateway.getWallets() },
                async { tronGateway.getTokens() },
                async { solanaGateway.getWallets() },
                async { solanaGateway.getAdditionalWallets() },
                async { rippleGateway.getWallets() },
                async { tonGateway.getWallets() },
                async { tonGateway.getAdditionalWallets() },
            )
        // awaitAll returns results in list order, not completion order, so gateway order holds; an
        // empty result adds nothing.
        val walletsList = deferredWallets.awaitAll().flatten()
        if (sortResults) {
            // sortedWith is stable, so wallets with equal sorting keys keep their gateway order.
            walletsList.sortedWith(WalletOrderComparator())
        } else {
            walletsList
        }
    }
