package app.wallet.ripple

class DeleteRippleAccountStepOne(private val useCase: DeleteRippleAccountUseCase) {

    /**
     * Delegates straight to the gateway; the result type is whatever prepareDeletion returns.
     */
    suspend operator fun invoke() = useCase.rippleGateway.prepareDeletion()
}
