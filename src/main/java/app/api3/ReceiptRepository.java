package app.api3;

import io.reactivex.rxjava3.core.Completable;

/**
 * The backend's push-token registry (Kotlin name: app.gateway.PushTokenGateway).
 */
public interface ReceiptRepository {
    Completable registerPushToken(String pushToken);

    Completable unregisterPushToken(String pushToken);
}
