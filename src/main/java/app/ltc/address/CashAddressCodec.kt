package app.ltc.address

/** The cash-address checksum steps (expanded prefix, polymod checksum), as app.cashaddr.CashAddressCodec holds them. */
typealias CashAddressCodec = app.cashaddr.CashAddressCodec
