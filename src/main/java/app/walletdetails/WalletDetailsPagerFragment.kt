/*
 * Shows one wallet asset as three tabs (details, wallet history and price alerts), each backed by
 * a child fragment in fragment_container. The wallet and asset ids arrive as arguments set by
 * newInstance; each tab factory is rebuilt from them and throws IllegalArgumentException if one is
 * missing. showTab never removes a child: it adds a fragment the first time its tag is absent, and
 * afterwards only hides the visible child and shows the chosen one. This lets getCurrentFragment
 * treat the non-hidden child as the active tab. LiveData observers from onCreateView drive the
 * header, and onResume reselects the tab that matches the visible child.
 */
package app.walletdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.google.android.material.tabs.TabLayout
import io.noone.androidwallet.R
import io.noone.androidwallet.databinding.ScreenAssetDetailsPagerBinding
import io.noone.androidwallet.ui.wallet_details.WalletDetailsPagerViewModel
import app.bundle.StringBundleValue
import app.media.hide
import app.ui.factory.BaseViewModelFragment
import app.ui.factory.FragmentCallback
import app.wallet.details.WalletScreenFactory
import alerts.priceui.PriceAlertsFragmentFactory
import alerts.PriceAlertBuilderType as SourceType
import args.ModuleMarker
import history.WalletHistoryScreenFactory
import navigation.ScreenFactory as TabFragmentFactory

class WalletDetailsPagerFragment : BaseViewModelFragment<WalletDetailsPagerViewModel, ScreenAssetDetailsPagerBinding>(
    WalletDetailsPagerViewModel::class
) {
    companion object {

        /**
         * Builds a tab with the custom tab_item layout and hides its notification dot. Callers
         * pass the hash of the tab factory's tag as the id.
         */
        fun addTab(tabLayout: TabLayout, titleResId: Int, id: Int) {
            val tab = tabLayout.newTab()
            tab.setId(id)
            tab.setCustomView(R.layout.tab_item)
            tab.view.findViewById<TextView>(R.id.tab_text).text =
                tabLayout.context.getString(titleResId)
            val view = tab.view.findViewById<View>(R.id.tab_notification)
            view.hide()
            tabLayout.addTab(tab)
        }

        /**
         * These argument keys must match the StringBundleValue keys read below; otherwise the
         * factories see null and throw.
         */
        fun newInstance(walletIdentifier: String, assetId: String): WalletDetailsPagerFragment {
            return WalletDetailsPagerFragment().apply {
                ModuleMarker.setFragmentArgs(
                    this,
                    "wallet_identifier" to walletIdentifier,
                    "asset_id" to assetId
                )
            }
        }
    }

    private val layoutResId: Int = R.layout.layout_wallet_details_pager
    private val walletIdentifier by StringBundleValue("wallet_identifier")
    private val assetId by StringBundleValue("asset_id")
    override fun createBindingFactory(): (View) -> ScreenAssetDetailsPagerBinding
        = ScreenAssetDetailsPagerBinding::bind
    /**
     * Index of the last tab shown by showTab. It is compared with the next index to pick the slide
     * direction, and starts at 0, the details tab.
     */
    private var currentTabIndex = 0

    /** The extra wallet tab at index 1 while the screen shows one (app.asset.ActionHandler kind 9 adds and removes it). */
    var extraTab: app.wallet.tabs.WalletTab? = null

    /**
     * Set in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var tabLayout: TabLayout

    override fun layoutResId(): Int {
        return layoutResId
    }

    /**
     * Details tab factory. It needs both ids, and its tag also names the child fragment and seeds
     * the tab id.
     */
    private fun createDefaultArgs(): TabFragmentFactory {
        return WalletScreenFactory(
            assetId
                ?: throw IllegalArgumentException("assetId is required"),
            walletIdentifier
                ?: throw IllegalArgumentException("walletId is required")
        )
    }

    private fun createAssetArgs(): PriceAlertsFragmentFactory {
        return PriceAlertsFragmentFactory(
            assetId
                ?: throw IllegalArgumentException("assetId is required"), SourceType.WALLET
        )
    }

    private fun createWalletArgs(): WalletHistoryScreenFactory {
        return WalletHistoryScreenFactory(
            walletIdentifier
                ?: throw IllegalArgumentException("walletIdentifier is required")
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the child FragmentManager restores its own fragments, so the details
        // fragment is added only on a fresh start. Adding it again would stack a duplicate under
        // the same tag.
        if (childFragmentManager.fragments.isEmpty()) {
            val baseFragment = createDefaultArgs()
            childFragmentManager.beginTransaction().apply {
                val fragment = baseFragment.createFragment()!!
                add(R.id.fragment_container, fragment, baseFragment.getTag())
                show(fragment)
            }.commit()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = super.onCreateView(inflater, container, savedInstanceState)
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are registered again for each new view. Each binder receives this fragment to update.
        requireViewModel().detailsLiveData.observe(
            viewLifecycleOwner,
            Observer(
                PagerHeaderBinder(
                    this
                )
            ))
        requireViewModel().isSpecialWalletLive.observe(
            viewLifecycleOwner,
            Observer(
                SettingsButtonBinder(
                    this
                )
            ))
        requireViewModel().hasFundsLive.observe(
            viewLifecycleOwner,
            Observer(
                FundsActionBinder(
                    this
                )
            ))

        requireViewModel().titleLiveData.observe(
            viewLifecycleOwner,
            Observer(BtcSettingsOpener(this)))
        requireViewModel().subtitleLiveData.observe(
            viewLifecycleOwner,
            ObserverWrapper(FragmentCallback(this, 1)))
        return v
    }

    override fun onResume() {
        super.onResume()
        // Selects the tab whose factory builds a fragment of the same class as the visible child,
        // checking details, then history, then alerts. For example, a visible history fragment
        // selects tab 1. Selecting fires onTabSelected, where showTab returns early because that
        // fragment is already current.
        val currentFragment = getCurrentFragment()
        if (currentFragment != null) {
            val fragmentType = currentFragment.javaClass
            if (createDefaultArgs().createFragment() != null) {
                if (fragmentType == createDefaultArgs().createFragment()!!.javaClass) {
                    val tab = binding!!.tabLayout.getTabAt(0)
                    binding!!.tabLayout.selectTab(tab, true)
                    return
                }
            }

            // the factory is asked for a fragment once more before the class is compared
            createWalletArgs().createFragment()
            if (fragmentType == createWalletArgs().createFragment().javaClass) {
                val tab = binding!!.tabLayout.getTabAt(1)
                binding!!.tabLayout.selectTab(tab, true)
            } else {
                createAssetArgs().createFragment()
                if (fragmentType == createAssetArgs().createFragment().javaClass) {
                    val tab = binding!!.tabLayout.getTabAt(2)
                    binding!!.tabLayout.selectTab(tab, true)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.header.title.maxLines = 1
        tabLayout = binding!!.tabLayout
        // The tabs are added before the listener is attached. TabLayout selects the first tab
        // added, and that initial selection reaches no listener.
        addTab(
            tabLayout,
            R.string.tab_details,
            createDefaultArgs().getTag().hashCode()
        )
        addTab(
            tabLayout,
            R.string.menu_wallet_history,
            createWalletArgs().getTag().hashCode()
        )
        addTab(
            tabLayout,
            R.string.tab_price_alerts,
            createAssetArgs().getTag().hashCode()
        )
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {}
            // Positions follow the add order above: 0 is details, 1 is history, 2 is alerts; any
            // other position does nothing.
            override fun onTabSelected(tab: TabLayout.Tab) {
                when (tab.position) {
                    0 -> {
                        showTab(createDefaultArgs(), tab.position)
                    }
                    1 -> {
                        showTab(createWalletArgs(), tab.position)
                    }
                    2 -> {
                        showTab(createAssetArgs(), tab.position)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
        })

        binding!!.header.actionButton.setOnClickListener(FundsActionClickListener(this))

        binding!!.secondaryButton.setOnClickListener(
            SettingsClickListener(this)
        )

        // Action code 0 makes ClickListener treat this fragment as its target and send the asset
        // id event.
        binding!!.assetButton.setOnClickListener(ClickListener(this, 0))

    }

    /**
     * Relies on showTab leaving only one child un-hidden. Returns null if every child is hidden;
     * otherwise returns the first un-hidden child in list order.
     */
    fun getCurrentFragment(): Fragment? {
        return childFragmentManager.fragments.find { !it.isHidden }
    }

    fun showTab(factory: TabFragmentFactory, index: Int) {
        val existingFragment = childFragmentManager.findFragmentByTag(factory.getTag())
        // When this tab is already showing, nothing happens: no transaction, no animation, and
        // currentTabIndex stays the same.
        if (getCurrentFragment() != null && existingFragment != null && getCurrentFragment() == existingFragment) {
            return
        }
        childFragmentManager.beginTransaction().apply {
            // Moving right, for example from 0 to 2, slides in from the right. Moving left or
            // staying put, for example from 2 to 1, slides in from the left.
            if (currentTabIndex < index) {
                setCustomAnimations(
                    R.anim.slide_from_right,
                    R.anim.slide_to_left,
                    R.anim.slide_from_right,
                    R.anim.slide_to_left
                )
            } else {
                setCustomAnimations(
                    R.anim.slide_from_left,
                    R.anim.slide_to_right,
                    R.anim.slide_from_left,
                    R.anim.slide_to_right
                )
            }
            currentTabIndex = index
            // A newly added fragment is visible by default, so only the previous child needs
            // hiding.
            if (existingFragment == null) {
                add(
                    R.id.fragment_container, factory.createFragment()!!,
                    factory.getTag()
                )
            }
            // getCurrentFragment runs before commit, so it still returns the fragment that was
            // visible before this transaction, not the one just added.
            getCurrentFragment()?.let { hide(it) }
            if (existingFragment != null) {
                show(existingFragment)
            }
        }.commit()
    }

}
