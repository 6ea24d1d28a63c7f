package app.swap.items

/** What app.di.injector.ComponentInjector hands the exchange form's coordinator and its balance list, one each; no member is read. */
class ItemStore
