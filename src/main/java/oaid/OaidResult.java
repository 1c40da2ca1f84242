/*
 * Holds an oaid string and a tracking-limit flag; type fixes oaid's starting value and toString's
 * format.
 */
package oaid;

public class OaidResult {

    public boolean isTrackLimit;
    // 0 formats as a Result in toString; 1 starts with an empty oaid
    public final int type;
    public String oaid;

    public OaidResult(int type) {
        this.type = type;
        if (type != 1) {
            return;
        }
        // Other types leave oaid null until a caller sets it.
        oaid = "";
    }

    @Override
    public final String toString() {
        switch (type) {
            case 0:
                // Any type except 0, including 1, falls back to Object's identity string.
                return "Result{" + "oaid='" + oaid + '\'' + ", isTrackLimit=" + isTrackLimit + '}';
            default:
                return super.toString();
        }
    }

}
