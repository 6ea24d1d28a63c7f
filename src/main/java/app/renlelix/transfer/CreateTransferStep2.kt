/*
 * Fetches the nonce through the use case's shared gateway.
 */
package app.renlelix.transfer

class CreateTransferStep2(private val usecase: XdcCreateTransferTransaction)
{
    suspend fun execute() = usecase.renleLixGateway.getNonce()
}
