package app.inbox2

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.qualatia.QualaTiaUiObserver
import app.base.SendAndReceivePagerTransferFragment
import app.bundle.IntBundleValue
import app.bundle.StringBundleValue
import app.calviLio.PresenterHost
import app.inbox.item.InboxScreenType
import app.list.BaseItemDecoration
import app.list.ItemAdapter
import app.base.BasePresenter
import app.pm.observe
import me.dmdev.rxpm.passTo
import app.pm.post
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import io.noone.androidwallet.databinding.ScreenInboxDetailsBinding

/**
 * Pager page for one inbox screen type, its presenter built in onPreCreate from the "screen_type"
 * argument.
 */
class InboxDetailsFragment: SendAndReceivePagerTransferFragment(R.layout.screen_inbox_details), PresenterHost {
    lateinit var inboxDetailsPm: AssetDetailViewModel
    private val adapter by lazy { ItemAdapter(::onLoadMore, ::onItemClick) }
    private var screenType by IntBundleValue("screen_type")
    private var paddingTop by IntBundleValue("padding_top")
    private var fiatSymbol by StringBundleValue("fiat_symbol")
    override val pm: BasePresenter
        get() = inboxDetailsPm
    override fun createBindingFactory(): (View) -> ScreenInboxDetailsBinding {
        return ScreenInboxDetailsBinding::bind
    }

    override fun onPreCreate() {
        val screenTypes = InboxScreenType.values()
        // screen_type is an ordinal into InboxScreenType; a value outside its range throws when
        // indexed.
        val selectedScreenType = screenTypes[screenType]
        // The component registered here is released in onDestroy, so the two calls must stay
        // paired.
        App.appComponent.createSwapFactory(this, SwapFactory(
            this, selectedScreenType
        ))?.bind(this)
    }

    override fun onPreBind() {}
    override fun bindPm(pm: BasePresenter) {
        pm as AssetDetailViewModel
        // Observes the list state with an observer bound to this fragment; the 3 is passed through
        // unchanged.
        pm.listState.observe(QualaTiaUiObserver(this, 3))
        requireBinding().run {
            // Pull-to-refresh stays off for this screen.
            refresh.isEnabled = false
            val rvManager = recycler.layoutManager as LinearLayoutManager
            // Tells the presenter when the first row is fully visible, as scrolling happens.
            recycler.addOnScrollListener(ScrollToTopListener(this@InboxDetailsFragment, pm))
        }
    }

    override fun onDestroy() {
        // Unregister before super.onDestroy so the component drops this fragment while it is still
        // whole.
        App.appComponent.unregister(this)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().run {
            recycler.run {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = this@InboxDetailsFragment.adapter
                // No item animator, so replaced pages do not animate.
                itemAnimator = null
                // padding_top is read from the arguments but not applied
                val topPadding = this@InboxDetailsFragment.paddingTop
                addItemDecoration(BaseItemDecoration(requireContext()))
            }
        }
    }
    override fun shouldShowToolbar(): Boolean
        = true

    private fun onLoadMore() {
        // Asks the presenter for the next page; the adapter calls this when more rows are needed.
        Unit.passTo((presentationModel as AssetDetailViewModel).loadMoreAction)
    }

    private fun onItemClick(id: String) {
        (presentationModel as AssetDetailViewModel).itemClickAction.post(id)
    }

}
