package androidx.databinding;

import android.content.Context;
import android.view.View;

import java.lang.reflect.Constructor;

/**
 * Stand-in for the data-binding runtime (not served; only databinding-common is): the app's
 * mapper, which the build would generate. It finds the binding of a layout the way the generated
 * code names it: layout activity_main of this app has
 * launcher.note10.launcher.databinding.ActivityMainBindingImpl(DataBindingComponent, View).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Context context = view.getContext();
        StringBuilder name = new StringBuilder(context.getPackageName()).append(".databinding.");
        for (String part : context.getResources().getResourceEntryName(layoutId).split("_")) {
            if (!part.isEmpty()) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        try {
            Constructor<?> constructor = Class.forName(name.append("BindingImpl").toString())
                    .getConstructor(DataBindingComponent.class, View.class);
            return (ViewDataBinding) constructor.newInstance(component, view);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            return fromModules(component, view, layoutId);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot bind " + name, e.getCause() != null ? e.getCause() : e);
        }
    }

    /**
     * The mappers of the app's binding modules (the icon studio's), which name their bindings in
     * their own way; the first that binds the layout wins.
     */
    private static final String[] MODULE_MAPPERS = {"com.galnerel.edit.studio.DataBinderMapperImpl"};

    private static ViewDataBinding fromModules(DataBindingComponent component, View view, int layoutId) {
        for (String mapperName : MODULE_MAPPERS) {
            try {
                DataBinderMapper mapper = (DataBinderMapper) Class.forName(mapperName).getConstructor().newInstance();
                ViewDataBinding binding = mapper.getDataBinder(component, view, layoutId);
                if (binding != null) {
                    return binding;
                }
            } catch (ReflectiveOperationException e) {
                // a module that is not there binds nothing
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return views.length == 0 ? null : getDataBinder(component, views[0], layoutId);
    }
}
