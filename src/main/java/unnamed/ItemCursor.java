package unnamed;

import java.util.ArrayList;

public final class ItemCursor {
    public int index;
    public Object list;

    public ResultInfo toItem() {
        ResultInfo resultInfo = new ResultInfo();
        resultInfo.code = index;
        resultInfo.message = (String) list;
        return resultInfo;
    }

    /**
     * True while index is below the list size; list must be an ArrayList here.
     */
    public boolean hasNext() {
        int value = index;
        return value < ((ArrayList)list).size();
    }
}
