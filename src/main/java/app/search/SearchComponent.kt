package app.search

/** A search screen's component, built from the screen's two values (SearchFragment). */
interface SearchComponent {

    interface Builder {
        fun primaryValue(value: String?): Builder
        fun secondaryValue(value: String?): Builder
        fun build(): SearchComponent
    }

    /** The component registered for a search screen (App.componentRegistry): it makes the screen's own. */
    interface Parent {
        fun searchComponentBuilder(): Builder
    }
}
