/*
 * Binds the weater_line_item layout: inflate builds the view tree and hands it to bind, which
 * checks that ten required child views exist before wrapping the root. Each lookup is only a null
 * check, and the binding holds just the root LinearLayout. The first missing child ends the checks
 * and is reported by its resource name.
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
import com.velmelin.znswwdj.splash.utils.WeatherLineView;

public final class WeaterLineItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public WeaterLineItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WeaterLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeaterLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the parent supply layout params; the view is added
    // here only when attachToParent is true, and the root is returned either way.
    View root = inflater.inflate(R.layout.weater_line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeaterLineItemBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks out with id still holding the ID just tried, so
    // the code after the block knows which view was absent. Checks run in a fixed order, so only
    // the first missing view is named.
    missingId: {
      id = R.id.imgE24;
      ImageView imgE24 = ViewBindings.findChildViewById(rootView, id);
      if (imgE24 == null) {
        break missingId;
      }

      id = R.id.imgE2M;
      TextView imgE2M = ViewBindings.findChildViewById(rootView, id);
      if (imgE2M == null) {
        break missingId;
      }

      id = R.id.imgE5M;
      ImageView imgE5M = ViewBindings.findChildViewById(rootView, id);
      if (imgE5M == null) {
        break missingId;
      }

      id = R.id.imgWC;
      TextView imgWC = ViewBindings.findChildViewById(rootView, id);
      if (imgWC == null) {
        break missingId;
      }

      id = R.id.lblE20;
      TextView lblE20 = ViewBindings.findChildViewById(rootView, id);
      if (lblE20 == null) {
        break missingId;
      }

      id = R.id.lblE20L;
      TextView lblE20L = ViewBindings.findChildViewById(rootView, id);
      if (lblE20L == null) {
        break missingId;
      }

      id = R.id.lblE21;
      TextView lblE21 = ViewBindings.findChildViewById(rootView, id);
      if (lblE21 == null) {
        break missingId;
      }

      id = R.id.lblE21L;
      TextView lblE21L = ViewBindings.findChildViewById(rootView, id);
      if (lblE21L == null) {
        break missingId;
      }

      id = R.id.lblE3L;
      TextView lblE3L = ViewBindings.findChildViewById(rootView, id);
      if (lblE3L == null) {
        break missingId;
      }

      id = R.id.lineView;
      WeatherLineView lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new WeaterLineItemBinding((LinearLayout) rootView);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
