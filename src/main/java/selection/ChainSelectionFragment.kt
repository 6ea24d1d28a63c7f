package selection

/** The used index of a wallet's receive ([inChainIndex]) and change ([outChainIndex]) chains (app.relay.socket.ErrorReporter). */
interface ChainSelectionFragment {
    val inChainIndex: Int
    val outChainIndex: Int
}
