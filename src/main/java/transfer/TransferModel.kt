package transfer

import estimation.FeeEstimation

/** A transfer's model, as app.tasks.SignInIntentHandler (handler 1) reads it: where its fee is worked out. */
interface TransferModel {
    val feeSource: FeeEstimation.Source
}
