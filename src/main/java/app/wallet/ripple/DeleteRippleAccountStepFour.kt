package app.wallet.ripple

class DeleteRippleAccountStepFour(private val useCase: DeleteRippleAccountUseCase) {

    /**
     * Delegates straight to the gateway's confirmDeletion with no arguments or extra handling.
     */
    suspend operator fun invoke() = useCase.rippleGateway.confirmDeletion()
}
