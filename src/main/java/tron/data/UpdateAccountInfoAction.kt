package tron.data

import tron.domain.AccountInfo
import app.domain.interactors.SqlStatement

class UpdateAccountInfoAction(
    private val gateway: TronDataGateway,
    private val accountInfo: AccountInfo
) {

    /**
     * The wallet id is the latest block height value from the transaction DAO, used to scope every
     * update below.
     */
    suspend fun execute() {
        val walletId = gateway.transactionDao.getLatestBlockHeight()

        gateway.walletRepository.syncWallet()

        // When no TRC20 tokens are present the bulk update is skipped entirely, avoiding an empty
        // CASE and IN list.
        accountInfo.tokens.filter { it.tokenType == "TRC20" }.also { tokens ->
            if (tokens.isNotEmpty()) {
                (tokens.map { it.tokenId } to tokens.map { it.balance.toString() }).let { (ids, balances) ->
                    require(ids.size == balances.size) { "contracts and balances must be the same size" }
                    // One statement updates all TRC20 balances: each contract gets its own WHEN
                    // branch, and the IN list keeps other rows of this credential untouched. With
                    // two tokens this yields two WHEN pairs and "IN (?, ?)", so ten bound values
                    // in total.
                    val query = buildString {
                        append("UPDATE trc20_tokens SET balance = CASE ")
                        repeat(ids.size) { append("WHEN contract_address = ? THEN ? ") }
                        append("END WHERE id_credential = ? AND contract_address IN (")
                        append(ids.joinToString { mapper -> "?" })
                        append(")")
                    }

                    // Bind order: (contract, balance) pairs, then the credential id, then the contracts of the IN list
                    val bind: List<Any> = ids.zip(balances).flatMap { (id, b) -> listOf(id, b) } + walletId + ids
                    gateway.walletRepository.refreshAccount(SqlStatement(query, bind.toTypedArray()))
                }
            }
        }

        // The voted balance is filled from the pending balance field.
        gateway.walletDao.updateWalletBalances(
            accountId = walletId,
            trxBalance = accountInfo.trxBalance,
            
            energyLimit = accountInfo.energyLimit,
            energyUsed = accountInfo.energyUsed,

            bandwidthLimit = accountInfo.bandwidthLimit,
            bandwidthUsed = accountInfo.bandwidthUsed,

            frozenBalance = accountInfo.frozenBalance,
            votedBalance = accountInfo.pendingBalance,
        )
    }

}
