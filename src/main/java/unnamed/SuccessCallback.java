/*
 * Callback with a single no-argument method, onSuc, returning nothing.
 */
package unnamed;

public interface SuccessCallback {
    void onSuc();
}
