package app.screen

/** A screen that can be closed (app.ui.ext.closeScreen). */
interface ClosableScreen
