/*
 * Zero-argument function that dispatches on kind. Kind 0 resolves an AnnotationDescriptor's
 * default type from its builtins by qualified name. Any other kind increments an IntRef counter
 * and returns Unit.
 */
package app.annotations2

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref.IntRef

class LazyTypeInitializer(val owner: Any, val kind: Int)
    : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val descriptor = owner as AnnotationDescriptor
                return descriptor.builtIns
                        .builtInClassByFqName(descriptor.fqName)
                        .defaultType()
            }

            else -> {
                (owner as IntRef).element++
                return Unit
            }
        }
    }
}
