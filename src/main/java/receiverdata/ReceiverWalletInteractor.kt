package receiverdata

import app.exchange4.SendState
import app.wallet10.Wallet
import com.jakewharton.rxrelay3.BehaviorRelay

/**
 * The receiving side of a paper wallet sweep (app.elneren.confirm.WpConfirmViewModel): [store] keeps the wallet the
 * paper wallet's funds go to, [form] is the sweep's send form.
 */
class ReceiverWalletInteractor(val form: SendState) {
    val store = Store()

    /** The chosen receiving wallet, last one kept. */
    class Store {
        val walletRelay: BehaviorRelay<Wallet> = BehaviorRelay.create()
    }
}
