package app.types;

import fp.c_2;

public final class PlatformNames {
    /**
     * Qualified name used to detect the platform-dependent annotation.
     */
    public static final c_2 PLATFORM_DEPENDENT_FQ_NAME = new c_2("kotlin.internal.PlatformDependent");
}
