/*
 * Builds the bottom-sheet navigation entries once, in a coroutine started when the view model is
 * created, and publishes them through navItems. Dependencies are injected first, because the
 * coroutine reads the wallet use case. Receive and send both point at the first wallet's id, and
 * send is only offered when that wallet exists. Observers of navItems see no value until the
 * wallet load finishes.
 */
package io.noone.androidwallet.ui.bottomnav.bottomsheet_navigator

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import bottomsheet.navigator.NavItem
import app.event.NavAction
import app.event.UiEvent
import app.di2.bottomSheetNavigatorComponent
import wallet.GetAllWalletsUseCase
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import io.noone.singleactivity.ui.mvvm.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import repository.WalletRepository

class BottomSheetNavigatorViewModel(args: Bundle?) : BaseViewModel(args) {
    val navItems = MutableLiveData<List<NavItem>>()
    @Inject
    lateinit var getAllWalletsUseCase: GetAllWalletsUseCase
    @Inject
    lateinit var walletRepository: WalletRepository
    init {
        // Injection must come before the launch below, or reading the lateinit use case would
        // throw.
        App.appComponent.bottomSheetNavigatorComponent().build().inject(this)
        this.viewModelScope.launch {
            val wallets = getAllWalletsUseCase.collectWallets()
            val items = ArrayList<NavItem>()
            items.add(
                NavItem(
                    R.drawable.ic_method_scan,
                    R.string.accept,
                    UiEvent.ReceiveClicked(wallets.firstOrNull()?.id)
                )
            )
            // The send item is built every time but is added only when there is a wallet.
            val send = NavItem(
                R.drawable.ic_method_send,
                R.string.send,
                (UiEvent.SendClicked(wallets.firstOrNull()?.id, null))
            )
            // Resulting order is receive, send, buy/sell, airdrop: four items with wallets, or
            // three with none, where receive carries a null id.
            if (wallets.isNotEmpty()) {
                items.add(send)
            }
            items.add(
                NavItem(
                    R.drawable.ic_method_exchange,
                    R.string.buy_sell,
                    NavAction.BuyClicked.INSTANCE
                )
            )
            items.add(
                NavItem(
                    R.drawable.ic_method_airdrop,
                    R.string.airdrop,
                    NavAction.SwapClicked.INSTANCE
                )
            )
            // viewModelScope runs on the main dispatcher, so setting value directly is allowed
            // here.
            navItems.value = items
        }
    }
    override fun onCleared() {
    }
}
