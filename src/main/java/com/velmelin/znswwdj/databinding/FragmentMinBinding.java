/*
 * Gives typed access to the fragment_min layout, whose root is a LinearLayout, through six child
 * views held in final fields. inflate inflates the layout, adds it to a parent when asked, and
 * passes the root to bind. bind checks each child id in order and builds the binding only when all
 * six are found; otherwise it throws a NullPointerException naming the first id that is missing.
 */
package com.velmelin.znswwdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmelin.znswwdj.R;

public final class FragmentMinBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final RelativeLayout sectionLayout;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView detailText;

  public FragmentMinBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout headerLayout,
      @NonNull RelativeLayout contentLayout, @NonNull RelativeLayout itemLayout,
      @NonNull RelativeLayout sectionLayout, @NonNull TextView summaryText,
      @NonNull TextView detailText) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.itemLayout = itemLayout;
    this.sectionLayout = sectionLayout;
    this.summaryText = summaryText;
    this.detailText = detailText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the inflater returns the new root rather than the parent. The parent
    // only supplies layout params, and addView attaches the root afterwards, before bind runs.
    View root = inflater.inflate(R.layout.fragment_min, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMinBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing id is reported.
    int id;
    // A failed lookup breaks here with id holding the id that failed. If summary_text is absent,
    // the four layouts before it are found, id stays at R.id.summary_text, and the message ends in
    // id/summary_text.
    missingId: {
      // The header is looked up under the header_layout_2 id, not header_layout, and it must be a
      // RelativeLayout, since the lookup casts to the local variable's type.
      id = R.id.header_layout_2;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.item_layout;
      RelativeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.section_layout;
      RelativeLayout sectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout == null) {
        break missingId;
      }

      id = R.id.summary_text;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.detail_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because the child search skips rootView itself. A
      // root that is not a LinearLayout throws ClassCastException, but only after all six lookups
      // succeed.
      return new FragmentMinBinding((LinearLayout) rootView, headerLayout, contentLayout,
          itemLayout, sectionLayout, summaryText, detailText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
