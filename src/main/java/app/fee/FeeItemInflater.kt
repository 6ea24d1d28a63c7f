/*
 * Inflates the fee item layout into a TitleSubtitleBinding holding its root, title and subtitle.
 * It throws NullPointerException naming the child id that could not be found.
 */
package app.fee

import io.noone.androidwallet.R
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.TitleSubtitleBinding
import util.ViewBindings as ViewLookup

class FeeItemInflater : (LayoutInflater, ViewGroup) -> Any {
    override fun invoke(
        inflater: LayoutInflater,
        root: ViewGroup,
    ): Any {
        val view = inflater.inflate(R.layout.item_fee, root, false)

        var id = R.id.title_text
        val titleText = ViewLookup.findChildViewById<TextView>(id, view) as TextView?
        if (titleText != null) {
            id = R.id.subtitle_text
            val subtitleText = ViewLookup.findChildViewById<TextView>(id, view) as TextView?
            if (subtitleText != null) {
                // This is reached only when both children exist. The cast assumes the layout's top
                // element is a ConstraintLayout.
                return TitleSubtitleBinding(view as ConstraintLayout, titleText, subtitleText)
            }
        }

        val missing = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missing")
    }
}
