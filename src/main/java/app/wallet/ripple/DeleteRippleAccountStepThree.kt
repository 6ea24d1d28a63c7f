package app.wallet.ripple

class DeleteRippleAccountStepThree(private val useCase: DeleteRippleAccountUseCase) {

    /**
     * Delegates straight to the gateway; reads the last ledger index without changing state.
     */
    suspend operator fun invoke() = useCase.rippleGateway.getLedgerIndex()
}
