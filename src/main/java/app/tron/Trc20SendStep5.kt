/*
 * Obtains the signing key from the Tron gateway for a TRC-20 send.
 */
package app.tron

internal class Trc20SendStep5(private val useCase: Trc20SendDependencies) {

    suspend operator fun invoke() = useCase.tronGateway.getEcKey()
}
