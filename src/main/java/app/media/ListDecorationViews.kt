package app.media

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/*
 * What the card decoration of lists (predicate.ListDividerDecoration) and the calendar's day cells call.
 */

/** Sets the given paddings; the ones not given stay. */
fun View.setPaddings(top: Int = paddingTop, left: Int = paddingLeft, bottom: Int = paddingBottom, right: Int = paddingRight) =
    setPadding(left, top, right, bottom)

/**
 * The row at [position]: the view type of the row before it (null for the first row) and its own view type; a group row
 * (type 2) directly before a row (type 1) makes that row the first of the group's card.
 */
fun RecyclerView.Adapter<*>?.getItemInfo(position: Int): Pair<Int?, Int> =
    (if (position > 0) this!!.getItemViewType(position - 1) else null) to this!!.getItemViewType(position)

/** The row at [position] as [getItemInfo] gives it, with whether it is the list's first row. */
fun RecyclerView.Adapter<*>?.getItemTriple(position: Int): Triple<Int?, Int, Boolean> =
    getItemInfo(position).let { (previous, type) -> Triple(previous, type, position == 0) }
