package preset

import java.math.BigDecimal

/**
 * A saved crypto operation preset, one row of crypto_operation_preset_data (db.TransactionData) for a credential: the
 * operation's kind and amount, what it sends and receives (a buy: the fiat code and the asset id; an exchange: the two
 * asset ids) and one more value (an exchange's fee type).
 */
data class PresetRecord(
    val type: Kind,
    val amount: BigDecimal,
    val dataToSend: String,
    val dataToReceive: String,
    val additionalData: String,
) {
    /** A BUY preset's asset id ([dataToReceive]) under the name the buy preset loader (app.di.bundle.CryptoPresetLoader) reads it by. */
    val address: String get() = dataToReceive

    /** A BUY preset's fiat code ([dataToSend]) under the name app.di.bundle.PresetWithPairMapper reads it by. */
    val fiatCode: String get() = dataToSend

    /** The operation a preset is for; stored under its name, so renaming a constant changes what is found. */
    enum class Kind {
        BUY,
        EXCHANGE,
        UNKNOWN;

        companion object {
            /** The kinds by their stored names. */
            val byName: Map<String, Kind> = values().associateBy { it.name }
        }
    }
}
