package app.identification

import com.jakewharton.rxrelay3.BehaviorRelay

/**
 * The device identification step: [state] holds whether the device is identified, [started] whether
 * the check runs (payment.RequestHandler kind 12 reads the first state and starts the check on subscribe).
 */
class DeviceIdentificationModel {
    val state: BehaviorRelay<Boolean> = BehaviorRelay.create()
    val started: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    fun start() = started.accept(true)
}
