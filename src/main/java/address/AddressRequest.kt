package address

/**
 * A request for an address, handed to the screen's callback as it is (app.cylevan.DelegatingHandler kind 10); no line
 * of the first commit reads a member of it, so it has none.
 */
class AddressRequest
