package app.di.flags

import app.support.SupportModule
import javax.inject.Provider

/** A support screen's flag; kind 1 is whether it only shows the topic. */
class FlagProvider(private val module: SupportModule, private val kind: Int) : Provider<Boolean> {
    override fun get(): Boolean = when (kind) {
        1 -> module.isReadOnly
        else -> throw IllegalArgumentException("no flag of kind $kind")
    }
}
