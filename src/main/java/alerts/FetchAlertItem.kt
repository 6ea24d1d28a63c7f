package alerts

/** The backend's balance alert under the name app.gateway.BalanceLoader and PairTransformer read it by. */
typealias FetchAlertItem = app.data.balancealert.BalanceAlertItemResponseModel
