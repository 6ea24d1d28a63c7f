package diff

import androidx.recyclerview.widget.DiffUtil
import app.state.FeeListState

/**
 * The fee screen's list differ (app.fee.FeeScreenFragment): a row is the same row when it is of the same kind with the
 * same title (the header: the same label); it is unchanged when all its fields are equal.
 */
class FeeDiffCallback : DiffUtil.ItemCallback<FeeListState>() {
    override fun areItemsTheSame(oldItem: FeeListState, newItem: FeeListState): Boolean =
        oldItem.javaClass == newItem.javaClass && title(oldItem) == title(newItem)

    override fun areContentsTheSame(oldItem: FeeListState, newItem: FeeListState): Boolean = oldItem == newItem

    private fun title(state: FeeListState): String? = when (state) {
        is FeeListState.HeaderState -> state.label
        is FeeListState.SummaryState -> null
        is FeeListState.FeeRowState -> state.title
        is FeeListState.LoadedState -> state.title
        is FeeListState.FeeRowStateAlt -> state.title
        is FeeListState.FeeUiStateLoaded -> state.title
    }
}
