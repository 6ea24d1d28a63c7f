/*
 * Inflates one of two small layouts, chosen by caseId, and wraps the child views it finds in a
 * binding. Case 0 gives a HeadingTextBinding over wifi_settings_banner, and any other value gives
 * a ListItemBinding over storage_permission_view. Children are checked in a fixed order, and the
 * first missing id throws a NullPointerException that names its resource.
 */
package app.fee

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.R
import app.ui.binding.HeadingTextBinding
import app.ui.binding.ListItemBinding
import views.findChildView as findViewByIdRecursive

class ViewBindingInflater(private val caseId: Int) :
    Function2<LayoutInflater, ViewGroup, Any?> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): Any? {
        return when (this.caseId) {
            0 -> {
                // The view is inflated unattached, and the returned root becomes the binding's
                // root.
                val layoutView = inflater.inflate(R.layout.wifi_settings_banner, parent, false)
                val banheadingView =
                    findViewByIdRecursive(R.id.text_success, layoutView) as TextView?
                if (banheadingView != null) {
                    val deviceTitleView =
                        findViewByIdRecursive(R.id.title, layoutView) as TextView?
                    if (deviceTitleView != null) {
                        // The root must be a ConstraintLayout, or this cast throws
                        // ClassCastException and not the NullPointerException used for missing
                        // children.
                        HeadingTextBinding(layoutView as ConstraintLayout, banheadingView, deviceTitleView)
                    } else
                        throw NullPointerException("Missing required view with ID: ${layoutView.resources.getResourceName(R.id.title)}")
                } else
                    throw NullPointerException("Missing required view with ID: ${layoutView.resources.getResourceName(R.id.text_success)}")
            }

            else -> {
                val layoutView = inflater.inflate(R.layout.storage_permission_view, parent, false)
                // label is checked before value and leading_icon, so when several ids are missing
                // only label is reported.
                val bandaView = findViewByIdRecursive(R.id.label, layoutView) as TextView?
                if (bandaView != null) {
                    val codesView = findViewByIdRecursive(R.id.value, layoutView) as TextView?
                    if (codesView != null) {
                        val listItemImageView =
                            findViewByIdRecursive(R.id.leading_icon, layoutView) as ImageView?
                        if (listItemImageView != null) {
                            // The argument order is not the lookup order: the icon comes first and
                            // the root last, following ListItemBinding's constructor.
                            ListItemBinding(listItemImageView, bandaView, codesView, layoutView as ConstraintLayout)
                        } else
                            throw NullPointerException("Missing required view with ID: ${layoutView.resources.getResourceName(R.id.leading_icon)}")
                    } else
                        throw NullPointerException("Missing required view with ID: ${layoutView.resources.getResourceName(R.id.value)}")
                } else
                    throw NullPointerException("Missing required view with ID: ${layoutView.resources.getResourceName(R.id.label)}")
            }
        }
    }
}
