package app.wallet.balance

class LtcChainsEncoder(
    private val useCase: GatewayBundle,
) {
    /**
     * Loads pending transactions only; history is loaded separately.
     */
    suspend operator fun invoke() = useCase.ltcGateway.let {
        it.getInChain()
    }
}
