/*
 * Graph-search handler that, for each visited class other than owner, adds filter's output from
 * its static scope to collected when that scope is a StaticScope. The owner adds nothing but is
 * always descended into; result() is Unit, so findings live in collected.
 */
package supertypes

import descriptors.ClassDescriptor
import graph.GraphSearch
import scopes.MemberScope

class ScopeCollector<T : Any>(
    @JvmField val owner: JavaClassDescriptor,
    @JvmField val collected: MutableSet<T>,
    @JvmField val filter: Function1<MemberScope, Collection<T>>
) : GraphSearch.NodeHandler<ClassDescriptor, Unit>() {

    override fun result() = Unit

    // Collects from the first static scope on each branch and stops descending there.
    override fun collectSupertypes(current: ClassDescriptor): Boolean =
        if (current !== owner) {
            current.staticScope.let {
                (it as? StaticScope)?.let { scope -> collected.addAll(filter(scope)) }
                it !is StaticScope
            }
        } else true
}
