// Stand-in for CameraX's ContextUtil (not served): the application context of a context, as the camera provider keeps it.
package app.util3

import android.content.Context

object ContextHelper {
    /** The context's application context; the context itself where it has none. */
    @JvmStatic
    fun applicationContext(context: Context): Context = context.applicationContext ?: context
}
