package app.api3;

import app.alerts2.WalletCredential;
import app.alerts2.LockOption;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import io.reactivex.rxjava3.core.Completable;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Flowable;

/**
 * Security, lock and cache settings; methods taking a continuation are suspend calls that return
 * Object.
 */
public interface TransactionRepository {
    Object loadSettings(Continuation continuation);

    Completable observeUpdates();

    Flow<String> observeKeys();

    Flowable observeRates();

    Flowable observeFeeds();

    Flowable observeTokens();

    Object setNotificationsEnabled(boolean enabled, Continuation continuation);

    Completable setLock(LockOption option);

    Completable fetchBy(String query);

    Flowable observeLocked();

    Flow<Boolean> observeSecurity();

    Completable observeCount();

    /**
     * fetchWithLimit takes a long limit while fetchPage takes an int.
     */
    Completable fetchWithLimit(long limit);

    Completable fetchPage(int limit);

    Completable saveCredential(WalletCredential str);

    Flowable observeStatus();

    Flowable observeLabels();

    /**
     * Returns the labels directly, not as a stream.
     */
    List<String> getLabels();

    Object clearCache(Continuation continuation);

    Object resetState(Continuation continuation);
}
