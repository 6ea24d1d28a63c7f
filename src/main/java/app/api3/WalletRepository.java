package app.api3;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

import app.wallet10.Wallet;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.core.Single;

/**
 * Loads, observes and saves wallets; the list parameters are raw types, so element types go
 * unchecked.
 */
public interface WalletRepository {
    Single load(String query);

    Flow<Wallet> observe(String query);

    Observable save(ArrayList wallets);

    Observable observeUpdates(List wallets);
}
