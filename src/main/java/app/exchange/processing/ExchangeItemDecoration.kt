/*
 * Computes per-item spacing for a RecyclerView from the item's view type and, for types 2 and 3,
 * the previous item's type. It then passes left, top, right and bottom to the imported setMargins2
 * extension on the item view, while the offset Rect is always left empty.
 */
package app.exchange.processing

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.noone.exchange.R
import media.prevAndCurrentViewTypes
import app.media.setMargins2 as setMargins
import meta.lazyInit

class ExchangeItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val spacingTiny by lazyInit { context.resources.getDimensionPixelSize(R.dimen.spacing_tiny) }
    private val spacingSmall by lazyInit { context.resources.getDimensionPixelSize(R.dimen.spacing_small) }
    private val spacingLarge by lazyInit { context.resources.getDimensionPixelSize(R.dimen.spacing_large) }
    /**
     * Despite its name, this field reads spacing_max; it is used only as the top spacing of type
     * 4.
     */
    private val spacingMedium by lazyInit { context.resources.getDimensionPixelSize(R.dimen.spacing_max) }
    private val spacingAfterSentOrEnd by lazyInit { context.resources.getDimensionPixelSize(R.dimen.spacing_processing_shimmer_card) }
    private val defaultSpacing by lazyInit { context.resources.getDimensionPixelSize(R.dimen.spacing_processing_card) }

    fun tinySpacing(): Int = spacingTiny

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Emptied so the decoration itself adds no offsets; every return path leaves the Rect
        // empty and spacing comes only from the margins set below.
        outRect.setEmpty()
        val position = parent.getChildAdapterPosition(view)
        // Views without an adapter position, such as ones being removed, return early and keep
        // whatever margins they already had.
        if (position == RecyclerView.NO_POSITION) return

        val (prevItemType, type) = prevAndCurrentViewTypes(parent.adapter, position)

        // Horizontal margins depend only on the item's own view type
        val (left, right) = when (type) {
            0 -> tinySpacing() to 0
            3 -> tinySpacing() to tinySpacing()
            6 -> tinySpacing() to tinySpacing()
            else -> 0 to 0
        }

        // Vertical margins depend on the item's view type and, for some types, on the previous item's type
        val (top, bottom) = when (type) {
            0 -> defaultSpacing to 0
            1 -> defaultSpacing to 0
            // For example, a type 2 item after a type 1 item gets tinySpacing on top, after a type
            // 3 item spacingSmall, and after any other type no top spacing.
            2 -> when (prevItemType) {
                1 -> tinySpacing() to 0
                3 -> spacingSmall to 0
                else -> 0 to 0
            }
            3 -> if (prevItemType == 0) spacingSmall to 0 else spacingLarge to 0
            7 -> spacingLarge to 0
            // Type 4 is the only type given bottom spacing.
            4 -> spacingMedium to defaultSpacing
            8 -> spacingSmall to 0
            9 -> spacingAfterSentOrEnd to 0
            6 -> tinySpacing() to 0
            else -> 0 to 0
        }
        view.setMargins(left, top, right, bottom)
    }
}
