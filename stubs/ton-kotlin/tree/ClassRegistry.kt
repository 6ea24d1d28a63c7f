// Stand-in for ton-kotlin's registry of a TL-B type's constructors (ton-kotlin is not served).
package tree

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic

/** The subclasses of [baseClass] with their serializers, so that a value of the base type is read and written as the subclass it is. */
open class ClassRegistry<T : Any>(baseClass: KClass<T>, vararg subclasses: Pair<KClass<out T>, KSerializer<out T>>) {
    @Suppress("UNCHECKED_CAST")
    val serializersModule: SerializersModule = SerializersModule {
        polymorphic(baseClass) {
            subclasses.forEach { (subclass, serializer) -> subclass(subclass as KClass<T>, serializer as KSerializer<T>) }
        }
    }
}
