/*
 * Bundles the Gson instance, AssetDao and AppStorage given to the constructor into public final
 * fields for service code to read.
 */
package app.coin;

import app.coinrate.AssetDao;
import app.di2.CryptoUtils;
import storage.AppStorage;

import com.google.gson.Gson;

public final class ServiceDependencies {

    public final Gson gson;

    public final AssetDao store;

    public final AppStorage session;

    public ServiceDependencies(
            Gson gson,
            AssetDao store,
            AppStorage session,
            CryptoUtils crypto
    ) {
        this.gson = gson;
        this.store = store;
        this.session = session;

    }

}
