package tx

/**
 * A Dagger module of the transaction history graph (the Tron gateway, the transaction status mapper):
 * the generated factories take an instance as their module argument and read nothing from it.
 */
class Pair
