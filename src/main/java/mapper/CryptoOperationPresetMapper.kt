package mapper

import db.TransactionData
import preset.PresetRecord

/** Turns a preset into the row that app.gateway.CryptoOperationRepository stores for a credential. */
class CryptoOperationPresetMapper {
    fun toData(record: PresetRecord, credentialId: Int): TransactionData =
        TransactionData(
            record.type.name,
            credentialId,
            record.amount,
            record.dataToSend,
            record.dataToReceive,
            record.additionalData
        )
}
