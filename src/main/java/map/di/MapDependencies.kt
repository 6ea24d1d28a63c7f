/*
 * Holds one shared MapComponentDeps whose reads and writes both go through ComponentDepsDelegate.
 */
package map.di

import app.di8.ComponentDepsDelegate
import io.noone.atm_map.ui.map.di.MapComponentDeps

object MapDependencies {
    var deps: MapComponentDeps by ComponentDepsDelegate()
}
