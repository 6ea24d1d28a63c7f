/*
 * Bundles unrelated one-argument callbacks into one class: the constructor fixes a target and a
 * kind, and invoke casts the target, and the argument where used, to the types that kind expects.
 * Kind 0 is the asset cache loader in AssetRepository. The other kinds update views, close
 * screens, dispatch navigation, wrap observables or look up a token balance. Kinds 0, 1, 5 and the
 * fallback return a value; the rest return Unit. A target or argument of the wrong type for its
 * kind makes the cast throw ClassCastException.
 */
package app.asset

import android.view.View
import android.widget.TextView
import app.balances.BalancesResponse
import app.browser.PermissionViewModel
import app.common.MapperFunction
import app.dialog.DialogHelper
import app.navigation.Navigator
import app.navigation.command.NavigationCommand
import app.onboarding.AnimatedViewHolder
import app.progress.ProgressFragment
import app.screen.ClosableScreen
import app.sheet.ActionBottomSheet
import app.status.ErrorStateViewModel
import common.Optional
import app.progress.databinding.ProgressScreenBinding as ProgressBinding
import app.ui.binding.RefreshBinding
import app.ui.binding.WalletTabsBinding
import app.ui.ext.closeScreen
import app.media.hide
import app.wallet.details.WalletDetailsFragment
import app.wallet.list.WalletListFragment
import app.wallet.tabs.WalletTab
import io.reactivex.rxjava3.core.Observable
import java.math.BigInteger
import io.noone.androidwallet.R

// Several callbacks share this class; kind selects the one that runs.
class ActionHandler(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val repository = target as AssetRepository
                val assets = repository.assetDao.observeAssets()
                // Each item the DAO publisher emits is mapped by MapperFunction with mode 2, and
                // the result is a new Observable, so nothing is read until it is subscribed.
                return Observable.fromPublisher(assets).map(MapperFunction(repository, 2))
            }
            1 -> {
                val resources = (target as ErrorStateViewModel).dependencies.resourceProvider
                return DialogHelper.errorDialog(resources.getString(2131952397), resources.getString(2131952094))
            }
            2 -> {
                // The !! assumes the fragment's binding still exists; running this after the view
                // is gone throws.
                val binding = (target as WalletListFragment).binding!!
                (binding as RefreshBinding).swipeRefreshLayout.isRefreshing = false
                return Unit
            }
            3 -> {
                (target as ActionBottomSheet).dismiss()
                return Unit
            }
            4 -> {
                val command = p1 as NavigationCommand
                (target as Navigator).commandDispatcher.dispatch(command)
                return Unit
            }
            5 -> {
                val observable = p1 as Observable<*>
                val viewModel = target as PermissionViewModel
                return observable.doOnSubscribe(PermissionViewModel.SubscribeHandler(viewModel))
            }
            6 -> {
                (target as ClosableScreen).closeScreen()
                return Unit
            }
            7 -> {
                val progress = p1 as Long
                val binding = (target as ProgressFragment).binding!!
                (binding as ProgressBinding).content.progressIndicator.setProgress(progress.toInt(), true)
                return Unit
            }
            8 -> {
                val root = (target as AnimatedViewHolder).binding.overlay.root
                root.hide()
                return Unit
            }
            9 -> {
                val walletId = p1 as Optional<*>
                val fragment = target as WalletDetailsFragment
                if (walletId.isPresent) {
                    // The extraTab check stops repeated present values from adding a second tab;
                    // only the first one creates it.
                    if (fragment.extraTab == null) {
                        val walletTab = WalletTab(walletId.value!! as String)
                        fragment.extraTab = walletTab
                        val tabLayout = (fragment.binding!! as WalletTabsBinding).tabLayout
                        // The tab id is the hash of the tab key, and the tab is inserted at
                        // position 1, directly after the first tab.
                        val tab = tabLayout.newTab().setId(walletTab.key().hashCode())
                        tab.setCustomView(R.layout.tab_item)
                        tab.customView!!.findViewById<TextView>(2131363149).text =
                            fragment.requireContext().getString(2131952546)
                        val badge: View = tab.customView!!.findViewById(2131363295)
                        badge.hide()
                        tabLayout.addTab(tab, 1)
                    }
                } else if (fragment.extraTab != null) {
                    fragment.extraTab = null
                    val tabLayout = (fragment.binding!! as WalletTabsBinding).tabLayout
                    // Removal by index assumes the extra tab is still at position 1, where the
                    // present branch put it.
                    tabLayout.removeTabAt(1)
                }
                return Unit
            }
            else -> {
                val account = p1 as BalancesResponse.Data.Account
                // Target holds the token id, and the first balance with a matching tokenId wins.
                // With balances for tokens A and B and target B the result is B's amount; with no
                // match it is zero.
                val balance = account.balances.firstOrNull { it.tokenId == target as String }
                return if (balance != null) balance.amount else BigInteger.ZERO
            }
        }
    }
}
