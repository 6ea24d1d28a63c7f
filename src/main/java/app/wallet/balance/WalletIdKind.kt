package app.wallet.balance

import parser.AddressParser
import parsing.Kind

/** The kind of wallet that the wallet id [this] (a ParsedAddress's address: the whole id in hex) names; null for an unread id. */
internal fun String.kind(): Kind? = AddressParser().parse(this)?.let(Kind::of)
