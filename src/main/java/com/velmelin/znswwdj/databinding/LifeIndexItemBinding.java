/*
 * Gives typed access to the life_index_item layout, keeping only its LinearLayout root. bind
 * requires five children with fixed ids and types, checked in order, and throws a
 * NullPointerException naming the first one not found. inflate inflates the layout, attaches it to
 * a parent when asked, and then binds.
 */
package com.velmelin.znswwdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmelin.znswwdj.R;

public final class LifeIndexItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LifeIndexItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LifeIndexItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LifeIndexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the inflater returns the item root itself; the parent only supplies
    // layout params, and addView attaches afterwards.
    View root = inflater.inflate(R.layout.life_index_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LifeIndexItemBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing id is reported.
    int id;
    // A failed lookup breaks here with id holding that id. For example, if first_frame and
    // index_icon exist but name_text does not, the message names name_text.
    missingId: {
      id = R.id.first_frame;
      // first_frame must be a FrameLayout. The generic lookup casts to the local type, so another
      // view class at that id throws ClassCastException instead of reaching the missing-id path.
      FrameLayout circleLayout = ViewBindings.findChildViewById(rootView, id);
      if (circleLayout == null) {
        break missingId;
      }

      id = R.id.index_icon;
      TextView indexIcon = ViewBindings.findChildViewById(rootView, id);
      if (indexIcon == null) {
        break missingId;
      }

      id = R.id.name_text;
      // name_text is fetched as an ImageView, so the view at that id must be an ImageView or a
      // subclass, or this assignment throws ClassCastException.
      ImageView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.level_text;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.detail_text_2;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      return new LifeIndexItemBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
