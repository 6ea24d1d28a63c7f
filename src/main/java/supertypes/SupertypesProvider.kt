/*
 * Gives a graph search the neighbors of a class: its type constructor's supertypes whose
 * classifier is a ClassDescriptor, dropping all others.
 */
package supertypes

import descriptors.ClassDescriptor
import graph.GraphSearch

object SupertypesProvider : GraphSearch.Neighbors<ClassDescriptor> {
    override fun getSupertypes(node: ClassDescriptor): Iterable<ClassDescriptor> {
        return node.typeConstructor.supertypes.asSequence().mapNotNull(ClassifierCastLambda).asIterable()
    }
}
