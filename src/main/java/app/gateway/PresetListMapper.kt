package app.gateway

import app.presets.PresetRecord
import db.TransactionData
import io.reactivex.rxjava3.functions.Function

/**
 * Converts stored transaction rows into PresetRecords.
 */
internal class PresetListMapper(
    val owner: CryptoOperationRepository
) : Function<Any, Any> {

    override fun apply(presetDataList: Any) = (presetDataList as List<TransactionData>).map {
        PresetRecord(
            type = PresetRecord.Type.byName[it.type] ?: PresetRecord.Type.UNKNOWN,
            amount = it.amount,
            dataToSend = it.dataToSend,
            dataToReceive = it.dataToReceive,
            additionalData = it.additionalData
        )
    }

}
