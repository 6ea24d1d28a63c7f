package app.wallet.ripple

class GetXrpDeactivationAmountsStep(private val useCase: RippleGatewayHolder) {

    /**
     * Delegates to the holder's gateway; reads the fees without changing anything.
     */
    suspend operator fun invoke() = useCase.rippleGateway.getFee(null)
}
