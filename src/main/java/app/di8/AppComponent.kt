package app.di8

import dagger.internal.Factory
import okhttp3.OkHttpClient

/** The graph app.service.provider.ProviderFactory (index 1) takes the client from. */
class AppComponent {
    /** The graph over the root's module: hands out the HTTP client its module provides. */
    class ComponentImpl(@JvmField val module: AppModule) : Factory<OkHttpClient> {
        override fun get(): OkHttpClient = module.client()
    }
}
