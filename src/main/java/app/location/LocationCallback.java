/*
 * Declares an empty callback type passed to LocationService.startLocation.
 */
package app.location;

public interface LocationCallback {
}
