/*
 * A disabled, non-selectable preference row that draws a card edge by showing or hiding a top and
 * a bottom shadow view. Both flags are fixed at construction, either from XML attributes or from
 * constructor arguments, and are applied to the views each time the row is bound.
 */
package launcher.note10.launcher.setting.pref;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import launcher.note10.launcher.R;

import unnamed.CardBorderStyleable;

/**
 * {@link Preference} implementation for
 * top and bottom border (shadows).
 */
public class CardBorderPreference extends Preference {

    private final boolean mTopShadow;
    private final boolean mBottomShadow;

    public CardBorderPreference(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Index 1 of CardBorderStyleable.ATTRS sets the top shadow and index 0 sets the bottom
        // one; a shadow is shown when its attribute is absent.
        TypedArray a = context.obtainStyledAttributes(attrs, CardBorderStyleable.ATTRS);
        mTopShadow = a.getBoolean(1, true);
        mBottomShadow = a.getBoolean(0, true);

        a.recycle();

        setLayoutResource(R.layout.pref_layout_card_border);
        // Both constructors apply the same layout and leave the row without clicks or selection.
        setEnabled(false);
        setSelectable(false);
    }

    public CardBorderPreference(Context context, boolean topShadow, boolean bottomShadow) {
        super(context);

        mTopShadow = topShadow;
        mBottomShadow = bottomShadow;

        setLayoutResource(R.layout.pref_layout_card_border);
        setEnabled(false);
        setSelectable(false);
    }

    @Override
    public final void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        final View topShadow = holder.itemView.findViewById(R.id.top);
        final View bottomShadow = holder.itemView.findViewById(R.id.bottom);

        // GONE, rather than INVISIBLE, means a hidden shadow takes up no space in the row.
        if (mTopShadow) {
            topShadow.setVisibility(View.VISIBLE);
        } else {
            topShadow.setVisibility(View.GONE);
        }
        if (mBottomShadow) {
            bottomShadow.setVisibility(View.VISIBLE);
        } else {
            bottomShadow.setVisibility(View.GONE);
        }
    }
}
