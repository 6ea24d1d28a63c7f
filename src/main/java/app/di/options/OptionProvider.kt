package app.di.options

import app.support.SupportModule
import javax.inject.Provider

/** A support screen's option; kind 2 is its topic. */
class OptionProvider(private val module: SupportModule, private val kind: Int) : Provider<Any> {
    override fun get(): Any = when (kind) {
        2 -> module.topic
        else -> throw IllegalArgumentException("no option of kind $kind")
    }
}
