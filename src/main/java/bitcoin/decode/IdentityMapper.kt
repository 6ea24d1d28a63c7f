package bitcoin.decode

import io.reactivex.rxjava3.functions.Function as l_2
import db.AssetInfo

/**
 * Passes the AssetInfo through unchanged where a mapper is required.
 */
object IdentityMapper : l_2<AssetInfo, AssetInfo> {
    override fun apply(addressInfo: AssetInfo): AssetInfo {
        return addressInfo
    }
}
