package app.cylevan

import allowance.AllowanceResponseMapper
import app.sybevia.AllowanceResponse
import io.reactivex.rxjava3.functions.Function
import app.asset.AssetRepository
import app.asset.domain.model.AssetSnapshot
import db.AssetInfo

/**
 * One-kind mapping step on [target], typed by its call site as the steps beside it are
 * (buy.repository.DexRepository). Kind 2: the stored asset rows through app.asset.AssetRepository's mapper, as one snapshot. Kind 10: the DEX allowance answer through the allowance mapper.
 */
class MapperFunction<T : Any, R : Any>(private val target: Any, private val kind: Int) : Function<T, R> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(value: T): R = when (kind) {
        2 -> AssetSnapshot((value as List<*>).map { (target as AssetRepository).dbAssetMapper.toAsset(it as AssetInfo) })
        10 -> (target as AllowanceResponseMapper).map(value as AllowanceResponse)
        else -> throw IllegalArgumentException("MapperFunction has no kind $kind")
    } as R
}
