package dapp.collection.di

import kotlin.properties.Delegates
import dapp.collection.di.deps.DappCollectionDeps

object DappCollectionDepsHolder {
    /**
     * The value is provided by the delegate, so its lifetime is the delegate's, not this object's.
     */
    var deps: DappCollectionDeps by Delegates.notNull()
}
