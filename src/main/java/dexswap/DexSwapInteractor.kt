package dexswap

/** The DEX swap the details model (app.balance3.ExchangeDetailsDexPm) is handed; no member is called yet. */
interface DexSwapInteractor
