package app.wallet10

/** How a wallet derives its receive addresses: one fixed address, an HD chain, or Cardano's Shelley scheme. */
enum class AddressType {
    SINGLE_ADDRESS,
    HD,
    SHELLY
}
