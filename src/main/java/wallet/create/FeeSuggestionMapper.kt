/*
 * Serves as an RxJava Function whose kind chooses one of two unrelated mappings, casting its
 * loosely typed fields to match. With kind 0, the mnemonic phrase is turned into a stored
 * credential and the lock option is then set. With any other kind, the fee estimates are turned
 * into an optional allowed amount range for the wallet. That range depends on the chosen asset's
 * fee and the wallet balance.
 */
package wallet.create

import app.alerts2.LockOption
import app.alerts2.WalletCredential
import app.bundle.sha512Hex
import app.bundle.toAddress
import app.exchange.jalveno.AssetType
import app.exchange.jalveno.CommonExchangeRangeEntity
import app.exchange.jalveno.EstimateStatus
import app.exchange.jalveno.FeeEstimate
import app.wallet10.Wallet
import io.reactivex.rxjava3.functions.Function
import mnemonic.MnemonicPhrase
import util.Optional
import java.math.BigDecimal

/**
 * For kind 0, dependencies must be WalletDependencies, input the passphrase String and source a
 * LockOption. For other kinds, input must be an Optional<AssetType?> and source a Wallet;
 * otherwise the casts throw.
 */
class FeeSuggestionMapper(
    private val kind: Int,
    private val dependencies: Any,
    private val input: Any,
    private val source: Any
) : Function<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(p1: Any): Any {
        return when (kind) {
            0 -> {
                val phrase = p1 as MnemonicPhrase
                val walletDependencies = dependencies as WalletDependencies
                // The result of this call is not used.
                toAddress(phrase.seed)
                // OptionFunction kind 0 returns each word unchanged, so the words are simply
                // joined by single spaces.
                val mnemonic = phrase.words.joinToString(
                    separator = " ",
                    transform = OptionFunction(kind = 0) as (String) -> CharSequence
                )
                val credential = WalletCredential(
                    "",
                    phrase.seed,
                    mnemonic,
                    toAddress(phrase.seed),
                    sha512Hex(input as String),
                    false,
                    false,
                    false
                )
                val gateway = walletDependencies.credentialGateway
                // andThen subscribes to setLockOption only after saving completes, and a failed
                // save ends the chain with that error.
                gateway.saveCredential(credential).andThen(gateway.setLockOption(source as LockOption))
            }
            else -> {
                val options = p1 as List<FeeEstimate>
                var selected = input as Optional<AssetType?>
                // An already resolved Optional keeps its value, even a null one; only an
                // unresolved one triggers the fallback choice.
                if (!selected.resolved) {
                    // Prefer a successful estimate, then an out-of-range one, then the last option.
                    val option = options.find { it.status == EstimateStatus.SUCCESS }
                        ?: options.find { it.status == EstimateStatus.OUT_OF_RANGE }
                        ?: options.lastOrNull()
                    selected = Optional(option?.assetType)
                }
                val assetType = selected.value
                val fee = if (assetType != null) {
                    // A missing asset type, or one with no matching estimate, counts as zero fee.
                    options.find { it.assetType == assetType }?.fee ?: BigDecimal.ZERO
                } else {
                    BigDecimal.ZERO
                }
                val available = (source as Wallet).balance.subtract(fee)
                // Only estimates with both bounds count; if none have both, the result is
                // Optional(null).
                val ranged = options.filter { it.minAmount != null && it.maxAmount != null }
                    .takeIf { it.isNotEmpty() }
                if (ranged != null) {
                    val min = ranged.mapNotNull { it.minAmount }.min()
                    val max = ranged.mapNotNull { it.maxAmount }.max()
                    // With min 10 and max 100, available 200 gives upper 100, available 50 gives
                    // 50, and available 5 gives 100 because min is at least available.
                    val upper = max.takeIf { max <= available || min >= available } ?: available
                    Optional(CommonExchangeRangeEntity(min, upper))
                } else {
                    Optional(null)
                }
            }
        }
    }

}
