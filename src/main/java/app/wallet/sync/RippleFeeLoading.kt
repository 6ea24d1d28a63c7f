package app.wallet.sync

import common.Optional
import ripple.RippleFee
import ripple.RippleGateway

/** The XRP fee state (base fee and reserves) from the proxy, under the name the sync's fee step calls it by (SyncPartsContinuation). */
suspend fun RippleGateway.loadFees(params: Unit?): Optional<RippleFee> = getFee(params)
