package app.di2

/** The text formatters of the sign-in and transfer screens' graphs (AppComponent.formatterFactory); nothing reads one yet. */
class Formatters
