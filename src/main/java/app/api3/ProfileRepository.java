package app.api3;


import app.alerts2.NotificationEntity;
import app.alerts2.PriceAlertItemEntity;

import common.ConfigState;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Price alert operations; methods taking a continuation are suspend calls returning Object.
 */
public interface ProfileRepository {
    Object deletePriceAlert(String alertId, Continuation<? super PriceAlertItemEntity> continuation);

    /**
     * The asset id (null: every asset) selects which alerts are streamed; the flag forces a reload.
     */
    Flow<ConfigState<List<PriceAlertItemEntity>>> observePriceAlerts(String assetId, boolean force);

    Object getPriceAlert(String alertId, boolean force, Continuation<? super PriceAlertItemEntity> continuation);

    Flow<List<String>> observeUsedAssets(boolean force);

    Object updatePriceAlert(String alertId, String targetPrice, NotificationEntity notifications, Continuation<? super PriceAlertItemEntity> continuation);

    Object loadUsedAssets(Continuation<? super Unit> continuation);

    Object createPriceAlert(String assetId, String targetPrice, NotificationEntity notifications, Continuation<? super PriceAlertItemEntity> continuation);

    /**
     * Synchronous, unlike the other writes here.
     */
    void resetUsedAssets();

    /** Forgets the cached alerts (the logout steps call it clear). */
    default void clear() {
        resetUsedAssets();
    }
}
