package app.api3;

import app.alerts2.Config;
import app.wallet.sync.FetchConfigCoroutine;
import app.wallet.sync.SendConfigContinuation;

import java.math.BigDecimal;

import streams.QuoteFlowable;

/**
 * Suspend-style methods return Object and take a continuation as the last argument, the Kotlin
 * coroutine calling form.
 */
public interface PaymentRepository {
    Object sendConfig(Config config, BigDecimal amount, String locale, SendConfigContinuation continuation);

    QuoteFlowable observeConfigs();

    Object fetchConfig(String locale, FetchConfigCoroutine continuation);

    QuoteFlowable updateConfig(Config.ConfigEntry entry);
}
