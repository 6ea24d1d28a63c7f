/*
 * Lazily builds one shared SingletonHolder around a new BitcoinCashDataGateway and keeps it in the
 * static instance field, with Provider.getInstance as the accessor. This class never sets
 * dataStore.
 */
package app.singleton;

import app.session.BitcoinCashDataGateway;
import androidx.datastore.core.DataStore;

public final class SingletonHolder {
    public static SingletonHolder instance;
    public DataStore dataStore;
    public final BitcoinCashDataGateway networkDataSource;

    public SingletonHolder(BitcoinCashDataGateway networkDataSource) {
        this.networkDataSource = networkDataSource;
    }

    public static final SingletonHolder.Provider provider = new SingletonHolder.Provider();

    public static final class Provider {
        public final SingletonHolder getInstance() {
            // Locking on the single provider object makes the null check and the store one step,
            // so concurrent first calls through getInstance get the same holder.
            synchronized (this) {
                SingletonHolder holder = instance;
                if (holder == null) {
                    BitcoinCashDataGateway ds = new BitcoinCashDataGateway();
                    holder = new SingletonHolder(ds);
                    instance = holder;
                }
                return holder;
            }
        }
    }
}
