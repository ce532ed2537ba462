/*
 * Rebuilds WidgetCfgBean objects through the bean's Parcel constructor and gives arrays of the
 * size asked for.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnorio.lib.base.bean.WidgetCfgBean;

/** Makes WidgetCfgBeans back from their parcels. */
public final class WidgetCfgBeanCreator implements Parcelable.Creator<WidgetCfgBean> {
    @Override
    public WidgetCfgBean createFromParcel(Parcel in) {
        return new WidgetCfgBean(in);
    }

    @Override
    public WidgetCfgBean[] newArray(int size) {
        return new WidgetCfgBean[size];
    }
}
