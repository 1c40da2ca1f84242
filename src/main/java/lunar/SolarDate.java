/*
 * Built only through of. Year, month and day are fixed once made, while lunar starts null and can
 * be set later by anyone holding the object.
 */
package lunar;

import com.nlf.calendar.Lunar;

/** A Gregorian date; its lunar date is left for the caller to fill in. */
public final class SolarDate {
    public final int year;
    public final int month;
    public final int day;
    public Lunar lunar;

    private SolarDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public static SolarDate of(int year, int month, int day) {
        return new SolarDate(year, month, day);
    }
}
