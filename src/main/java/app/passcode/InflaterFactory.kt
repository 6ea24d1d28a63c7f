/*
 * Stateless function object that returns a LayoutInflater for the parent ViewGroup's context, for
 * use by the adapter delegate.
 */
package app.passcode

import android.view.LayoutInflater
import android.view.ViewGroup

internal object InflaterFactory : (ViewGroup) -> LayoutInflater{
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }

}
