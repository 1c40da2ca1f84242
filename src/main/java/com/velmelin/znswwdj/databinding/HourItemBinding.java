/*
 * Gives typed access to the hour_item layout, keeping only its LinearLayout root. bind still
 * requires two TextView children, under sunrise_icon and detail_text_2, and throws a
 * NullPointerException naming the first one that is absent. inflate inflates the layout, attaches
 * it to a parent when asked, and then binds.
 */
package com.velmelin.znswwdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmelin.znswwdj.R;

public final class HourItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public HourItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static HourItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HourItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the inflater returns the item root rather than the parent, which bind
    // needs to cast and search.
    View root = inflater.inflate(R.layout.hour_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HourItemBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing id is reported.
    LinearLayout rootLayout = (LinearLayout) rootView;
    int id;
    // If sunrise_icon is found but detail_text_2 is not, id is left at R.id.detail_text_2, and
    // that name is the one reported.
    missingId: {
      id = R.id.sunrise_icon;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.detail_text_2;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // Only the root is kept. The two children must exist for this line to be reached, but the
      // binding stores no field for them.
      return new HourItemBinding(rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
