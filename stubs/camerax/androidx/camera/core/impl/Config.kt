// Stand-in for CameraX's Config (see ../ImageProxy.kt): a capture request's options, each read by its key.
package androidx.camera.core.impl

class Config(private val values: Map<Option<*>, Any?> = emptyMap()) {
    /** An option's key; [id] names it. */
    class Option<T>(val id: String)

    /** The value set for [option]; IllegalArgumentException when it is not set. */
    @Suppress("UNCHECKED_CAST")
    fun <T> retrieveOption(option: Option<T>): T {
        if (!values.containsKey(option)) throw IllegalArgumentException("Option does not exist: ${option.id}")
        return values[option] as T
    }
}
