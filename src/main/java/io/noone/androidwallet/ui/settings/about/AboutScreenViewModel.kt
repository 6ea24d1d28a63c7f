package io.noone.androidwallet.ui.settings.about

import about.AboutItemsMapper
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import config.BuildInfoProvider
import app.di8.AboutComponentImpl
import app.di8.AboutModule
import disposable.DisposableBag
import app.bundle.observeOnMain
import app.bundle.subscribeOnIo
import io.noone.androidwallet.App
import io.noone.singleactivity.ui.mvvm.BaseViewModel
import app.list.LoadingItemModel
import logging.Logger
import observers.ConsumerObserver
import relay.StateRelay
import usecase.AppRatingInteractor

class AboutScreenViewModel(args: Bundle) : BaseViewModel(args) {

    /**
     * Accepts the rating chosen in the UI; has no default, so nothing is rated until a value is
     * pushed.
     */
    val selectedRating = StateRelay<Int>()
    private val compositeDisposable = DisposableBag()
    val items = MutableLiveData<List<LoadingItemModel>>()

    private lateinit var buildInfoProvider: BuildInfoProvider
    private lateinit var appRatingInteractor: AppRatingInteractor

    init {
        val component = App.component()
        val aboutModule = AboutModule()
        val appComponent = component.appComponentImpl
        val aboutComponent = AboutComponentImpl(appComponent, aboutModule)
        buildInfoProvider = appComponent.buildInfoProvider()
        appRatingInteractor = AppRatingInteractor(appComponent.dataStoreGatewayProvider.get())
        val itemsMapper = AboutItemsMapper(
            appComponent.resourcesProvider.get(),
            aboutComponent.remoteSettingsProvider.get()
        )

        // Each rating state is mapped to a fresh item list and published to items on the main
        // thread.
        val itemsObservable = appRatingInteractor.ratingState
            .u(itemsMapper::map)
            .subscribeOnIo()
            .observeOnMain()
        // The observer is kept in compositeDisposable so it can be disposed with the other
        // subscriptions.
        val itemsObserver = ConsumerObserver<List<LoadingItemModel>>({ items.k(it) }, { Logger.e(it) })
        itemsObservable.subscribe(itemsObserver)
        compositeDisposable.add(itemsObserver)

        // A selected rating produces its own item list, so items can be updated both from
        // ratingState and from this path; whichever emits last wins.
        val ratingObservable = selectedRating.hide()
            .map(appRatingInteractor::rate)
            .observeOnMain()
        val ratingObserver = ConsumerObserver<List<LoadingItemModel>>({ items.k(it) }, { Logger.e(it) })
        ratingObservable.subscribe(ratingObserver)
        compositeDisposable.add(ratingObserver)
    }
}
