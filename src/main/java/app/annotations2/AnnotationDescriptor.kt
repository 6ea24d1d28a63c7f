/*
 * Holds one annotation as a qualified name plus its argument map. Its type is resolved lazily from
 * the builtins on first access, and it has no source element.
 */
package app.annotations2

import app.descriptors.scopes.SourceElement
import app.builtins.Builtins
import app.constants.ConstantValue
import app.names.FqName
import app.names.Name
import app.types.KotlinType

class AnnotationDescriptor(
        val builtIns: Builtins,

        override val fqName: FqName,

        override val allValueArguments: Map<Name, ConstantValue<*>>,
) : AnnotationDescriptorBase {
    /**
     * PUBLICATION mode lets concurrent first reads each run LazyTypeInitializer kind 0. The result
     * published first is kept.
     */
    val typeLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.PUBLICATION, LazyTypeInitializer(this, 0))

    override val type: KotlinType
        get() = typeLazy.value as KotlinType

    override val source: SourceElement
        get() = SourceElement.NONE
}
