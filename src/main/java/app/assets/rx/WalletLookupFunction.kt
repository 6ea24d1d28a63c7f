/*
 * Maps an input in one of two ways chosen by an integer variant, casting the sender and selected
 * wallet to what the chosen branch needs. Variant 0 yields a Boolean and Asset pair, the same
 * shape RemovalResultConsumer takes. The other branch wraps a suspend send call in an RxJava
 * Single built by rxSingle.
 */
package app.assets.rx

import app.asset4.Asset
import app.asset4.AssetCategory
import app.assets.rx.ImportPresenter.Change
import app.transaction3.EvmErc20Token
import app.wallet10.Wallet
import functions.Function
import kotlinx.coroutines.rx3.rxSingle
import swap.SendExchangeInteractor
import swap.sendTransactionDispatchCoroutine

// Variant 0 checks a selected asset against queued and held tokens; any other variant runs the send for an address.
class WalletLookupFunction(
    val variant: Int,
    val sender: Any,
    val selectedWallet: Any
) : Function<Any, Any> {
    override fun apply(
        t: Any
    ): Any {
        return when (variant) {
            0 -> {
                // Variant 0 needs an ImportPresenter sender, an Asset selectedWallet and a list of
                // Wallet values, or the casts throw.
                val wallets = t as List<*>
                val pendingChanges = (sender as ImportPresenter).pendingChanges
                val asset = selectedWallet as Asset
                val chain = asset.chain
                val family = asset.family
                val category = asset.category
                // A non-token asset matches when a token of the same family and chain is queued for adding or already held.
                val hasMatchingToken = category != AssetCategory.TOKEN && (
                    pendingChanges.filter { it.value == Change.Add }.keys.firstOrNull {
                        // Only Add entries are searched, so an asset queued for removal never
                        // counts as a match.
                        it.category == AssetCategory.TOKEN && it.family.matches(family) &&
                            it.chain?.id == chain?.id
                    } != null ||
                        wallets.firstOrNull {
                            val wallet = it as Wallet
                            // Held tokens are compared by EvmErc20Token chainId. A token of
                            // another type gives a null chain ID, so it matches only when the
                            // asset's chain or its ID is null.
                            wallet.category == AssetCategory.TOKEN && wallet.family.matches(family) &&
                                (wallet as? EvmErc20Token)?.chainId == chain?.id
                        } != null
                    )
                // For example, a coin with an Add-queued token of its family on the same chain
                // yields true, while a TOKEN asset always yields false because of the category
                // check.
                hasMatchingToken to asset
            }

            else -> {
                val newFrom = t as String
                val handle = sender as SendExchangeInteractor
                val sendTransactionUseCase = selectedWallet as Wallet
                // rxSingle runs the coroutine on subscription, and !! makes the Single fail with a
                // NullPointerException when the send returns null.
                rxSingle {
                    handle.sendTransactionDispatchCoroutine(sendTransactionUseCase, newFrom)!!
                }
            }
        }
    }

}
