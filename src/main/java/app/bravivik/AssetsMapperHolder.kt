package app.bravivik

import storage.AppStorage

/**
 * Holds the storage instance under the name braviVikMapper so callers can reach it.
 */
class AssetsMapperHolder(
    val braviVikMapper: AppStorage
)
