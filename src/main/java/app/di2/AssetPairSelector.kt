/*
 * Keeps two references, view and value, that each constructor fills with differently typed objects
 * and each method casts back, so a method only works on an instance built with matching arguments.
 * One apply removes a push token, decompose splits a scalar using parameters held by a
 * WalletLookupMapper, and the other apply builds an asset selection.
 */
package app.di2

import app.asset4.Asset
import app.gateway.PushTokenRepository
import app.state2.AssetSelection
import app.state2.AssetsState
import app.state2.SelectedAssetModel
import app.wallet.session.NoDialogResult
import app.wallet10.FeeAssetInfo
import assets.AssetsSource
import collect.ListUtils
import common.Optional
import org.bouncycastle.math.ec.ECCurve
import org.bouncycastle.math.ec.endo.ScalarSplitParameters as DecompositionParams
import io.reactivex.rxjava3.functions.BiFunction as BiFunctionStep
import io.reactivex.rxjava3.functions.Function
import org.bouncycastle.math.ec.ScaleXPointMap
import java.math.BigInteger

class AssetPairSelector : BiFunctionStep<Any, Any, Any>, Function<Any, Any> {
    /**
     * Every constructor copies these two into source and target, so both pairs of names point to
     * the same objects.
     */
    val view: Any?
    val value: Any?

    /** The pair's first and second values (a screen graph's entry: the root component, then the screen's graph). */
    @JvmField val source: Any?
    @JvmField val target: Any?

    constructor(arg1: Any?, delegate: Any?) {
        this.value = delegate
        this.view = arg1
        source = view; target = value
    }

    constructor(arg1: AssetsSource, processor: AssetsState, nonceRepository: Asset?) {
        this.view = processor
        this.value = nonceRepository
        source = view; target = value
    }

    /**
     * The stored map scales x by the curve element of the mapper's view scalar.
     */
    constructor(arg1: ECCurve.AbstractFp, walletLookupMapper: WalletLookupMapper) {
        this.view = walletLookupMapper
        // The mapper's view must hold a BigInteger, or the cast throws ClassCastException.
        this.value = ScaleXPointMap(arg1.fromBigInteger(walletLookupMapper.view as BigInteger))
        source = view; target = value
    }

    override fun apply(`object`: Any): Any {
        val arg1 = `object` as String
        // The incoming String is the first argument and the stored value the second; view must be
        // a PushTokenRepository.
        return (view as PushTokenRepository).pushTokenApi.removeToken(arg1, value as String)
    }

    // Splits the scalar into two smaller halves using the stored decomposition parameters
    fun decompose(integer: BigInteger): Array<BigInteger?> {
        val integers = arrayOfNulls<BigInteger>(2)
        // Requires view to be a WalletLookupMapper whose page holds the split parameters.
        val lookupMapper = view as WalletLookupMapper
        val fraction = lookupMapper.page as DecompositionParams
        val decimals = fraction.g1
        val tokenPriceUseCase = fraction.bits
        val numerator = NoDialogResult.roundShift(tokenPriceUseCase, integer, decimals)
        val tokenRepository = NoDialogResult.roundShift(tokenPriceUseCase, integer, fraction.g2)
        // First half: with scalar 20, numerator 2, v1A 3, tokenRepository 1 and v2A 5 this gives
        // 20 − (6 + 5) = 9.
        integers[0] = integer.subtract(
            numerator.multiply(fraction.v1A).add(
                tokenRepository.multiply(fraction.v2A),
            ),
        )
        // Second half is the negated sum; with the same numerator and tokenRepository, v1B 4 and
        // v2B 1 give −(8 + 1) = −9.
        integers[1] = numerator.multiply(fraction.v1B).add(tokenRepository.multiply(fraction.v2B)).negate()
        return integers
    }

    override fun apply(`object`: Any, repository: Any): Any {
        val assetList = `object` as List<*>
        val state = repository as List<*>
        val iterator = (view as AssetsState).amounts.iterator()
        // Only the first amount is used; an empty collection yields an Optional of null.
        val count = if (iterator.hasNext()) iterator.next() else null
        val amountOptional = Optional(count)
        // A stored asset takes precedence and the second list's first entry is only a fallback; if
        // both are null the selection Optional is empty.
        var assets = value as Asset?
        if (assets == null) {
            assets = ListUtils.firstOrNull(state) as Asset?
        }

        val selectionOptional = if (assets != null) {
            // The fee asset is resolved against the first list, even when the asset came from the
            // second.
            Optional(SelectedAssetModel(assets, FeeAssetInfo.Finder.resolve(assets, assetList)))
        } else {
            Optional(null)
        }

        return AssetSelection(amountOptional, selectionOptional)
    }
}
