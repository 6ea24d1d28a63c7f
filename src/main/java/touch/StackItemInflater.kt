/*
 * Implements a two-argument function chosen by variant. It either forwards two ints to
 * StackLayoutManager.mapPositions, or it inflates row_torrent_albums and builds an
 * ActionRowBinding from the row's icon and text views.
 */
package touch

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ActionRowBinding
import io.noone.androidwallet.R
import io.noone.androidwallet.ui.settings.backup.adapter.StackLayoutManager
import util.ViewBindings as ViewFinder

/**
 * Variant 0 maps two stack positions; any other variant inflates an action row binding.
 */
class StackItemInflater(val variant: Int) : (Any?, Any?) -> Any? {
    override operator fun invoke(first: Any?, second: Any?): Any? {
        return when (variant) {
            0 -> StackLayoutManager.mapPositions(first as Int, second as Int)
            else -> {
                val inflater = first as LayoutInflater
                val root = second as ViewGroup
                // attachToRoot is false, so root only supplies layout parameters and the caller
                // adds the view itself.
                val itemView = inflater.inflate(R.layout.row_torrent_albums, root, false)

                // i holds the id being looked up, so the missing-view message can name it.
                var i = 0
                val iconImage = itemView.run {
                    i = R.id.action_icon
                    ViewFinder.findChildViewById(i, this) as ImageView?
                }
                        ?: throw NullPointerException("Missing required view with ID: ${itemView.resources.getResourceName(i)}")
                val actionTxt = itemView.run {
                    i = R.id.action_txt
                    ViewFinder.findChildViewById(i, this) as TextView?
                }
                        ?: throw NullPointerException("Missing required view with ID: ${itemView.resources.getResourceName(i)}")

                // The inflated root must be a ConstraintLayout, or this cast throws
                // ClassCastException.
                ActionRowBinding(
                    iconImage, actionTxt, itemView as ConstraintLayout
                )
            }
        }

    }
}
