package app.location;

import kotlinx.coroutines.flow.Flow;

public interface LocationService {
    /**
     * The interval is a boxed Long, so the type allows null.
     */
    void startLocation(Long interval, LocationCallback listener);

    void destroy();

    LocationInfo getLastLocation();

    Flow<LocationInfo> getLocationFlow();

    void stopLocation();

    boolean isLocationStarted();
}
