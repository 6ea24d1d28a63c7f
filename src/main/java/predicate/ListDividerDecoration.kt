/*
 * Styles list rows from each position's item info, a crypto id and an item type. getItemOffsets
 * reserves no space and instead sets padding on the row view. onDraw paints drawables and a filled
 * rect beneath the rows, widened sideways by the side inset. Dimensions, drawables and the color
 * are all resolved once, from the context given at construction.
 */
package predicate

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.media.getItemInfo
import app.media.setPaddings
import androidx.core.content.ContextCompat

class ListDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val sideInset = context.resources.getDimensionPixelOffset(2131165215)
    private val topInset = context.resources.getDimensionPixelOffset(2131165189)
    private val bottomInset = context.resources.getDimensionPixelOffset(2131165192)

    private val firstItemDivider = ContextCompat.getDrawable(context, 2131230872)
    private val lastItemDivider = ContextCompat.getDrawable(context, 2131230859)
    private val singleItemDivider = ContextCompat.getDrawable(context, 2131230861)

    /**
     * The theme attribute is resolved with references followed, and its data is used directly as
     * the color int.
     */
    private val dividerColor = TypedValue().apply {
        context.theme.resolveAttribute(2130968790, this, true)
    }.data

    private val dividerPaint = Paint().apply {
        color = dividerColor
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Offsets stay empty, so all spacing comes from the padding set below.
        outRect.setEmpty()

        val position = parent.getChildAdapterPosition(view)
        // A view with no adapter position, such as one being removed, keeps its padding unchanged.
        if (position == -1) return

        val (cryptoId, itemType) = parent.adapter.getItemInfo(position)

        // For example, a type 1 item with a null crypto id gives sideInset and 0, a type 2 item
        // with a crypto id gives 0 and 0, and any other type gives zero for both.
        val (paddingStart, paddingEnd) = when (itemType) {
            2 -> {
                // Standalone card
                if (cryptoId == null) {
                    sideInset to sideInset
                } else {
                    0 to 0
                }
            }

            1 -> {
                // Row inside a grouped card
                if (cryptoId == null) {
                    sideInset to 0
                } else if (cryptoId == 2) {
                    topInset to 0
                } else {
                    0 to 0
                }
            }

            else -> 0 to 0
        }

        // The outer two arguments are always bottomInset, and only the middle two vary by item.
        view.setPaddings(bottomInset, paddingStart, bottomInset, paddingEnd)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val itemCount = parent.childCount
        for (i in 0 until itemCount) {
            val child = parent.getChildAt(i)

            val position = parent.getChildAdapterPosition(child)
            if (position == -1) continue

            val (cryptoId, itemType) = parent.adapter.getItemInfo(position)

            val color = dividerColor
            // Every drawable bound is pushed out by sideInset; a child spanning 0 to 300 with a 16
            // px inset gets horizontal bounds from -16 to 316.
            val divide = sideInset
            when (itemType) {
                2 -> {
                    singleItemDivider?.apply {
                        setBounds(
                            child.left - divide,
                            child.top - divide,
                            child.right + divide,
                            child.bottom + divide,
                        )
                        setTint(color)
                        draw(c)
                    }
                }

                1 -> {
                    // The top piece is drawn for adapter position 0 or when the crypto id is 2,
                    // and it extends only upward. The bottom piece is drawn for the last position
                    // and extends only downward, so one row can get both.
                    if (cryptoId == 2 || position == 0) {
                        firstItemDivider?.apply {
                            setBounds(child.left - divide, child.top - divide, child.right + divide, child.bottom)
                            setTint(color)
                            draw(c)
                        }
                    }
                    val adapter = parent.adapter
                    if (adapter != null && position == adapter.itemCount - 1) {
                        lastItemDivider?.apply {
                            setBounds(child.left - divide, child.top, child.right + divide, child.bottom + divide)
                            setTint(color)
                            draw(c)
                        }
                    }
                    // Every type 1 row gets this rect. It is drawn after the pieces and covers
                    // them within the row's own height, so only their extended parts stay visible.
                    // It follows translationY, but the drawables do not.
                    c.drawRect(
                        child.left - divide.toFloat(),
                        child.top + child.translationY,
                        child.right + divide.toFloat(),
                        child.bottom + child.translationY,
                        dividerPaint,
                    )
                }
            }
        }
    }
}
