/*
 * Creates a LayoutInflater from a parent view group's context, shared through one instance.
 */
package app.fee

import android.view.LayoutInflater
import android.view.ViewGroup

class InflaterFactory : (ViewGroup) -> LayoutInflater {

    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.getContext())
    }

    companion object {
        val instance = InflaterFactory()
    }
}
