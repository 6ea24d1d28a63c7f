/*
 * Requests the current Tron fee from the gateway for a send.
 */
package app.tron

internal class TronSendStep1(private val useCase: TronSendDependencies) {

    suspend operator fun invoke() = useCase.tronGateway.getFee()
}
