package transform

/** Dagger's provider of one value ([get]), under the name app.pipeline.ChainWalletDeps implements it by. */
typealias Transformer<T> = javax.inject.Provider<T>
