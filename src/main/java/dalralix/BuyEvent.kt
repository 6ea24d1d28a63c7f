package dalralix

/**
 * Which list a selector shows: everything, coins, tokens or fiat currencies. The order is the one
 * the coin selector's labels follow (brare_nia_type_all, _coins, _tokens, _fiat); selector requests
 * carry it by name (ShowBrareNiaModel).
 */
enum class BuyEvent {
    ALL,
    COINS,
    TOKENS,
    FIAT,
}
