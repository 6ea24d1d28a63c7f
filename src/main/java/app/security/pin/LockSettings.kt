package app.security.pin

import app.alerts2.LockOption

/**
 * Holds the lock choices for the pin screen; pin may be null.
 */
class LockSettings(
    val pin: String?,
    val lockOption: LockOption,
    val useBiometric: Boolean,
)
