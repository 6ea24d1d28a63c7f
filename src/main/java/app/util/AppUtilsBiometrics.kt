package app.util

import app.models.BiometricType

/** The lock screen's reading of the device's biometrics, under the name its steps call (app.main.rx.LockStateConsumer). */
object AppUtils {
    /** The utilities as the first commit makes them (`AppUtils()`, app.auth.di.AuthFlowProvider): the one object. */
    operator fun invoke(): AppUtils = this

    /** Fires a screen's one-shot signal (app.backup2.TaskRunnable: the backup check's "well done", the wallet selector's close). */
    @JvmStatic
    fun trigger(command: me.dmdev.rxpm.Command<Unit>) = command.accept(Unit)

    /** None offered: NONE; two or more: MULTIPLE; else the one offered (the first commit's getBiometricType in AppUtils.kt). */
    fun resolveBiometricType(types: Set<app.biometric.BiometricType>): BiometricType = when {
        types.isEmpty() -> BiometricType.NONE
        types.size > 1 -> BiometricType.MULTIPLE
        app.biometric.BiometricType.FINGERPRINT in types -> BiometricType.FINGERPRINT
        app.biometric.BiometricType.FACE in types -> BiometricType.FACE
        else -> BiometricType.IRIS
    }
}
