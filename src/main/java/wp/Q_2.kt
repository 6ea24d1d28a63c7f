package wp

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeUtils

/**
 * The substitution app.wallet.id.AddressParser.createStarProjection builds a star projection with
 * (kotlin-reflect's, whose own is anonymous): each of [typeConstructors] becomes a star projection of
 * its type parameter; any other constructor stays.
 */
class Q_2(private val typeConstructors: List<TypeConstructor>) : TypeConstructorSubstitution() {
    override fun get(key: TypeConstructor): TypeProjection? =
        if (key in typeConstructors) TypeUtils.makeStarProjection(key.declarationDescriptor as TypeParameterDescriptor) else null
}
