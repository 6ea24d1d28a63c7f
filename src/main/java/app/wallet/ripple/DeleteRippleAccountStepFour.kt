package app.wallet.ripple

class DeleteRippleAccountStepFour(private val useCase: DeleteRippleAccountUseCase) {

    /**
     * Delegates straight to the gateway; returns the account's next sequence number.
     */
    suspend operator fun invoke() = useCase.rippleGateway.getAccountSequence()
}
