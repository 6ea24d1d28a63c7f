/*
 * Fetches the gas price through the use case's shared gateway.
 */
package app.renlelix.transfer

class CreateTransferStep1(private val usecase: XdcCreateTransferTransaction)
{
    suspend fun execute() = usecase.renleLixGateway.getGasPrice()
}
