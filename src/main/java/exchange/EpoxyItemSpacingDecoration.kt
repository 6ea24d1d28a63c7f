/*
 * Sets the spacing for grouped exchange parameter rows and their info rows in an Epoxy-driven
 * RecyclerView, and paints their backgrounds. getItemOffsets and onDraw both ask
 * HashTableUtil.getModelsAround for three models around each adapter position. Both then branch on
 * whether those models are parameter rows or info rows: the first sets the view's margins, and the
 * second paints a rounded card or a tinted drawable behind the row. They share dimensions and
 * colours that are resolved once from the theme when the decoration is built, and both cast the
 * adapter to EpoxyControllerAdapter.
 */
package exchange

import io.noone.androidwallet.R
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.encoding.HashTableUtil
import app.media.colorFromAttr
import app.media.setMargins2
import exchange.ExchangeParameterEpoxyModel as ExchangeParamRowModel
import exchange.ExchangeSubParameterEpoxyModel as ExchangeInfoRowModel
import com.airbnb.epoxy.EpoxyControllerAdapter

class EpoxyItemSpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {
    /**
     * Each dimension is read as a pixel offset, so it is truncated to whole pixels.
     */
    private val spacing = context.resources.getDimensionPixelOffset(R.dimen.exchange_param_spacing)

    private val cornerRadius = context.resources.getDimensionPixelOffset(R.dimen.card_corner_radius)

    private val horizontalInset = context.resources.getDimensionPixelOffset(
        R.dimen.exchange_param_horizontal_dimen,
    )

    private val groupGap =
        context.resources.getDimensionPixelOffset(R.dimen.exchange_param_group_spacing)

    private val dividerPaint = Paint().apply {
        isAntiAlias = true
        color = context.colorFromAttr(R.attr.levelTwoBackground)
    }
    /**
     * This is the raw data of the resolved theme attribute, which is the same attribute the
     * paint's colour comes from.
     */
    private val tintColor: Int = TypedValue().apply {
        context.theme.resolveAttribute(R.attr.levelTwoBackground, this, true)
    }.data

    private val dividerDrawable =
        ContextCompat.getDrawable(
            context,
            R.drawable.exchange_info_divider,
        )

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val position = parent.getChildAdapterPosition(view)
        // A view being removed or not yet bound has no adapter position, so it gets no margins.
        if (position == RecyclerView.NO_POSITION) return

        val adapter: EpoxyControllerAdapter =
            parent.adapter as EpoxyControllerAdapter
        val (before, middle, after) = HashTableUtil.getModelsAround(
            adapter,
            position,
        )

        // outRect itself is never written. The spacing is applied as margins on the view, with
        // horizontalInset on both sides in every case.
        with(outRect) {
            val l: Int = horizontalInset
            val r: Int = horizontalInset
            val (t, b) = when {
                before is ExchangeParamRowModel -> {
                    val middleIsParamRow = middle is ExchangeParamRowModel
                    when {
                        // Example: if before is a parameter row and neither middle nor after is
                        // one, the row gets groupGap on top and spacing below. If middle is a
                        // parameter row and after is an info row, both margins are 0.
                        !middleIsParamRow && after !is ExchangeParamRowModel -> groupGap to spacing
                        !middleIsParamRow -> groupGap to 0
                        after !is ExchangeParamRowModel && after !is ExchangeInfoRowModel -> 0 to spacing
                        else -> 0 to 0
                    }
                }

                // Info rows get no vertical margin, and any other kind of before model gets
                // spacing on top only.
                before is ExchangeInfoRowModel -> 0 to 0
                else -> spacing to 0
            }
            view.setMargins2(l, t, r, b)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue

            val adapter: EpoxyControllerAdapter =
                parent.adapter as EpoxyControllerAdapter
            val (before, middle, after) = HashTableUtil.getModelsAround(
                adapter,
                position,
            )
            val left = child.left.toFloat()
            val top = child.top.toFloat()
            val right = child.right.toFloat()
            val bottom = child.bottom.toFloat()
            val paint = dividerPaint

            // A row can meet both conditions below, and then both round rects are drawn, so its
            // card stretches by spacing above and below.
            if (before is ExchangeParamRowModel) {
                if (middle !is ExchangeParamRowModel) {
                    // First row of a group: the card background reaches up into the spacing above
                    c.drawRoundRect(
                        left,
                        top - spacing,
                        right,
                        bottom,
                        cornerRadius.toFloat(),
                        cornerRadius.toFloat(),
                        paint,
                    )
                }
                // The background reaches down by spacing here, which covers the bottom margin that
                // getItemOffsets sets in the same case.
                if (after !is ExchangeParamRowModel && after !is ExchangeInfoRowModel) {
                    c.drawRoundRect(
                        left,
                        top,
                        right,
                        bottom + spacing,
                        cornerRadius.toFloat(),
                        cornerRadius.toFloat(),
                        paint,
                    )
                }
            }

            // Info rows: the last one of a group gets the tinted drawable, the others a plain background
            if (before is ExchangeInfoRowModel) {
                if (after !is ExchangeParamRowModel && after !is ExchangeInfoRowModel) {
                    // The bounds stretch by spacing below. If the drawable failed to load, the
                    // safe calls skip it.
                    dividerDrawable?.setBounds(
                        left.toInt(),
                        top.toInt(),
                        right.toInt(),
                        bottom.toInt() + spacing,
                    )
                    dividerDrawable?.setTint(tintColor)
                    dividerDrawable?.draw(c)
                } else {
                    // This is a plain rectangle with no rounding, so info rows that are not last
                    // are filled edge to edge.
                    c.drawRect(left, top, right, bottom, paint)
                }
            }
        }
    }
}
