/*
 * Passes TabLayout selections to InboxViewModel by wrapping each selected tab in an Optional and
 * triggering the model's tab-selected action with it. Unselect and reselect do nothing.
 */
package app.inbox;

import com.google.android.material.tabs.TabLayout;

import common.Optional;

public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
  public final InboxViewModel owner;

  public TabSelectedListener(InboxViewModel inboxViewModel) {
    owner = inboxViewModel;
  }

  @Override
  public final void onTabUnselected(TabLayout.Tab tab) {
  }

  @Override
  public final void onTabSelected(TabLayout.Tab tab) {
    Optional optional = new Optional<>(tab);
    owner.triggerAction(owner.getTabSelectedAction(), optional);
  }

  @Override
  public final void onTabReselected(TabLayout.Tab tab) {
  }
}
