package app.di.repositories

import app.support.SupportModule
import javax.inject.Provider

/** A support screen's repository; kind 1 is the app's storage it reads and writes. */
class RepositoryProvider(
    private val module: SupportModule,
    private val storageProvider: Provider<*>,
    private val kind: Int
) : Provider<Any?> {
    override fun get(): Any? = when (kind) {
        1 -> storageProvider.get()
        else -> throw IllegalArgumentException("no repository of kind $kind")
    }
}
