package app.screens

import app.details.AssetDetails
import ui.fragment.Message

/** The screens the asset screen's model asks its screen to open. */
sealed class NavigationEvent : Message {
    /** Opens [details]' target for its asset. */
    data class OpenDetails(val details: AssetDetails) : NavigationEvent()
}
