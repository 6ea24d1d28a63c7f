package app.api3;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

import models.WalletModel;

import sources.BalanceUpdates;

import operators.MappedSingle;

/**
 * Loads, observes and saves wallets; the list parameters are raw types, so element types go
 * unchecked.
 */
public interface WalletRepository {
    MappedSingle load(String query);

    Flow<WalletModel> observe(String query);

    Observable save(ArrayList wallets);

    BalanceUpdates observeUpdates(List wallets);
}
