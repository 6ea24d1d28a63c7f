// Stand-in for the WalletConnect SDK's database helpers (the SDK is not served): what session/SessionDbCheck calls.
package com.valtatix.android.internal.common.di

import app.util.getContext
import org.koin.core.scope.Scope

/** Deletes the app's database file [databaseName], with its journal. */
fun Scope.deleteDatabase(databaseName: String) {
    getContext().deleteDatabase(databaseName)
}
