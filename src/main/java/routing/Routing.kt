package routing

import app.navigation.AppNavigationMessage
import navigation.Router

/** Router steps the screens share. */
object Routing {
    /** Leaves the screen shown: the router passes Back to the activity. */
    @JvmStatic
    fun close(router: Router) = router.navigateTo(AppNavigationMessage.Back)
}
