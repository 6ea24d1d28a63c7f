/*
 * Casts a Wallet to BtcPaperWallet as an RxJava mapping function; any other wallet type throws
 * ClassCastException.
 */
package currency3

import app.btc.wallet.BtcPaperWallet
import app.wallet10.Wallet
import io.reactivex.rxjava3.functions.Function as l_2

object PaperWalletCaster : l_2<Wallet, BtcPaperWallet> {
    override fun apply(param: Wallet): BtcPaperWallet {
        return param as BtcPaperWallet
    }
}
