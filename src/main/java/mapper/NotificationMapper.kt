package mapper

import app.fiat.FiatCurrency
import db.CoinInfo

/** Fiat currencies as fiat_currencies rows (app.wallet.mapping.TransactionMapper's store step). */
object NotificationMapper {
    /** A row of [credentialId]: the logos ride in iconUrl / networkName, the selection in isFavorite. */
    fun toEntity(value: FiatCurrency, credentialId: Int) = CoinInfo(
        value.name, credentialId, value.code, value.symbol, value.rate,
        value.icons?.lightImage, value.icons?.darkImage, value.isSelected,
    )
}
