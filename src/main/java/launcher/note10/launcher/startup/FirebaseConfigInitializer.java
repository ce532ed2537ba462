/*
 * On app startup, calls ControllerAdapter.setup with the current thread wrapped in a one-element
 * array; it needs no other initializer and returns no result.
 */
package launcher.note10.launcher.startup;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.ControllerAdapter;

public class FirebaseConfigInitializer implements Initializer<Void> {
    
    @NonNull
    @Override
    public Void create(@NonNull Context context) {
        ControllerAdapter.setup(new Object[]{Thread.currentThread()});
        return null;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        // Depends on no other initializers.
        return Collections.emptyList();
    }
    

}
