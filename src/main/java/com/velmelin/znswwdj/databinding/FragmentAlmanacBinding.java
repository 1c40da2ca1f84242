/*
 * Binds the fragment_almanac layout, a LinearLayout root holding thirty-three required
 * descendants. They are four images, two frames, a RecyclerView, sixteen numbered TextViews, a
 * View under main, a date image with two date TextViews, four plain Views under the bnt_ ids and
 * two further TextViews. inflate builds the tree and passes it to bind. bind looks each one up by
 * id in a fixed order and, at the first absent one, throws a NullPointerException naming that id's
 * resource. Once all are found, bind passes them with the root to the constructor, whose
 * positional order the call must match exactly; the root fills both rootView and container.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velmelin.znswwdj.R;

/**
 * Gives typed access to the views of its layout.
 */
public final class FragmentAlmanacBinding implements ViewBinding {
  /**
   * Outermost view, returned by getRoot. bind sets it to the same LinearLayout as container.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  /**
   * Typed as FrameLayout, so a view of another type under this id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout firstFrame;

  @NonNull
  public final FrameLayout secondFrame;

  /**
   * Found under R.id.recycler_view_2, not R.id.recycler_view, so its id differs from that of the
   * list in the activty_main layout.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Not a child: bind casts the root itself into this field, so container and rootView are one
   * object.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * firstText through sixteenthText are all TextViews passed by position. Swapping two of them in
   * the constructor call would still compile and would bind the wrong views.
   */
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final TextView seventhText;

  @NonNull
  public final TextView eighthText;

  @NonNull
  public final TextView ninthText;

  @NonNull
  public final TextView tenthText;

  @NonNull
  public final TextView eleventhText;

  @NonNull
  public final TextView twelfthText;

  @NonNull
  public final TextView thirteenthText;

  @NonNull
  public final TextView fourteenthText;

  @NonNull
  public final TextView fifteenthText;

  @NonNull
  public final TextView sixteenthText;

  /**
   * Typed as plain View, so any view class carrying R.id.main satisfies bind.
   */
  @NonNull
  public final View main;

  @NonNull
  public final ImageView dateTimeImg;

  @NonNull
  public final TextView dateTimeTv;

  @NonNull
  public final TextView tvDate;

  /**
   * The four bnt fields are plain Views too. bind accepts any view type under their ids, and code
   * using them must cast to reach subclass methods.
   */
  @NonNull
  public final View bntDayLeft;

  @NonNull
  public final View bntDayRight;

  @NonNull
  public final View bntMonthLeft;

  @NonNull
  public final View bntMonthRight;

  @NonNull
  public final TextView jishenText;

  @NonNull
  public final TextView xingxiuText;

  /**
   * Takes thirty-five views in a fixed order. When built by bind, rootView and container are the
   * same LinearLayout.
   */
  public FragmentAlmanacBinding(@NonNull LinearLayout rootView, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull ImageView fourthImage, @NonNull FrameLayout firstFrame,
      @NonNull FrameLayout secondFrame, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout container, @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull TextView thirdText, @NonNull TextView fourthText, @NonNull TextView fifthText,
      @NonNull TextView sixthText, @NonNull TextView seventhText, @NonNull TextView eighthText,
      @NonNull TextView ninthText, @NonNull TextView tenthText, @NonNull TextView eleventhText,
      @NonNull TextView twelfthText, @NonNull TextView thirteenthText,
      @NonNull TextView fourteenthText, @NonNull TextView fifteenthText,
      @NonNull TextView sixteenthText,
      @NonNull View main, @NonNull ImageView dateTimeImg, @NonNull TextView dateTimeTv, @NonNull TextView tvDate, @NonNull View bntDayLeft, @NonNull View bntDayRight, @NonNull View bntMonthLeft, @NonNull View bntMonthRight, @NonNull TextView jishenText, @NonNull TextView xingxiuText) {
    // Stores each argument as given. The @NonNull marks are annotations only; nothing here checks
    // for null.
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.firstFrame = firstFrame;
    this.secondFrame = secondFrame;
    this.recyclerView = recyclerView;
    this.container = container;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
    this.ninthText = ninthText;
    this.tenthText = tenthText;
    this.eleventhText = eleventhText;
    this.twelfthText = twelfthText;
    this.thirteenthText = thirteenthText;
    this.fourteenthText = fourteenthText;
    this.fifteenthText = fifteenthText;
    this.sixteenthText = sixteenthText;
    this.main = main;
    this.dateTimeImg = dateTimeImg;
    this.dateTimeTv = dateTimeTv;
    this.tvDate = tvDate;
    this.bntDayLeft = bntDayLeft;
    this.bntDayRight = bntDayRight;
    this.bntMonthLeft = bntMonthLeft;
    this.bntMonthRight = bntMonthRight;
    this.jishenText = jishenText;
    this.xingxiuText = xingxiuText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same object as container, typed as View as ViewBinding requires.
    return rootView;
  }

  @NonNull
  public static FragmentAlmanacBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's layout_ attributes are dropped and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlmanacBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only for layout params. Attaching is done by the check below, which
    // dereferences parent, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_almanac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlmanacBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // Every lookup reassigns id before searching, so after a break id holds exactly the id that
      // failed.
      id = R.id.first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.third_image;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.fourth_image;
      ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      // A child with this id that is not a FrameLayout fails the typed assignment with
      // ClassCastException rather than the missing-view error.
      id = R.id.first_frame;
      FrameLayout firstFrame = ViewBindings.findChildViewById(rootView, id);
      if (firstFrame == null) {
        break missingId;
      }

      id = R.id.second_frame;
      FrameLayout secondFrame = ViewBindings.findChildViewById(rootView, id);
      if (secondFrame == null) {
        break missingId;
      }

      id = R.id.recycler_view_2;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast sits midway. A wrong root type throws ClassCastException only when all seven
      // lookups above succeeded, and before any text lookup runs.
      LinearLayout container = (LinearLayout) rootView;

      // Sixteen TextView lookups follow in numeric order from first_text to sixteenth_text; the
      // earliest absent one is reported.
      id = R.id.first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.fourth_text;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.fifth_text;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.sixth_text;
      TextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = R.id.seventh_text;
      TextView seventhText = ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      id = R.id.eighth_text;
      TextView eighthText = ViewBindings.findChildViewById(rootView, id);
      if (eighthText == null) {
        break missingId;
      }

      id = R.id.ninth_text;
      TextView ninthText = ViewBindings.findChildViewById(rootView, id);
      if (ninthText == null) {
        break missingId;
      }

      id = R.id.tenth_text;
      TextView tenthText = ViewBindings.findChildViewById(rootView, id);
      if (tenthText == null) {
        break missingId;
      }

      id = R.id.eleventh_text;
      TextView eleventhText = ViewBindings.findChildViewById(rootView, id);
      if (eleventhText == null) {
        break missingId;
      }

      id = R.id.twelfth_text;
      TextView twelfthText = ViewBindings.findChildViewById(rootView, id);
      if (twelfthText == null) {
        break missingId;
      }

      id = R.id.thirteenth_text;
      TextView thirteenthText = ViewBindings.findChildViewById(rootView, id);
      if (thirteenthText == null) {
        break missingId;
      }

      id = R.id.fourteenth_text;
      TextView fourteenthText = ViewBindings.findChildViewById(rootView, id);
      if (fourteenthText == null) {
        break missingId;
      }

      id = R.id.fifteenth_text;
      TextView fifteenthText = ViewBindings.findChildViewById(rootView, id);
      if (fifteenthText == null) {
        break missingId;
      }

      id = R.id.sixteenth_text;
      TextView sixteenthText = ViewBindings.findChildViewById(rootView, id);
      if (sixteenthText == null) {
        break missingId;
      }

      // main, like the four bnt_ lookups below, is received as a plain View, so no type check can
      // fail for these ids.
      id = R.id.main;
      View main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.date_time_img;
      ImageView dateTimeImg = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeImg == null) {
        break missingId;
      }

      id = R.id.date_time_tv;
      TextView dateTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeTv == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.bnt_day_left;
      View bntDayLeft = ViewBindings.findChildViewById(rootView, id);
      if (bntDayLeft == null) {
        break missingId;
      }

      id = R.id.bnt_day_right;
      View bntDayRight = ViewBindings.findChildViewById(rootView, id);
      if (bntDayRight == null) {
        break missingId;
      }

      id = R.id.bnt_month_left;
      View bntMonthLeft = ViewBindings.findChildViewById(rootView, id);
      if (bntMonthLeft == null) {
        break missingId;
      }

      id = R.id.bnt_month_right;
      View bntMonthRight = ViewBindings.findChildViewById(rootView, id);
      if (bntMonthRight == null) {
        break missingId;
      }

      // The last two lookups; xingxiu_text is searched for only after jishen_text is found.
      id = R.id.jishen_text;
      TextView jishenText = ViewBindings.findChildViewById(rootView, id);
      if (jishenText == null) {
        break missingId;
      }

      id = R.id.xingxiu_text;
      TextView xingxiuText = ViewBindings.findChildViewById(rootView, id);
      if (xingxiuText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. rootView is cast again here and passed
      // alongside container, which is the same object.
      return new FragmentAlmanacBinding((LinearLayout) rootView, firstImage, secondImage,
          thirdImage, fourthImage, firstFrame, secondFrame, recyclerView, container, firstText,
          secondText, thirdText, fourthText, fifthText, sixthText, seventhText, eighthText,
          ninthText, tenthText, eleventhText, twelfthText, thirteenthText, fourteenthText,
          fifteenthText, sixteenthText,
          main, dateTimeImg, dateTimeTv, tvDate, bntDayLeft, bntDayRight, bntMonthLeft, bntMonthRight, jishenText, xingxiuText);
    }
    // Reached only by a break. getResourceName turns the numeric id into a full name of the form
    // package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
