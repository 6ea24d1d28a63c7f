/*
 * RxJava mapping function that casts a Wallet to BtcWallet, throwing ClassCastException for other
 * wallets.
 */
package currency3

import app.wallet10.Wallet
import io.reactivex.rxjava3.functions.Function as l_2
import wallet.bitcoin2.BtcWallet

internal object BtcWalletCastFunction: l_2<Wallet, BtcWallet> {
    override fun apply(wallet: Wallet): BtcWallet {
        return wallet as BtcWallet
    }
}
