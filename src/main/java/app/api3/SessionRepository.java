package app.api3;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

import app.alerts2.BalanceAlert;
import app.alerts2.NotificationEntity;

import common.ConfigState;

import io.reactivex.rxjava3.core.Single;

import kotlin.Unit;

/**
 * The wallet's balance alerts at the backend: a target price for the total balance (or each
 * balance) of the given assets; writes reset the cached list.
 */
public interface SessionRepository {
    Single<BalanceAlert> balanceAlertById(String alertId, boolean forceRefresh);

    void resetBalanceAlerts();

    /** Forgets the cached alerts (the logout steps call it clear). */
    default void clear() {
        resetBalanceAlerts();
    }

    Single<BalanceAlert> updateBalanceAlert(String id, double targetPrice, boolean totalBalance, NotificationEntity notification, ArrayList<String> assets);

    Single<Unit> deleteBalanceAlert(String id);

    Single<BalanceAlert> createBalanceAlert(double targetPrice, boolean totalBalance, NotificationEntity notification, ArrayList<String> assets);

    /**
     * forceRefresh asks for fresh alert data rather than a cached state.
     */
    Flow<ConfigState<List<BalanceAlert>>> observeAlerts(boolean forceRefresh);
}
