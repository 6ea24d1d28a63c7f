package app.di

/** The per-screen component store under the name the swap dialogs use (app.jalveno.JalvenoFragment). */
typealias ComponentHolder<T> = app.di8.ComponentHolder<T>
