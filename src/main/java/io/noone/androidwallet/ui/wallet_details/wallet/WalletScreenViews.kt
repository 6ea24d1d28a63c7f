package io.noone.androidwallet.ui.wallet_details.wallet

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** Pull-to-refresh of the Details tab: the wallet synced again. */
class WalletRefreshListener(private val screen: WalletScreen) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() = screen.onRefresh()
}

/** The sync of the wallet ended: the pull-to-refresh spinner stops. */
class RefreshEndRenderer(private val screen: WalletScreen) : (Unit) -> Unit {
    override fun invoke(done: Unit) {
        screen.binding?.swipeRefresh?.isRefreshing = false
    }
}
