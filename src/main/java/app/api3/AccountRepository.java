/*
 * Reactive access to the account balance: balance changes per period, a live balance stream,
 * saving a change and the balance of given wallets, all as raw RxJava types; forPeriod only
 * forwards to getBalanceChanges.
 */
package app.api3;

import java.util.List;

import io.reactivex.rxjava3.core.Completable;

import io.reactivex.rxjava3.core.Flowable;

import io.reactivex.rxjava3.core.Single;

import app.alerts2.FiatPercentage;
import app.alerts2.Period;

public interface AccountRepository {
    Single getBalanceChanges(Period period);

    /** The balance history of [period], as the statistics chart loads it (app.di11.PeriodSelectionMapper). */
    default Single forPeriod(Period period) {
        return getBalanceChanges(period);
    }

    Flowable observeBalance();

    Completable saveBalanceChange(FiatPercentage base);

    Single getWalletsBalance(List<app.wallet10.Wallet> ids);
}
