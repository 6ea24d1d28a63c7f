package app.di8

/** The root graph's module (app.di2.AppComponent.appModule), which the graphs made under the root take with it. */
class AppModule
