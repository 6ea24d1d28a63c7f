/*
 * Exposes one accessor that hands out an AssetPairSelector.
 */
package app.di.modules;

import app.di2.AssetPairSelector;

public interface EntryProvider {
    AssetPairSelector getEntry();
}
