package launcher

import app.wallet.sync.DecodeRawTransactionUseCase
import app.wallet10.Wallet
import com.jakewharton.rxrelay3.BehaviorRelay

/**
 * Opens a raw transaction for sending (app.cylevan.CompositeHandler's last kind): [sendState] keeps the wallet it
 * goes from and its raw payload, and [client] decodes it for the wallet's chain.
 */
class TransactionLauncher(
    val sendState: LaunchState,
    val client: DecodeRawTransactionUseCase,
)

/** The wallet and the raw payload of the transaction being launched; each holds the latest value. */
class LaunchState {
    val wallet: BehaviorRelay<Wallet> = BehaviorRelay.create()
    val transaction: BehaviorRelay<String> = BehaviorRelay.create()
}
