package dapp.collection.di.deps

/** What the dapp collection feature is handed from the app (dapp.collection.di.DappCollectionDepsHolder); no built line reads a member of it. */
interface DappCollectionDeps
