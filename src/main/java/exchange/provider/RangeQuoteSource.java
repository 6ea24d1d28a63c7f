/*
 * Produces a quote as an untyped Single from a minimum amount, a maximum amount and a timestamp.
 */
package exchange.provider;

import java.math.BigDecimal;

import io.reactivex.rxjava3.core.Single;

public interface RangeQuoteSource {
    Single quote(BigDecimal minAmount, BigDecimal maxAmount, long timestamp);
}
