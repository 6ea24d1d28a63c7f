/*
 * Builds ValvoNorParams from the installation-id result, the user id and two flags, and serves as
 * observeProfileAttributes' combineLatest combiner, so it runs again on every change of any
 * source.
 */
package app.ixretra

import result.EvmResult
import app.valvonor.ValvoNorParams
import functions.Function4

/**
 * Builds ValvoNorParams from the user id, or from the Firebase installation id when the user id is blank
 */
object ValvoNorParamsCombiner : Function4<EvmResult<String>, String, Boolean, Boolean, ValvoNorParams> {
    
    override fun apply(
        firebaseIdInstallations: EvmResult<String>,
        userId: String,
        txNotificationsEnabled: Boolean,
        userHasAlerts: Boolean
    ): ValvoNorParams {
        // Branch order matters: a non-blank user id wins even when the installation-id lookup
        // failed.
        return when {
            userId.isNotBlank() -> 
                ValvoNorParams(userId, true, txNotificationsEnabled, userHasAlerts)
            
            firebaseIdInstallations is EvmResult.EvmSuccess -> 
                ValvoNorParams(firebaseIdInstallations.value)
            
            // With a blank user id, both fallback branches drop the two flags.
            firebaseIdInstallations is EvmResult.EvmFailure -> 
                ValvoNorParams()
            
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
