/*
 * Function0 that applies a widget configuration given by type, name and url. It logs, broadcasts
 * the values to this app's own package, then posts them to two LiveData holders, one for the
 * picker and one for the launcher, and returns Unit. The 0 branch and the default branch do the
 * same work, so the action code does not change the outcome.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import com.android.customization.picker.data.bean.WidgetApplyInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WidgetApplyTask implements Function0 {

    public final Context context;
    public final String type;
    public final String name;
    public final String url;
    public final int action;
    public WidgetApplyTask(int action, Context context, String type, String name, String url) {
        this.action = action;
        this.context = context;
        this.type = type;
        this.name = name;
        this.url = url;
    }

    @Override
    public final Object invoke() {
        int action = this.action;
        Unit unit = Unit.INSTANCE;
        String url = this.url;
        String name = this.name;
        String type = this.type;
        Context context = this.context;
        switch (action) {
            case 0: {
                LogConfig.INSTANCE.log("IconPackComposeUtils");
                ControllerAdapter.forwardDebug();
                Intent intent = new Intent("update_widget_cfg");
                // setPackage limits delivery of the update_widget_cfg broadcast to receivers in
                // this app's own package.
                intent.setPackage(context.getPackageName());
                intent.putExtra("type", type);
                intent.putExtra("name", name);
                intent.putExtra("url", url);
                context.sendBroadcast(intent);
                MutableLiveData widgetApplyEvent = PickerWidgetApplyState.applyInfo;
                WidgetApplyInfo widgetApplyInfo = new WidgetApplyInfo(type, name, url);
                // postValue may be called from any thread; observers get the value later on the
                // main thread, and if several posts happen before then only the last is delivered.
                PickerWidgetApplyState.applyInfo.postValue(new WidgetApply(widgetApplyInfo));
                MutableLiveData liveData = LauncherWidgetApplyState.applyInfo;
                // The launcher side wraps a WidgetApplyInfo of a different class than the picker
                // one, though both take the same type, name and url.
                WidgetApplyEvent event = new WidgetApplyEvent(new com.midelor.manager.WidgetApplyInfo(type, name, url));
                LauncherWidgetApplyState.applyInfo.postValue(event);
                return unit;
            }
            default: {
                LogConfig.INSTANCE.log("IconPackComposeUtils");
                ControllerAdapter.forwardDebug();
                Intent intent = new Intent("update_widget_cfg");
                intent.setPackage(context.getPackageName());
                intent.putExtra("type", type);
                intent.putExtra("name", name);
                intent.putExtra("url", url);
                context.sendBroadcast(intent);
                MutableLiveData eventLiveData = PickerWidgetApplyState.applyInfo;
                WidgetApplyInfo info = new WidgetApplyInfo(type, name, url);
                PickerWidgetApplyState.applyInfo.postValue(new WidgetApply(info));
                MutableLiveData eventLiveData2 = LauncherWidgetApplyState.applyInfo;
                WidgetApplyEvent event = new WidgetApplyEvent(new com.midelor.manager.WidgetApplyInfo(type, name, url));
                LauncherWidgetApplyState.applyInfo.postValue(event);
                return unit;
            }
        }
    }
}
