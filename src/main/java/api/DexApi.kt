package api

/** The backend's DEX swap service under the name buy.repository.DexRepository takes it by. */
typealias DexApi = exchanges.DexApi
