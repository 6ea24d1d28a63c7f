package app.image.decode

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

// Fields are untyped because the class is also built from a logger, a scope and parameters.
class DrawableDecoder(val logger: Any?, val scope: Any?, val fallbackDecoder: Any?) : y2.b_2 {

    /**
     * Casts each typed argument to Any? to reach the primary constructor.
     */
    constructor(logger: Cb.j_2, scope: Us.a_2, parameters: Rs.a_2?) : this(logger as Any?, scope as Any?, parameters as Any?)

    /**
     * Returns null for drawables it cannot handle, so the caller can try another decoder.
     */
    override fun a(resource: m2.u_2, options: k2.h_2): m2.u_2? {
        val drawable = resource.get() as Drawable
        return when {
            drawable is BitmapDrawable -> (scope as y2.a_2).a(t2.g_2.c(drawable.bitmap, logger as n2.b_2), options)
            drawable is x2.c_2 -> (fallbackDecoder as B5.p_2).a(resource, options)
            else -> null
        }
    }
}
