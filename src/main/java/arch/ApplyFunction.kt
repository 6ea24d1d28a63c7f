package arch

/**
 * AndroidX's one-argument function (androidx.arch.core.util.Function, the one CameraX's futures transform with), as the
 * merged camera steps name it (app.di2.PipelineFunction hands a value to its owner through it).
 */
typealias ApplyFunction = androidx.arch.core.util.Function<Any?, Any?>
