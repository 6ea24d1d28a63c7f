package types

/** TypeConstructorMarker under the name this package's importers use (kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker). */
typealias TypeConstructorInfo = kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker

/** KotlinType under the name the type-system code uses (kotlin.reflect.jvm.internal.impl.types.KotlinType). */
typealias TypeModel = kotlin.reflect.jvm.internal.impl.types.KotlinType

/** TypeSubstitutor under the name this package's importers use (kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor). */
typealias Substitutor = kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor

/** TypeSubstitution under the name this package's importers use (kotlin.reflect.jvm.internal.impl.types.TypeSubstitution). */
typealias SubstitutionSource = kotlin.reflect.jvm.internal.impl.types.TypeSubstitution

/** TypeProjectionImpl under the name this package's importers use (kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl). */
typealias Projection = kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl

/** Variance under the name this package's importers use (kotlin.reflect.jvm.internal.impl.types.Variance). */
typealias ProjectionKind = kotlin.reflect.jvm.internal.impl.types.Variance

/** A substitution that looks each type constructor up in [map] (kotlin-reflect's TypeConstructorSubstitution). */
class MapSubstitution(
    private val map: Map<TypeConstructorInfo, Projection>,
    private val approximateCapturedTypes: Boolean
) : kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution() {
    override fun get(key: kotlin.reflect.jvm.internal.impl.types.TypeConstructor): Projection? = map[key]

    override fun isEmpty(): Boolean = map.isEmpty()

    override fun approximateCapturedTypes(): Boolean = approximateCapturedTypes
}

/** A substitution that hands every lookup on to [substitution] but leaves captured types unapproximated. */
class WrappedSubstitution(substitution: SubstitutionSource) :
    kotlin.reflect.jvm.internal.impl.types.DelegatedTypeSubstitution(substitution) {
    override fun approximateCapturedTypes(): Boolean = false

    override fun approximateContravariantCapturedTypes(): Boolean = false
}
