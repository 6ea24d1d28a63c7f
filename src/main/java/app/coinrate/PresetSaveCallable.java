/*
 * Performs a clear-and-insert of items for one id through CurrencyDaoBase, packaged as a Callable
 * so that it can run deferred.
 */
package app.coinrate;

import kotlin.Unit;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class PresetSaveCallable implements Callable {

    public final CurrencyDaoBase dao;

    public final int id;

    public final ArrayList items;

    public PresetSaveCallable(CurrencyDaoBase dao, int id, ArrayList items) {
        this.dao = dao;
        this.id = id;
        this.items = items;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        CurrencyDaoBase currencyDaoBase = this.dao;
        // Both the id and the list are passed exactly as given, and any exception from
        // clearAndInsert propagates out of call() unchanged.
        currencyDaoBase.clearAndInsert(this.id, this.items);
        // Returns the shared Unit.INSTANCE value rather than null.
        return Unit.INSTANCE;
    }
}
