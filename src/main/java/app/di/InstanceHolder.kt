package app.di

/**
 * A binding bound to one instance given when the graph is made (as dagger.internal.InstanceFactory), whose instance is
 * read directly ([instance]) as app.gateway.NotificationsModuleProvider's second binding reads its alert screen source.
 */
class InstanceHolder(val instance: Any?) : dagger.internal.Factory<Any?> {
    override fun get(): Any? = instance
}
