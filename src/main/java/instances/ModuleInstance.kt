package instances

/**
 * What modules.InstanceModule provides (app.analytics.ProviderFactory's default kind makes one for each get); no
 * caller reads a member of it.
 */
class ModuleInstance
