/*
 * Exposes the collection deps through a CallbackAdapter property delegate.
 */
package dapp.collection.di

import app.analytics.CallbackAdapter
import dapp.collection.di.deps.DappCollectionDeps

object DappCollectionDepsHolder {
    val deps: DappCollectionDeps by CallbackAdapter()
}
