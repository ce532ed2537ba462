package unnamed;

import android.widget.CompoundButton;

/** The gloss sheet's switches: kind 0 turns the gloss on or off, kind 1 lays it over the logo too (0x100). */
public final class GlossyCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final GlossyConfigFragment fragment;
    public final int kind;

    public GlossyCheckedListener(GlossyConfigFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (kind == 0) {
            fragment.getGlossy().setEnabled(checked);
        } else {
            int target = fragment.getGlossy().getTarget();
            fragment.getGlossy().setTarget(checked ? target | 0x100 : target & ~0x100);
        }
        Helpers.applyChanges(fragment.getContext());
    }
}
