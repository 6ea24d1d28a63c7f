package adapters

/** The token list screen's adapter of items of type T (app.di2.TokenListMembersInjector hands it over; nothing reads it yet). */
class ItemAdapter<T>
