/*
 * Only fetches the current block info from the Tron gateway.
 */
package app.tron

internal class SendTrc20TokenInvoke(
    private val useCase: Trc20SendDependencies
) {
    suspend operator fun invoke(): Any {
        return useCase.tronGateway.getBlockInfo()
    }
}
