/*
 * Bundles the repositories the send mappers reach through one object, plus the shared rule for
 * choosing a fee.
 */
package send.flow

import feelevels.FeeLevel
import appresources.ResourcesRepository
import app.alerts2.Fee
import app.api3.LocalStore
import app.exchange4.SendState
import app.gateway.AssetsDataGateway
import app.wallet.balance.FeeEstimator
import app.wallet.sync.SyncManager as WalletSyncRepository
import app.storage.SettingsStore as SettingsRepository

class SendInteractor(
    val walletRepository: WalletSyncRepository,
    val balanceRepository: LocalStore,
    val feeRepository: AssetsDataGateway,
    val transactionBuilder: FeeEstimator,
    val sendRepository: SendState,
    val resourcesRepository: ResourcesRepository,
    val settingsRepository: SettingsRepository,
) {

    /**
     * selectFee searches the whole list for each level in turn, so list order only decides between
     * fees of the same level. For example, [REGULAR, OPTIMAL] yields OPTIMAL, a list with none of
     * the three levels yields its last item, and an empty list throws NullPointerException from
     * !!.
     */
    companion object {
        // Prefers the fast level, then optimal, then regular, else the last fee in the list.
        fun selectFee(list: List<Fee>): Fee = list.firstOrNull { it.level == FeeLevel.FAST }
            ?: list.firstOrNull { it.level == FeeLevel.OPTIMAL }
            ?: list.firstOrNull { it.level == FeeLevel.REGULAR }
            ?: list.lastOrNull()!!
    }
}
