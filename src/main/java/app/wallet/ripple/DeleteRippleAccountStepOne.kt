package app.wallet.ripple

class DeleteRippleAccountStepOne(private val useCase: DeleteRippleAccountUseCase) {

    /**
     * Delegates straight to the gateway; returns the account address.
     */
    suspend operator fun invoke() = useCase.rippleGateway.getAddress()
}
