/*
 * Plain holder; json is public and null until assigned.
 */
package crashdata;

import org.json.JSONObject;

/**
 * The data sent for a crash; json receives the unique_key.
 */
public class EventData {
    public JSONObject json;
}
