package app.di8

/** The root graph's module under the name app.provider.SwitchedProviderFactory casts its owner to (the root provides the balance alert holder and the Retrofit services). */
typealias ProviderModule = AppModule
