package elements

/** An entry of the item vector app.navigation.DispatchingFunctionAdapter collects (addItem); its callers read no member of it. */
open class Element
