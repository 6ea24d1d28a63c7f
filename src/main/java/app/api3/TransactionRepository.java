package app.api3;

import app.alerts2.WalletCredential;
import app.alerts2.LockOption;
import app.settings.security.BiometricStateChangedCoroutine;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import suspending.Continuation2;

import streams.QuoteFlowable;

import sources.BalanceStream;
import sources.BalanceSource2;

/**
 * Security, lock and cache settings; methods taking a continuation are suspend calls that return
 * Object.
 */
public interface TransactionRepository {
    Object loadSettings(Continuation2 continuation);

    QuoteFlowable observeUpdates();

    Flow<String> observeKeys();

    BalanceStream observeRates();

    BalanceSource2 observeFeeds();

    BalanceSource2 observeTokens();

    Object setNotificationsEnabled(boolean enabled, BiometricStateChangedCoroutine continuation);

    QuoteFlowable setLock(LockOption option);

    QuoteFlowable fetchBy(String query);

    BalanceStream observeLocked();

    Flow<Boolean> observeSecurity();

    QuoteFlowable observeCount();

    /**
     * fetchWithLimit takes a long limit while fetchPage takes an int.
     */
    QuoteFlowable fetchWithLimit(long limit);

    QuoteFlowable fetchPage(int limit);

    QuoteFlowable saveCredential(WalletCredential str);

    BalanceStream observeStatus();

    BalanceStream observeLabels();

    /**
     * Returns the labels directly, not as a stream.
     */
    List<String> getLabels();

    Object clearCache(Continuation2 continuation);

    Object resetState(Continuation2 continuation);
}
