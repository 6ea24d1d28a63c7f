package app.api3;

import io.reactivex.rxjava3.core.Completable;

import io.reactivex.rxjava3.core.Flowable;

import io.reactivex.rxjava3.core.Single;

import app.alerts2.Amount;

/**
 * Fetches a contract for an amount and exposes it as single and stream.
 */
public interface ContractRepository {
    Completable fetchContract(Amount amount);

    Single observeContract();

    Flowable loadContract();
}
