/*
 * Dagger factory that builds a new SendPushTokenUseCase on each get call from a Firebase data
 * provider, a receipt repository and a data store gateway, each drawn fresh from its own Provider.
 */
package app.push4;

import app.api3.ReceiptRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.gateway.DataStoreGateway;
import app.firebase.FirebaseDataProvider;

public final class ServiceProvider implements Factory {
    public final Provider<DataStoreGateway> dataStoreGatewayProvider;
    public final Provider<FirebaseDataProvider> pushTokenGatewayProvider;
    public final Provider<ReceiptRepository> receiptRepositoryProvider;

    /**
     * The constructor takes the providers in a different order from the use case's arguments, so
     * keep each argument matched to its field.
     */
    public ServiceProvider(Provider<FirebaseDataProvider> pushTokenGatewayProvider, Provider<ReceiptRepository> receiptRepositoryProvider, Provider<DataStoreGateway> dataStoreGatewayProvider) {
        this.pushTokenGatewayProvider = pushTokenGatewayProvider;
        this.receiptRepositoryProvider = receiptRepositoryProvider;
        this.dataStoreGatewayProvider = dataStoreGatewayProvider;
    }

    @Override
    public final SendPushTokenUseCase get() {
        FirebaseDataProvider pushTokenGateway = this.pushTokenGatewayProvider.get();
        ReceiptRepository receiptRepository = this.receiptRepositoryProvider.get();
        DataStoreGateway dataStoreGateway = this.dataStoreGatewayProvider.get();
        // The use case takes the data store gateway first and the Firebase provider last, the
        // reverse of the constructor's order.
        return new SendPushTokenUseCase(dataStoreGateway, receiptRepository, pushTokenGateway);
    }
}
