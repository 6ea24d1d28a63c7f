package app.api3;


import app.alerts2.NotificationEntity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.flow.Flow;

/**
 * Price alert operations; methods taking a continuation are suspend calls returning Object.
 */
public interface ProfileRepository {
    Object deleteAlert(String alertId, Continuation continuation);

    /**
     * The flag and query select which alerts are streamed.
     */
    Flow observeAlerts(String query, boolean flag);

    Object toggleAlert(String query, boolean flag, Continuation continuation);

    Flow observeNotifications(boolean flag);

    Object editAlert(String alertId, String queryText, NotificationEntity userInput, Continuation continuation);

    Object loadProfile(SuspendLambda suspendLambda);

    Object createAlert(String query, NotificationEntity entity, String currency, Continuation continuation);

    /**
     * Synchronous, unlike the other writes here.
     */
    void reset();
}
