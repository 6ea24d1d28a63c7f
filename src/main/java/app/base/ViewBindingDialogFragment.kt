package app.base

/** The base bottom sheet (ViewBindingFragment) under the names some dialogs use. */
typealias ViewBindingDialogFragment<PM, VB> = ViewBindingFragment<PM, VB>

typealias BaseDialogFragment<PM, VB> = ViewBindingFragment<PM, VB>
