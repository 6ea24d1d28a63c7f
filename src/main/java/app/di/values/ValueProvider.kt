package app.di.values

import app.support.SupportModule
import javax.inject.Provider

/** A support screen's value; kind 1 is its title. */
class ValueProvider(private val module: SupportModule, private val kind: Int) : Provider<Any> {
    override fun get(): Any = when (kind) {
        1 -> module.title
        else -> throw IllegalArgumentException("no value of kind $kind")
    }
}
