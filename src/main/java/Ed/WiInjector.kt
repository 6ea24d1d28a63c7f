package Ed

import javax.inject.Provider

/**
 * The sub-graph app.di9.AppModuleProvider's default kind builds: it holds the graph's scoped providers, the backend's
 * Retrofit (Fd.RetrofitHttpProvider) and its assets API (K3.AssetsGateway). No line of the first commit names the
 * screen it fills.
 */
class WiInjector {

    lateinit var provider: Provider<*>

    lateinit var provider2: Provider<*>
}
