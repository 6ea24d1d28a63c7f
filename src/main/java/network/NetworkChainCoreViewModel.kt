package network

/** The network (chain) picker's model, as its search field reaches it (app.exchange.ExchangeHandler kind 7). */
interface NetworkChainCoreViewModel {
    val state: State

    interface State {
        /** The search text (a state holder the field posts to). */
        val query: Any
    }
}
