package io.noone.android.feature.dapp_browser.dapp_collection

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.balances.ProviderFactory
import app.dapp.DappListUiModel
import app.dapp.LoadingItem
import app.dapp2.DappMapper
import app.dapps.DappService
import dagger.internal.InstanceFactory
import dapp.collection.ui.updateContent
import dapp.source.DappListSource
import io.noone.androidwallet.App
import io.noone.singleactivity.ui.mvvm.BaseViewModel
import kotlinx.coroutines.launch
import navigation.ScreenFactory

/**
 * The dapp collection's model (dapp.collection.ui.DappCollectionFragment): the listed dapps ([dappsState]: loading rows
 * first, then the backend's dapps through the first commit's DappGetaway and DappMapper, or the empty row when they cannot
 * be read), and the screen a tapped dapp opens ([router]: set to its browser screen, it goes up to the activity, which
 * opens it).
 */
class DappCollectionViewModel(args: Bundle?) : BaseViewModel(args) {

    /** The backend's dapp list, through the first commit's factory of DappGetaway (kind 1). */
    val interactor = DappCollectionInteractor(
        ProviderFactory(InstanceFactory.create(App.appComponent.retrofitProvider.get().create(DappService::class.java)), 1)
            .get() as DappListSource
    )

    val uiMapper = DappMapper

    val dappsState = MutableLiveData(DappListUiModel(List(LOADING_ROWS) { LoadingItem(it) }))

    /** The screen to open: a value set here is handed up as a message, as a screen's other navigation is. */
    val router = object : MutableLiveData<ScreenFactory>() {
        override fun setValue(value: ScreenFactory?) {
            super.setValue(value)
            if (value != null) events.value = value
        }
    }

    init {
        viewModelScope.launch { updateContent() }
    }

    private companion object {
        const val LOADING_ROWS = 6
    }
}
