/*
 * Builds the rows of the general settings list. After injection, the view model combines two
 * inputs: whether any balances exist, and the stored theme mode. SettingsListCombiner turns that
 * pair into rows, SettingsItemsMapper gives each row an orientation by its position, and the
 * result is posted to items. settingsItems exposes the same LiveData under a wider type. The
 * subscription is kept in disposables, which onDestroy disposes, and onSwitchClick sends a back
 * event.
 */
package io.noone.androidwallet.ui.settings.general

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.wallet.balance.MultiChainBalanceSource
import datastore.DataStoreGateway
import app.domain.interactors.BalanceState
import io.noone.androidwallet.App
import io.noone.singleactivity.ui.mvvm.BaseViewModel
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import modules.GeneralSettingsModule
import modules.generalSettingsComponent
import repository.ResourcesRepository
import javax.inject.Inject

class GeneralSettingsViewModel(args: Bundle?) : BaseViewModel(args) {

    @Inject
    lateinit var resourcesRepository: ResourcesRepository

    @Inject
    lateinit var getWalletsForAddressesList: MultiChainBalanceSource

    @Inject
    lateinit var dataStoreGateway: DataStoreGateway

    @Inject
    lateinit var appearance: BalanceState

    val items = MutableLiveData<List<SettingsItem>>()

    /** The list under the name the first commit's list step (app.meta.SwitchingCallback's consumer) posts it by. */
    @Suppress("UNCHECKED_CAST")
    val settingsItems: MutableLiveData<List<*>> get() = items as MutableLiveData<List<*>>

    val disposables = CompositeDisposable()

    init {
        // Injection has to run before the stream below is built, because the combiner reads the
        // lateinit resourcesRepository, and reading an unset lateinit throws.
        App.appComponent
            .generalSettingsComponent(GeneralSettingsModule())
            .inject(this)

        // combineLatest emits nothing until both sources have emitted once, then rebuilds the
        // whole list whenever either one changes. postValue is used because no observeOn is set,
        // so emissions can arrive off the main thread.
        disposables.add(
            Flowable.combineLatest(
                getWalletsForAddressesList.observeAllBalances().map { it.isNotEmpty() },
                dataStoreGateway.observeAppearance(),
                SettingsListCombiner(this)
            )
                .map(SettingsItemsMapper())
                .subscribe(items::postValue)
        )
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // This ends the list subscription, so items receives no further posts after the screen is
        // destroyed.
        disposables.dispose()
    }

    /** The title bar's button (settings.click.SwitchClickListener, kind 0): the screen closes. */
    fun onSwitchClick() {
        // Setting value directly requires the main thread, unlike the postValue used for items.
        events.value = app.event.UiEvent.Back
    }

}
