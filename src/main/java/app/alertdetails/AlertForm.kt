package app.alertdetails

import com.jakewharton.rxrelay3.BehaviorRelay

/** The alert's form: the amount typed so far (empty until something is typed). */
class AlertForm {
    val amountText = TextField()

    class TextField {
        private val relay = BehaviorRelay.createDefault("")

        fun accept(text: String) = relay.accept(text)

        fun currentValue(): String = relay.value!!
    }
}
