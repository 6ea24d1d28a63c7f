package app.di.graph

import javax.inject.Provider

/** The support screen's component: app.jalveno.ComponentSupplier sets its providers in dependency order. */
class SupportComponentImpl {
    lateinit var dataSourceProvider: Provider<*>
    lateinit var repositoryProvider: Provider<*>
    lateinit var titleProvider: Provider<*>
    lateinit var topicProvider: Provider<*>
    lateinit var readOnlyProvider: Provider<*>
    lateinit var trackerProvider: Provider<*>
    lateinit var presentationModelProvider: Provider<*>
}
