/*
 * Gson type token that captures List<? extends WidgetApplyInfo> for generic deserialization.
 */
package unnamed;

import com.android.customization.picker.data.bean.WidgetApplyInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class WidgetApplyInfoListType extends TypeToken<List<? extends WidgetApplyInfo>> {
}
