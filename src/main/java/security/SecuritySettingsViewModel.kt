package security

import io.reactivex.rxjava3.core.Observable

/** The security settings screen's model as its handlers read it (app.cylevan.RequestDispatcher's last kind: its PIN and biometric rows). */
interface SecuritySettingsViewModel {
    val settings: Settings

    /** The stored security settings as they change. */
    interface Settings {
        /** The stored PIN hash ("" while none is set). */
        fun pinState(): Observable<String>

        /** Whether biometrics unlock the wallet. */
        fun biometricState(): Observable<Boolean>
    }
}
