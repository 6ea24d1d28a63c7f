package wallet

import java.math.BigDecimal

/** One asset of a wallet as its details screen reads it (app.relay.socket.EventRouter's details branch). */
interface AssetDetails {
    fun id(): String
    fun symbol(): String
    fun name(): String
    fun tokenAddress(): String?
    fun tokenStandard(): String?
    fun network(): String
    fun balance(): BigDecimal
    fun iconUrl(): String?
}
