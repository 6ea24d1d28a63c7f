package app.wallet.ripple

class DeleteRippleAccountStepTwo(private val useCase: DeleteRippleAccountUseCase) {

    /**
     * Delegates straight to the gateway; returns the account's signing key.
     */
    suspend operator fun invoke() = useCase.rippleGateway.getPrivateKey()
}
