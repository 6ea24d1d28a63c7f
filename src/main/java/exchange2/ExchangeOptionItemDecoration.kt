/*
 * Spaces the exchange option list and draws rounded card backgrounds behind some items, deciding
 * both from each item's Epoxy model and its neighbors. getItemOffsets picks horizontal insets by
 * whether the item is a heading, and vertical insets from the model kinds around it. onDraw paints
 * beneath the children a rounded rectangle in a resolved theme color, for a first card header and
 * for a footer that follows a row.
 */
package exchange2

import adapters.adjacentModels

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.airbnb.epoxy.EpoxyControllerAdapter

import option.PageHeaderModel

import app.media.colorFromAttr as resolveColor

/**
 * Spacing and card backgrounds for the exchange option list
 *
 */
internal class ExchangeOptionItemDecoration(
    context: Context,
) : RecyclerView.ItemDecoration() {

    /**
     * Pixel sizes are read once at construction; getDimensionPixelOffset truncates each dimension
     * to whole pixels.
     */
    private val largeSpacing = context.resources.getDimensionPixelOffset(2131165184)
    private val mediumSpacing = context.resources.getDimensionPixelOffset(2131165185)
    private val smallSpacing = context.resources.getDimensionPixelOffset(2131165186)
    private val tinySpacing = context.resources.getDimensionPixelOffset(2131165188)

    private val dividerInset = context.resources.getDimensionPixelOffset(2131165191)
    private val fullWidthSpacing = context.resources.getDimensionPixelOffset(2131165193)
    private val groupSpacing = context.resources.getDimensionPixelOffset(2131165200)

    /**
     * Fill paint of the card backgrounds, its color resolved from a theme attribute of this
     * context.
     */
    private val dividerPaint = Paint().apply {
        color = context.resolveColor(2130968709)
        isAntiAlias = true
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {

        // A view being removed, or not yet bound to a position, reports NO_POSITION and gets no
        // offsets.
        val position = parent.getChildAdapterPosition(view)

        if (position == RecyclerView.NO_POSITION) {
            return
        }

        // The list must use an EpoxyControllerAdapter, or this cast throws.
        val models = parent.adapter as EpoxyControllerAdapter
        val (current, previous, next) = models.adjacentModels(position)

        val isPageHeader = current is PageHeaderModel

        // horizontal spacing, wider for page headers and detail headings
        val (paddingStart, paddingEnd) = when {
            // Only page headers and detail headings get fullWidthSpacing on both sides; every
            // other item gets smallSpacing.
            !isPageHeader && current !is DetailHeadingModel -> smallSpacing to smallSpacing
            else -> fullWidthSpacing to fullWidthSpacing
        }

        // vertical spacing above and below the item
        val (paddingTop, paddingBottom) = when {
            (current is CardHeaderModel<*> || current is CardFooterModel<*>) && previous == null ->
                fullWidthSpacing to 0
            // First match wins: a header or footer with no previous model was handled above.
            // Otherwise a footer right before a detail heading gets dividerInset below and nothing
            // above.
            current is CardFooterModel<*> && next is DetailHeadingModel -> 0 to dividerInset
            current is BaseExchangeOptionEpoxyModel -> when {
                // An option right after another option gets largeSpacing above; the first option
                // of a run gets mediumSpacing.
                previous is BaseExchangeOptionEpoxyModel -> largeSpacing to 0
                else -> mediumSpacing to 0
            }
            // Page headers get groupSpacing above and detail headings tinySpacing; any other model
            // gets no vertical inset.
            isPageHeader -> groupSpacing to 0
            current is DetailHeadingModel -> tinySpacing to 0
            else -> 0 to 0
        }

        // Start and end insets are always equal, so layout direction does not change them.
        outRect.set(paddingStart, paddingTop, paddingEnd, paddingBottom)
    }

    override fun onDraw(
        c: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {

        // Only the attached children are walked, so backgrounds are drawn for laid-out items only.
        parent.let {
            it.childCount.let { count ->
                for (i in 0 until count) {
                    it
                        .getChildAt(i).let { child ->
                            it
                                .getChildAdapterPosition(child).let { position ->

                                    if (position == RecyclerView.NO_POSITION) {
                                        // ignore and keep iterating over the remaining children
                                        return@let
                                    }
                                    val models = it.adapter as EpoxyControllerAdapter
                                    val (current, previous) = models.adjacentModels(position)

                                    when {
                                        // card background extending above the first header
                                        current is CardHeaderModel<*> && previous == null -> {
                                            // The card reaches dividerInset above the header's
                                            // top, and its corners use mediumSpacing as radius.
                                            // Example: a header from 100 to 160 with dividerInset
                                            // 8 gets a card from 92 to 160.
                                            c.drawRoundRect(
                                                child.left.toFloat(), child.top - dividerInset.toFloat(),
                                                child.right.toFloat(), child.bottom.toFloat(),
                                                mediumSpacing.toFloat(), mediumSpacing.toFloat(), dividerPaint
                                            )
                                        }
                                        // card background extending below a footer that follows a row
                                        current is CardFooterModel<*> && previous is CardRowModel<*> -> {
                                            // The card reaches dividerInset below the footer's
                                            // bottom, the same gap getItemOffsets leaves below a
                                            // footer that precedes a detail heading.
                                            c.drawRoundRect(
                                                child.left.toFloat(), child.top.toFloat(),
                                                child.right.toFloat(), child.bottom + dividerInset.toFloat(),
                                                mediumSpacing.toFloat(), mediumSpacing.toFloat(), dividerPaint
                                            )
                                        }
                                    }

                                }

                        }
                }
            }
        }
    }
}
