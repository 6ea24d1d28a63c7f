/*
 * Holds an amount string tied either to a fiat name or to an asset id.
 */
package app.wallet10

sealed class ExchangeAmount {
	class FiatAmount(
		val fiat: String,
		val amount: String
	) : ExchangeAmount()

	class YouGetAmount(
		val youGetAssetId: String,
		val amount: String
	) : ExchangeAmount()
}
