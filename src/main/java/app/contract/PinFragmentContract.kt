package app.contract

/**
 * What the PIN check screen (app.main.rx.CheckPinFragment) tells about itself: whether it was
 * opened for a backup (a backup type in its arguments) and whether the biometric unlock is on.
 * The main screen's popups are held back while a screen of this kind is shown.
 */
interface PinFragmentContract {
    fun hasBackupType(): Boolean

    fun isBiometricEnabled(): Boolean
}
