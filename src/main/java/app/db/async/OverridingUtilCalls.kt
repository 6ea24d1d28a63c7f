package app.db.async

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.OverridingStrategy
import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil

/** kotlin-reflect's generateOverridesInFunctionGroup, in the form ResolverHelpers calls it (no current members: none). */
@Suppress("UNCHECKED_CAST")
internal fun <D> OverridingUtil.generateOverrides(
    name: Name,
    membersFromSupertypes: Collection<D>,
    membersFromCurrent: Collection<D>?,
    classDescriptor: ClassDescriptor,
    strategy: OverridingStrategy,
) = generateOverridesInFunctionGroup(
    name,
    membersFromSupertypes as Collection<CallableMemberDescriptor>,
    (membersFromCurrent ?: emptyList<D>()) as Collection<CallableMemberDescriptor>,
    classDescriptor,
    strategy,
)
