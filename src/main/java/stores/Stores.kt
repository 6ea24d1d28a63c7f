package stores

import app.exchange3.DexAdditionalModel

/** Where an exchange details model keeps its additional model (the DEX slippage); the models call no member yet. */
interface ModelStore<T>

/** The DEX slippage the user set (app.balance3.ExchangeDetailsDexPm.modelStore). */
interface SlippageStore : ModelStore<DexAdditionalModel>
