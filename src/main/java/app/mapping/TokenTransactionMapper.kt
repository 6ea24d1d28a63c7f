package app.mapping

/**
 * The mapper the EVM gateway's providers hand the token-history step (app.evm.data.CombineTokenTransactionsFunction);
 * that step maps the stored rows itself, so it has no members.
 */
class TokenTransactionMapper
