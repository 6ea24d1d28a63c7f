package items

import me.dmdev.rxpm.State

/** A screen model showing a list of items (app.exchange.LoginActionHandler kind 10 posts each loaded list to it). */
interface ItemsViewModel {
    val items: State<List<*>>
}
