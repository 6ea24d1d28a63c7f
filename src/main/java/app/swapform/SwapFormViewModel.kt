package app.swapform

import com.jakewharton.rxrelay3.PublishRelay

/** The swap form's model: [formRelay] carries each value of the form stream its screen hands it (app.jalveno.SwapActionHandler kind 13). */
open class SwapFormViewModel {
    val formRelay: PublishRelay<Any> = PublishRelay.create()
}
