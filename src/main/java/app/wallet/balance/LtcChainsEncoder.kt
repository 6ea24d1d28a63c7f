package app.wallet.balance

class LtcChainsEncoder(
    private val useCase: GatewayBundle,
) {
    /**
     * The receive branch of the Litecoin account; the change branch is loaded separately.
     */
    suspend operator fun invoke() = useCase.ltcGateway.let {
        it.getInChain()
    }
}
