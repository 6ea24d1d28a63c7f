package app.ui2

import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/**
 * The wallets a scanned address can go to: those of [wallets] for the scan's assets (any when the scan names none)
 * whose name or ticker holds [filter] (case ignored).
 */
class WalletFilter(private val filter: String, private val wallets: List<*>, private val viewModel: ScanViewModel) :
    Function<List<String>, SingleSource<List<Wallet>>> {
    override fun apply(assetIds: List<String>): SingleSource<List<Wallet>> = Single.just(
        wallets.filterIsInstance<Wallet>().filter { wallet ->
            (assetIds.isEmpty() || wallet.assetId in assetIds) &&
                (wallet.name.contains(filter, ignoreCase = true) || wallet.ticker.contains(filter, ignoreCase = true))
        }
    )
}
