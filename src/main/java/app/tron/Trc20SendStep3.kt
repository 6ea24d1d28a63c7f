/*
 * Fetches the reference block info from the Tron gateway for a TRC-20 send.
 */
package app.tron

internal class Trc20SendStep3(private val useCase: Trc20SendDependencies) {

    suspend operator fun invoke() = useCase.tronGateway.getBlockInfo()
}
