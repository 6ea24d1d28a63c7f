package app.wallet.ripple

class GetXrpDeactivationAmountsStep(private val useCase: RippleGatewayHolder) {

    /**
     * Delegates to the holder's gateway; reads account status without changing it.
     */
    suspend operator fun invoke() = useCase.gateway.fetchAccountStatus()
}
