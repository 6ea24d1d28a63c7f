/*
 * Plays one of two roles chosen by the constructor: as an Rx function it finds the wallet matching
 * an asset's currency or creates one, and as a Retrofit converter it decodes a response body with
 * a serialization strategy and rejects trailing input. Each method casts first and second to the
 * types its own constructor supplies.
 */
package app.di2

import app.asset4.Asset
import app.mapping.WalletEntityMapper
import io.reactivex.rxjava3.functions.Function
import app.send.SendAssetInteractor
import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Single
import app.session.RetainedComponent
import kotlinx.serialization.DeserializationStrategy
import okhttp3.ResponseBody
import retrofit2.Converter

class WalletLookup : Converter<Any?, Any?>, Function<Any, Any> {
	@JvmField val first: Any?
	@JvmField val second: Any?

	constructor(first: Asset, second: SendAssetInteractor) {
		this.first = first
		this.second = second
	}

	constructor(first: DeserializationStrategy<*>, serializer: Ut.c_2.a_2) {
		this.first = first
		second = serializer
	}

	constructor(first: AppComponent, retainedComponent: RetainedComponent, second: ActivityComponent) {
		this.first = first
		this.second = second
	}

	override fun apply(t: Any): Any {
		val wallets = t as List<*>
		val asset = first as Asset
		// The first wallet with the same currency id wins; with none, a new wallet is created for
		// the asset.
		val wallet = wallets.firstOrNull { (it as Wallet).currencyId() == asset.currencyId } as Wallet?
		return if (wallet != null) {
			Single.just(wallet)
		} else {
			(second as SendAssetInteractor).walletRepository.createWallet(asset).map(WalletEntityMapper(asset, 11))
		}
	}

	override fun convert(value: Any?): Any? {
		val body = value as ResponseBody
		val loader = first as DeserializationStrategy<*>
		val serializer = second as Ut.c_2.a_2
		// Reading the body string consumes the response body.
		val string = body.string()
		val json = serializer.a
		val lexer = Rp.F_2(string)
		val result = Rp.C_2(json, Rp.H_2.OBJ, lexer, loader.descriptor, null).n(loader)
		// 10 marks the end of the input
		if (lexer.e().toInt() != 10) {
			val i = lexer.a - 1
			lexer.n("Expected EOF after parsing, but had ${lexer.e[i]} instead")
		}
		return result
	}
}
