package app.ui.binding

/** The collapsing-toolbar screen's binding under the name app.navigation.ActionDispatcher2 casts it to (io.noone.androidwallet.databinding.ToolbarScreenBinding, from res/layout/toolbar_screen.xml). */
typealias ToolbarScreenBinding = io.noone.androidwallet.databinding.ToolbarScreenBinding
