package app.ton2

/**
 * Continuation step that fetches the private key used to sign a TON transfer.
 */
class TonTransferSendContinuation(private val owner: CreateTonTransferTransaction) {
    suspend operator fun invoke(): tt.c_2 = owner.tonGateway.getPrivateKey()
}
