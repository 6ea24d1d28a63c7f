package app.typeconfig

import kotlin.reflect.jvm.internal.impl.load.kotlin.TypeMappingConfiguration
import kotlin.reflect.jvm.internal.impl.load.kotlin.TypeMappingConfigurationImpl

/** kotlin-reflect's default type-mapping configuration. */
val TypeMappingDefaults: TypeMappingConfiguration<*> = TypeMappingConfigurationImpl.INSTANCE
