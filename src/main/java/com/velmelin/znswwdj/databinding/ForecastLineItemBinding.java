/*
 * Binds the forecast_line_item layout: a LinearLayout root holding two images, four TextViews and
 * one WeatherLineOneView. bind looks up all seven children by id in a fixed order. It throws a
 * NullPointerException naming the first absent one. On success the binding holds only the root.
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
import com.velmelin.znswwdj.splash.utils.WeatherLineOneView;

/**
 * Gives typed access to the views of its layout.
 */
public final class ForecastLineItemBinding implements ViewBinding {
  /**
   * The only field; the seven children checked in bind are not kept.
   */
  @NonNull
  public final LinearLayout rootView;

  public ForecastLineItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ForecastLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForecastLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.forecast_line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForecastLineItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // Lookups run in this order. If both img_right and week are absent, the error reports
      // img_right, the earlier of the two.
      id = R.id.img_left;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.temp_desc;
      TextView tempDesc = ViewBindings.findChildViewById(rootView, id);
      if (tempDesc == null) {
        break missingId;
      }

      id = R.id.week;
      TextView week = ViewBindings.findChildViewById(rootView, id);
      if (week == null) {
        break missingId;
      }

      id = R.id.weather_desc;
      TextView weatherDesc = ViewBindings.findChildViewById(rootView, id);
      if (weatherDesc == null) {
        break missingId;
      }

      id = R.id.wf;
      TextView wf = ViewBindings.findChildViewById(rootView, id);
      if (wf == null) {
        break missingId;
      }

      // The last check is for the WeatherLineOneView. A view with this id but another type fails
      // the typed assignment with ClassCastException.
      id = R.id.weather_line_one_view;
      WeatherLineOneView weatherLineOneView = ViewBindings.findChildViewById(rootView, id);
      if (weatherLineOneView == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ForecastLineItemBinding((LinearLayout) rootView);
    }
    // Reached only by a break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
