package exchange.provider;

import java.math.BigDecimal;

import reactive.MappedSingle;

/**
 * Requests a quote bounded by minAmount and maxAmount at the given timestamp.
 */
public interface RangeQuoteSource {
    MappedSingle quote(BigDecimal minAmount, BigDecimal maxAmount, long timestamp);
}
