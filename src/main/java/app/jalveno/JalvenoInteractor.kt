package app.jalveno

/** The swap sheet's interactor, which its navigator (app.jalveno.nav.JalvenoNavigatorImpl) is made over. */
interface JalvenoInteractor
