package app.factory

import android.content.Context
import storage.Storage

/**
 * Built by app.factory.ContextProvider from the application context and a storage; the first commit calls no
 * member of it.
 */
class StorageService(val context: Context, val storage: Storage)
