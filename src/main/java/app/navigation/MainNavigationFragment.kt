package app.navigation

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import activityfilter.ActivityFilterFragment
import app.ui.txdetails.txDetailsScreen
import app.di2.navigationViewModel
import app.fragments.HomeFragmentProvider
import app.fragments.SettingsFragmentProvider
import logging.Logger
import ui.fragment.Message
import history.ConfigurationScreenFactory
import history.InitialFilterScreenFactory
import app.settings4.SettingsScreenFactory
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import navigation.ScreenFactory
import fragment.Animation
import navigation.TransactionType
import navigation.openScreen
import routes.MarketRoute
import app.wallet.assets.AssetDetailsFragment
import dapp.collection.ui.DappCollectionScreen

/**
 * The main screen, opened once a wallet exists: its tabs (the Wallet tab, the home feed, first) and
 * the action button beside them that opens the actions sheet. Its model is kept in
 * App.componentManager while the screen lives (BottomNavFragment.onDestroy releases it).
 * The History tab (InitialFilterScreenFactory: the history of every wallet), the Market tab
 * (SettingsFragmentProvider: the market list), the Buy tab (the buy flow, ConfigurationScreenFactory)
 * the Dapps tab (the dapp collection, whose dapps open in the dapp browser) and the Settings tab follow.
 */
class MainNavigationFragment : BottomNavFragment(), MessageHandler {

    private lateinit var walletItem: MenuItem

    /** The screen's model as the main screen's component injects it (app.di2.MainComponent.injectMembers). */
    lateinit var navigationViewModel: NavigationViewModel

    override fun onPreCreate() {
        bottomNavPm = App.componentManager.getOrCreate(this) { App.appComponent.navigationViewModel() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        walletItem = binding.bottomNav.addItem(R.id.token_tab, R.string.bottom_nav_wallet, 0)
        binding.bottomNav.addItem(R.id.history_tab, R.string.bottom_nav_history, 0)
        binding.bottomNav.addItem(R.id.market_tab, R.string.bottom_nav_market, 0)
        binding.bottomNav.addItem(R.id.buy_tab, R.string.bottom_nav_buy, 0)
        binding.bottomNav.addItem(R.id.dapps_tab, R.string.bottom_nav_dapps, 0)
        binding.bottomNav.addItem(R.id.settings_tab, R.string.bottom_nav_settings, 0)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun getSheetMenuItem(): MenuItem = walletItem

    override fun getNavMenuItem(): MenuItem = walletItem

    /** The tab selected when the screen opens. */
    override fun getNavItemCount(): Int = R.id.token_tab

    /**
     * What the History tab asks of the navigation (open the activity filter or a transaction's
     * details, go back) and where the Market tab leads (an asset's details, a choice of assets) are
     * taken here: the activity filter and a transaction's details open over the tabs; the other
     * screens are not in this build, so the request is only logged.
     */
    override fun handleMessage(message: Message): Boolean {
        if (message !is AppNavigationMessage && message !is MarketRoute) return false
        if (message == AppNavigationMessage.ActivityFilterClick) {
            // Over the tabs (added, not replacing them), so the History stays as it is behind it.
            requireActivity().supportFragmentManager.openScreen(ActivityFilterFragment(), txType = TransactionType.ADD, animation = Animation.MODAL)
            return true
        }
        if (message is AppNavigationMessage.TransactionClick) {
            // Over the tabs too: Back returns to the History as it was.
            requireActivity().supportFragmentManager.openScreen(txDetailsScreen(message.transaction), txType = TransactionType.ADD, animation = Animation.MODAL)
            return true
        }
        if (message is MarketRoute.OpenAsset) {
            // A market row's asset details, over the tabs too: Back returns to the Market tab as it was.
            requireActivity().supportFragmentManager.openScreen(AssetDetailsFragment.newInstance(message.assetId, message.item, message.entity, null), txType = TransactionType.ADD, animation = Animation.MODAL)
            return true
        }
        Logger.d("MainNavigation", "not in this build: $message")
        return true
    }

    override fun createFragmentForItem(itemId: Int): ScreenFactory = when (itemId) {
        R.id.history_tab -> InitialFilterScreenFactory
        R.id.market_tab -> SettingsFragmentProvider.instance
        R.id.buy_tab -> ConfigurationScreenFactory()
        R.id.dapps_tab -> DappCollectionScreen
        R.id.settings_tab -> SettingsScreenFactory
        else -> HomeFragmentProvider.instance
    }
}
