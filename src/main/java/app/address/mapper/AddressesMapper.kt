package app.address.mapper

/**
 * The mapper the first commit hands app.gateway.AddressGateway (its DI builds it with no arguments,
 * as WalletAddressMapper); the gateway calls none of its members.
 */
class AddressesMapper
