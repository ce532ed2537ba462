package unnamed;

import com.android.customization.model.decorator.IconDecOption;

/** A tap on a decoration: the set (or one image of it) is picked and previewed. */
public final class BackDecOptionListener {
    public final IconBackDecSection section;

    public BackDecOptionListener(IconBackDecSection section) {
        this.section = section;
    }

    public void onOptionClick(IconDecOption option) {
        section.selectedOption = option;
        section.preview();
    }
}
