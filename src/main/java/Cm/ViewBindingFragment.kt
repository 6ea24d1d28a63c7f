package Cm

/** ViewBindingFragment under the name this package's importers use (app.base.ViewBindingFragment). */
typealias ViewBindingFragment<T1, T2> = app.base.ViewBindingFragment<T1, T2>
