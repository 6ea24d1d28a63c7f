package app.navigation

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import app.di2.navigationViewModel
import app.fragments.HomeFragmentProvider
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import navigation.ScreenFactory

/**
 * The main screen, opened once a wallet exists: its tabs (the Wallet tab, the home feed, first) and
 * the action button beside them that opens the actions sheet. Its model is kept in
 * App.componentManager while the screen lives (BottomNavFragment.onDestroy releases it).
 * History, Market and Buy join the tabs when their screens compile (notes/start.md).
 */
class MainNavigationFragment : BottomNavFragment() {

    private lateinit var walletItem: MenuItem

    override fun onPreCreate() {
        bottomNavPm = App.componentManager.getOrCreate(this) { App.appComponent.navigationViewModel() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        walletItem = binding.bottomNav.addItem(R.id.token_tab, R.string.bottom_nav_wallet, 0)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun getSheetMenuItem(): MenuItem = walletItem

    override fun getNavMenuItem(): MenuItem = walletItem

    /** The tab selected when the screen opens. */
    override fun getNavItemCount(): Int = R.id.token_tab

    override fun createFragmentForItem(itemId: Int): ScreenFactory = HomeFragmentProvider.instance
}
