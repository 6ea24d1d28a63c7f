package app.ui.binding

/** The fee list's total row (res/layout/fee_total.xml) under the name the text-colour binder (app.fee.TextColorBinder) reads it by. */
typealias DetailBinding = io.noone.androidwallet.databinding.FeeTotalBinding
