package fees

/**
 * A chain's wallet store, typed by its wallet [W], transaction [T], address key [K] and
 * transaction record [D]; the chain gateways (gateway.BitcoinGateway2) extend it with their calls.
 */
interface FeeRepository<W, T, K, D>
