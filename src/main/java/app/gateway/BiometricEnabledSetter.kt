/*
 * Saves the given biometric flag through the owner's credential DAO when executed.
 */
package app.gateway

class BiometricEnabledSetter(
    private val owner: WalletRepository,
    private val enabled: Boolean
) {

    suspend fun execute() {
        owner.credentialDao.setBiometricEnabled(enabled)
    }
}
