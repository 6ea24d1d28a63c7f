/*
 * Inflates the list_view layout and wraps its views in a ListBinding. Six child views are looked
 * up by id, one after another. The first one that is missing stops the build with a
 * NullPointerException that carries that id's resource name, so dropping or renaming any of these
 * ids in the layout fails here at inflation and not later.
 */
package app.fee

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.ui.binding.ListBinding
import views.findChildView as findViewByIdRecursive

class RecyclerBindingInflater : Function2<LayoutInflater, ViewGroup, Any?> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): Any? {
        // attachToRoot is false, so the parent only supplies layout params and the inflated root
        // is returned unattached.
        val layoutView = inflater.inflate(R.layout.list_view, parent, false)
        // A nullable cast turns an absent view into null and so into the named error below, but a
        // view of the wrong type throws ClassCastException instead.
        val boostListView = findViewByIdRecursive(R.id.recyclerView, layoutView) as RecyclerView?
        if (boostListView != null) {
            val codesView = findViewByIdRecursive(R.id.title_first, layoutView) as TextView?
            if (codesView != null) {
                val arsCreator = findViewByIdRecursive(R.id.arrs_cretor, layoutView) as TextView?
                if (arsCreator != null) {
                    val bandaView = findViewByIdRecursive(R.id.value, layoutView) as TextView?
                    if (bandaView != null) {
                        val headingView =
                            findViewByIdRecursive(R.id.maincont_main_text, layoutView) as TextView?
                        if (headingView != null) {
                            // leading_icon is kept as a plain View, with no cast, unlike the
                            // TextView lookups before it.
                            val layoutHolderViewIte =
                                findViewByIdRecursive(R.id.leading_icon, layoutView)
                            if (layoutHolderViewIte != null) {
                                // The root cast needs the layout's top element to be a
                                // ConstraintLayout, or it throws ClassCastException.
                                return ListBinding(layoutView as ConstraintLayout, boostListView, codesView, arsCreator, bandaView, headingView, layoutHolderViewIte)
                            } else
                                throw NullPointerException("Missing required view with ID: ${layoutView.resources.getResourceName(R.id.leading_icon)}")
                        } else
                            throw NullPointerException("Missing required view with ID: ${layoutView.resources.getResourceName(R.id.maincont_main_text)}")
                    } else
                        throw NullPointerException("Missing required view with ID: ${layoutView.resources.getResourceName(R.id.value)}")
                } else
                    throw NullPointerException("Missing required view with ID: ${layoutView.resources.getResourceName(R.id.arrs_cretor)}")
            } else
                throw NullPointerException("Missing required view with ID: ${layoutView.resources.getResourceName(R.id.title_first)}")
        } else
            throw NullPointerException("Missing required view with ID: ${layoutView.resources.getResourceName(R.id.recyclerView)}")
    }
}
