package io.noone.buy.di.deps

/** What the buy feature is handed from the app (buy.di.BuyFeatureDepsHolder); no built line reads a member of it. */
interface BuyFeatureDeps
