package exchangedata

/** The exchange data the DEX exchange details model (app.balance3.ExchangeDetailsDexPm) is handed; no member is called yet. */
interface ExchangeRepository
