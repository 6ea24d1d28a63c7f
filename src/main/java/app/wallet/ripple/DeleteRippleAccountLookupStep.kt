package app.wallet.ripple

import app.transfer.TxReceipt

class DeleteRippleAccountLookupStep(
	private val useCase: DeleteRippleAccountUseCase,
	private val receipt: TxReceipt,
) {

	/**
	 * Broadcasts the receipt's signed transaction; the second argument is always null here.
	 */
	suspend operator fun invoke() = useCase.rippleGateway.submitTransaction(receipt.rawTx, null)
}
