/*
 * Exposes the shared IndexBeanLoader instance through the static Companion field.
 */
package app.datepicker;

public abstract class IndexBeanHolder {

    public static final IndexBeanLoader Companion = IndexBeanLoader.INSTANCE;
}
