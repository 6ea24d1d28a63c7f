package result

/**
 * The price that the swap's quote provider keeps between calls (swap.EthSwapQuoteProvider.walletBalance): the optional
 * that the price lookup (app.wallet.litecoin.LitecoinActionHandler) finds for an asset, empty when the list has none.
 */
typealias CachedValue<T> = common.Optional<T>
