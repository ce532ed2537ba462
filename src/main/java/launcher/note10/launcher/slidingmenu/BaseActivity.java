package launcher.note10.launcher.slidingmenu;

import androidx.appcompat.app.AppCompatActivity;

import launcher.note10.launcher.DeviceProfile;

/** The base of the launcher activity; it holds the sizes of the launcher's parts. */
public abstract class BaseActivity extends AppCompatActivity {
    public DeviceProfile mDeviceProfile;
}
