package home

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource

/**
 * The home screen's model, as the screen-opening step reads it (app.exchange.LoginActionHandler kind 7): the
 * [session]'s account, token and hub, and the screens asked for ([screenRelay]).
 */
interface HomeViewModel {
    val session: Session
    val screenRelay: Observable<Any>

    /** A refresh asked for by the user (app.relay.socket.EventRouter's else branch waits for the first one). */
    val refreshRelay: me.dmdev.rxpm.Action<Unit>

    interface Session {
        fun observeAccount(): ObservableSource<Any>
        fun observeToken(): ObservableSource<Any>
        fun observeHub(): ObservableSource<Any>
    }
}
