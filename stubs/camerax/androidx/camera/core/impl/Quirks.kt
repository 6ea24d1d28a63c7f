// Stand-in for CameraX's androidx.camera.core.impl.Quirks (CameraX is not served): a set of loaded device quirks, looked up by class.
package androidx.camera.core.impl

class Quirks(private val quirks: List<Quirk>) {

    /** The loaded quirk of this class, or null when the set does not hold one. */
    fun <T : Quirk> get(quirkClass: Class<T>): T? = quirks.firstOrNull { quirkClass.isInstance(it) }?.let(quirkClass::cast)
}
