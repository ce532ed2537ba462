package unnamed;

import com.android.wallpaper.picker.SectionView;

/** An option whose SectionView switch shows a state read elsewhere (DispatchTask2 2). */
public class ToggleOptionController {
    public SectionView sectionView;
}
