package domain

/**
 * The DEX swap's data source (quotes, allowance, swap and approve transactions), implemented by buy.repository.DexRepository
 * and handed to the swap's models (swap.SwapViewModel, swap.SwapService, app.exchange.flow.DexExchangeRouter).
 * Its calls are declared with DexRepository, whose results they name.
 */
interface DexExchangeGateway
