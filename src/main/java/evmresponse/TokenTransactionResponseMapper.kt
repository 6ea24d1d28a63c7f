package evmresponse

/**
 * The token transfers' response mapper that the EVM gateway's provider injects into evm.EvmDataGateway (its
 * transactionParser), which calls none of it: it has no members.
 */
class TokenTransactionResponseMapper
