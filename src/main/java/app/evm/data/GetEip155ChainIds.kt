package app.evm.data

/**
 * get chain ids for eip155 supported wallets.
 */
internal suspend fun getEIP155ChainIds(gateway: EvmDataGateway) =
  gateway.coinRepository.insertAsset()
