package deps;

import storage.Storage;

/**
 * What a component's host hands in: di4.AppComponent's StorageProvider asks it for the storage on every get.
 */
public interface Dependencies {
    Storage storage();
}
