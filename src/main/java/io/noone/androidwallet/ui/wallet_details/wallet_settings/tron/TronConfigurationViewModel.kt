package io.noone.androidwallet.ui.wallet_details.wallet_settings.tron

import app.gateway.DataStoreGateway
import app.tron2.DeferredValueFactory
import android.os.Bundle
import androidx.lifecycle.w_2
import io.noone.androidwallet.App
import io.noone.singleactivity.ui.mvvm.BaseViewModel
import livedata.SingleLiveEvent
import app.meta.Lazies
import wallet.WalletProvider

class TronConfigurationViewModel(args: Bundle?) : BaseViewModel(args) {

    private val dataStoreGateway: DataStoreGateway
    private val tronService: WalletProvider

    /**
     * The gateway and wallet provider are taken from the app-wide component here, before the
     * property initialisers below that read them run.
     */
    init {
        val appComponent = App.appComponent
        dataStoreGateway = appComponent.marketDao
        tronService = appComponent.addressHelper
    }

    private val configurationLazy = Lazies.create(DeferredValueFactory(args, 0))

    /**
     * Seeded once with the stored auto-save flag; later changes in the data store are not pushed
     * into this value.
     */
    val autoSaveEnabled: w_2<Boolean> = w_2(dataStoreGateway.getIsAutoSaveEnabled())
    val events = SingleLiveEvent<Unit>()

}
