/*
 * Collects serializer registrations: mappings keyed by name and key and value types, plus
 * descriptor, polymorphic type and pending collections. Equality and hashing use only a random
 * per-instance UUID, so separate builders compare unequal even with identical contents.
 */
package app.registry

import app.image.decode.DecodeEntry
import app.image.decode.SynchronizedSingleton
import app.mapping.mappingKey
import app.types.TypeKey
import java.util.UUID

class SerializerModuleBuilder(val strict: Boolean = false) {

    val uuid = UUID.randomUUID().toString()

    val descriptors = HashSet<SynchronizedSingleton<*>>()
    val mappings = HashMap<String, DecodeEntry<*>>()
    val polymorphicTypes = HashSet<TypeKey>()

    val pending = ArrayList<Any>()

    fun registerMapping(entry: DecodeEntry<*>) {
        val mapping = entry.mapping
        val key = mappingKey(mapping.name, mapping.keyType, mapping.valueType)
        // A later entry with the same name and types replaces the earlier one.
        mappings[key] = entry
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SerializerModuleBuilder

        if (uuid != other.uuid) return false
        return true
    }

    override fun hashCode(): Int {
        return uuid.hashCode()
    }


}
