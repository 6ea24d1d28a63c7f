package app.api3;

import io.reactivex.rxjava3.core.Single;

/**
 * Both lookups take the total as a string alongside the symbol.
 */
public interface TokenRepository {
    Single fetchToken(String total, String symbol);

    Single fetchTokenBalance(String total, String symbol);

    /** The explorer link of transaction [hash] of asset [assetId] (app.wallet.sync.TxAddressResolver's name of fetchToken). */
    @SuppressWarnings("unchecked")
    default Single<common.Optional<String>> getTxAddress(String assetId, String hash) {
        return fetchToken(assetId, hash);
    }

    /**
     * The explorer page of [address] on the network [networkId] (app.wallet.sync.TokenLinkContinuation, a token's link):
     * the address lookup, fetchTokenBalance.
     */
    @SuppressWarnings("unchecked")
    default Single<common.Optional<Object>> fetchTransaction(String networkId, String address) {
        return fetchTokenBalance(networkId, address);
    }
}
