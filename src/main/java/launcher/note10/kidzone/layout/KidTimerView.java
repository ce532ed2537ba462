package launcher.note10.kidzone.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The kid zone's countdown label; KidZoneActivity sets the remaining time as its text. */
public class KidTimerView extends AppCompatTextView {
    public KidTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
