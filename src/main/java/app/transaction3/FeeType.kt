package app.transaction3

/** How an EVM network prices gas, as the backend's fee estimate names it ("legacy", "eip1559"). */
enum class FeeType {
    /** One gas price per unit. */
    LEGACY,

    /** EIP-1559: a base fee per unit plus a priority fee for the validator, capped by a max fee. */
    EIP1559,
}
