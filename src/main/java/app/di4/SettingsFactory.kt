package app.di4

/**
 * The settings provider slot of injection2.ModelInjectorImpl (its settingsProvider field); the
 * injector holds it but reads nothing from it.
 */
class SettingsFactory
