package account

/**
 * How far the wallet is protected: a PIN set, the backup done, biometrics on. The main list's top
 * image (app.bits.WalletViewMapper) warns while any of the three is missing.
 */
data class ProtectionStatus(
    val isPinSet: Boolean,
    val isBackupDone: Boolean,
    val isBiometricOn: Boolean,
)
