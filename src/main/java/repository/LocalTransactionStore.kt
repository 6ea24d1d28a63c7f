package repository

/**
 * A chain's token store, typed by its token [T], the token's transaction [TT] and its key [K]: the
 * token side of the EVM store app.transaction3.WalletDao.
 */
interface LocalTransactionStore<T, TT, K>
