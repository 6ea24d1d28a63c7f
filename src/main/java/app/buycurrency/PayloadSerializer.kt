package app.buycurrency

/**
 * Serializes request payloads, as app.wallet.request.Dependencies holds it for the wallet requests it builds.
 * The first commit names no member of it.
 */
interface PayloadSerializer
