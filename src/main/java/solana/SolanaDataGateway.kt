package solana

/** SolanaDataGateway under the name this package's importers use (solana.data.SolanaDataGateway). */
typealias SolanaDataGateway = solana.data.SolanaDataGateway
