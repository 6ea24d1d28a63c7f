/*
 * Maps stream values in three shapes: a one-argument step that either places a buy order or
 * enriches a page of notifications with quotes, a two-argument step that formats exchange share
 * text with two links, and a four-argument step that finds a Doge transaction by hash and converts
 * it. Only the one-argument step reads mode.
 */
package app.di2

import app.alerts.model.ExchangeTransactionItem
import app.alerts2.NotificationItemEntity
import app.domain.entities.PaginationEntity as PaginatorEntity
import app.bundle.toNumberFormattedWithoutFractional
import app.buy.model.CreateOrder
import app.common.Optional
import app.countries.BuyRepository
import app.countries.ResponsePairMapper
import app.doge.entity.DbDogeTransactionEntity
import app.domain.interactors.MultiModeFunction
import app.domain.interactors.QuoteRepository
import app.fiat.FiatCurrency
import app.onramp.model.CreateOrderRequest
import db.AssetInfo
import db.AssetPrice
import io.reactivex.rxjava3.functions.BiFunction as BiFunctionStep
import app.rx.Function
import io.reactivex.rxjava3.functions.Function4
import app.wallet.sync.TransactionShareUseCase
import app.wallet.mapper.DogeTransactionMapper
import io.reactivex.rxjava3.core.Single
import wallet.doge.DogeTransaction

class WalletMapper(val mode: Int, val first: Any?, val second: Any?) : Function<Any, Any>, BiFunctionStep<Any, Any, Any>, Function4<Any, Any, Any, Any, Any> {
	override fun apply(t: Any): Any {
		return when (mode) {
			1 -> {
				val walletId = t as String
				val order = first as CreateOrder
				// The wallet id received goes first, followed by the order's fields in the
				// request's order.
				val request = CreateOrderRequest(
						walletId,
						order.provider,
						order.fromFiat,
						order.toAsset,
						order.amount,
						order.country,
						order.state,
						order.address
				)
				(second as BuyRepository).buyApi.createJalvenoOrder(request).map(ResponsePairMapper)
			}
			else -> {
				val paginatorEntity = t as PaginatorEntity<*>
				val items = paginatorEntity.items
				val empty = (items as List<*>).isEmpty()
				val repository = first as QuoteRepository
				// An empty page skips the quote lookup and keeps the page number, size and totals.
				if (empty) {
					Single.just(
							PaginatorEntity(
									emptyList<Any>(),
									paginatorEntity.page,
									paginatorEntity.pageSize,
									paginatorEntity.total,
									paginatorEntity.totalPages
							)
					)
				} else {
					val relatedIds = (items as Iterable<NotificationItemEntity>).map { it.metaData.getAssets() }
					// For example assets [A, B] and [B, C] give ids [A, B, C], in first-seen
					// order.
					val ids = relatedIds.flatten().distinct()
					// The loaded quotes go to a MultiModeFunction built with the repository, the
					// page and second, which must be a Function2.
					repository.store.loadQuotes(ids).map(
							MultiModeFunction(0, repository, paginatorEntity, second as kotlin.jvm.functions.Function2<*, *, *>)
					)
				}
			}
		}
	}

	override fun apply(t1: Any, t2: Any): Any {
		val linkFrom = t1 as Optional<*>
		val linkTo = t2 as Optional<*>
		val string = (first as TransactionShareUseCase).resourcesRepository.getString(2131951834)
		val item = second as ExchangeTransactionItem
		val providerName = item.exchangeInfo.providerName
		val fromAmount = item.fromAmount.toNumberFormattedWithoutFractional()
		val toAmount = item.toAmount.toNumberFormattedWithoutFractional()
		val exchangeInfo = item.exchangeInfo
		val orderId = exchangeInfo.orderId
		// A missing link fills its slot with an empty string, so the text still gets seven
		// arguments.
		return string.format(
				providerName,
				fromAmount,
				toAmount,
				orderId,
				exchangeInfo.status,
				linkFrom.value ?: "",
				linkTo.value ?: ""
		)
	}

	override fun apply(
			t1: Any, t2: Any, t3: Any, t4: Any,
	) : Any {
		val transactions = t1 as List<*>
		val rate = t2 as List<*>
		val fiat = t3 as FiatCurrency
		val asset = t4 as Optional<*>
		// first is the hash looked up; the first matching entity is used.
		val transaction = transactions.firstOrNull {
			(it as DbDogeTransactionEntity).transactionHash == first as String?
		} as DbDogeTransactionEntity?
		var linked: DogeTransaction? = null
		if (transaction != null) {
			val mapper = DogeTransactionMapper
			// Only the first price in the list is used, null when the list is empty.
			val price = rate.firstOrNull() as AssetPrice?
			val assetInfo = asset.value as AssetInfo?
			linked = mapper.toDogeTransaction(transaction, fiat, price, assetInfo)
		}
		// No match gives an empty Optional.
		return Optional(linked)
	}
}
