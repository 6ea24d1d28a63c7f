package streams

import app.datastate.FlowState
import app.exchange.jalveno.StringUtils
import kotlinx.coroutines.flow.Flow

/** The states of the cached exchange asset lists split by provider (buy.repository.ExchangeRepository.getCachedExchangeAssets). */
typealias CachedFlow = Flow<FlowState<StringUtils>>
