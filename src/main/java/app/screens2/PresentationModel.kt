package app.screens2

/** PresentationModel under the name this package's importers use (me.dmdev.rxpm.PresentationModel). */
typealias PresentationModel = me.dmdev.rxpm.PresentationModel
