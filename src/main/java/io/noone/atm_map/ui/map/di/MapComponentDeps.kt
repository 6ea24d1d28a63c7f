package io.noone.atm_map.ui.map.di

/** What the ATM map feature's component needs from the app (map.di.MapDependencies holds it); the code asks it for nothing. */
interface MapComponentDeps
