/*
 * Sends, fetches and updates a Config; the methods taking a Continuation are Kotlin suspend
 * functions returning Object, the others return RxJava Completables.
 */
package app.api3;

import kotlin.coroutines.Continuation;

import app.alerts2.Config;

import java.math.BigDecimal;

import io.reactivex.rxjava3.core.Completable;

public interface PaymentRepository {
    Object sendConfig(Config config, BigDecimal amount, String locale, Continuation<? super kotlin.Unit> continuation);

    Completable observeConfig();

    Object fetchConfig(String locale, Continuation<? super Config> continuation);

    Completable updateConfig(Config.Pushes entry);
}
