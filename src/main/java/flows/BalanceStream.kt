package flows

import io.reactivex.rxjava3.core.Flowable

/** The stored exchange assets as the database emits them, mapped to the app's assets (buy.repository.ExchangeRepository.getExchangeAssets). */
typealias BalanceStream = Flowable<*>
