package app.wallet.ripple

class DeleteRippleAccountStepTwo(private val useCase: DeleteRippleAccountUseCase) {

    /**
     * Delegates straight to the gateway's submitDeletion with no arguments or extra handling.
     */
    suspend operator fun invoke() = useCase.rippleGateway.submitDeletion()
}
