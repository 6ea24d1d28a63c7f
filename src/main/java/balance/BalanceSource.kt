package balance

import repository.OperationPresetRepository
import sending.SendProcessor

/**
 * The account's wallets and the one picked to send from, with the send presets saved for it (the DEX graph's
 * app.component3.AppComponent.getKeyStore): the exchange form reads its first selection from it (coordinator.SwapCoordinator)
 * and saves its preset to it (balancelist.BalanceListProvider, app.gateway.ExchangeOrderCombiner).
 */
interface BalanceSource : SendProcessor.WalletStore, OperationPresetRepository
