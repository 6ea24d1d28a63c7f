package details

import navigation.Router
import ui.fragment.Message

/** A details screen's presenter: [router] reopens the screen with the values it was opened with ([screenParams]). */
class DetailsPresenter(val router: Router, val screenParams: ScreenParams)

/** The two values a details screen is opened with. */
data class ScreenParams(val primaryValue: String?, val secondaryValue: String?)

/** Opens the details screen for [primaryValue] and [secondaryValue] (navigation.Router.open). */
data class DetailsScreen(val primaryValue: String?, val secondaryValue: String?) : Message
