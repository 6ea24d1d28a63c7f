package G

/** CameraX's AsyncFunction under the name this package's users give it (a future chain's step). */
typealias a_2<I, O> = androidx.camera.core.impl.utils.futures.AsyncFunction<I, O>
