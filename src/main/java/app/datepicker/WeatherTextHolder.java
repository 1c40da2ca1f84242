/*
 * Exposes one WeatherTextHelper, created when the class loads, as the static Companion field.
 */
package app.datepicker;

abstract public class WeatherTextHolder {
    public static final WeatherTextHelper Companion = new WeatherTextHelper();
}
