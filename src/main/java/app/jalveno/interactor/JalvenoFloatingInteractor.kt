package app.jalveno.interactor

/** The floating-rate exchange's store (swap.DetailStore), under the name app.jalveno.fee.JalvenoFeeFactory imports it by. */
typealias JalvenoFloatingInteractor = swap.DetailStore
