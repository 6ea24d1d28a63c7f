package factories

import javax.inject.Provider
import resources.ResourcesRepository

/**
 * One provider over a source for several graph slots; [kind] picks what it hands out (actions.ResourceSupplier
 * wraps the root's texts with kind 6: the texts themselves, for the buy screen's model).
 */
class ProviderAdapter(private val source: Provider<*>, private val kind: Int) : Provider<Any> {
    override fun get(): Any = when (kind) {
        6 -> source.get() as ResourcesRepository
        else -> source.get()!!
    }
}
