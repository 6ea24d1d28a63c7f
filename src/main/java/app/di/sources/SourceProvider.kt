package app.di.sources

import app.support.SupportModule
import app.text.SupportMenuProvider
import io.noone.androidwallet.App
import javax.inject.Provider

/** A support screen's data source; kind 2 is the support menu's rows (chat, then the help links). */
class SourceProvider(private val module: SupportModule, private val kind: Int) : Provider<Any> {
    override fun get(): Any = when (kind) {
        2 -> SupportMenuProvider(App.appComponent.resourcesRepository)
        else -> throw IllegalArgumentException("no source of kind $kind")
    }
}
