package app.api3;

import io.reactivex.rxjava3.core.Completable;

import io.reactivex.rxjava3.core.Flowable;

import io.reactivex.rxjava3.core.Single;

import app.alerts2.Amount;

/**
 * The daily send limit: submits a new limit amount, reads the limits once (Single) and as a stream.
 */
public interface ContractRepository {
    Completable updateLimit(Amount limit);

    Single loadRate();

    Flowable observeLimits();
}
