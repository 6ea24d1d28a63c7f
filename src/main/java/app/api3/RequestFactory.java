package app.api3;

import java.util.List;

import io.reactivex.rxjava3.core.Completable;

/**
 * Posts a wallet's addresses to the backend under the user's id and the coin's identifier
 * (implemented by app.gateway.AddressGateway over WalletAddressApi.updateBtcLikeAddresses).
 */
public interface RequestFactory {
    Completable create(String userId, String currency, List<String> addresses);
}
