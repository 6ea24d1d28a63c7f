/*
 * Implements a writable two-receiver property whose setter is one Accessor2, created lazily
 * through AccessorFactory2. The accessor is stored with all type parameters widened to Any? so the
 * non-generic factory can build it, and setter casts it back to D, E, V.
 */
package app.flow3

import app.descriptors.PropertyDescriptor
import kotlin.reflect.KMutableProperty2

/**
 * Mutable property implementation
 */
class MutableProperty2Impl<D, E, V> : KProperty2Impl<D, E, V>, KMutableProperty2<D, E, V> {

    /**
     * Because generics are erased, this cast performs no runtime check; it only matches the
     * factory's Any? signature.
     */
    @Suppress("UNCHECKED_CAST")
    val accessor: Lazy<Accessor2<Any?, Any?, Any?>> =
        lazy(LazyThreadSafetyMode.PUBLICATION, AccessorFactory2(this as MutableProperty2Impl<Any?, Any?, Any?>))

    @Suppress("UNCHECKED_CAST")
    override val setter: KMutableProperty2.Setter<D, E, V>
        get() = accessor.value as Accessor2<D, E, V>

    constructor(container: KDeclarationContainerImpl, descriptor: PropertyDescriptor) : super(
        container,
        descriptor
    )

    /**
     * Mutable property accessor setter.
     */
    class Accessor2<D, E, V>(override val property: MutableProperty2Impl<D, E, V>) :
        KCallableImpl.Getter<V>(),
        KMutableProperty2.Setter<D, E, V> {

        override val descriptor: KCallableImpl<*>
            get() = property

        // invoke writes by calling call on the property's shared lazy accessor rather than a
        // method of the property itself.
        override fun invoke(receiver1: D, receiver2: E, value: V) {
            property.accessor.value.call(receiver1, receiver2, value)
        }

    }

}
