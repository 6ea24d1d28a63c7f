package repository

/**
 * A chain's wallet store, typed by its wallet [W], its transaction [T], its address kind [A] and the
 * transaction record it saves [D]: the base of the EVM store app.transaction3.WalletDao.
 */
interface FeeRepository<W, T, A, D>
