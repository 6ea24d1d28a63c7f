/*
 * Dagger factory whose kind, fixed at construction, picks the product. Kind 0 treats target as a
 * Factory of BlockExplorerApi and wraps its value in a new AssetDetailsGateway. Any other kind
 * expects a NetworkModule target and returns a new NetworkConfig.
 */
package app.gateway;

import blockexplorer.BlockExplorerApi;
import app.network.NetworkModule;
import app.network.config.NetworkConfig;
import dagger.internal.Factory;
public final class ModuleProvider implements Factory {
    public final int kind;
    public final Object target;

    public ModuleProvider(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                Object object = ((Factory) this.target).get();
                return new AssetDetailsGateway((BlockExplorerApi) object);
            // The getClass call makes a null target throw NullPointerException, and the cast fails
            // for a target that is not a NetworkModule, before any config is built.
            default:
                ((NetworkModule) this.target).getClass();
                return new NetworkConfig();
        }
    }
}
