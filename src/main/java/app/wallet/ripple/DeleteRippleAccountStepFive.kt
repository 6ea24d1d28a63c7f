package app.wallet.ripple

class DeleteRippleAccountStepFive(private val useCase: DeleteRippleAccountUseCase) {

    /**
     * Delegates straight to the gateway; returns the current fees (delete-account fee included).
     */
    suspend operator fun invoke() = useCase.rippleGateway.getFee(null)
}
