/*
 * Suspend-callable step fetching transfer steps from the use case's gateway.
 */
package app.bitcoincash.fee

class CreateTransferStepLambda(private val useCase: BchCreateTransferTransaction) {
    suspend operator fun invoke(): TransactionSteps = useCase.gateway.getTransferSteps()
}
