package app.location;

public interface LocationService {
    /**
     * The timestamp is a boxed Long, so the type allows null.
     */
    void startLocation(Long timestamp, LocationResultListener listener);

    void destroy();
}
