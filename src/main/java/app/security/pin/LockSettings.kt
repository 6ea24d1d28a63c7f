package app.security.pin

import app.alerts2.LockOption

/**
 * Holds the lock choices for the pin screen; pin may be null.
 */
class LockSettings(
    val pin: String?,
    val lockOption: LockOption,
    val useBiometric: Boolean,
) {
    /** The value the Dagger module hands out for this binding: the pin, as app.gateway.SwitchProvider2 reads it (app.wallet.sync.ServiceProvider kind 1). */
    @JvmField val value: String? = pin
}
