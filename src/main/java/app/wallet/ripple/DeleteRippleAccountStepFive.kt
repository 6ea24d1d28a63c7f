package app.wallet.ripple

class DeleteRippleAccountStepFive(private val useCase: DeleteRippleAccountUseCase) {

    /**
     * Delegates straight to the gateway; returns the current account status unchanged.
     */
    suspend operator fun invoke() = useCase.rippleGateway.fetchAccountStatus()
}
