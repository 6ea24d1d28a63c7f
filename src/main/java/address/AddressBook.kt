package address

import app.mapping2.Direction

/** One derived address per direction (app.flow.ChainFilter's two-chain apply). */
data class AddressBook(val addresses: Map<Direction, String>)
