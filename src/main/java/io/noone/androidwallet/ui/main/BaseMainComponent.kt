package io.noone.androidwallet.ui.main

import app.di2.AppComponent

/** The root's injection of BaseMainViewModel, which it runs on construction: the model holds no injected members. */
@Suppress("UNUSED_PARAMETER")
fun AppComponent.inject(model: BaseMainViewModel) {
}
