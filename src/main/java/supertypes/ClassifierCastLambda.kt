/*
 * Maps a KotlinType to its constructor's classifier when that is a ClassDescriptor, otherwise to
 * null.
 */
package supertypes

import descriptors.ClassDescriptor
import types.KotlinType

object ClassifierCastLambda : Function1<KotlinType, ClassDescriptor?> {
    override fun invoke(p1: KotlinType): ClassDescriptor? = p1.constructor.classifier as? ClassDescriptor
}
