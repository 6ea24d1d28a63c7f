/*
 * Dagger factory that builds a new PushTokenRegistrar on each get call from a receipt repository,
 * a Firebase data provider and a data store gateway, each drawn fresh from its own Provider.
 */
package app.push4;

import app.api3.ReceiptRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.gateway.DataStoreGateway;
import app.firebase.FirebaseDataProvider;

public final class TaskProvider implements Factory {
    public final Provider<DataStoreGateway> dataStoreGatewayProvider;
    public final Provider<FirebaseDataProvider> pushTokenGatewayProvider;
    public final Provider<ReceiptRepository> receiptRepositoryProvider;

    public TaskProvider(Provider<ReceiptRepository> receiptRepositoryProvider, Provider<FirebaseDataProvider> pushTokenGatewayProvider, Provider<DataStoreGateway> dataStoreGatewayProvider) {
        this.receiptRepositoryProvider = receiptRepositoryProvider;
        this.pushTokenGatewayProvider = pushTokenGatewayProvider;
        this.dataStoreGatewayProvider = dataStoreGatewayProvider;
    }

    @Override
    public final Object get() {
        ReceiptRepository receiptRepository = this.receiptRepositoryProvider.get();
        FirebaseDataProvider pushTokenGateway = this.pushTokenGatewayProvider.get();
        DataStoreGateway dataStoreGateway = this.dataStoreGatewayProvider.get();
        // The registrar takes the data store gateway first, then the receipt repository, then the
        // Firebase provider, which is not the constructor's order.
        return new PushTokenRegistrar(dataStoreGateway, receiptRepository, pushTokenGateway);
    }
}
