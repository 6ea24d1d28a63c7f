/*
 * Fetches the reference block info from the Tron gateway for a send.
 */
package app.tron

internal class TronSendStep3(private val useCase: TronSendDependencies) {

    suspend operator fun invoke() = useCase.tronGateway.getBlockInfo()
}
