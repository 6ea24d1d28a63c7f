package Er

/** The HTTP module of app.di9.AppModuleProvider's sub-graph: one instance, handed to both of its factories. */
class HttpModule
