/*
 * Sets spacing between rows in the alert settings list by writing margins onto each item view. For
 * each item it looks up the view types before and after it and picks the top margin from the
 * previous type and the bottom margin from whether a next item exists. The three spacing sizes are
 * read from dimension resources once, at construction.
 */
package app.ui.alert

import app.media.getAdjacentItemTypes
import app.media.setMargins2
import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.noone.androidwallet.R

class SpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * getDimensionPixelOffset truncates the dimension to whole pixels.
     */
    private val horizontalSpacing: Int = context.resources.getDimensionPixelOffset(R.dimen.alert_settings_horizontal_spacing)
    private val smallSpacing: Int = context.resources.getDimensionPixelOffset(R.dimen.alert_settings_small_spacing)
    private val largeSpacing: Int = context.resources.getDimensionPixelOffset(R.dimen.alert_settings_large_spacing)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.setEmpty()
        val position = parent.getChildAdapterPosition(view)
        // Views that are being removed or are not yet bound have no adapter position and keep
        // their current margins.
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val pair = parent.adapter.getAdjacentItemTypes(position)
        val prevType = pair.first
        val nextType = pair.second

        // Spacing is applied as margins on the item view; the offsets stay empty.
        var top = 0
        // Any other previous type, including none for the first item, gives no top margin; for
        // example a row after type 7 gets the large spacing on top.
        when (prevType) {
            8 -> top = smallSpacing
            4, 2, 5, 7 -> top = largeSpacing
        }
        // Only the last item, which has no next type, gets bottom spacing.
        val bottom = if (nextType == null) smallSpacing else 0
        view.setMargins2(horizontalSpacing, top, horizontalSpacing, bottom)
    }
}
