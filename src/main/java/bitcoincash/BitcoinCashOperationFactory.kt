package bitcoincash

import app.wallet10.Wallet
import io.reactivex.rxjava3.subjects.BehaviorSubject

/** Builds the operations of the Bitcoin Cash wallet chosen in [walletSource] (app.bits.CompositeHandler's last kind). */
class BitcoinCashOperationFactory<T>(val walletSource: WalletSource) {

    /** The wallet the operations are made for, as the screen last chose it. */
    class WalletSource(private val chosen: BehaviorSubject<Wallet>) {
        fun current(): Wallet = chosen.value!!
    }
}
