package app.di2

/**
 * The root graph under the name the app.di2 screen factories take it by (app.di2.MainComponent hands them its
 * AppComponent where they declare an AmountPolicy).
 */
typealias AmountPolicy = AppComponent
