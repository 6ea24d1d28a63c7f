package app.exchange3

/** A coin row of the buy list (its coin and optional token) under the name app.ui.factory.FragmentCallback kind 9 reads it by. */
typealias BrareNiaDataModel = app.brarenia.BrareNiaDataModel
