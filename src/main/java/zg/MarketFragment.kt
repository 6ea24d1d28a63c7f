/*
 * Market screen: it shows the market list in a RecyclerView and connects the presenter's states
 * and commands to its views in bindPresenter. Item taps and refreshes go back to the presenter as
 * actions. Routes that come back as messages open either a wallet chooser dialog or the asset
 * details screen. Injection happens in onPreCreate and the component is released in onDestroy. The
 * scroll runnable is posted once the list is set up in onViewCreated and removed again in
 * onDestroyView.
 */
package zg

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import base.BottomPaddingListener
import databinding.ScreenMarketBinding
import factories.AdapterFactory
import functions.LoadingRenderer
import injection.ComponentFactory
import me.dmdev.rxpm.widget.bindTo as bindInputTo
import io.noone.androidwallet.App
import app.delegates.lazyUnsafe as unsafeLazy
import listrender.ListStateRenderer
import marketlist.MarketAdapter
import dialogs.MarketListItem as MarketItem
import dialogs.MarketItemAnimator
import dialogs.SelectionListener as MarketItemListener
import observers.ClearObserver
import observers.ResultObserver
import observers.SearchInputObserver
import app.screens2.PresentationModel
import me.dmdev.rxpm.bindTo as bindCommand
import me.dmdev.rxpm.bindTo
import app.presentation.observe
import me.dmdev.rxpm.passTo
import app.screens2.post
import runnables.PostLayoutRunnable
import com.jakewharton.rxbinding4.view.clicks
import app.event.AssetSelectorEvent
import androidx.core.os.bundleOf
import app.allerex.AssetNorroNexItemRvModel
import app.bundle.formatTrimmed
import app.market.assetnetwork.NorroNexFragment
import routes.MarketRoute
import app.navigation.MessageHandler
import app.wallet.assets.AssetDetailsFragment
import fragment.Animation
import navigation.TransactionType
import navigation.openScreen
import ui.fragment.Message

class MarketFragment : BaseFragment(2131558600), MarketItemListener, BottomPaddingListener, MessageHandler {
    /**
     * getPresenter and every presenter cast read this, so it must be assigned before then; reading
     * it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var pm: MarketPresenter
    /**
     * Built through the factory on first read; onViewCreated and ListSubmitter both cast it to
     * MarketAdapter, so the factory must produce one.
     */
    val adapter by unsafeLazy(AdapterFactory(this, 6))
    /**
     * The same instance is posted and later removed, so removeCallbacks in onDestroyView can
     * cancel it if it has not run yet.
     */
    val scrollRunnable = PostLayoutRunnable(this, 1)

    /**
     * Clicks flow from the views into presenter actions, and presenter states and commands flow
     * back to renderers and observers that take this fragment.
     */
    override fun bindPresenter(m: PresentationModel) {
        val presenter = m as MarketPresenter
        (viewBinding!! as ScreenMarketBinding).ivSearch.clicks().bindTo(presenter.titleText)
        (viewBinding!! as ScreenMarketBinding).tvCancel.clicks().bindTo(presenter.subtitleText)
        // Clicks on the search icon feed titleText, and clicks on cancel feed subtitleText.
        presenter.listState.observe(ListStateRenderer(this, 10))
        presenter.searchInput.bindCommand(SearchInputObserver(this, 7))
        val searchField = (viewBinding!! as ScreenMarketBinding).etSearch
        // Binds the input control to the search EditText, so typed text reaches searchText.text,
        // which drives the presenter's query and filter streams.
        presenter.searchText.bindInputTo(searchField)
        // Each new row list replaces the adapter's contents.
        presenter.contentItems.observe(ListSubmitter(this, presenter))
        // SelectionHandler fires this command before every route it sends.
        presenter.clearSignal.bindCommand(ClearObserver(this, 13))
        presenter.loadingState.observe(LoadingRenderer(this, 9))
        // Each MarketRoute emitted by the presenter is delivered here.
        presenter.resultSignal.bindCommand(ResultObserver(this, 10))
    }

    override fun provideBinding(): (View) -> ScreenMarketBinding = ScreenMarketBinding::bind

    override fun onPreCreate() {
        // If getOrCreate returns null, inject is skipped and pm stays unassigned.
        App.componentManager.getOrCreate(this, ComponentFactory(this, 5))?.inject(this)
    }

    override fun getPresenter(): PresentationModel = pm

    /**
     * Only the bottom padding changes; the other three sides keep their current values.
     */
    override fun setBottomPadding(bottom: Int) {
        val rvContent: View = (viewBinding!! as ScreenMarketBinding).rvContent
        rvContent.setPadding(rvContent.paddingLeft, rvContent.paddingTop, rvContent.paddingRight, bottom)
    }

    override fun onDestroy() {
        // The component is released before super.onDestroy runs.
        App.componentManager.release(this)
        super.onDestroy()
    }

    override fun onDestroyView() {
        // requireView still works here because the view is destroyed only after this callback, and
        // this stops a pending scrollRunnable from running against it.
        requireView().removeCallbacks(scrollRunnable)
        super.onDestroyView()
    }

    /**
     * The layout manager, adapter and animator are all attached before scrollRunnable is posted,
     * so the runnable runs against a fully configured list.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (viewBinding!! as ScreenMarketBinding).rvContent.setOnTouchListener(ContentTouchListener(this))
        val binding = viewBinding!! as ScreenMarketBinding
        val manager = LinearLayoutManager(requireContext())
        val rvContent = binding.rvContent
        rvContent.layoutManager = manager
        rvContent.adapter = adapter as MarketAdapter
        val itemAnimator: RecyclerView.ItemAnimator = MarketItemAnimator()
        // The durations are in milliseconds: 180 for adding and removing items, 150 for moving
        // them.
        itemAnimator.addDuration = 180L
        itemAnimator.removeDuration = 180L
        itemAnimator.moveDuration = 150L
        rvContent.itemAnimator = itemAnimator
        requireView().post(scrollRunnable)
    }

    /**
     * The presenter turns each posted item into a balances-and-wallets lookup and then into a
     * route.
     */
    override fun onSelected(selected: MarketItem) {
        (presentationModel() as MarketPresenter).selectedItem.post(selected)
    }

    /**
     * Passes Unit into refreshTrigger, whose handler is RefreshClickHandler.
     */
    fun onRefreshClick() {
        Unit.passTo((presentationModel() as MarketPresenter).refreshTrigger)
    }

    /** [onRefreshClick] under the name the market's empty state is handed it by (app.ltc.address.TaskProvider kind 6). */
    fun onRefreshClickListener() = onRefreshClick()

    /**
     * Where a picked market leads comes here first (ResultObserver asks this screen, then the ones holding the tab). A market
     * the user holds in several wallets asks which one: the asset network chooser (NorroNexFragment) over the tab, one row per
     * wallet (its name, its family, its balance), with the market row and its alert entity as its arguments. The network chosen
     * there opens that asset's details over the tabs, as a market row of one asset does (Back returns to the Market tab).
     */
    override fun handleMessage(message: Message): Boolean {
        // Each option becomes one chooser row; the balance text is the balance formatted with
        // formatTrimmed(0, 7), a space, then the wallet's short name.
        if (message is MarketRoute.ChooseAsset) {
            val rows = message.options.map { option ->
                val wallet = option.wallet
                AssetNorroNexItemRvModel(option.assetId, wallet.lightIconUrl, wallet.darkIconUrl, wallet.name, wallet.family.code,
                    "${wallet.balance.formatTrimmed(0, 7)} ${wallet.shortName}")
            }
            NorroNexFragment().apply {
                // The row list is copied into an ArrayList before it goes into the arguments
                // bundle with the market item and the alert entity.
                arguments = bundleOf("ARGS_MODELS" to ArrayList(rows), "market_view_model" to message.item, "crypto_alert" to message.entity)
            }.show(childFragmentManager, NorroNexFragment::class.java.name)
            // Returning true marks the message as handled, so the caller passes it on no further.
            return true
        }
        // Any other message type is left unhandled (false), so other handlers can take it.
        if (message !is AssetSelectorEvent.AssetSelectedEvent) return false
        // Uses the activity's fragment manager, so the details screen is added over the tabs with
        // a modal animation and the market screen stays beneath it.
        requireActivity().supportFragmentManager.openScreen(AssetDetailsFragment.newInstance(message.assetId, message.marketViewModel,
            message.priceAlertCryptoEntity, message.asset), txType = TransactionType.ADD, animation = Animation.MODAL)
        return true
    }
}
