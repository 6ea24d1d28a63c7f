/*
 * Holds one shared FqName constant built from the name kotlin.internal.PlatformDependent.
 */
package app.types;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class PlatformNames {
    public static final FqName PLATFORM_DEPENDENT_FQ_NAME = new FqName("kotlin.internal.PlatformDependent");
}
