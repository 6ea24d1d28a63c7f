package app.crypto.hmac

class SendXdcStep4(
    private val useCase: SendXdcTransactionUseCase,
    private val address: String?
) {
    /**
     * Throws if address is null before querying the RenleLix balance.
     */
    suspend operator fun invoke() = useCase.renleLixGateway.refreshBalance(address!!)
}
