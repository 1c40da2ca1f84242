/*
 * Binds the views of the check-the-weather fragment layout to typed fields, so callers can reach
 * them without repeated lookups. A caller either inflates the layout through one of the inflate
 * methods, both of which end in bind, or hands an already inflated root straight to bind. bind
 * looks up each required child by resource ID in a fixed order and throws as soon as one is
 * absent, so a binding object exists only when every looked-up view was found. The fields are
 * final and set once in the constructor, and getRoot returns the top LinearLayout to whatever
 * hosts the tree.
 */
package com.velmelin.znswwdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmelin.znswwdj.R;

/**
 * Holds one reference per bound view; bind fills every field through the constructor and none is
 * reassigned, so they stay tied to the one view tree they came from.
 */
public final class FragmentCheckTheWeatherBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the root view to LinearLayout, so a layout whose root is
   * another view type fails there with a ClassCastException.
   */
  public final LinearLayout root;

  public final ImageView headerImage;

  public final ImageView backImage;

  public final RecyclerView dailyList;

  public final FrameLayout topContainer;

  public final FrameLayout bottomContainer;

  public final RecyclerView hourlyList;

  public final ImageView refreshImage;

  /**
   * Refers to the same LinearLayout object as root, because bind passes the root view for both
   * parameters.
   */
  public final LinearLayout contentLayout;

  public final RelativeLayout summaryLayout;

  public final TextView cityText;

  public final TextView temperatureText;

  public final TextView humidityText;

  public final TextView windText;

  public final TextView pressureText;

  public final TextView visibilityText;

  public final TextView uvText;

  public final TextView feelsLikeText;

  public final TextView sunriseText;

  public final TextView sunsetText;

  public final TextView dateText;

  public final TextView conditionText;

  public final TextView rainText;

  public final TextView aqiText;

  public final TextView alertText;

  /**
   * Filled from the view with ID clothing_tip_text, not from a view whose ID matches this field's
   * name.
   */
  public final TextView tipText;

  public final RecyclerView forecastList;

  public final LinearLayout qixiangLayout;

  public final TextView tvWendu;

  public final TextView tvTianqi;

  public final ImageView icTianqi;

  /**
   * Stores the views in the order bind passes them; many parameters share a type, so swapping two
   * compiles silently, and the positional order here and at the call in bind must stay in step.
   */
  public FragmentCheckTheWeatherBinding(LinearLayout root, ImageView headerImage,
      ImageView backImage, RecyclerView dailyList, FrameLayout topContainer,
      FrameLayout bottomContainer, RecyclerView hourlyList, ImageView refreshImage,
      LinearLayout contentLayout, RelativeLayout summaryLayout, TextView cityText,
      TextView temperatureText, TextView humidityText, TextView windText, TextView pressureText,
      TextView visibilityText, TextView uvText, TextView feelsLikeText, TextView sunriseText,
      TextView sunsetText, TextView dateText, TextView conditionText, TextView rainText,
      TextView aqiText, TextView alertText, TextView tipText, RecyclerView forecastList,
      LinearLayout qixiangLayout, TextView tvWendu, TextView tvTianqi, ImageView icTianqi) {
    this.root = root;
    this.headerImage = headerImage;
    this.backImage = backImage;
    this.dailyList = dailyList;
    this.topContainer = topContainer;
    this.bottomContainer = bottomContainer;
    this.hourlyList = hourlyList;
    this.refreshImage = refreshImage;
    this.contentLayout = contentLayout;
    this.summaryLayout = summaryLayout;
    this.cityText = cityText;
    this.temperatureText = temperatureText;
    this.humidityText = humidityText;
    this.windText = windText;
    this.pressureText = pressureText;
    this.visibilityText = visibilityText;
    this.uvText = uvText;
    this.feelsLikeText = feelsLikeText;
    this.sunriseText = sunriseText;
    this.sunsetText = sunsetText;
    this.dateText = dateText;
    this.conditionText = conditionText;
    this.rainText = rainText;
    this.aqiText = aqiText;
    this.alertText = alertText;
    this.tipText = tipText;
    this.forecastList = forecastList;
    this.qixiangLayout = qixiangLayout;
    this.tvWendu = tvWendu;
    this.tvTianqi = tvTianqi;
    this.icTianqi = icTianqi;
  }

  /**
   * Satisfies ViewBinding by exposing the top of the tree, so callers can hand the whole inflated
   * layout to whatever hosts it.
   */
  @Override
  public final View getRoot() {
    return root;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is
   * attached nowhere.
   */
  @NonNull
  public static FragmentCheckTheWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckTheWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters suited to that container, while
    // false keeps it from attaching; attachment happens below, and only when asked.
    View root = inflater.inflate(R.layout.fragment_check_the_weather, parent, false);
    // When attachToParent is true the caller must supply a non-null parent, since addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths finish here, so the same missing-view check applies however the tree was
    // created.
    return bind(root);
  }

  @NonNull
  public static FragmentCheckTheWeatherBinding bind(@NonNull View rootView) {
    // Looks up every required child view and stops at the first one that is missing.
    int id;
    // The labeled block stands in for deeply nested ifs: any failed lookup breaks out to the code
    // after the block, while success returns from inside it, so reaching the end of the block
    // always means a view was missing.
    missingId: {
      // Each step assigns id before the lookup, so after a break id still names the view that was
      // not found; keep that order when adding a view.
      id = R.id.bottom_content_layout;
      // findChildViewById searches the descendants of rootView for this ID and returns null when
      // none matches, which is what triggers the break.
      LinearLayout bottomContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomContentLayout == null) {
        break missingId;
      }

      id = R.id.header_image;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.back_image;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      // back_icon, like bottom_content_layout, temperature_layout and scroll_view, must be present
      // for bind to succeed, even though the constructor has no parameter for it.
      id = R.id.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.daily_list;
      RecyclerView dailyList = ViewBindings.findChildViewById(rootView, id);
      if (dailyList == null) {
        break missingId;
      }

      id = R.id.top_container;
      FrameLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.hourly_list;
      RecyclerView hourlyList = ViewBindings.findChildViewById(rootView, id);
      if (hourlyList == null) {
        break missingId;
      }

      id = R.id.refresh_image;
      ImageView refreshImage = ViewBindings.findChildViewById(rootView, id);
      if (refreshImage == null) {
        break missingId;
      }

      // The root itself serves as the content layout, so there is no lookup or null check for it
      // and id is left unchanged; a root of another type throws ClassCastException at this cast.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.summary_layout;
      RelativeLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = R.id.temperature_layout;
      LinearLayout temperatureLayout = ViewBindings.findChildViewById(rootView, id);
      if (temperatureLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.city_text;
      TextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.temperature_text;
      TextView temperatureText = ViewBindings.findChildViewById(rootView, id);
      if (temperatureText == null) {
        break missingId;
      }

      id = R.id.humidity_text;
      TextView humidityText = ViewBindings.findChildViewById(rootView, id);
      if (humidityText == null) {
        break missingId;
      }

      id = R.id.wind_text;
      TextView windText = ViewBindings.findChildViewById(rootView, id);
      if (windText == null) {
        break missingId;
      }

      id = R.id.pressure_text;
      TextView pressureText = ViewBindings.findChildViewById(rootView, id);
      if (pressureText == null) {
        break missingId;
      }

      id = R.id.visibility_text;
      TextView visibilityText = ViewBindings.findChildViewById(rootView, id);
      if (visibilityText == null) {
        break missingId;
      }

      id = R.id.uv_text;
      TextView uvText = ViewBindings.findChildViewById(rootView, id);
      if (uvText == null) {
        break missingId;
      }

      id = R.id.feels_like_text;
      TextView feelsLikeText = ViewBindings.findChildViewById(rootView, id);
      if (feelsLikeText == null) {
        break missingId;
      }

      id = R.id.sunrise_text;
      TextView sunriseText = ViewBindings.findChildViewById(rootView, id);
      if (sunriseText == null) {
        break missingId;
      }

      id = R.id.sunset_text;
      TextView sunsetText = ViewBindings.findChildViewById(rootView, id);
      if (sunsetText == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.condition_text;
      TextView conditionText = ViewBindings.findChildViewById(rootView, id);
      if (conditionText == null) {
        break missingId;
      }

      id = R.id.rain_text;
      TextView rainText = ViewBindings.findChildViewById(rootView, id);
      if (rainText == null) {
        break missingId;
      }

      id = R.id.aqi_text;
      TextView aqiText = ViewBindings.findChildViewById(rootView, id);
      if (aqiText == null) {
        break missingId;
      }

      id = R.id.alert_text;
      TextView alertText = ViewBindings.findChildViewById(rootView, id);
      if (alertText == null) {
        break missingId;
      }

      // This view is passed to the constructor in the tipText position.
      id = R.id.clothing_tip_text;
      TextView clothingTipText = ViewBindings.findChildViewById(rootView, id);
      if (clothingTipText == null) {
        break missingId;
      }

      id = R.id.forecast_list;
      RecyclerView forecastList = ViewBindings.findChildViewById(rootView, id);
      if (forecastList == null) {
        break missingId;
      }

      id = R.id.qixiang_layout;
      LinearLayout qixiangLayout = ViewBindings.findChildViewById(rootView, id);
      if (qixiangLayout == null) {
        break missingId;
      }

      id = R.id.tv_wendu;
      TextView tvWendu = ViewBindings.findChildViewById(rootView, id);
      if (tvWendu == null) {
        break missingId;
      }

      id = R.id.tv_tianqi;
      TextView tvTianqi = ViewBindings.findChildViewById(rootView, id);
      if (tvTianqi == null) {
        break missingId;
      }

      id = R.id.ic_tianqi;
      ImageView icTianqi = ViewBindings.findChildViewById(rootView, id);
      if (icTianqi == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly; the root is cast again
      // for the root field, giving the same object as contentLayout.
      return new FragmentCheckTheWeatherBinding((LinearLayout) rootView, headerImage, backImage,
          dailyList, topContainer, bottomContainer, hourlyList, refreshImage, contentLayout,
          summaryLayout, cityText, temperatureText, humidityText, windText, pressureText,
          visibilityText, uvText, feelsLikeText, sunriseText, sunsetText, dateText, conditionText,
          rainText, aqiText, alertText, clothingTipText, forecastList,
          qixiangLayout, tvWendu, tvTianqi, icTianqi);
    }
    // Reached only after a break, getResourceName turns the saved numeric ID into its
    // package-qualified resource name; for example, if header_image is absent the block exits
    // right after id was set to R.id.header_image, and the message ends with that view's full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object, and
    // the message points straight at the view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
