package app.fallback

/** What a failed stream goes on with (onErrorReturn), under the name app.exchange.ui.WalletFlowMapper uses: its item (kind 3 the wallet, kind 4 the order). */
typealias ErrorFallbacks<T> = fallback.ErrorFallback<T>
