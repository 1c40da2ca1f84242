/*
 * Plain holder; the public json field is null until assigned.
 */
package crashdata;

import org.json.JSONObject;

/**
 * A recorded crash; json holds its fields, such as crash_time.
 */
public class CrashEvent {
    public JSONObject json;
}
