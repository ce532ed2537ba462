/*
 * Holds an index and a list field whose type depends on the call: toItem reads it as a String
 * message, and hasNext reads it as an ArrayList.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemCursor {
    public int index;
    public Object list;

    public BillingResult toItem() {
        BillingResult resultInfo = new BillingResult();
        resultInfo.responseCode = index;
        resultInfo.debugMessage = (String) list;
        return resultInfo;
    }

    public boolean hasNext() {
        int value = index;
        return value < ((ArrayList)list).size();
    }
}
