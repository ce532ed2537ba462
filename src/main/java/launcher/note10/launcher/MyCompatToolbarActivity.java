package launcher.note10.launcher;

import com.midelor.ToolbarActivity;

/**
 * The launcher's settings-style screens: a ToolbarActivity (toolbar with up as back, content under
 * the system bars with their insets applied).
 */
public abstract class MyCompatToolbarActivity extends ToolbarActivity {
}
