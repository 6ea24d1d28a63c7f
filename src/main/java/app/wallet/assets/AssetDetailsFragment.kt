/*
 * Hosts an asset's detail screen: a header fed by AssetsViewModel stores, and a tab bar whose
 * Overview, optional History and Market tabs swap child fragments inside R.id.fragment_container.
 * onPreCreate gets this screen's component and injects assetDetailsPm. onCreate seeds the Overview
 * child and builds a history factory only when a "wallet_identifier" argument exists.
 * onViewCreated then adds two or three tabs from that. The tab listener and onResume map tab
 * positions to fragments in the same way, so they must change together. Children are looked up by
 * tab tag, created once, and afterwards only hidden and shown.
 */
package app.wallet.assets

import me.dmdev.rxpm.bindTo
import me.dmdev.rxpm.passTo
import alerts.priceui.PriceAlertsFragmentFactory
import alerts.PriceAlertBuilderType as AlertSource
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.alerts2.PriceAlertCryptoEntity
import app.extensions.withArgs
import app.asset2.AssetFragment
import app.asset4.Asset
import app.base.KeyboardAwareFragment
import app.bundle.StringBundleValue
import app.jalveno.SupplierDispatch
import app.media.LoadingViewFactory
import app.media.setVisibleIf
import app.media.expandView
import app.media.hide
import app.allerex.AssetNorroNexItemRvModel
import app.tabs.TabFactory
import app.tabs.tag
import app.tron2.TronConfigurationDialog
import com.jakewharton.rxbinding4.view.clicks
import com.google.android.material.tabs.TabLayout
import dialogs.MarketViewModel
import history.OverviewTab
import history.WalletHistoryScreenFactory
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import io.noone.androidwallet.databinding.ScreenAssetDetailsPagerBinding
import wallet.addresses.AddressInitializer

class AssetDetailsFragment : KeyboardAwareFragment<AssetsViewModel, ScreenAssetDetailsPagerBinding>(R.layout.screen_asset_details_pager) {

    companion object Factory {
        /** This companion, as Java reads it (app.media.LoadingViewFactory's asset-network step). */
        @JvmField val factory: Factory = this

        /**
         * The "asset_id" key here is the one assetIdArg reads; no "wallet_identifier" is set, so
         * the history tab appears only if that key reaches the arguments some other way.
         */
        fun newInstance(
            assetId: String,
            marketViewModel: MarketViewModel?,
            cryptoAlert: PriceAlertCryptoEntity?,
            assetNetworkViewModel: AssetNorroNexItemRvModel?,
        ): AssetDetailsFragment = AssetDetailsFragment().apply {
            withArgs(
                "asset_id" to assetId,
                "market_view_model" to marketViewModel,
                "crypto_alert" to cryptoAlert,
                "asset_network_view_model" to assetNetworkViewModel,
            )
        }
    }

    /**
     * lateinit, and no code in this class assigns it, so providePresentationModel, the update
     * methods and the tab listener throw if they run before injection has set it.
     */
    lateinit var assetDetailsPm: AssetsViewModel
    private var historyFactory: WalletHistoryScreenFactory? = null
    /**
     * Position of the last tab passed to showTab, used only to pick the slide direction; as a
     * plain field it starts again at 0 whenever a new instance is created.
     */
    private var currentTabIndex: Int = 0

    private val walletIdentifierArg = StringBundleValue("wallet_identifier")
    private val walletIdentifier: String? by walletIdentifierArg
    private val assetIdArg = StringBundleValue("asset_id")
    val assetId: String? by assetIdArg

    /**
     * Each Lazy runs its initializer once, on the first read of value; the getters below hand out
     * these same objects, so every reader shares one instance.
     */
    val supplierLazy = lazy(SupplierDispatch(this, 5))
    val addressLazy = lazy(AddressInitializer(this, 4))
    val loadingViewLazy = lazy(LoadingViewFactory(this, 3))

    /** The three lazies (alert, market, network arguments, each empty when not handed in) under the names the first commit's component builder reads them by (app.init.handlers.SwitchSupplier's last kind). */
    val marketViewModel get() = addressLazy
    /**
     * The cast is not checked, so a mismatched element type would only fail where a value is taken
     * out and used as common.Optional.
     */
    @Suppress("UNCHECKED_CAST")
    val cryptoAlertViewModel get() = supplierLazy as Lazy<common.Optional<*>>
    @Suppress("UNCHECKED_CAST")
    val assetNetworkViewModel get() = loadingViewLazy as Lazy<common.Optional<*>>

    override fun providePresentationModel(): AssetsViewModel = assetDetailsPm

    override fun createBindingFactory() = AssetDetailsBinder

    override fun bindPresenter(presentationModel: AssetsViewModel) {
        // The pair is destructured into the header: name into the title, symbol into the subtitle,
        // which onViewCreated limits to one line.
        presentationModel.titleStore bindTo { (name, symbol) ->
            binding.header.title.text = name
            binding.header.subtitle.text = symbol
        }

        // AssetDetailsStateConsumer feeds these three: false to stateStore, the Ripple balance
        // check to balancesStore, and true to alertsStore for Btc, Trc20 and Tron wallets.
        presentationModel.stateStore bindTo binding.firstIcon::setVisibleIf
        presentationModel.balancesStore bindTo binding.secondIcon::setVisibleIf
        presentationModel.alertsStore bindTo binding.thirdIcon::setVisibleIf
        // Clicks on the third icon are forwarded to watchStore.
        binding.thirdIcon.clicks() bindTo presentationModel.watchStore
        // Each emitted wallet id builds a new dialog with that id under "args_wallet_id" and shows
        // it on the child manager under a fixed tag.
        presentationModel.ratesState bindTo { walletId ->
            val dialog = TronConfigurationDialog()
            dialog.withArgs("args_wallet_id" to walletId)
            dialog.show(childFragmentManager, "TrxWalletConfigurationDialog")
        }
        // The first commit's wallet.addresses.WalletFunction kind 8: a Bitcoin wallet's settings sheet.
        presentationModel.cardsState bindTo { walletId ->
            val dialog = app.config.BitcoinLikeConfigFragment()
            dialog.withArgs("args_wallet_id" to walletId)
            dialog.show(childFragmentManager, "BtcWalletConfigurationDialog")
        }
    }

    override fun onPreCreate() {
        // The component is keyed by this fragment and is dropped in onDestroy through
        // release(this).
        App.componentManager.getOrCreate(this) { AssetDetailsComponent(App.appComponent, this) }.inject(this)
    }

    fun buildMarketParams(): PriceAlertsFragmentFactory {
        // assetId!! throws when the arguments carry no "asset_id"; a new factory is built on each
        // call, and onResume, onViewCreated and the tab listener all call this.
        return PriceAlertsFragmentFactory(assetId!!, AlertSource.MARKET)
    }

    fun findVisibleFragment(): Fragment? {
        val fragments = childFragmentManager.fragments
        // Returns the first child that is not hidden, or null when there are no children or all
        // are hidden.
        return fragments.firstOrNull { f -> !f.isHidden }
    }

    fun updateBaseWallet(baseWallet: Asset) {
        assetDetailsPm.baseWalletStore.accept(baseWallet)
    }

    fun updateQuoteWallet(baseWallet: Asset) {
        assetDetailsPm.balanceStore.accept(baseWallet)
    }

    fun showTab(
        factory: TabFactory,
        position: Int
    ) {
        val newFragment = childFragmentManager.findFragmentByTag(factory.tag())
        val visibleFragment = findVisibleFragment()

        // Checking both for null first means the early return happens only when a tagged child
        // exists and is the one already showing.
        if (visibleFragment != null && newFragment != null && visibleFragment == newFragment) {
            // Nothing to do, already showing this fragment
            return
        }

        childFragmentManager.beginTransaction().apply {
            when {
                // Moving to a higher position uses the from-left set, anything else the from-right
                // set; going from 0 to 2 slides from the left, from 2 to 0 from the right.
                currentTabIndex < position -> {
                    setCustomAnimations(
                        R.anim.slide_in_from_left, R.anim.slide_out_to_left, R.anim.slide_in_from_left, R.anim.slide_out_to_left
                    )
                }
                else -> {
                    setCustomAnimations(
                        R.anim.slide_in_from_right, R.anim.slide_out_to_right, R.anim.slide_in_from_right, R.anim.slide_out_to_right
                    )
                }
            }
            // Updated while the transaction is still being built, so it changes even though the
            // commit runs later.
            currentTabIndex = position

            // A tab's fragment is created only the first time; add makes it visible, while a
            // fragment that already exists is only shown again.
            if (newFragment == null) {
                add(R.id.fragment_container, factory.createFragment()!!, factory.tag())
            }
            visibleFragment?.also { hide(it) }
            newFragment?.also { show(it) }
        }.commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A restored child manager already holds its children, so the default is added only when
        // the list is empty.
        if (childFragmentManager.fragments.isEmpty()) {
            val defaultTab = OverviewTab()
            val defaultFragment = AssetFragment()
            childFragmentManager.beginTransaction().apply {
                // Using OverviewTab's tag lets showTab(OverviewTab(), 0) find this AssetFragment
                // instead of adding a second one.
                add(R.id.fragment_container, defaultFragment, defaultTab.tag())
                show(defaultFragment)
            }.commit()
        }

        val wid = walletIdentifier

        // Set here because onViewCreated, onResume and the tab listener all read it to decide
        // whether the History tab exists.
        historyFactory = if (wid != null) {
            WalletHistoryScreenFactory(wid)
        } else {
            null
        }
    }

    override fun onDestroy() {
        App.componentManager.release(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // With no visible child, no tab is selected; a visible child whose class matches no branch
        // is also left alone.
        val visible = findVisibleFragment() ?: return
        when (visible.javaClass) {
            AssetFragment::class.java -> {
                binding!!.tabs.selectTab(binding!!.tabs.getTabAt(0), true)
            }
            // When historyFactory is null this branch value is null and never equals a class; each
            // createFragment call builds a throwaway fragment just to compare classes.
            historyFactory?.createFragment()?.javaClass -> {
                binding!!.tabs.selectTab(binding!!.tabs.getTabAt(1), true)
            }
            buildMarketParams().createFragment().javaClass -> {
                // The Market tab sits at position 1 without a History tab and at 2 with one; for a
                // restored Market child, selecting tab 2 fires onTabSelected, which sends Unit to
                // transactionsStore and then returns early in showTab.
                binding!!.tabs.selectTab(binding!!.tabs.getTabAt(if (historyFactory == null) 1 else 2), true)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.header.subtitle.maxLines = 1

        val tabs = binding!!.tabs
        // Tab ids are the hash codes of the tab tags; the selection code below works by position,
        // not by these ids.
        val overviewTab = tabs.newTab().setId(OverviewTab().tag().hashCode())
        overviewTab.setTitleView()
        overviewTab.view.findViewById<TextView>(R.id.tab_title).text = requireContext().getString(R.string.action_overview)
        overviewTab.view.findViewById<View>(R.id.tab_indicator).hide()
        // Selected while no listener is attached yet, so the Overview content comes from the child
        // added in onCreate, not from showTab.
        tabs.addTab(overviewTab, true)

        historyFactory?.let { factory ->
            val historyTab = tabs.newTab().setId(factory.tag().hashCode())
            historyTab.setTitleView()
            historyTab.view.findViewById<TextView>(R.id.tab_title).text = requireContext().getString(R.string.action_history)
            historyTab.view.findViewById<View>(R.id.tab_indicator).hide()
            tabs.addTab(historyTab)
        }

        val marketTab = tabs.newTab().setId(buildMarketParams().tag().hashCode())
        marketTab.setTitleView()
        marketTab.view.findViewById<TextView>(R.id.tab_title).text = requireContext().getString(R.string.action_market)
        marketTab.view.findViewById<View>(R.id.tab_indicator).hide()
        tabs.addTab(marketTab)

        binding.content.expandView()

        // Positions map as 0 Overview, 1 History when historyFactory exists, and otherwise 1 or 2
        // Market; any other position is ignored. onResume relies on the same mapping.
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {}
            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabSelected(tab: TabLayout.Tab) {
                when {
                    tab.position == 0 -> {
                        showTab(OverviewTab(), tab.position)
                    }
                    tab.position == 1 && historyFactory != null -> {
                        // The history store is notified before the child is switched.
                        Unit passTo assetDetailsPm.historyTabStore
                        showTab(historyFactory!!, tab.position)
                    }
                    (tab.position == 1 && historyFactory == null) ||
                            (tab.position == 2 && historyFactory != null) -> {
                        Unit passTo assetDetailsPm.transactionsStore
                        showTab(buildMarketParams(), tab.position)
                    }
                }
            }
        })
    }
}
