package app.wallet.balance

class LtcChainsEncoderStep2(
    private val useCase: GatewayBundle,
) {
    /**
     * The change branch of the Litecoin account; the receive branch is loaded separately.
     */
    suspend operator fun invoke() = useCase.ltcGateway.let { it.getOutChain() }
}
