/*
 * Maps whatever asset arrives back to the alert result captured at construction and ignores the
 * asset itself.
 */
package app.rx4

import app.alerts2.PriceAlertCryptoEntity
import app.alerts2.PriceAlertItemEntity
import app.common.EvmResult
import io.reactivex.rxjava3.functions.Function

class AlertDataMapper(val it: EvmResult<PriceAlertItemEntity>) : Function<PriceAlertCryptoEntity,
        EvmResult<PriceAlertItemEntity>> {

    override fun apply(it: PriceAlertCryptoEntity) = this.it
}
