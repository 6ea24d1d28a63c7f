/*
 * Immutable holder that keeps a balance repository and a storage repository together. Both are set
 * once in the constructor.
 */
package app.bundle2;

import data.BalanceRepository;

import storage.StorageRepository;

public final class ConfigBundle {
    public final BalanceRepository config;
    public final StorageRepository repository;

    public ConfigBundle(BalanceRepository config, StorageRepository repository) {
        this.config = config;
        this.repository = repository;
    }
}
