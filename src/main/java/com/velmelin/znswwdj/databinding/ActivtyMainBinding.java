/*
 * Binds the activty_main layout: a LinearLayout root with an image, a RecyclerView, an inner
 * LinearLayout and a TextView below it. inflate builds the tree and calls bind. bind finds the
 * four children by id in a fixed order and stops at the first absent one, throwing a
 * NullPointerException with that id's resource name. On success every child is stored in a field,
 * and the root is stored twice.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmelin.znswwdj.R;

/**
 * Gives typed access to the views of its layout.
 */
public final class ActivtyMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * When built by bind, this is the same object as rootView, not the child with id main.
   */
  @NonNull
  public final LinearLayout mainLayout;

  /**
   * The child LinearLayout found under R.id.main, a different view from the root.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView bntBack;

  public ActivtyMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout mainLayout,
      @NonNull LinearLayout main, @NonNull TextView bntBack) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.mainLayout = mainLayout;
    this.main = main;
    this.bntBack = bntBack;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivtyMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivtyMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root's layout attributes resolve against
    // parent without adding the root to it. The root is added below only when asked.
    View root = inflater.inflate(R.layout.activty_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivtyMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.bnt_back;
      TextView bntBack = ViewBindings.findChildViewById(rootView, id);
      if (bntBack == null) {
        break missingId;
      }

      // The root is cast only after all children are found. It throws ClassCastException if the
      // root is not a LinearLayout.
      LinearLayout mainLayout = (LinearLayout) rootView;
      // mainLayout fills both the rootView and mainLayout parameters, so those two fields share
      // one view.
      return new ActivtyMainBinding(mainLayout, imageView, recyclerView, mainLayout, main, bntBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
