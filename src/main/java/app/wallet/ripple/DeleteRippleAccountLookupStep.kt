package app.wallet.ripple

import app.transfer.TxReceipt

class DeleteRippleAccountLookupStep(
	private val useCase: DeleteRippleAccountUseCase,
	private val receipt: TxReceipt,
) {

	/**
	 * Posts only the receipt's hash; the second argument is always null here.
	 */
	suspend operator fun invoke() = useCase.rippleGateway.postReceipt(receipt.txHash, null)
}
