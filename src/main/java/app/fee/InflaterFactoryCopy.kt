/*
 * Works the same as InflaterFactory, getting a LayoutInflater from the parent's context, and has
 * its own shared instance.
 */
package app.fee

import android.view.LayoutInflater
import android.view.ViewGroup

class InflaterFactoryCopy : (ViewGroup) -> LayoutInflater {

    override fun invoke(parent: ViewGroup): LayoutInflater {
        val context = parent.getContext()
        val tokenFilter = LayoutInflater.from(context)
        return tokenFilter
    }

    companion object {
        val instance = InflaterFactoryCopy()
    }
}
