/*
 * Gives typed access to the views of the fragment_home layout, so callers do not have to look up
 * ids themselves. The inflate overloads inflate that layout and hand its root to bind. bind looks
 * up each required child id in a fixed order and builds the binding only when every lookup
 * succeeds; otherwise it throws a NullPointerException naming the first id it could not find.
 * Every field is final and set once by the constructor, and getRoot returns the NestedScrollView
 * at the top of the layout.
 */
package com.velmelin.znswwdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmelin.znswwdj.R;
import com.velmelin.znswwdj.splash.utils.ThermometerProgressBar;
import com.quavavio.phoneyyt.util.SpeedometerView;

/**
 * Implements ViewBinding so that generic code can get the layout root through getRoot, while the
 * public fields expose the child views by role.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The NestedScrollView at the root of the inflated layout. bind passes this same object for
   * scrollView as well, so both fields hold one view.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RelativeLayout conditionLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final LinearLayout weatherLayout;

  @NonNull
  public final ImageView weatherIcon;

  @NonNull
  public final ImageView windIcon;

  @NonNull
  public final LinearLayout hourlyLayout;

  /**
   * This is not a separate child. bind casts the root to NestedScrollView and passes it both here
   * and to rootView, so scrolling calls made through either field act on the same view.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Filled from the progress_bar id. The generic lookup in bind casts to ThermometerProgressBar,
   * so a view of another class at that id throws ClassCastException instead of taking the
   * missing-id path.
   */
  @NonNull
  public final ThermometerProgressBar thermometer;

  @NonNull
  public final RelativeLayout gaugeLayout;

  @NonNull
  public final SpeedometerView gauge;

  @NonNull
  public final TextView temperatureText;

  /**
   * Filled from the humidity_text lookup, which also fills tvCity, so text set through either
   * field appears on the one view both refer to.
   */
  @NonNull
  public final TextView humidityText;

  @NonNull
  public final TextView pressureText;

  @NonNull
  public final TextView visibilityText;

  @NonNull
  public final TextView uvText;

  @NonNull
  public final TextView windText;

  @NonNull
  public final TextView feelsLikeText;

  @NonNull
  public final TextView cloudText;

  @NonNull
  public final TextView rainText;

  @NonNull
  public final TextView sunriseText;

  @NonNull
  public final TextView sunsetText;

  @NonNull
  public final TextView moonText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView forecastText;

  @NonNull
  public final TextView alertText;

  @NonNull
  public final TextView updateText;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView bntLocation;

  @NonNull
  public final LinearLayout bntOne;

  @NonNull
  public final LinearLayout bntTwo;

  @NonNull
  public final LinearLayout bntThree;

  @NonNull
  public final TextView bntWaether;

  @NonNull
  public final TextView bntMore;

  @NonNull
  public final ImageView nextWeatherIcon;

  @NonNull
  public final TextView dressingText;

  /**
   * Holds the same TextView as humidityText, because bind resolves both from one id.
   */
  @NonNull
  public final TextView tvCity;

  @NonNull
  public final LinearLayout wendujiLayout;

  @NonNull
  public final LinearLayout shidujiLayout;

  @NonNull
  public final LinearLayout kongqizhiliangLayout;

  /**
   * Stores each argument as given, with no checks of its own. bind is the only path shown that
   * confirms every view exists before calling this, so direct callers must pass views that are all
   * non-null and belong to one inflated layout.
   */
  public FragmentHomeBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout headerLayout, @NonNull RelativeLayout conditionLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView dateText,
      @NonNull LinearLayout weatherLayout, @NonNull ImageView weatherIcon,
      @NonNull ImageView windIcon, @NonNull LinearLayout hourlyLayout,
      @NonNull NestedScrollView scrollView, @NonNull ThermometerProgressBar thermometer,
      @NonNull RelativeLayout gaugeLayout, @NonNull SpeedometerView gauge,
      @NonNull TextView temperatureText, @NonNull TextView humidityText,
      @NonNull TextView pressureText, @NonNull TextView visibilityText, @NonNull TextView uvText,
      @NonNull TextView windText, @NonNull TextView feelsLikeText, @NonNull TextView cloudText,
      @NonNull TextView rainText, @NonNull TextView sunriseText, @NonNull TextView sunsetText,
      @NonNull TextView moonText, @NonNull TextView tipText, @NonNull TextView forecastText,
      @NonNull TextView alertText, @NonNull TextView updateText,
      @NonNull RelativeLayout footerLayout, @NonNull LinearLayout main,
      @NonNull TextView bntLocation, @NonNull LinearLayout bntOne, @NonNull LinearLayout bntTwo,
      @NonNull LinearLayout bntThree, @NonNull TextView bntWaether, @NonNull TextView bntMore,
      @NonNull ImageView nextWeatherIcon, @NonNull TextView dressingText, @NonNull TextView tvCity,
      @NonNull LinearLayout wendujiLayout, @NonNull LinearLayout shidujiLayout,
      @NonNull LinearLayout kongqizhiliangLayout) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.conditionLayout = conditionLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.weatherLayout = weatherLayout;
    this.weatherIcon = weatherIcon;
    this.windIcon = windIcon;
    this.hourlyLayout = hourlyLayout;
    this.scrollView = scrollView;
    this.thermometer = thermometer;
    this.gaugeLayout = gaugeLayout;
    this.gauge = gauge;
    this.temperatureText = temperatureText;
    this.humidityText = humidityText;
    this.pressureText = pressureText;
    this.visibilityText = visibilityText;
    this.uvText = uvText;
    this.windText = windText;
    this.feelsLikeText = feelsLikeText;
    this.cloudText = cloudText;
    this.rainText = rainText;
    this.sunriseText = sunriseText;
    this.sunsetText = sunsetText;
    this.moonText = moonText;
    this.tipText = tipText;
    this.forecastText = forecastText;
    this.alertText = alertText;
    this.updateText = updateText;
    this.footerLayout = footerLayout;
    this.main = main;
    this.bntLocation = bntLocation;
    this.bntOne = bntOne;
    this.bntTwo = bntTwo;
    this.bntThree = bntThree;
    this.bntWaether = bntWaether;
    this.bntMore = bntMore;
    this.nextWeatherIcon = nextWeatherIcon;
    this.dressingText = dressingText;
    this.tvCity = tvCity;
    this.wendujiLayout = wendujiLayout;
    this.shidujiLayout = shidujiLayout;
    this.kongqizhiliangLayout = kongqizhiliangLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the same object as scrollView, because bind passes the root for both parameters.
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root's layout_ attributes then have no container to build
    // layout params from, and the view is not attached; the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater. With true, LayoutInflater returns the parent rather
    // than the new root, and bind would then search the wrong view. The parent, when given, only
    // supplies layout params here; attaching happens afterwards through addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been attached. If a required id is missing, the exception is
    // thrown with the view already added to the parent.
    return bind(root);
  }

  /**
   * Accepts any view already inflated from fragment_home. ViewBindings.findChildViewById searches
   * only the children of rootView and their descendants, never rootView itself, so every id below
   * must belong to a view inside the root.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing id is reported.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that failed. That
    // skips the constructor call and falls through to the exception below. For example, if
    // date_text is absent, the lookups for header_layout, condition_layout, title_text and
    // subtitle_text succeed, and id is left at R.id.date_text.
    missingId: {
      id = R.id.header_layout;
      // Each local's declared type sets the unchecked cast inside the generic lookup. A view that
      // exists but has another class throws ClassCastException at this assignment rather than
      // breaking out.
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.condition_layout;
      RelativeLayout conditionLayout = ViewBindings.findChildViewById(rootView, id);
      if (conditionLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.weather_layout;
      LinearLayout weatherLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherLayout == null) {
        break missingId;
      }

      id = R.id.weather_icon;
      ImageView weatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherIcon == null) {
        break missingId;
      }

      id = R.id.wind_icon;
      ImageView windIcon = ViewBindings.findChildViewById(rootView, id);
      if (windIcon == null) {
        break missingId;
      }

      // wind_layout must exist for bind to succeed, even though the binding keeps no field for it.
      // Removing that view from the layout makes every bind call throw.
      id = R.id.wind_layout;
      RelativeLayout windLayout = ViewBindings.findChildViewById(rootView, id);
      if (windLayout == null) {
        break missingId;
      }

      id = R.id.hourly_layout;
      LinearLayout hourlyLayout = ViewBindings.findChildViewById(rootView, id);
      if (hourlyLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because the child search never matches rootView
      // itself. A root of another type throws ClassCastException here, but only after the ten
      // lookups above succeed, so a missing earlier id is reported first.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.progress_bar;
      ThermometerProgressBar thermometer = ViewBindings.findChildViewById(rootView, id);
      if (thermometer == null) {
        break missingId;
      }

      id = R.id.gauge_layout;
      RelativeLayout gaugeLayout = ViewBindings.findChildViewById(rootView, id);
      if (gaugeLayout == null) {
        break missingId;
      }

      id = R.id.gauge;
      SpeedometerView gauge = ViewBindings.findChildViewById(rootView, id);
      if (gauge == null) {
        break missingId;
      }

      id = R.id.temperature_text;
      TextView temperatureText = ViewBindings.findChildViewById(rootView, id);
      if (temperatureText == null) {
        break missingId;
      }

      // temperature_degrees, like humidity_degrees, wind_power, wind_direction, sense_text,
      // cloud_icon, rain_icon and sunrise_icon further down, must be present for bind to return.
      // Their references stay local to this method.
      id = R.id.temperature_degrees;
      TextView temperatureDegrees = ViewBindings.findChildViewById(rootView, id);
      if (temperatureDegrees == null) {
        break missingId;
      }

      id = R.id.humidity_text;
      TextView humidityText = ViewBindings.findChildViewById(rootView, id);
      if (humidityText == null) {
        break missingId;
      }

      id = R.id.humidity_degrees;
      TextView humidityDegrees = ViewBindings.findChildViewById(rootView, id);
      if (humidityDegrees == null) {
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

      id = R.id.wind_text;
      TextView windText = ViewBindings.findChildViewById(rootView, id);
      if (windText == null) {
        break missingId;
      }

      id = R.id.wind_power;
      TextView windPower = ViewBindings.findChildViewById(rootView, id);
      if (windPower == null) {
        break missingId;
      }

      id = R.id.wind_direction;
      TextView windDirection = ViewBindings.findChildViewById(rootView, id);
      if (windDirection == null) {
        break missingId;
      }

      id = R.id.sense_text;
      TextView senseText = ViewBindings.findChildViewById(rootView, id);
      if (senseText == null) {
        break missingId;
      }

      id = R.id.feels_like_text;
      TextView feelsLikeText = ViewBindings.findChildViewById(rootView, id);
      if (feelsLikeText == null) {
        break missingId;
      }

      id = R.id.cloud_icon;
      TextView cloudIcon = ViewBindings.findChildViewById(rootView, id);
      if (cloudIcon == null) {
        break missingId;
      }

      id = R.id.rain_icon;
      TextView rainIcon = ViewBindings.findChildViewById(rootView, id);
      if (rainIcon == null) {
        break missingId;
      }

      id = R.id.cloud_text;
      TextView cloudText = ViewBindings.findChildViewById(rootView, id);
      if (cloudText == null) {
        break missingId;
      }

      id = R.id.rain_text;
      TextView rainText = ViewBindings.findChildViewById(rootView, id);
      if (rainText == null) {
        break missingId;
      }

      id = R.id.sunrise_text;
      TextView sunriseText = ViewBindings.findChildViewById(rootView, id);
      if (sunriseText == null) {
        break missingId;
      }

      id = R.id.sunrise_icon;
      TextView sunriseIcon = ViewBindings.findChildViewById(rootView, id);
      if (sunriseIcon == null) {
        break missingId;
      }

      id = R.id.sunset_text;
      TextView sunsetText = ViewBindings.findChildViewById(rootView, id);
      if (sunsetText == null) {
        break missingId;
      }

      id = R.id.moon_text;
      TextView moonText = ViewBindings.findChildViewById(rootView, id);
      if (moonText == null) {
        break missingId;
      }

      id = R.id.tip_text;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.forecast_text;
      TextView forecastText = ViewBindings.findChildViewById(rootView, id);
      if (forecastText == null) {
        break missingId;
      }

      id = R.id.alert_text;
      TextView alertText = ViewBindings.findChildViewById(rootView, id);
      if (alertText == null) {
        break missingId;
      }

      id = R.id.update_text;
      TextView updateText = ViewBindings.findChildViewById(rootView, id);
      if (updateText == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // This main is a LinearLayout found among the root's descendants; it is distinct from
      // rootView and scrollView.
      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.bnt_location;
      TextView bntLocation = ViewBindings.findChildViewById(rootView, id);
      if (bntLocation == null) {
        break missingId;
      }

      id = R.id.bnt_one;
      LinearLayout bntOne = ViewBindings.findChildViewById(rootView, id);
      if (bntOne == null) {
        break missingId;
      }

      id = R.id.bnt_two;
      LinearLayout bntTwo = ViewBindings.findChildViewById(rootView, id);
      if (bntTwo == null) {
        break missingId;
      }

      id = R.id.bnt_three;
      LinearLayout bntThree = ViewBindings.findChildViewById(rootView, id);
      if (bntThree == null) {
        break missingId;
      }

      id = R.id.bnt_waether;
      TextView bntWaether = ViewBindings.findChildViewById(rootView, id);
      if (bntWaether == null) {
        break missingId;
      }

      id = R.id.bnt_more;
      TextView bntMore = ViewBindings.findChildViewById(rootView, id);
      if (bntMore == null) {
        break missingId;
      }

      id = R.id.next_weather_icon;
      ImageView nextWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (nextWeatherIcon == null) {
        break missingId;
      }

      id = R.id.dressing_text;
      TextView dressingText = ViewBindings.findChildViewById(rootView, id);
      if (dressingText == null) {
        break missingId;
      }

      // The city label is the header text that humidityText also binds.
      id = R.id.humidity_text;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      // The last three layouts are checked after the city label. If all earlier ids exist but
      // shiduji_layout does not, the message names shiduji_layout.
      id = R.id.wenduji_layout;
      LinearLayout wendujiLayout = ViewBindings.findChildViewById(rootView, id);
      if (wendujiLayout == null) {
        break missingId;
      }

      id = R.id.shiduji_layout;
      LinearLayout shidujiLayout = ViewBindings.findChildViewById(rootView, id);
      if (shidujiLayout == null) {
        break missingId;
      }

      id = R.id.kongqizhiliang_layout;
      LinearLayout kongqizhiliangLayout = ViewBindings.findChildViewById(rootView, id);
      if (kongqizhiliangLayout == null) {
        break missingId;
      }

      // rootView here is the scroll view cast above, passed twice so that the rootView and
      // scrollView fields both hold it. The arguments must stay in the constructor's parameter
      // order: views of the same type would swap silently without any compile error.
      return new FragmentHomeBinding(scrollView, headerLayout, conditionLayout,
          titleText, subtitleText, dateText, weatherLayout, weatherIcon, windIcon, hourlyLayout,
          scrollView, thermometer, gaugeLayout, gauge, temperatureText, humidityText, pressureText,
          visibilityText, uvText, windText, feelsLikeText, cloudText, rainText, sunriseText,
          sunsetText, moonText, tipText, forecastText, alertText, updateText, footerLayout,
          main, bntLocation, bntOne, bntTwo, bntThree, bntWaether, bntMore, nextWeatherIcon,
          dressingText, tvCity, wendujiLayout, shidujiLayout, kongqizhiliangLayout);
    }
    // Reached only through a break. getResourceName returns the name in package:type/entry form,
    // which ends in id/date_text for the example above, and it throws Resources.NotFoundException
    // for an id unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
