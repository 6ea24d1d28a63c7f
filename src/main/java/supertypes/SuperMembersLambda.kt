/*
 * Looks up members named mName in a scope, tagging the lookup with
 * LookupReason.WHEN_GET_SUPER_MEMBERS.
 */
package supertypes

import lookup.LookupReason
import names.Name
import scopes.MemberScope

class SuperMembersLambda(@JvmField val mName: Name) : Function1<MemberScope, Any?> {
    override fun invoke(p1: MemberScope): Any? = p1.findMembers(mName, LookupReason.WHEN_GET_SUPER_MEMBERS)
}
