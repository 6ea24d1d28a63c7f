/*
 * Maps a stored asset record to an Outcome for the network kind fixed at construction. It looks up
 * a pair of cached strings for that kind, and the Outcome is empty whichever kind is set.
 */
package app.coin

import db.AssetInfo
import app.functions.Function
import app.model2.PurchaseStatus as NetworkKind
import app.model2.Outcome
import app.network.dto.WalletTransaction

class AssetLabelMapper(
    private val network: NetworkKind,
    private val provider: RepositoryDependencies,
    transaction: WalletTransaction
) : Function<AssetInfo, Outcome> {
    override fun apply(dbAsset: AssetInfo): Outcome {
        // Each ordinal from 0 to 4 selects its own pair of cached string resources by id. Any
        // other ordinal throws NoWhenBranchMatchedException, so a new network kind needs its own
        // branch here.
        val (speedText, fiatApprox) = when (network.ordinal) {
            0 -> provider.cache.run {
                getString(2131952380) to getString(2131952375)
            }
            1 -> provider.cache.run {
                getString(2131952377) to getString(2131952372)
            }
            2 -> provider.cache.run {
                getString(2131952378) to getString(2131952373)
            }
            3 -> provider.cache.run {
                getString(2131952381) to getString(2131952376)
            }
            4 -> provider.cache.run {
                getString(2131952379) to getString(2131952374)
            }
            else -> throw NoWhenBranchMatchedException()
        }

        speedText.format(dbAsset.shortName)

        // Every ordinal that gets past the branch above ends here with Empty.
        return Outcome.Empty()
    }
}
