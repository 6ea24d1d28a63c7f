package modules

/** The Dagger module that provides instances.ModuleInstance (app.analytics.ProviderFactory's default kind); it holds nothing. */
class InstanceModule
