package app.navigation

import app.asset2.AssetsViewModel
import app.balances.DetectedBalancesUseCase

// The asset screen's model as ActionHandler kind 4 reads it: its detected balances (the ones of the asset are kept,
// PipelineFunction kind 3) under the names currencyConverter and observe().

val AssetsViewModel.currencyConverter: DetectedBalancesUseCase get() = detectedBalances

fun DetectedBalancesUseCase.observe() = observeDetectedBalances()
