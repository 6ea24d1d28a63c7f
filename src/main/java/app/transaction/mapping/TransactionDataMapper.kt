package app.transaction.mapping

/**
 * The transaction data mapper that the first commit's core module provides (app.di4.AssetMapperFactory kind 3); no
 * built caller asks anything of it.
 */
class TransactionDataMapper
