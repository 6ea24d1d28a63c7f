package app.api3;

import java.util.List;

import streams.QuoteFlowable;

import sources.BalanceStream;

import operators.SingleStream;

import details.DetailedTransaction;

/**
 * Balance queries keyed by chain id, plus whole-set observation and refresh.
 */
public interface BalanceRepository {
    BalanceStream observeBalance(String chainId);

    QuoteFlowable fetchBalances(List chains);

    QuoteFlowable applyTransaction(DetailedTransaction entity);

    BalanceStream observeAll();

    SingleStream refresh();

    BalanceStream observeAddress(String chainId);
}
