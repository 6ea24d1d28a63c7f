package swapoptions

import app.exchange.jalveno.OptionsEntity
import com.jakewharton.rxrelay3.Relay
import state.DataState
import state.ResultState

/** The swap options screen's model (app.relay.socket.EventRouter kind 6): the swap form it belongs to. */
interface SwapOptionsViewModel {
    val swapViewModel: SwapForm

    /** The form's options and the last request's result. */
    interface SwapForm {
        val optionsState: Relay<DataState<OptionsEntity>>
        val resultState: Relay<ResultState>
    }
}
