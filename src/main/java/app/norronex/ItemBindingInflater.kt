/*
 * Turns a LayoutInflater and an optional parent into a ViewNorroNexItemBinding for one network
 * selector row. It inflates a single layout, attaches it to the parent only on request, then looks
 * up five child views in a fixed order. Before each lookup it stores that view's id in missingId,
 * so a failed lookup reports the matching resource name. NorroNexAdapter passes the shared
 * INSTANCE to viewBindingBuilder.
 */
package app.norronex

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import io.noone.androidwallet.databinding.ViewNorroNexItemBinding
import io.noone.ui_components.ui.TextViewChainTextAndTikerWithEllipsize

/**
 * (Its parameters name the reflected `inflate` reference; Kotlin can't extend the reference class with a typed result.)
 * Inflates a network selector row and binds its required child views, failing on the first missing
 * one.
 */
class ItemBindingInflater(
    FunctionReference: Int,
    javaClass: Class<*>,
    name: String,
    visibility: String,
    number: Int
) : (LayoutInflater, ViewGroup?, Boolean) -> ViewNorroNexItemBinding {

    override fun invoke(p0: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewNorroNexItemBinding {
        // The layout is always inflated unattached and then added by hand. When attachToParent is
        // true the parent must be non-null, because parent!! throws a NullPointerException
        // otherwise.
        val view = p0.inflate(2131558768, parent, false)
        if (attachToParent) {
            parent!!.addView(view)
        }
        // Tracks the id of the view being looked up, for the error message
        var missingId = 2131362314
        // Each lookup runs only after the one before it succeeds. Control reaches the binding
        // constructor only when all five views are found, and otherwise falls through to the throw
        // below.
        val imgBadge = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362314) as ImageView?
        if (imgBadge != null) {
            missingId = 2131362404
            val imgAppIcon = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362404) as ImageView?
            if (imgAppIcon != null) {
                missingId = 2131362900
                val balanceTextView = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362900) as TextView?
                if (balanceTextView != null) {
                    missingId = 2131362927
                    val descriptionTextView = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362927) as TextView?
                    if (descriptionTextView != null) {
                        missingId = 2131362928
                        val tvName =
                            androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362928) as TextViewChainTextAndTikerWithEllipsize?
                        if (tvName != null) {
                            // The root is cast to ConstraintLayout, so a layout with a root of any
                            // other type throws ClassCastException here.
                            return ViewNorroNexItemBinding(view as ConstraintLayout, imgBadge, imgAppIcon, balanceTextView, descriptionTextView, tvName)
                        }
                    }
                }
            }
        }
        // missingId still holds the id of the lookup that returned null, so getResourceName names
        // exactly that view.
        val resourceName = view.getResources().getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        /**
         * One instance is shared by every row, since invoke keeps no state between calls.
         */
        val INSTANCE = ItemBindingInflater(3, ViewNorroNexItemBinding::class.java, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lio/noone/androidwallet/databinding/ViewNorroNexItemBinding;", 0)
    }
}
