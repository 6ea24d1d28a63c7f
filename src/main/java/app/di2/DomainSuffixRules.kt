package app.di2

import app.ada.CardanoTokenTransferCriteriaEntity
import app.ada.TokenAmounts
import app.asset4.Asset
import app.balance2.CardanoSendUseCase
import app.balance2.CardanoTxBuildMapper
import app.common.Optional
import io.reactivex.rxjava3.functions.Consumer
import app.rx.Function
import app.send.SendAssetInteractor
import app.send.model.AssetWithPrice
import app.toggle.ToggleCallback
import app.tx.TxBroadcaster
import app.tx.TxResultMapper
import app.tx.model.TxRequest
import app.tx.model.TxResult
import app.wallet.sync.SettingsToggleUseCase
import io.reactivex.rxjava3.core.Single
import java.io.IOException
import java.math.BigDecimal
import price.PriceData
import swap.SwapViewModel
import org.apache.http.conn.util.DomainType
import org.apache.http.conn.util.PublicSuffixList
import org.apache.http.util.Args
import java.util.concurrent.ConcurrentHashMap

/**
 * mode 3 makes accept flip a setting; the list constructors set mode 1 and fill two rule maps.
 */
class DomainSuffixRules : Function<Any, Any>, Consumer<Any> {
	@JvmField val mode: Int
	@JvmField val first: Any?
	@JvmField val second: Any?

	constructor(mode: Int, first: Any?, second: Any?) {
		this.mode = mode
		this.first = first
		this.second = second
	}

	/** A child component of the main screen (MainComponent.domainSuffixRules): the root graph and the main screen's component. */
	constructor(component: AmountPolicy, parent: Any) : this(0, component, parent)

	constructor(rules: List<String>?) {
		mode = 1
		val type = DomainType.ICANN
		Args.notNull(rules, "Domain suffix rules")
		// Every rule is stored with the ICANN type; the exception map stays empty.
		val includeRules = ConcurrentHashMap<String, DomainType>(rules!!.size)
		first = includeRules
		for (rule in rules) {
			includeRules.put(rule, type)
		}
		second = ConcurrentHashMap<String, DomainType>()
	}

	constructor(suffixLists: ArrayList<PublicSuffixList>) {
		mode = 1
		val includeRules = ConcurrentHashMap<String, DomainType>()
		first = includeRules
		val excludeRules = ConcurrentHashMap<String, DomainType>()
		second = excludeRules
		for (suffixList in suffixLists) {
			val type = suffixList.type
			for (rule in suffixList.rules) {
				includeRules.put(rule, type)
			}
			val exceptions = suffixList.exceptions
			// A list with no exceptions adds only include rules.
			if (exceptions != null) {
				for (rule in exceptions) {
					excludeRules.put(rule, type)
				}
			}
		}
	}

	override fun accept(t: Any) {
		when (mode) {
			3 -> {
				val isEnabled = t as Boolean
				(first as SettingsToggleUseCase).preferences.setEnabled(!isEnabled)
				(second as ToggleCallback).invoke(!isEnabled)
			}
			else -> {
				val price = t as Optional<*>
				(first as SendAssetInteractor).priceRelay.accept(Optional(AssetWithPrice(second as Asset, price)))
			}
		}
	}

	@Throws(IOException::class)
	override fun apply(t: Any): Any {
		// Mode 2 (app.balance2.CardanoSignedTransferMapper): the signed token transfer is submitted and its receipt built.
		if (mode == 2) return submitTokenTransfer(t as TokenAmounts)
		// Mode 4 (swap.LazyFlowSupplier): the account's balance of the asset, valued at the price emitted.
		if (mode == 4) return valueBalance(t as Optional<*>)
		val txResult = t as TxResult
		val broadcaster = first as TxBroadcaster
		// The serialized bytes are submitted, so every field serialize needs must already be set
		// on the transaction.
		val bytes = txResult.transaction.serialize()
		return broadcaster.api.submit(bytes).map(TxResultMapper(second as TxRequest, txResult))
	}

	/** [second]'s balance in the swap model [first] as an Observable, times the asset's [price] (empty while either is missing). */
	@Suppress("UNCHECKED_CAST")
	private fun valueBalance(price: Optional<*>): Any {
		val fiatPrice = (price.value as PriceData?)?.price
		return ((first as SwapViewModel).observeAssetBalance(second as Asset) as Single<Optional<BigDecimal>>)
			.map { balance -> Optional(if (fiatPrice == null) null else balance.value?.multiply(fiatPrice)) }
			.toObservable()
	}

	/** Submits the signed transaction of [result] through the Cardano send's gateway; the receipt is built from the criteria. */
	private fun submitTokenTransfer(result: TokenAmounts): Any =
		(first as CardanoSendUseCase).cardanoGateway.getByBytes(result.token.toBytes())
			.map(CardanoTxBuildMapper(second as CardanoTokenTransferCriteriaEntity, result))
}
