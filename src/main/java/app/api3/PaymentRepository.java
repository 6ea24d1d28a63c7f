package app.api3;

import kotlin.coroutines.Continuation;

import app.alerts2.Config;

import java.math.BigDecimal;

import io.reactivex.rxjava3.core.Completable;

/**
 * Suspend-style methods return Object and take a continuation as the last argument, the Kotlin
 * coroutine calling form.
 */
public interface PaymentRepository {
    Object sendConfig(Config config, BigDecimal amount, String locale, Continuation continuation);

    Completable observeConfigs();

    Object fetchConfig(String locale, Continuation continuation);

    Completable updateConfig(Config.ConfigEntry entry);
}
