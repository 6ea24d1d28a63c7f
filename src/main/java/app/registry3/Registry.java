/*
 * Pairs a storage backend and a key producer with a thread-safe map from cache keys to provider
 * entries.
 */
package app.registry3;

import backend.StorageBackend;

import java.util.concurrent.ConcurrentHashMap;

import cache.CacheKey;
import providers.ProviderEntry;

public final class Registry {
    public final ScriptPubKeyProducer keyFactory;
    /**
     * Starts empty and is public, so callers fill it. ConcurrentHashMap allows concurrent reads
     * and writes without external locks.
     */
    public final ConcurrentHashMap<CacheKey, ProviderEntry> entries = new ConcurrentHashMap<>();
    public final StorageBackend storage;

    public Registry(StorageBackend storageBackend, ScriptPubKeyProducer scriptPubKeyProducer) {
        this.storage = storageBackend;
        this.keyFactory = scriptPubKeyProducer;
    }
}
