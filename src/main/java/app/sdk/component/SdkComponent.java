package app.sdk.component;

import app.model2.BalanceUpdateModel;
import app.model2.NotificationCreatedModel;
import app.model2.Outcome;
import app.model2.TxConfirmedModel;
import app.transaction.DetailedTransaction;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import kotlin.Unit;

/**
 * Factory for the SDK's reactive streams and its startup completable.
 */
public interface SdkComponent {
    Completable connect();
    Observable<BalanceUpdateModel> observeBalance();
    Completable initialize();
    Observable<Unit> observePublicKeysRequests();
    Observable<NotificationCreatedModel> observeNotifications();
    Observable<DetailedTransaction> observeWallets();
    Observable<TxConfirmedModel> observeExchanges();
    Observable<Outcome.Empty> observePurchases();
    /** Stops relaying the socket's events (logout, offline). */
    void disconnect();
    /** Closes the connection (logout that clears the account's data); connect() opens and signs in anew. */
    void clear();
    /** disconnect() as a step of the logout backup alert's cleanup (login.backup.BackupAlertPresenter). */
    default Completable reset() {
        return Completable.fromAction(this::disconnect);
    }
}
