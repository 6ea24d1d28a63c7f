package app.send2

import app.wallet10.Wallet
import wallet.doge.ChainOptions as DogeWallet
import io.reactivex.rxjava3.functions.Function

/**
 * Rx mapping step that casts a Wallet to ChainOptions, here aliased DogeWallet; any other wallet
 * type throws ClassCastException.
 */
internal object WalletCaster : Function<Wallet, DogeWallet> {
    override fun apply(wallet: Wallet): DogeWallet = wallet as DogeWallet
}
