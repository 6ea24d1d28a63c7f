/*
 * Maps an optional asset to its id, or to an empty string when no asset is present.
 */
package app.cardano

import app.domain.interactors.Optional
import io.reactivex.rxjava3.functions.Function as Function1
import db.AssetInfo

object NullSafeStringMapper : Function1<Optional<AssetInfo>, String> {
    override fun apply(it: Optional<AssetInfo>): String {
        return it.value?.id ?: ""
    }
}
