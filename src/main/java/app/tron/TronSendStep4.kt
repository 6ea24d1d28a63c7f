/*
 * Obtains the signing key from the Tron gateway for a send.
 */
package app.tron

internal class TronSendStep4(private val useCase: TronSendDependencies) {

    suspend operator fun invoke() = useCase.tronGateway.getEcKey()
}
