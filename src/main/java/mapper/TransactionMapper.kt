/*
 * Turns a stored TransactionDetail into a Trc20TokenTransaction, working out its fiat worth from
 * the raw token amount and, when asked, dropping small incoming transfers.
 */
package mapper

import app.transactions2.Trc20TokenTransaction
import app.transactions2.TronGateway
import transaction.TransactionType
import tron.token.dao.TransactionDetail
import java.math.BigDecimal
import java.math.BigInteger

object TransactionMapper {

    fun toDomain(
        from: TransactionDetail,
        filterDust: Boolean
    ): Trc20TokenTransaction? {
        // The rate is price times fiatValue; a null on either side makes the rate zero.
        val fiat = from.price?.multiply(from.fiatValue ?: BigDecimal.ZERO) ?: BigDecimal.ZERO
        // Shifts the raw amount by tokenDecimals before pricing: value 1500000 with 6 decimals is
        // 1.5, and at rate 2 that gives 3.
        val fiatValue =
            BigDecimal(from.value).scaleByPowerOfTen(-from.tokenDecimals).multiply(fiat)
        val status = TransactionType.fromCode(from.status)
        // Incoming transfers worth less than the minimum are dropped when filtering is on
        if (filterDust && fiatValue < TronGateway.Defaults.minimum && status == TransactionType.RECEIVE) return null
        // Missing logos and websites become empty strings, and the two amounts not worked out here
        // are set to zero; arguments are positional.
        return Trc20TokenTransaction(
            from.hash,
            from.tokenShortName,
            from.walletLogo ?: "",
            fiatValue,
            from.timestamp,
            from.addressFrom,
            from.addressTo,
            BigDecimal.ZERO,
            from.confirmations,
            from.walletWebsite ?: "",
            status,
            from.tokenLogo ?: "",
            from.tokenWebsite ?: "",
            from.walletId,
            from.walletName,
            from.assetId,
            from.contract,
            from.value,
            from.tokenDecimals,
            BigInteger.ZERO,
            from.walletShortName,
            from.walletDecimals,
            from.walletAssetId,
            from.confirmed,
        )
    }
}
