/*
 * Hosts the inbox screen: before creation it gets a component from App.componentManager and
 * attaches itself, then shows either a toolbar with a back button or a plain heading, and binds
 * the view model's commands. The chosen tab travels as an enum ordinal in the arguments; the
 * component is released in onDestroy.
 */
package app.inbox

import android.os.Bundle
import android.view.View
import app.base.KeyboardAwareFragment
import app.media.hide
import app.media.show
import me.dmdev.rxpm.bindTo
import app.di2.HistoryInjector
import filter.FilterTabsInvoker
import inbox.item.InboxItem
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import io.noone.androidwallet.databinding.ScreenInboxBinding
import tx.Closeables

class InboxFragment : KeyboardAwareFragment<InboxViewModel, ScreenInboxBinding>(R.layout.screen_inbox) {
    override fun createBindingFactory(): (View) -> ScreenInboxBinding =
        ScreenInboxBinding::bind

    /**
     * Must be assigned before providePresentationModel runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var inboxPm: InboxViewModel

    override fun providePresentationModel(): InboxViewModel =
        inboxPm

    override fun onPreCreate() {
        // A missing argument gives 0, the ordinal of the first InboxItem constant.
        val selectedItemId = requireArguments().getInt(ARGS_SELECTED_ITEM_ID, 0)
        // A null component skips attach; the cast accepts only a HistoryInjector or null.
        val listener = App.componentManager.getOrCreate(this, ScreenFactory(selectedItemId)) as HistoryInjector?
        listener?.attach(this)
    }

    override fun onDestroy() {
        App.componentManager.release(this)
        super.onDestroy()
    }

    override fun bindPresenter(presenter: InboxViewModel) {
        val viewModel = presenter
        // A missing flag counts as true, and newInstance always writes true, so the heading branch
        // needs the flag explicitly set to false.
        if (requireArguments().getBoolean(ARGS_SHOW_BACK_BUTTON, true)) {
            binding.handle.hide()
            binding.toolbar.titleText.setText(R.string.wt_alerts)
            // Each click feeds backAction, which emits UiEvent.Back.
            Closeables.clicks(binding.toolbar.backButton) bindTo viewModel.backAction
            binding.toolbar.root.show()
        } else {
            binding.toolbar.root.hide()
            binding.handle.setText(R.string.wt_alerts)
            binding.handle.show()
        }
        observe(viewModel.inboxEvents, FilterTabsInvoker(1, this, viewModel))
        viewModel.fiatSymbolEvents bindTo InboxTabBadges(this)
    }

    object InboxFragmentFactory {
        fun newInstance(selectedItem: InboxItem): InboxFragment {
            val fragment = InboxFragment()
            val args = Bundle()
            // Only the ordinal is stored, so reordering InboxItem constants changes which tab is
            // chosen.
            args.putInt(ARGS_SELECTED_ITEM_ID, selectedItem.ordinal)
            args.putBoolean(ARGS_SHOW_BACK_BUTTON, true)
            fragment.setArguments(args)
            return fragment
        }
    }

    companion object {
        private const val ARGS_SELECTED_ITEM_ID = "args_selected_item"
        private const val ARGS_SHOW_BACK_BUTTON = "args_show_back_button"
    }
}
