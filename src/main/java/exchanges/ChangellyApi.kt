package exchanges

/** The exchange service's API under the name app.di4.AppProvider imports (api.ChangellyApi). */
typealias ChangellyApi = api.ChangellyApi
