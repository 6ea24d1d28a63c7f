package app.wprepository

import com.jakewharton.rxrelay3.BehaviorRelay

/**
 * The paper wallet send flow's shared state: [stateRelay] holds whether a paper wallet confirm is open
 * (app.elneren.confirm.WpConfirmViewModel sets it when it is created and clears it when it is destroyed).
 */
class WpRepository {
    val stateRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
}
