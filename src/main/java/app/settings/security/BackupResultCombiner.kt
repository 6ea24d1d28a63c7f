package app.settings.security

import io.reactivex.rxjava3.functions.BiFunction as BiFunctionStep
import io.noone.androidwallet.ui.settings.security.SecurityViewModel

// Remembers the Google backup flag on the view model and maps both backup flags to a security level
class BackupResultCombiner(private val viewModel: SecurityViewModel) :
    BiFunctionStep<Boolean, Boolean, SecurityLevel> {
    /**
     * Side effect: each call overwrites isBiometricChecked. Example: true, false sets it true and
     * gives MediumLevel.
     */
    override fun apply(googleBackupResult: Boolean, mnemonicBackupResult: Boolean): SecurityLevel {
        viewModel.isBiometricChecked = googleBackupResult
        return when {
            googleBackupResult && mnemonicBackupResult -> SecurityLevel.SuperStrongLevel.INSTANCE
            googleBackupResult -> SecurityLevel.MediumLevel.INSTANCE
            // Reached only when the Google flag is false.
            mnemonicBackupResult -> SecurityLevel.StrongLevel.INSTANCE
            else -> SecurityLevel.NotConfiguredLevel.INSTANCE
        }
    }
}
