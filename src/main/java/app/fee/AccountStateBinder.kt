/*
 * Binds a loaded fee-list item to its list layout: it fills the caption, title and subtitle,
 * builds a nested adapter for the item's entries, and shows or hides the action and loading views
 * from the state flags. Each call reads holder.binding and holder.item again. The holder must
 * therefore already carry a ListBinding and a LoadedState, or the casts throw ClassCastException.
 */
package app.fee

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.LinearLayoutManager
import app.brarenia.diff.TypeDiffCallback
import app.media.hide
import app.media.setVisibleIf
import app.media.show
import app.state.FeeListState
import app.ui.binding.ListBinding

/**
 * Привязывает данные элемента к его разметке со вложенным списком.
 */
class AccountStateBinder(
    private val holder: g7.a_2<*, *>,
    private val fragment: FeeCallback
) : kotlin.jvm.functions.Function1<List<Any?>, Unit> {

    override fun invoke(@Suppress("UNUSED_PARAMETER") payloads: List<Any?>) {
        val binding = holder.binding as ListBinding
        val state = holder.item as FeeListState.LoadedState

        // A null caption hides the view and sets its text to an empty string.
        binding.tvCaption.setVisibleIf(state.caption != null)
        binding.tvCaption.text = state.caption.orEmpty()
        binding.tvTitle.text = state.title
        binding.tvSubtitle.text = state.subtitle

        // A new LinearLayoutManager is created on every bind from the fragment's context, and
        // requireContext throws if the fragment is detached.
        binding.rvItems.layoutManager = LinearLayoutManager(fragment.requireContext())
        // Вложенный список показывается только при наличии элементов.
        val activities = state.items.takeIf { it.isNotEmpty() }
        if (activities != null) {
            binding.rvItems.show()
            // A new adapter is built on every bind that has entries, with TypeDiffCallback
            // comparing items. When the list is empty, the recycler is only hidden and any earlier
            // adapter stays attached.
            binding.rvItems.adapter = com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter(
                AsyncDifferConfig.Builder(TypeDiffCallback()).build(),
                g7.b_2(
                    ServiceConfig(),
                    LegacyFeeFilter(3),
                    FeeSupplyDelegate(0, state, fragment),
                    InflaterFactory.instance
                )
            ).also { it.items = activities }
        } else {
            binding.rvItems.hide()
        }

        if (state.isActionVisible) {
            binding.actionView.show()
        } else {
            binding.actionView.hide()
        }

        // The title text was already set above, so while loading the loading view simply takes its
        // place.
        if (state.isLoading) {
            binding.loadingView.show()
            binding.tvTitle.hide()
        } else {
            binding.loadingView.hide()
            binding.tvTitle.show()
        }
    }
}
