/*
 * Supplies a LayoutInflater bound to the given ViewGroup's context.
 */
package app.fee

import android.view.LayoutInflater
import android.view.ViewGroup

object ContainerLayoutInflater : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val parent = p1 as ViewGroup
        return LayoutInflater.from(parent.context)
    }
}
