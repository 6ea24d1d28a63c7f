package app.dapp

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.noone.androidwallet.R

/** Spaces the dapp collection's grid: each cell keeps half the gap on each side, so neighbouring cells are one gap apart. */
class DappSpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val halfGap = context.resources.getDimensionPixelOffset(R.dimen.small_padding) / 2

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(halfGap, halfGap, halfGap, halfGap)
    }
}
