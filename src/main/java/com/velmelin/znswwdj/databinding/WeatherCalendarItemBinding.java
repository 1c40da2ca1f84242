/*
 * Binds the weather_calendar_item layout the same way: inflate builds the tree, and bind checks
 * that six required child views are present under the root before wrapping the root LinearLayout.
 * The first missing child stops the checks and raises NullPointerException naming its resource.
 */
package com.velmelin.znswwdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmelin.znswwdj.R;

public final class WeatherCalendarItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public WeatherCalendarItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherCalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherCalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachment happens here, after inflation, when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.weather_calendar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherCalendarItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when every child is present.
      LinearLayout root = (LinearLayout) rootView;

      // Lookups run in this order and id tracks the current one, so a break leaves the failing ID
      // for the message after the block.
      id = R.id.ll_other_day;
      LinearLayout llOtherDay = ViewBindings.findChildViewById(rootView, id);
      if (llOtherDay == null) {
        break missingId;
      }

      id = R.id.lblHumidity;
      TextView lblHumidity = ViewBindings.findChildViewById(rootView, id);
      if (lblHumidity == null) {
        break missingId;
      }

      id = R.id.lblPrecipitation;
      TextView lblPrecipitation = ViewBindings.findChildViewById(rootView, id);
      if (lblPrecipitation == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.lblWeek;
      TextView lblWeek = ViewBindings.findChildViewById(rootView, id);
      if (lblWeek == null) {
        break missingId;
      }

      id = R.id.lblDate;
      TextView lblDate = ViewBindings.findChildViewById(rootView, id);
      if (lblDate == null) {
        break missingId;
      }

      // All six checks passed; the binding keeps only the root.
      return new WeatherCalendarItemBinding(root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
