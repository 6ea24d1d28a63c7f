/*
 * Implements a writable single-receiver property. Both set and setter go through one Accessor1,
 * which AccessorFactory1 creates on first use. set forwards to the accessor's call, and the
 * accessor's invoke forwards back to set.
 */
package app.flow3

import app.descriptors.PropertyDescriptor
import kotlin.reflect.KMutableProperty1

class MutableProperty1Impl<T, V> : KPropertyImpl<T, V>, KMutableProperty1<T, V> {

    /**
     * In PUBLICATION mode, threads racing on the first read may each build an accessor, but only
     * the first stored value is kept, so every reader sees one instance.
     */
    val accessor: Lazy<Accessor1<T, V>> = lazy(LazyThreadSafetyMode.PUBLICATION, AccessorFactory1(this))

    override val setter: KMutableProperty1.Setter<T, V>
        get() = accessor.value

    constructor(
        container: KDeclarationContainerImpl,
        name: String,
        signature: String,
        boundReceiver: Any?
    ) : super(container, name, signature, boundReceiver)

    constructor(container: KDeclarationContainerImpl, descriptor: PropertyDescriptor) : super(
        container,
        descriptor
    )

    override fun set(receiver: T, value: V) {
        accessor.value.call(receiver, value)
    }

    class Accessor1<T, V>(override val property: MutableProperty1Impl<T, V>) :
        KCallableImpl.Getter<V>(),
        KMutableProperty1.Setter<T, V> {

        override val descriptor: KCallableImpl<*>
            get() = property

        override fun invoke(receiver: T, value: V) {
            property.set(receiver, value)
        }

    }

}
