/*
 * One click handler that serves two roles, chosen by kind. With 0, target is a LimitsFragment and
 * SettingsScreen.LIMITS is posted to its view model's navigation target. With any other value,
 * target is a switch-row binding and its switch is flipped.
 */
package app.logging;

import android.view.View;

import com.google.android.material.materialswitch.MaterialSwitch;

import io.noone.androidwallet.ui.settings.limits.LimitsFragment;
import io.noone.androidwallet.ui.settings.limits.LimitsViewModel;

import navigation.SettingsScreen;

import settingsitems.SwitchItemAdapter;

public final class SettingsClickListener implements View.OnClickListener {
  public final int kind;

  public final Object target;

  public SettingsClickListener(Object object, int kind) {
    this.kind = kind;
    this.target = object;
  }

  @Override
  public final void onClick(View view) {
    int currentKind = this.kind;
    Object object = this.target;
    // If target does not match kind, the cast throws ClassCastException.
    if (currentKind != 0) {
      MaterialSwitch materialSwitch = ((SwitchItemAdapter.SwitchItemBinding) object).binding.switchView;
      materialSwitch.setChecked(!materialSwitch.isChecked());
    } else {
      ((LimitsViewModel) ((LimitsFragment) object).requireViewModel()).getNavigationTarget().setValue(SettingsScreen.LIMITS);
    }
  }
}
