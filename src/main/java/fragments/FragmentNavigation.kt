package fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import navigation.openScreen

/** Opens the screen over the current one (in the activity's primary_content). */
fun showFragment(fragmentManager: FragmentManager, fragment: Fragment) = fragmentManager.openScreen(fragment)
