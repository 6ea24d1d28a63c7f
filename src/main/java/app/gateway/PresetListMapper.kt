/*
 * Turns stored transaction rows into preset records, copying the amount and the three payload
 * fields.
 */
package app.gateway

import preset.PresetRecord
import db.TransactionData
import io.reactivex.rxjava3.functions.Function

internal class PresetListMapper(
    val owner: CryptoOperationRepository
) : Function<Any, Any> {

    /**
     * The input must be a List<TransactionData> or the cast throws; a type string missing from
     * Kind.byName becomes UNKNOWN instead of failing.
     */
    override fun apply(presetDataList: Any) = (presetDataList as List<TransactionData>).map {
        PresetRecord(
            type = PresetRecord.Kind.byName[it.type] ?: PresetRecord.Kind.UNKNOWN,
            amount = it.amount,
            dataToSend = it.dataToSend,
            dataToReceive = it.dataToReceive,
            additionalData = it.additionalData
        )
    }

}
