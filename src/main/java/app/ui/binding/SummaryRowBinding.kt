/*
 * Wraps an inflated summary_row view and finds its three texts and three shimmer blocks by id
 * once, at construction; inflate builds view and binding together.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import io.noone.androidwallet.R

/** The views of the statistics list's text row (R.layout.summary_row) that app.statistic.TextStatusViewHolder binds. */
class SummaryRowBinding(val rootView: View) : ViewBinding {
    val titleText: TextView = rootView.findViewById(R.id.title_text)
    val subtitleText: TextView = rootView.findViewById(R.id.subtitle_text)
    val descriptionText: TextView = rootView.findViewById(R.id.description_text)
    val shimmerTop: View = rootView.findViewById(R.id.shimmer_top)
    val shimmerMiddle: View = rootView.findViewById(R.id.shimmer_middle)
    val shimmerBottom: View = rootView.findViewById(R.id.shimmer_bottom)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SummaryRowBinding {
            // Inflating against the parent without attaching applies its layout params; with
            // attachToParent true but a null parent the root is simply not added.
            val root = inflater.inflate(R.layout.summary_row, parent, false)
            if (attachToParent) parent?.addView(root)
            return SummaryRowBinding(root)
        }
    }
}
