package app.wallet.ripple

import app.transfer.TxReceipt
import app.wallet.sync.TransactionReceiptPoster
import ripple.RippleGateway

/**
 * Holds the gateway the deletion steps call and the receipt poster.
 */
class DeleteRippleAccountUseCase(
    val rippleGateway: RippleGateway,
    val postTransactionReceipt: TransactionReceiptPoster,
) {
    /**
     * Deletes the XRP account: reads address, key, ledger index, sequence and fees in the order the
     * builder takes them, signs an AccountDelete that sends the whole balance less the fee to the
     * request's receiver, broadcasts it and returns the receipt with the ledger's hash.
     */
    suspend fun deleteAccount(request: PaymentRequest): TxReceipt {
        val draft = DeleteAccountTransactionBuilder(this).apply(
            DeleteRippleAccountStepOne(this)(),
            DeleteRippleAccountStepTwo(this)(),
            DeleteRippleAccountStepThree(this)(),
            DeleteRippleAccountStepFour(this)(),
            DeleteRippleAccountStepFive(this)().value!!,
            request,
        ) as TxReceipt
        return TxReceipt.withHash(draft, DeleteRippleAccountLookupStep(this, draft)())
    }
}
