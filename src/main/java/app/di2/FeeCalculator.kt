package app.di2

/** The fee calculator of the confirm step's draft (AppComponent.feeCalculatorFactory); nothing reads it yet. */
class FeeCalculator
