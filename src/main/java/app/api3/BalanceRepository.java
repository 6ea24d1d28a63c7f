package app.api3;

import java.util.List;

import io.reactivex.rxjava3.core.Completable;

import io.reactivex.rxjava3.core.Flowable;

import io.reactivex.rxjava3.core.Single;

import app.transaction.DetailedTransaction;

/**
 * Balance queries keyed by chain id, plus whole-set observation and refresh.
 */
public interface BalanceRepository {
    Flowable observeBalance(String chainId);

    Completable fetchBalances(List chains);

    Completable applyTransaction(DetailedTransaction entity);

    Flowable observeAll();

    Single refresh();

    Flowable observeAddress(String chainId);
}
