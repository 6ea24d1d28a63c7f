package app.jalveno.nav

import app.jalveno.JalvenoInteractor

/** The swap sheet's navigator (JalvenoFragment.fragmentRegistry keeps one per open sheet). */
interface JalvenoNavigator

/** The navigator over the sheet's [interactor] (wallet.addresses.ProviderFactory kind 1 makes it). */
class JalvenoNavigatorImpl(interactor: JalvenoInteractor) : JalvenoNavigator
