package app.wallet.balance

class LtcChainsEncoderStep2(
    private val useCase: GatewayBundle,
) {
    /**
     * Loads history only; pending transactions are loaded separately.
     */
    suspend operator fun invoke() = useCase.ltcGateway.let { it.getOutChain() }
}
