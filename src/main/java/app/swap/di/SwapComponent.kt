package app.swap.di

/** The swap sheet's component (app.swap.SwapFragment.registry holds it); no first-commit line calls a member of it. */
interface SwapComponent
