/*
 * Holds a ResourcesRepository and a lazily computed tags value made by a SwitchSupplier over this
 * holder and 5. SearchCallable reads that value as a list of strings.
 */
package app.wallet.sync;

import app.init.handlers.SwitchSupplier;
import app.meta.Lazies;
import kotlin.Lazy;
import resources.ResourcesRepository;

public final class LazyHolder {
    public final ResourcesRepository walletApi;
    public final Lazy tags;

    public LazyHolder(ResourcesRepository walletApi) {
        this.walletApi = walletApi;
        this.tags = Lazies.lazy(new SwitchSupplier(this, 5));
    }
}
