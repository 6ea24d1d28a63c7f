package usecase

import app.gateway.DataStoreGateway
import io.reactivex.rxjava3.core.Observable

/** The rating the user gave the app on the About screen, kept in the app's settings. */
class AppRatingInteractor(private val dataStoreGateway: DataStoreGateway) {
    /** The stored rating (0 until one is given), then each new one. */
    val ratingState: Observable<Int>
        get() = Observable.wrap(dataStoreGateway.appRatingFlow())

    /** Stores [rating] and hands it on. */
    fun rate(rating: Int): Int {
        dataStoreGateway.setAppRating(rating)
        return rating
    }
}
