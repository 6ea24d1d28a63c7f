/*
 * Narrows a generic Wallet to LtcWallet by cast; any other wallet type throws ClassCastException.
 */
package app.wallet.litecoin

import app.bitcoin.LtcWallet
import app.wallet10.Wallet
import io.reactivex.rxjava3.functions.Function

object LtcWalletMapper : Function<Wallet, LtcWallet> {

    override fun apply(wallet: Wallet): LtcWallet {
        return wallet as LtcWallet
    }
}
