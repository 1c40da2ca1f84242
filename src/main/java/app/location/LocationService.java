package app.location;

import kotlinx.coroutines.flow.Flow;

public interface LocationService {
    /**
     * The timestamp is a boxed Long, so the type allows null.
     */
    void startLocation(Long timestamp, LocationCallback listener);

    void destroy();

    LocationInfo getLastLocation();

    Flow<LocationInfo> getLocationFlow();

    void stopLocation();

    boolean isLocationStarted();
}
