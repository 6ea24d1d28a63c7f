package touch

import app.transaction4.SolanaToken
import app.transaction4.SolanaWallet
import app.wallet10.Wallet
import io.noone.androidwallet.ui.settings.backup.adapter.StackLayoutManager

/**
 * Variant 0 maps a stack offset; any other variant tells whether a wallet is a Solana one.
 */
class StackFilterFunction(val variant: Int) : (Any?) -> Any? {
    /**
     * Variant 0 needs a Float and any other variant a Wallet; a different type throws
     * ClassCastException.
     */
    override operator fun invoke(float: Any?): Any? {
        return when (variant) {
            0 -> StackLayoutManager.mapOffset(float as Float)
            else -> {
                val wallet = float as Wallet
                wallet is SolanaWallet || wallet is SolanaToken
            }
        }
    }
}
