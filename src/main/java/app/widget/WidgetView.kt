package app.widget

/** The balance widget's view; [Params] are what it is set up with (app.ltc.address.AddressProvider kind 2 builds its graph). */
class WidgetView {
    class Params
}
