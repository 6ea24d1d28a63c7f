package app.api3;

import java.util.List;

import streams.QuoteFlowable;

import sources.BalanceStream;

import operators.SingleStream;

import app.alerts2.FiatPercentage;
import app.alerts2.Period;

/**
 * Account-wide queries by period, by fiat base, or by a list of ids.
 */
public interface AccountRepository {
    SingleStream fetchPeriod(Period period);

    BalanceStream observeBalance();

    QuoteFlowable fetchFiat(FiatPercentage base);

    SingleStream fetchAll(List ids);
}
