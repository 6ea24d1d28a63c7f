package app.inbox;

import com.google.android.material.tabs.TabLayout;

import events.BindingHelper;

import common.Optional;

/**
 * Only one of the three tab callbacks does any work.
 */
public final class TabSelectedListener implements TabLayout.d_2 {
  public final InboxViewModel owner;

  public TabSelectedListener(InboxViewModel inboxViewModel) {
    owner = inboxViewModel;
  }

  @Override
  public final void a(TabLayout.f_2 tab) {
  }

  @Override
  public final void b(TabLayout.f_2 tab) {
    // The tab is wrapped in an Optional and then published through the view model's lifecycle
    // helper.
    Optional optional = new Optional<>(tab);
    BindingHelper.publish(owner.lifecycleHelper, optional);
  }

  @Override
  public final void c(TabLayout.f_2 tab) {
  }
}
