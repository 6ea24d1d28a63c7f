/*
 * Draws a rounded background behind each run of consecutive session rows and adds padding around
 * them. For each row it compares the previous and next adapter types with its own, so a run is
 * bounded by a different type or the list edge. getItemOffsets sets the spacing and onDraw picks
 * the matching drawable before the children are drawn.
 */
package sessions

import io.noone.androidwallet.R
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import app.media.getAdjacentItemTypes

class SessionItemDecoration(
    context: Context
) : RecyclerView.ItemDecoration() {

    /**
     * The first, last and single backgrounds may be null if the resource is missing, so every use
     * goes through ?. and drawing is skipped silently.
     */
    val firstDivider: Drawable? = ContextCompat.getDrawable(context, R.drawable.bg_item_top)
    val lastDivider: Drawable? = ContextCompat.getDrawable(context, R.drawable.bg_item_bottom)
    val soloDivider: Drawable? = ContextCompat.getDrawable(context, R.drawable.bg_item_single)
    val dividerPaint: Paint
    val dividerColor: Int
    /**
     * Pixel offset applied only above the first row of a run, while sideInset pads both sides of
     * every session row.
     */
    val topInset = context.resources.getDimensionPixelOffset(R.dimen.list_padding)
    val sideInset = context.resources.getDimensionPixelOffset(R.dimen.list_content_padding)

    /**
     * dividerColor and dividerPaint both come from the theme's windowBackground attribute, so the
     * tinted drawables and the plain rectangle for middle rows share one colour.
     */
    init {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(R.attr.windowBackground, typedValue, true)
        dividerColor = typedValue.data

        val paint = Paint()
        val color = TypedValue()
        context.theme.resolveAttribute(R.attr.windowBackground, color, true)
        paint.color = color.data
        paint.isAntiAlias = true
        dividerPaint = paint
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        // A neighbour's type is kept only when it equals this row's type. For rows [other,
        // session, session] the first session gets a null previous, and the second gets a non-null
        // one.
        val (isPrevious, type, _) = parent.adapter.getAdjacentItemTypes(position).let { (p, t, n) -> Triple(p?.takeIf { it == t }, t, n?.takeIf { it == t }) }
        when (type) {
            Typed.WC_SESSION.ordinal -> {
                outRect.setEmpty()
                // Only the top row of a run gets topInset, so rows inside a run sit flush against
                // each other, and no row gets bottom space.
                val (top, bottom) = if (isPrevious == null) Pair(topInset, 0) else Pair(0, 0)
                outRect.set(
                    sideInset, top,
                    sideInset, bottom
                )
            }
            else -> {

            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Only attached children are visited, and the bounds come from each child's current left,
        // top, right and bottom.
        for (index in 0 until parent.childCount) {
            val view = parent.getChildAt(index)
            val position = parent.getChildAdapterPosition(view)
            if (position == RecyclerView.NO_POSITION) continue
            val (isPrevious, type, isNext) = parent.adapter.getAdjacentItemTypes(position).let { (p, t, n) -> Triple(p?.takeIf { it == t }, t, n?.takeIf { it == t }) }
            when (type) {
                Typed.WC_SESSION.ordinal -> {
                    val color = dividerColor
                    // The single-row case must come first, because a lone row also has a null
                    // previous and would otherwise get the top-only background.
                    when {
                        isPrevious == null && isNext == null -> {
                            soloDivider?.setBounds(view.left, view.top, view.right, view.bottom)
                            soloDivider?.setTint(color)
                            soloDivider?.draw(canvas)
                        }
                        isPrevious == null -> {
                            firstDivider?.setBounds(view.left, view.top, view.right, view.bottom)
                            firstDivider?.setTint(color)
                            firstDivider?.draw(canvas)
                        }
                        isNext == null -> {
                            lastDivider?.setBounds(view.left, view.top, view.right, view.bottom)
                            lastDivider?.setTint(color)
                            lastDivider?.draw(canvas)
                        }
                        else -> {
                            // A row with session neighbours on both sides gets a plain filled
                            // rectangle with square corners.
                            canvas.drawRect(
                                view.left.toFloat(),
                                view.top.toFloat(),
                                view.right.toFloat(),
                                view.bottom.toFloat(),
                                dividerPaint
                            )
                        }
                    }
                }
                else -> {

                }
            }
        }
    }
}
