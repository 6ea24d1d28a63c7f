/*
 * Holds the views of a chart screen. It has the same chart pieces as RadioChartCompactBinding: a
 * line chart, a radio group, five radio buttons, an error group and its message, a title, a
 * subtitle, two shimmer placeholders and a nested loading binding. It adds a background layout,
 * four round action buttons and three icons. The constructor stores them all, and getRoot returns
 * the outer root, so callers attach rootView rather than background or containerLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.charts.LineChart;

import io.noone.ui_components.ui.AssetActionRoundButton;

import layouts.LoadingBinding;

public final class RadioChartDashboardBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is a constraint layout field separate from rootView, and getRoot never returns it.
   */
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final AppCompatRadioButton btn1h;

  @NonNull
  public final AppCompatRadioButton btn1m;

  @NonNull
  public final AppCompatRadioButton btn1y;

  @NonNull
  public final AppCompatRadioButton btn24h;

  @NonNull
  public final AppCompatRadioButton btnMax;

  /**
   * These are four AssetActionRoundButton views, kept as the distinct fields button1 to button4.
   */
  @NonNull
  public final AssetActionRoundButton button1;

  @NonNull
  public final AssetActionRoundButton button2;

  @NonNull
  public final AssetActionRoundButton button3;

  @NonNull
  public final AssetActionRoundButton button4;

  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * Setting this Group's visibility applies it to every view the Group references, so the error
   * views change together.
   */
  @NonNull
  public final Group errorGroup;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final RadioGroup rgTabs;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvErrorMessage;

  /**
   * This is an included layout's binding rather than a view, so its views are reached through it.
   */
  @NonNull
  public final LoadingBinding webFailure;

  /**
   * These are two independent shimmer containers.
   */
  @NonNull
  public final ShimmerFrameLayout webViewLoadingView1;

  @NonNull
  public final ShimmerFrameLayout webViewLoadingView2;

  /**
   * Takes all twenty-four views in field order and stores each one unchanged. Nothing here looks
   * them up, so the caller must already have found every one.
   */
  public RadioChartDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout background, @NonNull AppCompatRadioButton btn1h,
      @NonNull AppCompatRadioButton btn1m, @NonNull AppCompatRadioButton btn1y,
      @NonNull AppCompatRadioButton btn24h, @NonNull AppCompatRadioButton btnMax,
      @NonNull AssetActionRoundButton button1, @NonNull AssetActionRoundButton button2,
      @NonNull AssetActionRoundButton button3, @NonNull AssetActionRoundButton button4,
      @NonNull ConstraintLayout containerLayout, @NonNull Group errorGroup,
      @NonNull ImageView icon1, @NonNull ImageView icon2, @NonNull ImageView icon3,
      @NonNull LineChart lineChart, @NonNull RadioGroup rgTabs, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull TextView tvErrorMessage, @NonNull LoadingBinding webFailure,
      @NonNull ShimmerFrameLayout webViewLoadingView1,
      @NonNull ShimmerFrameLayout webViewLoadingView2) {
    this.rootView = rootView;
    this.background = background;
    this.btn1h = btn1h;
    this.btn1m = btn1m;
    this.btn1y = btn1y;
    this.btn24h = btn24h;
    this.btnMax = btnMax;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.containerLayout = containerLayout;
    this.errorGroup = errorGroup;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.lineChart = lineChart;
    this.rgTabs = rgTabs;
    this.subtitle = subtitle;
    this.title = title;
    this.tvErrorMessage = tvErrorMessage;
    this.webFailure = webFailure;
    this.webViewLoadingView1 = webViewLoadingView1;
    this.webViewLoadingView2 = webViewLoadingView2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
