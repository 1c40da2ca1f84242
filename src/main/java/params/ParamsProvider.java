/*
 * Implementations return the parameter map, keyed by parameter name, on each call.
 */
package params;

import java.util.Map;

/**
 * Supplies the common parameters of a report, such as "aid".
 */
public interface ParamsProvider {
    Map<String, Object> getParams();
}
