package app.ui.send.di

import app.exchange4.SendFragment

/** The send screen's component: hands the screen its model (app.exchange4.SendScreenCallback builds it from the root). */
interface SendComponent {
    fun inject(fragment: SendFragment)
}
