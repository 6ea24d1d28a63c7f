package app.crypto.hmac

class SendXdcStep1(private val useCase: SendXdcTransactionUseCase) {
    /**
     * Fetches the sender's next transaction nonce from the RenleLix gateway.
     */
    suspend operator fun invoke() = useCase.renleLixGateway.getNonce()
}
