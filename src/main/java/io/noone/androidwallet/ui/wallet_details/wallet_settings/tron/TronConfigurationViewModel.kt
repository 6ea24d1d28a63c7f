/*
 * Backs a Tron wallet settings sheet: it takes a data-store gateway and a wallet provider from the
 * app component, seeds a Boolean LiveData from the gateway's Tron anti-spam flag, and launches a
 * view-model-scoped coroutine for the resources row.
 */
package io.noone.androidwallet.ui.wallet_details.wallet_settings.tron

import datastore.DataStoreGateway
import app.tron2.FetchTronWalletCoroutine
import android.os.Bundle
import androidx.lifecycle.MutableLiveData as w_2
import androidx.lifecycle.viewModelScope
import io.noone.androidwallet.App
import io.noone.singleactivity.ui.mvvm.BaseViewModel
import livedata.SingleLiveEvent
import app.meta.Lazies
import wallet.WalletProvider
import io.noone.androidwallet.ui.wallet_details.wallet.getMarketDao
import kotlinx.coroutines.launch

class TronConfigurationViewModel(args: Bundle?) : BaseViewModel(args) {

    val dataStoreGateway: DataStoreGateway
    val walletProvider: WalletProvider

    init {
        val appComponent = App.appComponent
        dataStoreGateway = appComponent.dataStoreGatewayProvider.get()
        walletProvider = appComponent.getMarketDao()
    }

    /**
     * The block throws IllegalArgumentException if args is null or has no wallet id under this
     * key.
     */
    val configurationLazy = Lazies.create { args?.getString("args_wallet_id") ?: throw IllegalArgumentException("Wallet id is required") }

    /**
     * Initializers run in declaration order, so this relies on the init block above having already
     * set dataStoreGateway; the flag is read once here, not observed.
     */
    val autoSaveEnabled: w_2<Boolean> = w_2(dataStoreGateway.isTronAntiSpam())
    val closeEvents = SingleLiveEvent<Unit>()

    /** The resources row: the wallet goes up to the screen that shows its bandwidth and energy, and the sheet closes. */
    fun onResourcesClicked() {
        viewModelScope.launch { FetchTronWalletCoroutine(this@TronConfigurationViewModel) }
    }
}
