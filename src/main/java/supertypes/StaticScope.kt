/*
 * Base for Java member scopes holding statics: they have no package fragment, addFunctions adds
 * nothing, and resolveMethod builds a signature straight from the given return type, value and
 * type parameters with an empty fourth list.
 */
package supertypes

import descriptors.PackageFragment
import javamodel.JavaMethod
import names.Name
import resolve.ResolveContext
import types.KotlinType

abstract class StaticScope(context: ResolveContext, parentScope: JavaMemberScope) : JavaMemberScope(context, parentScope) {
    final override val packageFragment: PackageFragment?
        get() = null

    override fun addFunctions(name: Name, list: ArrayList<*>) {
        // Do nothing for statics scope
    }

    final override fun resolveMethod(
        method: JavaMethod, typeParameters: ArrayList<*>, returnType: KotlinType, valueParameters: List<*>
    ): JavaMemberScope.MethodSignature = JavaMemberScope.MethodSignature(returnType, valueParameters, typeParameters, emptyList())
}
