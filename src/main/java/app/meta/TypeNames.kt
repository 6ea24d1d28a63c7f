package app.meta

import androidx.room.RoomDatabase
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.TypeParameterDescriptorImpl
import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.checker.SimpleClassicTypeSystemContext
import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeParameterMarker
import java.util.WeakHashMap

// kotlin-reflect's and Room's members under the names TypeSystemUtils and TypeUtils call them by.

/** The type parameter a type constructor stands for; null for any other constructor. */
internal fun SimpleClassicTypeSystemContext.typeParameterClassifier(constructor: TypeConstructorMarker): TypeParameterMarker? =
    getTypeParameterClassifier(constructor)

internal fun TypeParameterDescriptor.storage(): StorageManager = storageManager

internal fun KotlinType.typeConstructor(): TypeConstructor = constructor

internal fun TypeConstructor.declaration() = declarationDescriptor

/** The parameter's name and where it is declared, for error messages. */
internal fun TypeParameterDescriptorImpl.describe(): String {
    val container: DeclarationDescriptor = containingDeclaration
    return "$name declared in ${container.name}"
}

private val databaseProperties = WeakHashMap<RoomDatabase, MutableMap<String, Any>>()

/** Values kept for the database's lifetime under a name (TypeSystemUtils.queryDispatcher caches its dispatcher here). */
internal val RoomDatabase.properties: MutableMap<String, Any>
    get() = synchronized(databaseProperties) {
        databaseProperties.getOrPut(this) { java.util.Collections.synchronizedMap(HashMap()) }
    }
