/*
 * Gives a declaration descriptor's fully qualified name through the internal descriptor utilities
 * of the Kotlin reflection runtime.
 */
package app.resolve

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils

object DescriptorNames {
    /**
     * Hands the descriptor straight to DescriptorUtils.getFqNameSafe, with no caching or fallback
     * of its own.
     */
    fun fqNameSafe(descriptor: DeclarationDescriptor): FqName = DescriptorUtils.getFqNameSafe(descriptor)
}
