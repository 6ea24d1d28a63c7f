package mapper

/** The stored DeFi exchanges' mapper (evmmapper.TokenHelper, which the EVM gateway's provider hands in). */
typealias DefiExchangeMapper = evmmapper.TokenHelper
