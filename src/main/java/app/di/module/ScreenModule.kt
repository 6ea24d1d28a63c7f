package app.di.module

/** A Dagger module of the first commit: the calendar filter's injector (app.jalveno.SupplierDispatch kind 4) takes it; it holds nothing. */
class ScreenModule
