package views

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.noone.androidwallet.R

/** The buy form's row spacing: each row inset from the screen's edges, with a small gap below. */
class BuyItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val edge = context.resources.getDimensionPixelOffset(R.dimen.padding_edge)
    private val small = context.resources.getDimensionPixelOffset(R.dimen.padding_small)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.setEmpty()
        if (parent.getChildAdapterPosition(view) == RecyclerView.NO_POSITION) return
        outRect.set(edge, 0, edge, small)
    }
}
