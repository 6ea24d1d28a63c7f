package app.api3;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

import app.wallet10.Wallet;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.core.Flowable;

/**
 * Which operations (exchange, buy ...) the wallets' assets offer (implemented by
 * app.gateway.AvailableCryptoOperationGateway); the results are raw types, so their element types go
 * unchecked.
 */
public interface WalletRepository {
    Single observeOperationsForAsset(String assetId);

    Flow getAvailableOperationsForAsset(String assetId);

    Flowable observeOperations(ArrayList<ArrayList<Integer>> operations);

    Flowable observeWalletAvailability(List<String> wallets);
}
