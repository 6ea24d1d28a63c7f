package balancelist

import app.core.ActionDispatcher
import app.swap.items.ItemStore
import repository.OperationPresetRepository

/**
 * The exchange form's preset keeper (app.exchange.ui.SendViewModel.presetDispatcher): its target is the key store the form's
 * preset is saved to (app.gateway.ExchangeOrderCombiner).
 */
class BalanceListProvider(keyStore: OperationPresetRepository, itemStore: ItemStore) : ActionDispatcher(keyStore, 0)
