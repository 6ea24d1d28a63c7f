package transfer

import estimation.FeeEstimation
import io.reactivex.rxjava3.functions.Consumer

/** A transfer's model, as app.tasks.SignInIntentHandler (handler 1) reads it: where its fee is worked out. */
interface TransferModel {
    val feeSource: FeeEstimation.Source

    /** Where the transfer's state is kept and sent from (app.wallet5.WalletHelper kind 6). */
    val repository: TransferRepository

    /** The screen's result of a run: the send's value or its failure. */
    val result: Consumer<Any>

    /** Whether the screen shows the run's progress. */
    val loading: Consumer<Boolean>
}
