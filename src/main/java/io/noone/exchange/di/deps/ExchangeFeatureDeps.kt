package io.noone.exchange.di.deps

/** What the exchange feature is handed from the app (di.ExchangeFeatureDepsHolder); no built line reads a member of it. */
interface ExchangeFeatureDeps
