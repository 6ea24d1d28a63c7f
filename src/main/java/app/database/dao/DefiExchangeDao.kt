package app.database.dao

/** The DeFi exchanges' store (defi_exchange_transactions) under the name the EVM gateway and its provider import. */
typealias DefiExchangeDao = EvmDataGateway
