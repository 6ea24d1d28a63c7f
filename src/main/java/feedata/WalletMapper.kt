package feedata

import app.btc.wallet.BtcPaperWallet
import app.wallet10.Wallet
import io.reactivex.rxjava3.functions.Function

/** The send form's wallet as the BTC paper wallet being swept. */
object WalletMapper : Function<Wallet, BtcPaperWallet> {
    override fun apply(wallet: Wallet): BtcPaperWallet = wallet as BtcPaperWallet
}
