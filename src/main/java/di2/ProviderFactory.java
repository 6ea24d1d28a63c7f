/*
 * Dagger factory that returns a new PriceAlertMapper, built with a fresh NotificationMapper and
 * CryptoUtils, on each get.
 */
package di2;

import dagger.internal.Factory;
import app.di2.CryptoUtils;
import notification.NotificationMapper;

public final class ProviderFactory implements Factory {
    @Override
    public final Object get() {
        return new PriceAlertMapper(new NotificationMapper(), new CryptoUtils());
    }
}
