package app.di2

import app.alerts.model.ExchangeTransactionItem
import app.bundle.toNumberFormattedWithoutFractional
import app.common.Optional
import app.rx.Function
import app.wallet.sync.TransactionShareUseCase

/**
 * Single-link form of the share text; a missing link becomes an empty string.
 */
class LinkLabelFormatter(val first: Any?, val second: Any?) : Function<Any, Any> {
	/** The root component ([first]) when this pair is the main component's child factory (app.ui.send2.WalletLoader). */
	@JvmField val context: Any? = first

	/** The main component ([second]) of that pair. */
	@JvmField val source: Any? = second

	override fun apply(t: Any): Any {
		val linkFrom = t as Optional<*>
		val string = (first as TransactionShareUseCase).resourcesRepository.getString(2131951833)
		val item = second as ExchangeTransactionItem
		val providerName = item.exchangeInfo.providerName
		val fromAmount = item.fromAmount.toNumberFormattedWithoutFractional()
		val toAmount = item.toAmount.toNumberFormattedWithoutFractional()
		val exchangeInfo = item.exchangeInfo
		val orderId = exchangeInfo.orderId
		return string.format(
				providerName,
				fromAmount,
				toAmount,
				orderId,
				exchangeInfo.status,
				linkFrom.value ?: ""
		)
	}
}
