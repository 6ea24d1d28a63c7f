/*
 * Adapts a CameraInfoProvider into a one-argument function that ignores its argument and returns
 * the provider's info.
 */
package app.wallet8

import app.adapters.CameraInfoProvider
import kotlin.jvm.internal.Lambda
import kotlin.Function1

class PropertyLambda(val source: CameraInfoProvider) : Lambda<Any?>(1), Function1<Void?, Any?> {
    override
    fun invoke(p1: Void?): Any? {
        p1 as Void?
        return source.info
    }
}
