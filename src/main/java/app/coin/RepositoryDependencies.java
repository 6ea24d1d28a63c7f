/*
 * Groups the Gson instance, AssetDao and ResourcesRepository passed to its constructor into public
 * final fields for repository code to read.
 */
package app.coin;

import app.coinrate.AssetDao;
import app.di2.CryptoUtils;
import resources.ResourcesRepository;
import storage.AppStorage;

import com.google.gson.Gson;

public final class RepositoryDependencies {

    public final Gson gson;

    public final AssetDao dataStore;

    public final ResourcesRepository cache;

    public RepositoryDependencies(
            Gson gson,
            AssetDao dataStore,
            AppStorage session,
            CryptoUtils crypto,

            ResourcesRepository cache
    ) {

        this.gson = gson;

        this.dataStore = dataStore;

        this.cache = cache;

    }

}
