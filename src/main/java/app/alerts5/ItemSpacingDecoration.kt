/*
 * Spaces the alert list rows by setting each row view's relative padding from its view type and
 * the type of the row above it. The decoration's own offsets are left empty. The five dimensions
 * are read from resources once, when the decoration is built.
 */
package app.alerts5

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.updatePaddingRelative

class ItemSpacingDecoration(
  context: Context,
) : RecyclerView.ItemDecoration() {
  val horizontalSpacing = context.resources.getDimensionPixelOffset(2131165186)
  val verticalSpacing = context.resources.getDimensionPixelOffset(2131165193)
  val sectionSpacing = context.resources.getDimensionPixelOffset(2131165188)
  val leftSpacing = context.resources.getDimensionPixelOffset(2131165215)
  val topSpacing = context.resources.getDimensionPixelOffset(2131165184)

  override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State,
  ) {
    // Offsets stay zero on every path, including the early returns, so all the spacing comes from
    // the padding set below.
    outRect.setEmpty()
    val position = parent.getChildAdapterPosition(view)
    // A view that has no adapter position, for example one being removed, returns here and keeps
    // whatever padding it already has.
    if (position == RecyclerView.NO_POSITION) {
      return
    }
    val adapter = parent.getAdapter() ?: return
    val itemType = adapter.getItemViewType(position)
    // For position 0 the index is -1, which equals NO_POSITION, so prevType is null; for position
    // 3 it is the type of the row at index 2.
    val prevType = position.minus(1)
      .takeUnless { index -> index == RecyclerView.NO_POSITION }
      ?.let { index ->
        parent.getAdapter()?.getItemViewType(index)
      }
    // View types are the ones created in AlertsAdapter.onCreateViewHolder
    when {
      // Loader, item and price rows all take horizontalSpacing at start and end, and only their
      // top depends on prevType. A row at position 0, where prevType is null, therefore gets
      // topSpacing.
      itemType == 3 ||
       itemType == 5 ||
       itemType == 4 ||
       itemType == 2 -> {
        // An item directly below the title gets the section spacing on top
        if (prevType == 0) {
          // Padding is set on the view itself, so a recycled view gets these values again on each
          // pass rather than keeping those from the position it held before.
          view.updatePaddingRelative(
            start = horizontalSpacing,
            top = sectionSpacing,
            end = horizontalSpacing,
          )
        } else {
          view.updatePaddingRelative(
            start = horizontalSpacing,
            top = topSpacing,
            end = horizontalSpacing,
          )
        }
      }
      itemType == 1 -> {
        view.updatePaddingRelative(
          start = verticalSpacing,
          top = leftSpacing,
          end = verticalSpacing,
        )
      }

      itemType == 0 -> {
        view.updatePaddingRelative(
          start = verticalSpacing,
          top = 0,
          end = verticalSpacing,
        )
      }

      else -> {
        // Top padding is not passed here, so the view's current top padding stays.
        view.updatePaddingRelative(
          start = verticalSpacing,
          end = verticalSpacing,
        )
      }
    }
  }
}
