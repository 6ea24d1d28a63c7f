package app.util2

/** What app.bundle.Zip8Combiner combines its eight results with (handed on to Zip8Adapter). */
typealias SolanaTransactionBuilder = (Any, Any, Any, Any, Any, Any, Any, Any) -> Any
