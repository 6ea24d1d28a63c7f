package io.noone.android.feature.dapp_browser.browser.di.deps

/** What the dapp browser feature is handed from the app (app.di10.DappBrowserDepsDelegate); no built line reads a member of it. */
interface DappBrowserDeps
