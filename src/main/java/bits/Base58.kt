package bits

/** The Base58 text codec (checked and plain forms) under the name the legacy address text uses (app.ltc.address.TaskProvider kind 0). */
typealias Base58 = AddressCodec
