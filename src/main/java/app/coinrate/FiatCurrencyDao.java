/*
 * Declares two reactive operations: a Completable that takes a SpendingLimit, and an int-keyed
 * Flowable.
 */
package app.coinrate;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import db.SpendingLimit;

public interface FiatCurrencyDao {
    Completable observeCurrencies(SpendingLimit spendingLimit);

    Flowable observeById(int i);
}
