/*
 * A single Dagger factory that builds one of four objects, chosen by the switchId fixed at
 * construction, from the values of two providers. Each get call reads both providers again and
 * returns a new object, so nothing is cached here. What providerA and providerB must supply
 * depends on the id.
 */
package app.erc20.send;

import app.api3.NotificationRepository;
import app.gateway.DataStoreGateway;
import app.device.DeviceGateway;
import app.exchange4.SendState;
import app.ton.send.SyncTonWalletGateways;
import app.evm.data.EvmDataGateway;
import app.wallet.ripple.SyncGateways;
import app.wallet.sync.WalletDeviceContext;
import ripple.RippleGateway;
import wallet.data2.WalletDataSource;

public final class SwitchingSupplier implements dagger.internal.Factory {
    public final javax.inject.Provider providerA;
    public final javax.inject.Provider providerB;
    public final int switchId;

    public SwitchingSupplier(javax.inject.Provider provider, javax.inject.Provider provider2, int i) {
        this.switchId = i;
        this.providerA = provider;
        this.providerB = provider2;
    }

    @Override
    public final Object get() {
        // Ids 0, 1 and 2 pick their own case, and every other id, negatives included, builds a
        // WalletDeviceContext. A provider whose value does not match the type that id expects
        // fails with ClassCastException.
        switch (this.switchId) {
            case 0:
                return new SendDependencies2(
                        (SendState) this.providerA.get(),
                        (EvmDataGateway) this.providerB.get()
                );
            case 1:
                return new SyncGateways(
                        (RippleGateway) this.providerA.get(),
                        (NotificationRepository) this.providerB.get()
                );
            case 2:
                return new SyncTonWalletGateways(
                        (WalletDataSource) this.providerA.get(),
                        (NotificationRepository) this.providerB.get()
                );
            default:
                return new WalletDeviceContext(
                        (DeviceGateway) this.providerA.get(),
                        (DataStoreGateway) this.providerB.get()
                );
        }
    }
}
