package app.wallet.assets

import Cb.c
import Tp.a
import Tp.b
import Tp.c
import Tp.d
import Tp.g_2
import actions.EnableButtonFunction
import actions.LoadingFunction
import actions.ShowErrorFunction
import alerts.priceui.PriceAlertsFragmentFactory
import alerts2.AlertSource
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.alerts2.PriceAlertCryptoEntity
import app.args.withArgs
import app.asset.ActionHandler
import app.asset2.AssetFragment
import app.asset4.Asset
import app.base.ActionMapper
import app.base.KeyboardAwareFragment
import app.bundle.StringBundleValue
import app.jalveno.SupplierDispatch
import app.brarenia.BrareNiaAction
import app.init.handlers.SwitchSupplier
import app.media.LoadingViewFactory
import app.media.ViewUtils
import app.media.expand
import app.media.hide
import app.allerex.AssetNorroNexItemRvModel
import app.tabs.TabFactory
import com.google.android.material.tabs.TabLayout
import dialogs.MarketViewModel
import history.OverviewTab
import history.WalletHistoryScreenFactory
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import io.noone.androidwallet.databinding.ScreenAssetDetailsPagerBinding
import wallet.addresses.AddressConsumer
import wallet.addresses.AddressInitializer

class AssetDetailsFragment : KeyboardAwareFragment<ScreenAssetDetailsPagerBinding>(R.layout.screen_asset_details_pager) {

    companion object Factory {
        fun newInstance(
            assetId: String,
            marketViewModel: MarketViewModel?,
            cryptoAlert: PriceAlertCryptoEntity?,
            assetNetworkViewModel: AssetNorroNexItemRvModel?,
        ): AssetDetailsFragment = AssetDetailsFragment().apply {
            // These argument keys must match the names the bundle delegates read, such as
            // "asset_id".
            withArgs(
                "asset_id" to assetId,
                "market_view_model" to marketViewModel,
                "crypto_alert" to cryptoAlert,
                "asset_network_view_model" to assetNetworkViewModel,
            )
        }
    }

    lateinit var assetDetailsPm: AssetsViewModel
    private var historyFactory: WalletHistoryScreenFactory? = null
    private var currentTabIndex: Int = 0

    /**
     * Nothing in newInstance sets this key, so it is null unless the caller adds it separately.
     */
    private val walletIdentifierArg = StringBundleValue("wallet_identifier")
    private val walletIdentifier: String? by walletIdentifierArg
    private val assetIdArg = StringBundleValue("asset_id")
    private val assetId: String? by assetIdArg

    val supplierLazy = lazy(SupplierDispatch(this, 5))
    val addressLazy = lazy(AddressInitializer(this, 4))
    val loadingViewLazy = lazy(LoadingViewFactory(this, 3))

    override val presentationModel: g_2
        get() = assetDetailsPm

    override fun createBindingFactory() = AssetDetailsBinder

    override fun onBindPresentationModel(presentationModel: g_2) {
        presentationModel as AssetsViewModel

        binding!!.header.title.c().b(presentationModel.headerStore)
        binding!!.firstIcon.c().b(presentationModel.errorStore)
        binding!!.secondIcon.c().b(presentationModel.assetsStore)
        binding!!.thirdIcon.c().b(presentationModel.watchStore)

        presentationModel.balancesState.a(ActionHandler(this, 9))
        presentationModel.titleStore.a(BrareNiaAction(this, 6))
        presentationModel.accountsStore.a(ActionMapper(this, 8))

        presentationModel.stateStore.a(ShowErrorFunction(
            1,
            binding!!.firstIcon,
            ViewUtils::class.java,
            "visibleOrGone",
            "visibleOrGone(Landroid/view/View;Z)V",
            1,
            1
        ))
        presentationModel.balancesStore.a(EnableButtonFunction(
            1,
            binding!!.secondIcon,
            ViewUtils::class.java,
            "visibleOrGone",
            "visibleOrGone(Landroid/view/View;Z)V",
            1,
            1
        ))
        presentationModel.alertsStore.a(LoadingFunction(
            1,
            binding!!.thirdIcon,
            ViewUtils::class.java,
            "visibleOrGone",
            "visibleOrGone(Landroid/view/View;Z)V",
            1,
            1
        ))
        presentationModel.cardsState.a(AddressConsumer(this, 8))
        presentationModel.ratesState.a(app.fee.ActionHandler(this, 7))
    }

    override fun inject() {
        App.componentManager.getOrCreate(this, SwitchSupplier(this, 7))?.inject(this)
    }

    fun buildMarketParams(): PriceAlertsFragmentFactory {
        // This requires asset_id in the arguments and throws if it is absent.
        return PriceAlertsFragmentFactory(assetId!!, AlertSource.MARKET)
    }

    fun findVisibleFragment(): Fragment? {
        val fragments = childFragmentManager.fragments
        // The first child that is not hidden is treated as the current tab.
        return fragments.firstOrNull { f -> !f.isHidden }
    }

    fun updateBaseWallet(baseWallet: Asset) {
        assetDetailsPm.baseWalletStore.c(baseWallet)
    }

    fun updateQuoteWallet(baseWallet: Asset) {
        assetDetailsPm.balanceStore.c(baseWallet)
    }

    fun showTab(
        factory: TabFactory,
        position: Int
    ) {
        val newFragment = childFragmentManager.findFragmentByTag(factory.tag())
        val visibleFragment = findVisibleFragment()

        // Reselecting the tab that is already visible starts no transaction and plays no
        // animation.
        if (visibleFragment != null && newFragment != null && visibleFragment == newFragment) {
            // Nothing to do, already showing this fragment
            return
        }

        childFragmentManager.beginTransaction().apply {
            when {
                // Moving to a higher index slides in from the left, and moving back slides in from
                // the right.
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
            // The index is updated before the transaction is committed, so the next call compares
            // against this position.
            currentTabIndex = position

            // A tab fragment is created and added only the first time; after that it is shown or
            // hidden again.
            if (newFragment == null) {
                add(R.id.fragment_container, factory.createFragment()!!, factory.tag())
            }
            visibleFragment?.also { k(it) }
            newFragment?.also { n(it) }
        }.i()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The default tab is added only when there are no children yet, so recreated state keeps
        // the restored fragments.
        if (childFragmentManager.fragments.isEmpty()) {
            val defaultTab = OverviewTab()
            childFragmentManager.beginTransaction().apply {
                add(R.id.fragment_container, AssetFragment(), defaultTab.tag())
                n(AssetFragment())
            }.i()
        }

        val wid = walletIdentifier

        // The history tab exists only when a wallet identifier was supplied.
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
        val visible = findVisibleFragment() ?: return
        // The visible fragment is matched to a tab by its class; the market tab's index shifts
        // from 2 to 1 when there is no history tab.
        when (visible.javaClass) {
            AssetFragment::class.java -> {
                binding!!.tabs.selectTab(binding!!.tabs.getTabAt(0), true)
            }
            historyFactory?.createFragment()?.javaClass -> {
                binding!!.tabs.selectTab(binding!!.tabs.getTabAt(1), true)
            }
            buildMarketParams().createFragment().javaClass -> {
                binding!!.tabs.selectTab(binding!!.tabs.getTabAt(if (historyFactory == null) 1 else 2), true)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.header.subtitle.maxLines = 1

        val tabs = binding!!.tabs
        // Tab ids are the hash codes of the factory tags, so each tab's id lines up with its
        // fragment's tag.
        val overviewTab = tabs.newTab().setId(OverviewTab().tag().hashCode())
        overviewTab.a()
        overviewTab.view.findViewById<TextView>(R.id.tab_title).text = requireContext().getString(R.string.action_overview)
        hide(overviewTab.view.findViewById(R.id.tab_indicator))
        // Only the overview tab is selected when it is added, which makes it the default.
        tabs.addTab(overviewTab, true)

        historyFactory?.let { factory ->
            val historyTab = tabs.newTab().setId(factory.tag().hashCode())
            historyTab.a()
            historyTab.view.findViewById<TextView>(R.id.tab_title).text = requireContext().getString(R.string.action_history)
            hide(historyTab.view.findViewById(R.id.tab_indicator))
            tabs.addTab(historyTab)
        }

        val marketTab = tabs.newTab().setId(buildMarketParams().tag().hashCode())
        marketTab.a()
        marketTab.view.findViewById<TextView>(R.id.tab_title).text = requireContext().getString(R.string.action_market)
        hide(marketTab.view.findViewById(R.id.tab_indicator))
        tabs.addTab(marketTab)

        expand(binding!!.content)

        binding!!.tabs.a(object : TabLayout.d_2 {
            override fun a(tab: TabLayout.Tab) {}
            override fun c(tab: TabLayout.Tab) {}

            override fun b(tab: TabLayout.Tab) {
                when {
                    // Tab positions depend on whether history exists: with history the order is 0,
                    // 1, 2 for overview, history, market, and without it 0, 1 for overview,
                    // market.
                    tab.c == 0 -> {
                        showTab(OverviewTab(), tab.c)
                    }
                    tab.c == 1 && historyFactory != null -> {
                        Unit.d(assetDetailsPm.historyTabStore)
                        showTab(historyFactory!!, tab.c)
                    }
                    (tab.c == 1 && historyFactory == null) ||
                            (tab.c == 2 && historyFactory != null) -> {
                        Unit.d(assetDetailsPm.transactionsStore)
                        showTab(buildMarketParams(), tab.c)
                    }
                }
            }
        })
    }
}
