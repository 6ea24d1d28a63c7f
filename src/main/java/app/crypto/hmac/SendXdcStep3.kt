package app.crypto.hmac

class SendXdcStep3(private val useCase: SendXdcTransactionUseCase) {
    /**
     * Fetches the current gas price from the RenleLix gateway.
     */
    suspend operator fun invoke() = useCase.renleLixGateway.getGasPrice()
}
