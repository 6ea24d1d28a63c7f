/*
 * Finds the goal card's views once, at construction, and keeps them as fields; inflate builds the
 * card and wraps the new root. The two placeholders are typed nullable, so the layout may lack
 * them. The retry area is a ViewBinding.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import io.noone.androidwallet.R

/** The views of the statistics list's goal card (R.layout.goal_card) that app.statistic.ActionStateViewHolder binds. */
class GoalCardBinding(val rootView: View) : ViewBinding {
    val detailsGroup: View = rootView.findViewById(R.id.details_group)
    val progressGroup: View = rootView.findViewById(R.id.progress_group)
    val labelText: TextView = rootView.findViewById(R.id.label_text)
    val valueText: TextView = rootView.findViewById(R.id.value_text)
    val progressBar: ProgressBar = rootView.findViewById(R.id.progress_bar)
    val actionButton: View = rootView.findViewById(R.id.action_button)
    val shimmerPrimary: View = rootView.findViewById(R.id.shimmer_primary)
    val shimmerSecondary: View = rootView.findViewById(R.id.shimmer_secondary)
    /** The title and subtitle placeholders that fade while the card loads (ui.tron.resources.ComponentFactory kind 5). */
    val titlePlaceholder: View? = rootView.findViewById(R.id.title_placeholder)
    /**
     * Like titlePlaceholder, this is null when the layout has no such view, so callers must check
     * it before use.
     */
    val subtitlePlaceholder: View? = rootView.findViewById(R.id.subtitle_placeholder)
    /**
     * This lambda is the ViewBinding's getRoot, so every call looks the retry layout up again.
     */
    val retryLayout: ViewBinding = ViewBinding { rootView.findViewById(R.id.retry_layout) }

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): GoalCardBinding {
            // The card is inflated unattached, so the returned root is the card itself. A null
            // parent with attachToParent true leaves it unattached.
            val root = inflater.inflate(R.layout.goal_card, parent, false)
            if (attachToParent) parent?.addView(root)
            return GoalCardBinding(root)
        }
    }
}
