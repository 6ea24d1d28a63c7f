/*
 * Requests a wallet for the key; a null key throws NullPointerException.
 */
package app.renlelix.transfer

class CreateTransferStep3(
    private val usecase: XdcCreateTransferTransaction,
    private val privateKey: String?)
{
    suspend fun execute() = usecase.renleLixGateway.getWallet(privateKey!!)
}
