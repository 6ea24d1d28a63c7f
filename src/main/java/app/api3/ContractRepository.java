package app.api3;

import streams.QuoteFlowable;

import sources.BalanceStream;

import operators.SingleStream;

import app.alerts2.Amount;

/**
 * Fetches a contract for an amount and exposes it as single and stream.
 */
public interface ContractRepository {
    QuoteFlowable fetchContract(Amount amount);

    SingleStream observeContract();

    BalanceStream loadContract();
}
