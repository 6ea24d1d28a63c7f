/*
 * Holds the views of a chart card: a line chart, a radio group, five radio buttons, a title and a
 * subtitle, an icon, and an error group with its message text. It also holds two shimmer
 * placeholders and a nested loading binding. The constructor only stores what the caller passes
 * in, and getRoot returns the outer root.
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

import layouts.LoadingBinding;

public final class RadioChartCompactBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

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
   * This is a second constraint layout field; getRoot returns rootView, not this one.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * This is a constraint-layout Group, which applies its visibility to the views it references, so
   * showing or hiding it changes the error views together.
   */
  @NonNull
  public final Group errorGroup;

  @NonNull
  public final ImageView icon;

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
   * This is the binding object of an included layout, not a view, so its own root and children are
   * reached through it.
   */
  @NonNull
  public final LoadingBinding webFailure;

  /**
   * These are two separate ShimmerFrameLayout instances, each with its own shimmer state.
   */
  @NonNull
  public final ShimmerFrameLayout webViewLoadingView1;

  @NonNull
  public final ShimmerFrameLayout webViewLoadingView2;

  /**
   * Takes all seventeen views in the same order as the fields and stores each one unchanged.
   */
  public RadioChartCompactBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatRadioButton btn1h, @NonNull AppCompatRadioButton btn1m,
      @NonNull AppCompatRadioButton btn1y, @NonNull AppCompatRadioButton btn24h,
      @NonNull AppCompatRadioButton btnMax, @NonNull ConstraintLayout containerLayout,
      @NonNull Group errorGroup, @NonNull ImageView icon, @NonNull LineChart lineChart,
      @NonNull RadioGroup rgTabs, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull TextView tvErrorMessage, @NonNull LoadingBinding webFailure,
      @NonNull ShimmerFrameLayout webViewLoadingView1,
      @NonNull ShimmerFrameLayout webViewLoadingView2) {
    this.rootView = rootView;
    this.btn1h = btn1h;
    this.btn1m = btn1m;
    this.btn1y = btn1y;
    this.btn24h = btn24h;
    this.btnMax = btnMax;
    this.containerLayout = containerLayout;
    this.errorGroup = errorGroup;
    this.icon = icon;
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
