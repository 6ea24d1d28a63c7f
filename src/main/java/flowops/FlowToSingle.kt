package flowops

/** The first value of a flow's stream as a Single (WalletViewMapper's store role). */
typealias FlowToSingle<T> = operators.StreamToSingle<T>
