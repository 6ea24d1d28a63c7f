package app.api3;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

import app.alerts2.BalanceAlert;
import app.alerts2.NotificationEntity;

import common.ConfigState;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Single;

/**
 * Opens and drives remote sessions; amounts are doubles with an isFiat flag telling which unit
 * they are in.
 */
public interface SessionRepository {
    Single connect(String uri, boolean autoConnect);

    void disconnect();

    Observable sendTransaction(String sessionId, double amount, boolean isFiat, NotificationEntity data, ArrayList args);

    Observable observeSession(String sessionId);

    Single createSession(double amount, boolean isFiat, NotificationEntity data, ArrayList args);

    /**
     * forceRefresh asks for fresh alert data rather than a cached state.
     */
    Flow<ConfigState<List<BalanceAlert>>> observeAlerts(boolean forceRefresh);
}
