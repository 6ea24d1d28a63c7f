package balancelist

import app.core.ActionDispatcher
import app.swap.items.ItemStore
import balance.BalanceSource

/**
 * The exchange form's preset keeper (app.exchange.ui.SendViewModel.presetDispatcher): its target is the key store the form's
 * preset is saved to (app.gateway.ExchangeOrderCombiner); [itemStore] is its own list's rows.
 */
class BalanceListProvider(val keyStore: BalanceSource, val itemStore: ItemStore) : ActionDispatcher(keyStore, 0)
