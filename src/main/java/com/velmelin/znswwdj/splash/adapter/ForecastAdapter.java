/*
 * Feeds a RecyclerView with hourly forecast rows. onCreateViewHolder inflates forecast_line_item
 * and caches its child views in a WeatherDataViewHolder. onBindViewHolder takes the HourForecast
 * at that position and fills the holder with the time part of its datetime, a Chinese sky label
 * and icon, a 16-point wind direction, a wind level, and the temperature and bounds for the line
 * view. The public fields context, inflater, forecasts, lineTopY and lineBottomY are read on every
 * create or bind, so they must be set before the list is shown.
 */
package com.velmelin.znswwdj.splash.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velmelin.znswwdj.R;
import com.velmelin.znswwdj.splash.bean.HourForecast;
import com.velmelin.znswwdj.splash.utils.WeatherLineOneView;

import java.util.List;

public class ForecastAdapter extends RecyclerView.Adapter {
    public Context context;
    public LayoutInflater inflater;

    /**
     * Raw list; each element is cast to HourForecast on bind, so any other element type fails
     * there with ClassCastException.
     */
    public List forecasts;
    /**
     * lineTopY and lineBottomY are copied into the line view's maxTemp and minTemp on every bind,
     * so all rows share the same bounds.
     */
    public int lineBottomY;
    public int lineTopY;

    @Override
    public final int getItemCount() {
        // A null forecasts list throws here, before any row is built.
        return forecasts.size();
    }

    /**
     * Day and night variants share a label, the three haze levels collapse into one, and any
     * unknown code yields an empty string; a null code throws NullPointerException from the String
     * switch.
     */
    public final String skyconToDescription(String skycon) {
        switch (skycon) {
            case "CLEAR_DAY":
            case "CLEAR_NIGHT":
                return "晴";
            case "PARTLY_CLOUDY_DAY":
            case "PARTLY_CLOUDY_NIGHT":
                return "多云";
            case "CLOUDY":
                return "阴";
            case "LIGHT_HAZE":
            case "MODERATE_HAZE":
            case "HEAVY_HAZE":
                return "雾霾";
            case "LIGHT_RAIN":
                return "小雨";
            case "MODERATE_RAIN":
                return "中雨";
            case "HEAVY_RAIN":
                return "大雨";
            case "STORM_RAIN":
                return "暴雨";
            case "FOG":
                return "雾";
            case "LIGHT_SNOW":
                return "小雪";
            case "MODERATE_SNOW":
                return "中雪";
            case "HEAVY_SNOW":
                return "大雪";
            case "STORM_SNOW":
                return "暴雪";
            case "DUST":
                return "浮尘";
            case "SAND":
                return "沙尘";
            case "WIND":
                return "大风";
            default:
                return "";
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WeatherDataViewHolder weatherHolder = (WeatherDataViewHolder) holder;
        int tmpResId;
        Context context = this.context;
        Resources res = context.getResources();

        HourForecast tmpForecast = (HourForecast) forecasts.get(position);
        // Keeps the text between the first 'T' and the first '+': a value ending in 'T13:00+08:00'
        // shows '13:00'. Without a 'T' the index-1 access throws ArrayIndexOutOfBoundsException;
        // without a '+' the whole time part is kept.
        String tmpTime = tmpForecast.getDatetime().split("T")[1].split("[+]")[0];
        weatherHolder.timeView.setText(tmpTime);

        // The icon is chosen from the label rather than the raw code, so both partly-cloudy
        // variants and the empty label for unknown codes fall to the cloudy default.
        weatherHolder.iconView.setImageResource(
                switch (this.skyconToDescription(tmpForecast.getSkycon().getValue())) {
                    case "晴" -> R.mipmap.weather_sunny;
                    case "阴" -> R.mipmap.weather_overcast;
                    case "雾" -> R.mipmap.weather_fog;
                    case "中雨", "大雨", "小雨", "暴雨" -> R.mipmap.weather_rain;
                    case "中雪", "大雪", "小雪", "暴雪" -> R.mipmap.weather_snow;
                    case "大风" -> R.mipmap.weather_wind;
                    case "沙尘" -> R.mipmap.weather_sand;
                    case "浮尘" -> R.mipmap.weather_dust;
                    case "雾霾" -> R.mipmap.weather_haze;
                    default -> R.mipmap.weather_cloudy;
                }
        );

        weatherHolder.skyconView.setText(skyconToDescription(tmpForecast.getSkycon().getValue()));

        // 方向在0~360°之间，正北方向0°或360°
        double windDirection = ((tmpForecast.getWind().getDirection() % 360.0) + 360.0) % 360.0;
        // The double modulo above folds any angle into [0, 360): -30 gives 330 and 370 gives 10.
        // Sixteen sectors 22.5° wide are centred on multiples of 22.5°. North wraps around 0, so
        // it needs the OR test; each later test needs only an upper bound because earlier tests
        // ruled out smaller angles, so 40° lands in '东北风'. The wind level below divides speed by
        // 10 and takes the first threshold not exceeded: 45 gives 4.5, above 3.4 and at most 5.5,
        // so '3级'; anything over 56.1 is '17级'.
        weatherHolder.windDirectionView.setText(
                windDirection >= 348.75 || windDirection < 11.25 ? "北风"
                        : windDirection < 33.75 ? "东北偏北风"
                        : windDirection < 56.25 ? "东北风"
                        : windDirection < 78.75 ? "东北偏东风"
                        : windDirection < 101.25 ? "东风"
                        : windDirection < 123.75 ? "东南偏东风"
                        : windDirection < 146.25 ? "东南风"
                        : windDirection < 168.75 ? "东南偏南风"
                        : windDirection < 191.25 ? "南风"
                        : windDirection < 213.75 ? "西南偏南风"
                        : windDirection < 236.25 ? "西南风"
                        : windDirection < 258.75 ? "西南偏西风"
                        : windDirection < 281.25 ? "西风"
                        : windDirection < 303.75 ? "西北偏西风"
                        : windDirection < 326.25 ? "西北风"
                        : "西北偏北风");

        // 计算风速的等级
        double windSpeed = tmpForecast.getWind().getSpeed() / 10.0;
        // 判断风速等级
        weatherHolder.windLevelView.setText(
                windSpeed < 0.3 ? "0级" :
                        windSpeed <= 1.6 ? "1级" :
                                windSpeed <= 3.4 ? "2级" :
                                        windSpeed <= 5.5 ? "3级" :
                                                windSpeed <= 8.0 ? "4级" :
                                                        windSpeed <= 10.8 ? "5级" :
                                                                windSpeed <= 13.9 ? "6级" :
                                                                        windSpeed <= 17.2 ? "7级" :
                                                                                windSpeed <= 20.8 ? "8级" :
                                                                                        windSpeed <= 24.5 ? "9级" :
                                                                                                windSpeed <= 28.5 ? "10级" :
                                                                                                        windSpeed <= 32.7 ? "11级" :
                                                                                                                windSpeed <= 37.0 ? "12级" :
                                                                                                                        windSpeed <= 41.5 ? "13级" :
                                                                                                                                windSpeed <= 46.2 ? "14级" :
                                                                                                                                        windSpeed <= 51.0 ? "15级" :
                                                                                                                                                windSpeed <= 56.1 ? "16级" : "17级");

        // getIdentifier returns 0 when no drawable has that name, and then the icon chosen from
        // the sky label stays; otherwise this lookup replaces it.
        tmpResId = res.getIdentifier("wth_code_", "drawable", context.getPackageName());
        if (tmpResId != 0) {
            weatherHolder.iconView.setImageResource(tmpResId);
        }

        // invalidate only schedules a redraw, so the drawing also reflects the temperatures
        // assigned below.
        weatherHolder.lineView.maxTemp = lineTopY;
        weatherHolder.lineView.minTemp = lineBottomY;
        weatherHolder.lineView.invalidate();

        // 设置图标
        tmpResId = res.getIdentifier("wth_code_", "drawable", context.getPackageName());
        if (tmpResId != 0) {
            weatherHolder.secondIconView.setImageResource(tmpResId);
        }

        // 更新温度
        weatherHolder.lineView.temperatureValues = new int[]{
                0,
                (int) tmpForecast.getTemperature().getValue(),
                0
        };
        // Both arrays have three slots: zeros on either side and this hour's temperature in the
        // middle, truncated toward zero by the int cast, so -2.7 becomes -2.
        weatherHolder.lineView.temperatureOffsets = new int[]{
                0,
                (int) tmpForecast.getTemperature().getValue(),
                0
        };
        weatherHolder.lineView.invalidate(); // 重新绘制
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attach false because RecyclerView attaches item views itself; the parent
        // only supplies layout params.
        View tmpView = inflater.inflate(R.layout.forecast_line_item, parent, false);
        ForecastAdapter.WeatherDataViewHolder weatherDataViewHolder = new ForecastAdapter.WeatherDataViewHolder(tmpView);

        // Child views are found once per holder, so binds reuse them; a missing ID leaves the
        // field null, and the first bind that uses it throws.
        weatherDataViewHolder.iconView = tmpView.findViewById(com.velmelin.znswwdj.R.id.imgE24);
        weatherDataViewHolder.lineView = tmpView.findViewById(com.velmelin.znswwdj.R.id.lineView);
        weatherDataViewHolder.secondIconView = tmpView.findViewById(com.velmelin.znswwdj.R.id.imgE5M);

        weatherDataViewHolder.timeView = tmpView.findViewById(com.velmelin.znswwdj.R.id.lblE2M);
        weatherDataViewHolder.skyconView = tmpView.findViewById(com.velmelin.znswwdj.R.id.lblE5M);
        weatherDataViewHolder.windDirectionView = tmpView.findViewById(com.velmelin.znswwdj.R.id.lblE21);

        weatherDataViewHolder.windLevelView = tmpView.findViewById(com.velmelin.znswwdj.R.id.lblE20L);
        return weatherDataViewHolder;
    }

    /**
     * Plain holder whose view fields are filled by onCreateViewHolder rather than by its
     * constructor, so a holder built elsewhere has all fields null.
     */
    public static class WeatherDataViewHolder extends RecyclerView.ViewHolder {
        public TextView timeView;

        public TextView skyconView;

        public TextView windDirectionView;
        public TextView windLevelView;
 public WeatherLineOneView lineView;
        public ImageView iconView;
        public ImageView secondIconView;

        public WeatherDataViewHolder(View view) {
            super(view);
        }
    }
}
