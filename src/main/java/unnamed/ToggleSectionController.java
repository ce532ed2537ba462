package unnamed;

import com.android.wallpaper.picker.SectionView;

/**
 * A customization section with an on/off switch (its SectionView's); the switch is set from the
 * stored state once that is read (DispatchTask2 0).
 */
public class ToggleSectionController {
    public SectionView sectionView;
}
