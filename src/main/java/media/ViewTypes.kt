package media

import androidx.recyclerview.widget.RecyclerView

/** The view types of the row before [position] (null for the first row) and of the row at [position]. */
fun prevAndCurrentViewTypes(adapter: RecyclerView.Adapter<*>?, position: Int): Pair<Int?, Int?> =
    (if (position > 0) adapter?.getItemViewType(position - 1) else null) to adapter?.getItemViewType(position)
