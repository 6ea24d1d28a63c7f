package app.erc20.send

/**
 * The ETH raw-transaction decoder that DecodeRawTransactionUseCase groups with the ERC-20 and BTC
 * ones. No first-commit line calls a member of it, so it holds none.
 */
class DecodeRawEthTransactionUseCase
