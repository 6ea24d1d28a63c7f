package domain

/**
 * The exchange's asset and option source, implemented by buy.repository.ExchangeRepository and handed to the swap model
 * (swap.SwapViewModel). Its calls are declared with ExchangeRepository, whose results they name.
 */
interface ExchangeRepositoryContract
