package app.wallet.model

import app.dapps.DappListResponse
import dapp.source.DappListSource

/**
 * The wallet reference app.wallet.holders.BalanceHolder keeps: the wallet's dapp list comes through it (the backend's
 * `dapps`, [DappListSource]), as app.wallet.holders.DappListSuspendLambda reads it.
 */
class WalletRef(private val dapps: DappListSource) {
    suspend fun getDappList(): DappListResponse = dapps.fetchDappList()
}
