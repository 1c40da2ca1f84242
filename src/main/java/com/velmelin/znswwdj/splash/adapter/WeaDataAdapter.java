/*
 * Binds a list of daily weather records to RecyclerView rows showing day and evening conditions,
 * date, lunar day, a weekday label, wind level, wind direction and a temperature line.
 * onCreateViewHolder inflates a row and caches its child views in the holder. onBindViewHolder
 * reads the record at the position and turns raw condition codes into Chinese labels with
 * mapWeatherText, then into icons with getWeatherIconRes, before feeding the line view. The public
 * fields act as shared configuration and must be assigned before the adapter is attached, since no
 * constructor sets them. Binding a row also reads its neighbours in items to compute temperature
 * midpoints.
 */
package com.velmelin.znswwdj.splash.adapter;

import calendar.DateUtils;
import calendar.Lunar;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velmelin.znswwdj.R;
import com.velmelin.znswwdj.splash.bean.CombinedWeatherData;
import com.velmelin.znswwdj.splash.utils.WeatherLineView;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.List;
import java.util.Locale;

public class WeaDataAdapter extends RecyclerView.Adapter {

    /**
     * Supplies resources and the package name during binding; both this and inflater are used
     * unchecked, so leaving either null throws NullPointerException on the first create or bind.
     */
    public Context context;
    public LayoutInflater inflater;
    /**
     * Raw list whose elements are cast to CombinedWeatherData when bound, so any other element
     * type fails with ClassCastException; neighbouring elements are read as well.
     */
    public List items;
    /**
     * These colours and the min/max range are copied onto every row's line view during bind, so
     * changes only show after rows are rebound.
     */
    public int dayLineColor;
    public int nightLineColor;
    public int minValue, maxValue;

    @Override
    public final int getItemCount() { return items.size(); }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = inflater.inflate(R.layout.weather_data_item, parent, false);
        // Child views are looked up once here, so binding a recycled holder needs no findViewById
        // calls.
        WeatherDataViewHolder holder = new WeatherDataViewHolder(view);
        holder.dayText = view.findViewById(R.id.day_text);
        holder.dayIcon = view.findViewById(R.id.img_left);
        holder.lineView = view.findViewById(R.id.weather_line_one_view);
        holder.eveningIcon = view.findViewById(R.id.img_right);
        holder.eveningText = view.findViewById(R.id.evening_text);
        holder.dateText=view.findViewById(R.id.second_text);
        holder.lunarText=view.findViewById(R.id.lunar_text);
        holder.weekText=view.findViewById(R.id.week_text);
        holder.windSpeedText=view.findViewById(R.id.temp_desc);
        holder.windDirectionText=view.findViewById(R.id.week);
        return holder;
    }
    /**
     * Takes a label from mapWeatherText. All rain intensities share one icon, and all snow
     * intensities share another. Anything unmatched, including 多云 and the empty string returned
     * for unknown codes, falls to the cloudy icon. A null argument throws NullPointerException,
     * because a String switch calls hashCode.
     */
    public final int getWeatherIconRes(String mappedWeatherText) {
        switch (mappedWeatherText) {
            case "晴":
                return R.mipmap.weather_sunny;
            case "阴":
                return R.mipmap.weather_overcast;
            case "小雨":
            case "中雨":
            case "大雨":
            case "暴雨":
                return R.mipmap.weather_rain;
            case "小雪":
            case "中雪":
            case "大雪":
            case "暴雪":
                return R.mipmap.weather_snow;
            case "大风":
                return R.mipmap.weather_wind;
            case "雾":
                return R.mipmap.weather_fog;
            case "雾霾":
                return R.mipmap.weather_haze;
            case "沙尘":
                return R.mipmap.weather_sand;
            case "浮尘":
                return R.mipmap.weather_dust;
            default:
                return R.mipmap.weather_cloudy;
        }
    }
    /**
     * Day and night variants collapse to one label, and the three haze levels share one label.
     * Unknown codes give an empty string, so the row shows no text for them. A null code throws
     * NullPointerException.
     */
    public final String mapWeatherText(String oldText) {
        switch (oldText) {
            case "CLEAR_DAY":
            case "CLEAR_NIGHT":
                return "晴";
            case "PARTLY_CLOUDY_DAY":
            case "PARTLY_CLOUDY_NIGHT":
                return "多云";
            case "CLOUDY":
                return "阴";
            case "LIGHT_RAIN":
                return "小雨";
            case "MODERATE_RAIN":
                return "中雨";
            case "HEAVY_RAIN":
                return "大雨";
            case "STORM_RAIN":
                return "暴雨";
            case "LIGHT_SNOW":
                return "小雪";
            case "MODERATE_SNOW":
                return "中雪";
            case "HEAVY_SNOW":
                return "大雪";
            case "STORM_SNOW":
                return "暴雪";
            case "WIND":
                return "大风";
            case "FOG":
                return "雾";
            case "LIGHT_HAZE":
            case "MODERATE_HAZE":
            case "HEAVY_HAZE":
                return "雾霾";
            case "SAND":
                return "沙尘";
            case "DUST":
                return "浮尘";
            default:
                return ""; // 未知情况返回空字符串
        }
    }
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        WeatherDataViewHolder holder = (WeatherDataViewHolder) viewHolder;
        Resources res = context.getResources();
        CombinedWeatherData combinedWeatherData = (CombinedWeatherData) items.get(position);
        holder.dayText.setText(mapWeatherText(combinedWeatherData.getDaytimeWeather().getValue()));
        holder.dayIcon.setImageResource(getWeatherIconRes(mapWeatherText(combinedWeatherData.getDaytimeWeather().getValue())));
        // The date is expected as yyyy-MM-dd, optionally followed by T and a time, so dateParts[0]
        // is the date and dateParts2 holds year, month and day. Fewer than three dash-separated
        // parts throws ArrayIndexOutOfBoundsException on every row, including rows 0 and 1,
        // because month and day are reused further down.
        String[] dateParts  =combinedWeatherData.getDaytimeWeather().getDate().split("T");
        String[] dateParts2  =dateParts[0].split("-");
        String d_res="",l_res="",w_res="",h_res="";
        // Rows 0 and 1 are labelled by position, not by date, so items must begin with today.
        if(position==0){
            holder.weekText.setText("今天");
        }
        else  if(position==1){
            holder.weekText.setText("明天");
        }
        else{
            LocalDate date = LocalDate.of(Integer.parseInt(dateParts2[0]), Integer.parseInt(dateParts2[1]), Integer.parseInt(dateParts2[2]));
            DayOfWeek dayOfWeek = date.getDayOfWeek();
            // For Locale.CHINA the full name has the form 星期三; splitting on 期 leaves 三, which
            // becomes 周三.
            d_res  = dayOfWeek.getDisplayName(TextStyle.FULL, Locale.CHINA);
            l_res="周";
            w_res=d_res.split("期")[1];
            holder.weekText.setText(l_res+w_res);
        }
        double s = combinedWeatherData.getWindSpeed().getMax().getSpeed();
        double sw_res = 0.0;
        // The speed is divided by 10 and banded into 18 levels, 0 to 17, using Beaufort-scale
        // upper bounds. For example, 52 gives 5.2, which exceeds 3.4 but not 5.5, so it is level
        // 3.
        sw_res = s/10;
        h_res="";
        if (sw_res < 0.3) h_res="0级";
        else if (sw_res <=1.6) h_res="1级";
        else if (sw_res <=3.4) h_res="2级";
        else if (sw_res <=5.5) h_res="3级";
        else if (sw_res <=8.0) h_res="4级";
        else if (sw_res <=10.8) h_res="5级";
        else if (sw_res <=13.9) h_res="6级";
        else if (sw_res <=17.2) h_res="7级";
        else if (sw_res <=20.8) h_res="8级";
        else if (sw_res <=24.5) h_res="9级";
        else if (sw_res <=28.5) h_res="10级";
        else if (sw_res <=32.7) h_res="11级";
        else if (sw_res <=37.0) h_res="12级";
        else if (sw_res <=41.5) h_res="13级";
        else if (sw_res <=46.2) h_res="14级";
        else if (sw_res <=51.0) h_res="15级";
        else if (sw_res <=56.1) h_res="16级";
        else h_res="17级";
        holder.windSpeedText.setText(h_res);
        double a= combinedWeatherData.getWindSpeed().getMax().getDirection();
        double wd_res = 0.0;
        // Normalising to [0, 360) handles negative and over-range bearings. For example, -30 % 360
        // is -30, plus 360 is 330, and % 360 leaves 330, which lies in the 326.25–348.75 sector
        // and reaches the final else.
        wd_res = (a % 360 + 360) % 360;
        h_res="";
        // Sixteen 22.5-degree sectors are each centred on a compass point; north straddles zero,
        // so it is tested with OR instead of AND.
        if (wd_res >= 348.75 || wd_res < 11.25) h_res= "北风";
        else if (wd_res >= 11.25 && wd_res < 33.75) h_res="东北偏北风";
        else if (wd_res >= 33.75 && wd_res < 56.25) h_res="东北风";
        else if (wd_res >= 56.25 && wd_res < 78.75) h_res="东北偏东风";
        else if (wd_res >= 78.75 && wd_res < 101.25) h_res="东风";
        else if (wd_res >= 101.25 && wd_res < 123.75) h_res="东南偏东风";
        else if (wd_res >= 123.75 && wd_res < 146.25) h_res="东南风";
        else if (wd_res >= 146.25 && wd_res < 168.75) h_res="东南偏南风";
        else if (wd_res >= 168.75 && wd_res < 191.25) h_res="南风";
        else if (wd_res >= 191.25 && wd_res < 213.75) h_res="西南偏南风";
        else if (wd_res >= 213.75 && wd_res < 236.25) h_res="西南风";
        else if (wd_res >= 236.25 && wd_res < 258.75) h_res="西南偏西风";
        else if (wd_res >= 258.75 && wd_res < 281.25) h_res="西风";
        else if (wd_res >= 281.25 && wd_res < 303.75) h_res="西北偏西风";
        else if (wd_res >= 303.75 && wd_res < 326.25) h_res="西北风";
        else h_res="西北偏北风";
        holder.windDirectionText.setText(h_res);
        h_res=dateParts2[1]+"-"+dateParts2[2];
        holder.dateText.setText(h_res);
        // Only the date part is converted, so any time of day is ignored for the lunar day.
        Lunar mLunar = new Lunar(DateUtils.parseDate(dateParts[0]));
        String chineseDayNumber = mLunar.getChineseDay();
        holder.lunarText.setText(chineseDayNumber);
        int dayIconRes=res.getIdentifier("wth_code_", "drawable", context.getPackageName());
        if (dayIconRes != 0) {
            holder.dayIcon.setImageResource(dayIconRes);
        }
        // Colours and range are set before the temperature arrays, and the view is invalidated
        // after each group.
        holder.lineView.dayLineColor=dayLineColor;
        holder.lineView.nightLineColor=nightLineColor;
        holder.lineView.minValue=minValue;
        holder.lineView.maxValue=maxValue;
        holder.lineView.invalidate();

        int eveningIconRes=res.getIdentifier("wth_code_", "drawable", context.getPackageName());
        if (eveningIconRes != 0) {
            holder.eveningIcon.setImageResource(eveningIconRes);
        }
        holder.eveningText.setText(mapWeatherText(combinedWeatherData.getEveningWeather().getValue()));
        holder.eveningIcon.setImageResource(getWeatherIconRes(mapWeatherText(combinedWeatherData.getEveningWeather().getValue())));

        // Index 0 and 2 hold the midpoints towards the previous and next day
        int[] floatPre=new int[3];
        int[] floatEve=new int[3];
        // floatPre carries low temperatures and floatEve high ones; the centre slot is today's
        // value truncated toward zero by the int cast.
        floatPre[1]= (int)combinedWeatherData.getSurfaceTemperature().getMin();
        floatEve[1]= (int)combinedWeatherData.getSurfaceTemperature().getMax();
        // The first row has no previous day, so its left midpoint is Integer.MIN_VALUE.
        if(position<=0){
            floatPre[0]=Integer.MIN_VALUE;
            floatEve[0]=Integer.MIN_VALUE;
        }
        else{
            CombinedWeatherData yesterdayData = (CombinedWeatherData) items.get(position-1);
            // Integer division truncates toward zero: mins 3 and 8 give 11 / 2 = 5, and -3 and -8
            // give -5. Row i's right midpoint and row i+1's left midpoint are computed from the
            // same pair, so adjacent rows share an identical boundary value.
            floatPre[0]=((int)yesterdayData.getSurfaceTemperature().getMin()+(int)combinedWeatherData.getSurfaceTemperature().getMin())/2;
            floatEve[0]=((int)yesterdayData.getSurfaceTemperature().getMax()+(int)combinedWeatherData.getSurfaceTemperature().getMax())/2;
        }
        // The last row has no next day, so its right midpoint is Integer.MIN_VALUE.
        if(position>=items.size()-1){
            floatPre[2]=Integer.MIN_VALUE;
            floatEve[2]=Integer.MIN_VALUE;
        }
        else{
            CombinedWeatherData tomorrowData = (CombinedWeatherData) items.get(position+1);
            floatPre[2]=((int)tomorrowData.getSurfaceTemperature().getMin()+(int)combinedWeatherData.getSurfaceTemperature().getMin())/2;
            floatEve[2]=((int)tomorrowData.getSurfaceTemperature().getMax()+(int)combinedWeatherData.getSurfaceTemperature().getMax())/2;
        }

        // New arrays are allocated on each bind, so a recycled line view never keeps another row's
        // values.
        holder.lineView.lowTemps=floatPre;
        holder.lineView.highTemps=floatEve;
        holder.lineView.invalidate();
    }
    /**
     * The constructor leaves every view field null; onCreateViewHolder fills them before the
     * holder is bound.
     */
    public static class WeatherDataViewHolder extends RecyclerView.ViewHolder {
        public TextView dayText;
        public TextView eveningText;
        public ImageView dayIcon,eveningIcon;
        public TextView dateText;
        public TextView lunarText;
        public TextView weekText;
        public TextView windSpeedText;
        public TextView windDirectionText;
        public WeatherLineView lineView;
        public WeatherDataViewHolder(View itemView) {
            super(itemView);
        }
    }
}
