/*
 * Adds spacing around settings rows and paints rounded card backgrounds behind them, chosen by
 * each row's type and its neighbours' types. getItemOffsets reserves side and vertical insets, and
 * onDraw paints drawables into the child bounds using the same neighbour lookup. Consecutive
 * type-2 rows drop the inset between them, and their backgrounds are chosen as top and middle
 * pieces, so a run of them reads as one block.
 */
package app.settings.ui

import io.noone.androidwallet.R
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.media.getAdjacentItemTypes

class SettingsItemDecoration(val context: Context) : RecyclerView.ItemDecoration() {
  private val sideInset = context.resources.getDimensionPixelOffset(R.dimen.list_padding_h)
  private val verticalInset = context.resources.getDimensionPixelOffset(R.dimen.list_item_inset)
  private val topBackground = ContextCompat.getDrawable(context, R.drawable.bg_top)
  private val middleBackground = ContextCompat.getDrawable(context, R.drawable.bg_middle)
  private val bottomBackground = ContextCompat.getDrawable(context, R.drawable.bg_bottom)
  /**
   * The theme's colorSurface, used to tint every background drawable.
   */
  private val tintColor = TypedValue().apply {
    context.theme.resolveAttribute(R.attr.colorSurface, this, true)
  }.data
  private val backgroundPaint = Paint().apply {
    color = TypedValue().apply {
      context.theme.resolveAttribute(R.attr.colorSurface, this, true)
    }.data
    isAntiAlias = true
  }

  override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State
  ) {
    val itemPosition = parent.getChildAdapterPosition(view)
    // Cleared first so a row that has no adapter position gets no spacing.
    outRect.setEmpty()
    if (itemPosition == RecyclerView.NO_POSITION) return

    // types of the previous, current and next item
    val (prev, type, next) = parent.adapter.getAdjacentItemTypes(itemPosition)

    val (top, bottom) = when (type) {
      0, 3, 1 ->
        Pair(verticalInset, verticalInset)
      // Inner edges of a run of type-2 rows get no inset. For types [1, 2, 2, 2, 0], position 1
      // gets (inset, 0), position 2 gets (0, 0) and position 3 gets (0, inset).
      2 -> Pair(
        if (prev == 2) 0 else verticalInset,
        if (next == 2) 0 else verticalInset
      )
      else -> Pair(0, 0)
    }

    // Types 0 to 3 are indented on both sides, and any other type spans the full width.
    val horizontalInsets = when (type) {
      0, 3, 1, 2 ->
        Pair(sideInset, sideInset)
      else -> Pair(0, 0)
    }

    outRect.set(horizontalInsets.first, top, horizontalInsets.second, bottom)
  }

  /**
   * Paints beneath the item views, one drawable per visible child, with bounds equal to that
   * child's layout box.
   */
  override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    for (i in 0 until parent.childCount) {
      val child = parent.getChildAt(i)
      val childPosition = parent.getChildAdapterPosition(child)
      if (childPosition == RecyclerView.NO_POSITION) continue

      val (prev, type, next) = parent.adapter.getAdjacentItemTypes(childPosition)

      val tintColor = tintColor

      child.apply {
        when (type) {
          3 -> {
            bottomBackground?.apply {
              setBounds(left, top, right, bottom)
              setTint(tintColor)
              draw(c)
            }
          }
          2 -> {
            // A type-2 row opens a run when the next row is also type 2, and it takes the middle
            // piece whenever the previous row is type 2. In [1, 2, 2, 0], position 1 gets top and
            // position 2 gets middle.
            val drawable = when {
              prev != 2 && next == 2 -> {
                topBackground
              }
              prev == 2 && next != 2 -> {
                middleBackground
              }
              prev == 2 && next == 2 -> {
                middleBackground
              }
              prev == 2 && next == 4 -> {
                middleBackground
              }
              prev == 4 && next == 2 -> {
                topBackground
              }
              else -> {
                // A type-2 row with no type-2 neighbour is not drawn here; the view's own
                // background is set to bg_color instead.
                background = ContextCompat.getDrawable(this@SettingsItemDecoration.context, R.drawable.bg_color)
                null
              }
            }

            drawable?.apply {
              setBounds(left, top, right, bottom)
              setTint(tintColor)
              draw(c)
            }
          }
        }
      }
    }
  }
}
