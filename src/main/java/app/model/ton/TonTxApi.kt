package app.model.ton

/**
 * The TON transactions-response mapper the first commit's TON module provides (app.gateway.SwitchModuleProvider kind 1)
 * and app.ton.TonWalletProvider hands to the gateway as its transactionsResponseMapper; the built
 * app.ton.data.TonDataGateway maps the TransactionsResponse pages itself, so the mapper holds no state of its own.
 */
class TonTxApi
