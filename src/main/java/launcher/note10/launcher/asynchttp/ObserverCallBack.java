/*
 * Callback contract with a single method that receives a string and an integer flag.
 */
package launcher.note10.launcher.asynchttp;

public interface ObserverCallBack {
    void back(final String str, int flag);

}
