package io.noone.buy.di.deps

/** What the buy feature is handed from the app (buy.di.BuyFeatureDepsHolder): the buy graph's dependencies, buy.di.BuyComponent. */
typealias BuyFeatureDeps = buy.di.BuyComponent
