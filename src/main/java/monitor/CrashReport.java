/*
 * Immutable wrapper; toString returns the identifier, so concatenation or logging prints just that
 * value.
 */
package monitor;

/**
 * A crash report, known by its identifier; its string form is that identifier.
 */
public class CrashReport {
    private final String identifier;

    public CrashReport(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    @Override
    public String toString() {
        return identifier;
    }
}
