package app.inbox2

import android.os.Bundle
import android.view.View
import kotlin.reflect.KProperty
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.SendAndReceivePagerTransferFragment
import app.bundle.IntBundleValue
import app.bundle.StringBundleValue
import inbox.item.InboxItem as InboxScreenType
import app.model3.SpacingDecoration as BaseItemDecoration
import app.model3.InboxDetailsAdapter as ItemAdapter
import app.model3.BaseItem
import app.base.BasePresenter
import me.dmdev.rxpm.bindTo
import me.dmdev.rxpm.passTo
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import io.noone.androidwallet.databinding.ScreenInboxDetailsBinding

/**
 * Pager page for one inbox screen type, its presenter built in onPreCreate from the "screen_type"
 * argument.
 */
class InboxDetailsFragment: SendAndReceivePagerTransferFragment<ScreenInboxDetailsBinding>(R.layout.screen_inbox_details) {
    companion object {
        /** This companion, under the name the page's graph (SwapFactory) reads it by. */
        @JvmField
        val companion: Companion = this

        /** The page's argument properties, in order: screen type, top padding, fiat symbol (SwapFactory reads the symbol at index 2). */
        @JvmField
        val propertyDelegates: Array<KProperty<*>> =
            arrayOf(InboxDetailsFragment::screenType, InboxDetailsFragment::paddingTop, InboxDetailsFragment::fiatSymbol)
    }

    lateinit var inboxDetailsPm: AssetDetailViewModel
    val adapter by lazy { ItemAdapter(::onLoadMore, ::onItemClick) }
    private val screenType by IntBundleValue("screen_type")
    private val paddingTop by IntBundleValue("padding_top")
    /** The "fiat_symbol" argument's delegate, which the page's graph (SwapFactory) reads the symbol through. */
    @JvmField
    val fiatSymbolPref = StringBundleValue("fiat_symbol")
    private val fiatSymbol by fiatSymbolPref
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
        // The page's model for its type, built from the root and the inbox's gateway.
        inboxDetailsPm = InboxPageModels(this, selectedScreenType, fiatSymbol.orEmpty()).create()
    }

    override fun onPreBind() {}
    override fun bindPm(pm: BasePresenter) {
        pm as AssetDetailViewModel
        // Hands the model's rows to the page's list.
        pm.listState bindTo { adapter.submitList(it) }
        requireBinding().run {
            // Pull-to-refresh stays off for this screen.
            refresh.isEnabled = false
            val rvManager = recycler.layoutManager as LinearLayoutManager
            // Tells the presenter when the first row is fully visible, as scrolling happens.
            recycler.addOnScrollListener(ScrollToTopListener(this@InboxDetailsFragment, pm))
        }
    }

    override fun onDestroy() {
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
    // The pager resumes only the page that is shown: that is the page's content state.
    override fun onResume() {
        super.onResume()
        inboxDetailsPm.contentState.accept(true)
    }

    override fun onPause() {
        inboxDetailsPm.contentState.accept(false)
        super.onPause()
    }

    override fun shouldShowToolbar(): Boolean
        = true

    private fun onLoadMore() {
        // Asks the presenter for the next page; the adapter calls this when more rows are needed.
        Unit.passTo((presentationModel as AssetDetailViewModel).loadMoreSignal)
    }

    private fun onItemClick(item: BaseItem) {
        item.passTo((presentationModel as AssetDetailViewModel).itemClickAction)
    }

    /**
     * [onLoadMore] as a function reference bound to [receiver], as app.swap2.LazyFactory kind 1 hands it to the page's
     * list (the arity, owner, name, signature and flags describe the reference).
     */
    class OnLoadNewPage(arity: Int, private val receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : () -> Unit {
        override fun invoke() = (receiver as InboxDetailsFragment).onLoadMore()
    }

    /** [onItemClick] (a row's button: the row is deleted) as a function reference, as app.swap2.LazyFactory kind 1 hands it to the page's list. */
    class OnDeleteClicked(arity: Int, private val receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : (BaseItem) -> Unit {
        override fun invoke(item: BaseItem) = (receiver as InboxDetailsFragment).onItemClick(item)
    }

}
