/*
 * Dagger factory that picks one of four products by kind. Kind 0 wraps a WalletAddressApi from the
 * target Factory, with a new AddressesMapper, in an AddressGateway. Kind 1 returns a new TonTxApi,
 * kind 2 a new SendState, and any other kind a new RoomConfig.
 */
package app.gateway;

import app.wallet.api.WalletAddressApi;
import app.address.mapper.AddressesMapper;
import app.exchange4.SendState;
import app.room.RoomModule;
import app.room.config.RoomConfig;
import app.send.SendStateModule;
import app.ton.TonModule;
import app.model.ton.TonTxApi;
import dagger.internal.Factory;
public final class SwitchModuleProvider implements Factory {
    public final int kind;
    public final Object target;

    public SwitchModuleProvider(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                Object object = ((Factory) this.target).get();
                return new AddressGateway((WalletAddressApi) object, new AddressesMapper());
            // For the module kinds, getClass makes a null target throw NullPointerException, and
            // the cast checks that the module type matches the kind.
            case 1:
                ((TonModule) this.target).getClass();
                return new TonTxApi();
            case 2:
                ((SendStateModule) this.target).getClass();
                return new SendState();
            default:
                ((RoomModule) this.target).getClass();
                return new RoomConfig();
        }
    }
}
