package supertypes

import scopes.MemberScope

/**
 * Stateless singleton function mapping a scope to its declared members.
 */
object ScopeLambda : Function1<MemberScope, Any?> {
    override fun invoke(p1: MemberScope): Any? = p1.declaredMembers
}
