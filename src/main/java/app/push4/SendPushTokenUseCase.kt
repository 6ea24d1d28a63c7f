/*
 * Reads the token-submitted flag once, turns it into a token result with TokenSubmittedMapper, and
 * then turns that into a send with SendTokenMapper.
 */
package app.push4

import app.firebase.FirebaseDataProvider
import app.gateway.PushTokenGateway
import app.platform.DataStoreGateway
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

class SendPushTokenUseCase(
    dataStoreGateway: DataStoreGateway,
    pushTokenGateway: PushTokenGateway,
    firebaseDataProvider: FirebaseDataProvider,
) {
    val firebaseDataProvider: FirebaseDataProvider = firebaseDataProvider
    val pushTokenGateway: PushTokenGateway = pushTokenGateway
    val dataStoreGateway: DataStoreGateway = dataStoreGateway

    // Sends the push token unless it was already submitted.
    fun createPushTokenFlow(): Completable {
        // Only the first emitted flag counts; if the flow completes without emitting, the
        // Completable fails with NoSuchElementException.
        return Observable.wrap(dataStoreGateway.firebaseTokenSubmittedFlow()).firstOrError()
            .flatMap(TokenSubmittedMapper(this))
            .flatMapCompletable(SendTokenMapper(this))
    }
}
