/*
 * Builds the About screen's rows from the app-rating state and rebuilds them when the user picks a
 * rating. The rating interactor reads a private shared-preferences store named "app_mode". Its
 * ratingState stream and the selectedRating relay both pass through the same items mapper into
 * items. A rating accepted by selectedRating first goes through the interactor's rate, and the
 * mapper then turns the result into rows.
 */
package io.noone.androidwallet.ui.settings.about

import about.AboutItemsMapper
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.email.EmailProvider
import app.gateway.DataStoreGateway
import io.reactivex.rxjava3.disposables.CompositeDisposable as DisposableBag
import app.bundle.observeOnMain
import app.bundle.subscribeOnIo
import io.noone.androidwallet.App
import io.noone.singleactivity.ui.mvvm.BaseViewModel
import app.list.LoadingItemModel
import logging.Logger
import com.jakewharton.rxrelay3.BehaviorRelay
import medialinks.MediaLinkModelsProvider
import usecase.AppRatingInteractor

class AboutScreenViewModel(args: Bundle?) : BaseViewModel(args) {

    /**
     * A BehaviorRelay with no start value, so this path produces no rows until a rating is
     * accepted. It never emits errors, so the second subscription ends only when it is cleared.
     */
    val selectedRating = BehaviorRelay.create<Int>()
    private val compositeDisposable = DisposableBag()
    val items = MutableLiveData<List<LoadingItemModel>>()

    private lateinit var appRatingInteractor: AppRatingInteractor
    lateinit var emailProvider: EmailProvider

    init {
        val appComponent = App.appComponent
        // The mode 0 passed to getSharedPreferences is Context.MODE_PRIVATE.
        appRatingInteractor = AppRatingInteractor(DataStoreGateway(appComponent.application.getSharedPreferences("app_mode", 0)))
        emailProvider = EmailProvider(appComponent.resourcesRepository)
        val itemsMapper = AboutItemsMapper(
            appComponent.resourcesRepository,
            MediaLinkModelsProvider()
        )

        val itemsObservable = appRatingInteractor.ratingState
            .map(itemsMapper::map)
            .subscribeOnIo()
            .observeOnMain()
        // postValue may be called from any thread, but several posts made before the main thread
        // runs can collapse into only the last one.
        compositeDisposable.add(itemsObservable.subscribe({ items.postValue(it) }, { Logger.e(it) }))

        val ratingObservable = selectedRating.hide()
            .map(appRatingInteractor::rate)
            .map(itemsMapper::map)
            .observeOnMain()
        // The rows built from a picked rating replace whatever the ratingState stream last posted,
        // and the other way around.
        compositeDisposable.add(ratingObservable.subscribe({ items.postValue(it) }, { Logger.e(it) }))
    }

    override fun onCleared() {
        // clear disposes both subscriptions but leaves the bag usable.
        compositeDisposable.clear()
        super.onCleared()
    }
}
