package app.exchange.flow

import app.transaction3.EvmErc20Token
import app.wallet10.Wallet

/** The contract of the token a swap sends (ExchangeStepMapper asks its allowance once the router says it needs approval): an ERC-20 token's. */
val Wallet.contractAddress: String get() = (this as EvmErc20Token).contractAddress
