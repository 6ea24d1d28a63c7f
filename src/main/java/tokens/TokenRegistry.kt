package tokens

/** The send-all amount calculator under the name the swap model (swap.SwapViewModel) uses (providers.TokenRegistry). */
typealias TokenRegistry = providers.TokenRegistry
