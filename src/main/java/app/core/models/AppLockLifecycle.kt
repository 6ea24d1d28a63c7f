package app.core.models

/** Whether the app is behind its lock screen (PIN / biometrics) or open. */
enum class AppLockLifecycle {
    Locked,
    Unlocked,
}
