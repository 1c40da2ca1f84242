/*
 * Callback signalling success with no data, or failure with an integer code.
 */
package callback;

public interface OaidCallback {

    void onSuccess();

    void onFail(int code);

}
