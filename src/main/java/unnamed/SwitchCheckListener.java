package unnamed;

import com.material.widget.Switch;

/** Told when the user turns a Switch on or off. */
public interface SwitchCheckListener {
    void onCheckedChanged(Switch view, boolean checked);
}
