package app.di4

/**
 * The application module whose "app_mode" preferences PrefsWcFactory kind 0 provides (its public constructor takes
 * the module with the AppModeContextFactory); the factory builds the binding itself, so the module has no members.
 */
class AppModeModule
