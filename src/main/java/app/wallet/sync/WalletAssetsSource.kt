package app.wallet.sync

import app.wallet10.Wallet
import java.util.concurrent.Callable

/**
 * The assets of [wallets] from [startIndex] on, as the ids of the assets each wallet holds, in the
 * wallets' order (WalletAssetsUseCase runs it when its single is subscribed).
 */
class WalletAssetsSource(private val wallets: List<Wallet>, private val startIndex: Int) : Callable<List<String>> {
    override fun call(): List<String> = wallets.drop(startIndex).map { it.assetId }
}
