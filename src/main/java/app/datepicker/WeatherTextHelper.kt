/*
 * Declares an empty class with no state or behavior.
 */
package app.datepicker

class WeatherTextHelper
