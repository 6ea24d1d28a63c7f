package Tp

/** PresentationModel under the name this package's importers use (me.dmdev.rxpm.PresentationModel). */
typealias g_2 = me.dmdev.rxpm.PresentationModel
