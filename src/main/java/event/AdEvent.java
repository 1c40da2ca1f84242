/*
 * Plain field holder for one ad event; its Label values are reported as lower-case names.
 */
package event;

import java.util.Locale;

/**
 * One ad event of a live room, as buildAdEventJson reports it.
 */
public class AdEvent {
    public long roomId;
    public String anchorId;
    public String requestId;
    public long duration;
    public Label enterFrom;
    public Label enterMethod;
    public Label actionType;

    /**
     * A value reported by its lower-case name, as an enum constant is.
     */
    public interface Label {
        String name();

        default String lowerName() {
            // Locale.ROOT gives the same result whatever the device locale, e.g. a constant CLICK
            // becomes click.
            return name().toLowerCase(Locale.ROOT);
        }
    }
}
