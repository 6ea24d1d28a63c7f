package optionsui

/** A screen model holding the option picked ([selectedOption], a state holder app.exchange.LoginActionHandler posts to). */
interface OptionViewModel {
    val selectedOption: Any
}
