/*
 * Supplies the slot views and slot coordinates for a freestyle app-shape widget whose arrangement
 * is fixed by an integer layout type at construction. The constructor picks a table of grid
 * offsets and a slot count for that type. getViewHolder scales one slot's offset by cellSize into
 * a pixel point, and getItem builds the view for the same slot index: either an app icon, matched
 * from items to apps by component name, or an add-item placeholder. getItem reads inherited state
 * (mode, scale, cellSize, items, apps and the listeners), so setItems, refresh and setLoading must
 * run before views are built for their values to apply. Seven of the ten overridden methods switch
 * on layoutType but do the same thing in every branch.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midelor.freestyle.util.FreeStyleAppInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import launcher.note10.launcher.R;

/**
 * Each instance serves one layout type for its whole life, since layoutType is final.
 * getViewHolder, getItem and getSpanCount are the only overrides whose branches differ.
 */
public final class AppGridItemAdapter
extends AdapterBase
implements ItemListCallback {
    /**
     * Selects the offset table in the constructor and the branch taken in getViewHolder, getItem
     * and getSpanCount. Values 0 to 9 and 10 are named explicitly in at least one of those
     * switches; any other value takes the default branches.
     */
    public final int layoutType;
    // Slot offsets in grid units; layout type 10 holds two rings of offsets (int[][][]), the others int[][].
    public Object[] positions;
    /**
     * Slot count that getItemCount reports. The constructor sets it per layout type and
     * setPosition replaces it; getViewHolder's default branch also uses it to choose between
     * one-ring and two-ring scaling.
     */
    public int itemCount;
    /**
     * When false, getItem hides each app title with GONE instead of setting the label. Every
     * branch of the first constructor starts it false, and only setLoading turns it on.
     */
    public boolean showTitles;

    /**
     * Chooses slot count and offset table from the layout type. Types without their own case,
     * including 0 and 7 to 9, share the default twelve-slot table. Example: layoutType 1 gives
     * itemCount 9 and nine offsets, the first being {3, -3}.
     */
    public AppGridItemAdapter(Context context, int layoutType) {
        super(context);
        this.layoutType = layoutType;
        // Each int[][] case stores exactly itemCount offsets (12, 9, 10, 8, 13, 12, 12). Case 10
        // instead stores two rings of twelve for a count of 12.
        switch (layoutType) {
            default: {
                this.itemCount = 12;
                this.showTitles = false;
                // getViewHolder multiplies these units by cellSize / 8. x steps by 2 from -3 to 3,
                // so horizontally adjacent slots end up a quarter of cellSize apart, e.g. 50 px
                // for a cellSize of 200.
                this.positions = new int[][]{{-3, 4}, {-3, 2}, {-3, 0}, {-3, -2}, {-1, -4}, {1, -4}, {3, -2}, {3, 0},
                        {3, 2}, {3, 4}, {-1, 0}, {1, 0}};
                break;
            }
            case 10: {
                // The first ring is centred on the origin; the second lies toward positive x and
                // y, from 0 to 12 on x and 1 to 10 on y. getViewHolder reads only the first ring
                // while itemCount is below 13, and reaches the second ring only for indexes 12 and
                // 13.
                this.positions = new int[][][]{{{0, -6}, {4, -8}, {8, -6}, {9, -2}, {8, 2}, {4, 6}, {0, 8}, {-4, 6},
                        {-8, 2}, {-9, -2}, {-8, -6}, {-4, -8}},
                        {{6, 3}, {8, 1}, {11, 2}, {12, 4}, {11, 6}, {9, 8}, {6, 10}, {3, 8}, {1, 6}, {0, 4}, {1, 2},
                        {4, 1}}};
                // With 12 slots, getViewHolder stays on the first ring and its cellSize / 20 and /
                // 18 scaling. A later setPosition of 13 or more switches it to the shifted
                // two-ring scaling.
                this.itemCount = 12;
                this.showTitles = false;
                break;
            }
            case 1: {
                // Nine slots; slot 0 sits at {3, -3} and slot 8 at {3, 3}, one unit in from the y
                // range of ±4 the other slots use.
                this.itemCount = 9;
                this.showTitles = false;
                this.positions = new int[][]{{3, -3}, {1, -4}, {-1, -4}, {-3, -2}, {-3, 0}, {-3, 2}, {-1, 4}, {1, 4},
                        {3, 3}};
                break;
            }
            case 2: {
                // Ten slots; the first four share y = -4 and run from x = 3 down to x = -3.
                this.itemCount = 10;
                this.showTitles = false;
                this.positions = new int[][]{{3, -4}, {1, -4}, {-1, -4}, {-3, -4}, {-3, -2}, {-3, 0}, {-1, 0}, {1, 0},
                        {-3, 2}, {-3, 4}};
                break;
            }
            case 3: {
                // Eight slots, the smallest table; the first five share x = -3 and the last four
                // share y = 4, so {-3, 4} is shared by both runs.
                this.itemCount = 8;
                this.showTitles = false;
                this.positions = new int[][]{{-3, -4}, {-3, -2}, {-3, 0}, {-3, 2}, {-3, 4}, {-1, 4}, {1, 4}, {3, 4}};
                break;
            }
            case 4: {
                // Thirteen slots, and the only table that has the centre offset {0, 0}, at index
                // 6.
                this.itemCount = 13;
                this.showTitles = false;
                this.positions = new int[][]{{-3, 4}, {-3, 2}, {-3, 0}, {-3, -2}, {-3, -4}, {-1, -2}, {0, 0}, {1, -2},
                        {3, -4}, {3, -2}, {3, 0}, {3, 2}, {3, 4}};
                break;
            }
            case 5: {
                this.itemCount = 12;
                this.showTitles = false;
                // Twelve slots; the last two offsets, {1, 1} and {4, 4}, break the step-of-two
                // pattern of the first ten.
                this.positions = new int[][]{{-1, -4}, {1, -4}, {3, -2}, {3, 0}, {3, 2}, {1, 4}, {-1, 4}, {-3, 2},
                        {-3, 0}, {-3, -2}, {1, 1}, {4, 4}};
                break;
            }
            case 6: {
                this.itemCount = 12;
                this.showTitles = false;
                // No break follows, but case 6 is the last label in the switch, so control simply
                // leaves it.
                this.positions = new int[][]{{-3, -2}, {-3, 0}, {-3, 2}, {-3, 4}, {-1, -4}, {1, -4}, {3, -4}, {3, -2},
                        {1, 0}, {-1, 0}, {2, 2}, {3, 4}};
            }
        }
    }

    /**
     * Sets only context and layoutType. positions stays null, itemCount zero and showTitles false,
     * and the boolean argument is never read, so getItemCount returns 0 until setPosition stores a
     * count.
     */
    public AppGridItemAdapter(Context context, int layoutType, boolean unused) {
        super(context);
        this.layoutType = layoutType;
    }

    /**
     * Returns the inherited currentPosition for every layout type; the switch has no effect on the
     * result.
     */
    @Override
    public final int getCurrentPosition() {
        switch (this.layoutType) {
            default: {
                return this.currentPosition;
            }
            case 1: {
                return this.currentPosition;
            }
            case 2: {
                return this.currentPosition;
            }
            case 3: {
                return this.currentPosition;
            }
            case 4: {
                return this.currentPosition;
            }
            case 5: {
                return this.currentPosition;
            }
            case 6: {
                return this.currentPosition;
            }
            case 7: {
                return this.currentPosition;
            }
            case 8: {
                return this.currentPosition;
            }
            // Case 9 has no statements and falls out of the switch to the return after it, which
            // matches every other branch.
            case 9: 
        }
        return this.currentPosition;
    }

    /**
     * INVISIBLE, applied for every layout type. The image is hidden but keeps its layout space,
     * unlike the GONE used for titles in getItem.
     */
    @Override
    public final void loadImageInto(ImageView imageView) {
        switch (this.layoutType) {
            default: {
                imageView.setVisibility(View.INVISIBLE);
                return;
            }
            case 1: {
                imageView.setVisibility(View.INVISIBLE);
                return;
            }
            case 2: {
                imageView.setVisibility(View.INVISIBLE);
                return;
            }
            case 3: {
                imageView.setVisibility(View.INVISIBLE);
                return;
            }
            case 4: {
                imageView.setVisibility(View.INVISIBLE);
                return;
            }
            case 5: {
                imageView.setVisibility(View.INVISIBLE);
                return;
            }
            case 6: {
                imageView.setVisibility(View.INVISIBLE);
                return;
            }
            case 7: {
                imageView.setVisibility(View.INVISIBLE);
                return;
            }
            case 8: {
                imageView.setVisibility(View.INVISIBLE);
                return;
            }
            // Like the other empty case 9 labels in this class, this falls through to the
            // statement after the switch.
            case 9: 
        }
        imageView.setVisibility(View.INVISIBLE);
    }

    /**
     * Returns itemCount for every layout type. The value comes from the constructor or the most
     * recent setPosition call.
     */
    @Override
    public final int getItemCount() {
        switch (this.layoutType) {
            default: {
                return this.itemCount;
            }
            case 1: {
                return this.itemCount;
            }
            case 2: {
                return this.itemCount;
            }
            case 3: {
                return this.itemCount;
            }
            case 4: {
                return this.itemCount;
            }
            case 5: {
                return this.itemCount;
            }
            case 6: {
                return this.itemCount;
            }
            case 7: {
                return this.itemCount;
            }
            case 8: {
                return this.itemCount;
            }
            case 9: 
        }
        return this.itemCount;
    }

    /**
     * Turns a slot index into a pixel offset by scaling that slot's grid offset with cellSize. The
     * default branch serves layout types outside 0 to 9, such as 10, and reads the two-ring table;
     * every other branch reads a single int[][] table. index is used directly as an array index,
     * so it must lie within the table the branch reads.
     */
    @Override
    public final FloatPoint getViewHolder(int index) {
        // Only read here. A cellSize of 0 makes every branch return (0, 0).
        int cellSize = this.cellSize;
        switch (this.layoutType) {
            default: {
                // The three-level table is built only by the constructor's case 10.
                int[][][] rings = (int[][][]) this.positions;
                // x and y start at 0, so an index outside the ranges tested below is returned as
                // the origin.
                int x = 0;
                int y = 0;
                // With fewer than 13 slots, the first ring is scaled by cellSize / 20 on x and /
                // 18 on y. Example: cellSize 200 and index 1, offset {4, -8}, gives x = 800 / 20 =
                // 40 and y = -1600 / 18 = -88, since integer division truncates toward zero.
                if (this.itemCount < 13) {
                    if (index < 13) {
                        int[] offset = rings[0][index];
                        x = offset[0] * cellSize / 20;
                        y = offset[1] * cellSize / 18;
                    }
                } else if (index < 14) {
                    int[] offset = index < 12 ? rings[0][index] : rings[1][index - 12];
                    x = (offset[0] + 1) * cellSize / 14;
                    y = (offset[1] + 1) * cellSize / 12;
                }
                return new FloatPoint(x, y);
            }
            // Layout type 0 reads the constructor's default twelve-slot table.
            case 0: {
                int[] offset = ((int[][]) this.positions)[index];
                // cellSize is divided by 8 before multiplying, so the remainder is lost first:
                // cellSize 100 and offset -3 give 12 * -3 = -36 rather than -37.
                int x = cellSize / 8 * offset[0];
                // y moves half a unit up in float arithmetic, then is truncated toward zero.
                // Offset 4 with cellSize 100 gives 3.5 * 100 / 8 = 43.75, stored as 43; offset -4
                // gives -56.25, stored as -56.
                int y = (int) ((offset[1] - 0.5F) * cellSize / 8.0F);
                return new FloatPoint(x, y);
            }
            // Same arithmetic as case 0, applied to the nine-slot table from the constructor's
            // case 1.
            case 1: {
                int[] offset = ((int[][]) this.positions)[index];
                int x = cellSize / 8 * offset[0];
                int y = (int) ((offset[1] - 0.5F) * cellSize / 8.0F);
                return new FloatPoint(x, y);
            }
            // Same arithmetic, on the ten-slot table, so index 0 to 9 is valid.
            case 2: {
                int[] offset = ((int[][]) this.positions)[index];
                int x = cellSize / 8 * offset[0];
                int y = (int) ((offset[1] - 0.5F) * cellSize / 8.0F);
                return new FloatPoint(x, y);
            }
            // Same arithmetic, on the eight-slot table, whose offsets all have x of ±3 or ±1.
            case 3: {
                int[] offset = ((int[][]) this.positions)[index];
                int x = cellSize / 8 * offset[0];
                int y = (int) ((offset[1] - 0.5F) * cellSize / 8.0F);
                return new FloatPoint(x, y);
            }
            // Same arithmetic, on the thirteen-slot table; index 6, offset {0, 0}, gives x = 0 and
            // y = (int) (-0.5 * cellSize / 8), e.g. -6 for cellSize 100.
            case 4: {
                int[] offset = ((int[][]) this.positions)[index];
                int x = cellSize / 8 * offset[0];
                int y = (int) ((offset[1] - 0.5F) * cellSize / 8.0F);
                return new FloatPoint(x, y);
            }
            // Same arithmetic, on case 5's twelve offsets; offset {1, 1} with cellSize 100 gives
            // (12, 6).
            case 5: {
                int[] offset = ((int[][]) this.positions)[index];
                int x = cellSize / 8 * offset[0];
                int y = (int) ((offset[1] - 0.5F) * cellSize / 8.0F);
                return new FloatPoint(x, y);
            }
            // Same arithmetic, on case 6's twelve offsets.
            case 6: {
                int[] offset = ((int[][]) this.positions)[index];
                int x = cellSize / 8 * offset[0];
                int y = (int) ((offset[1] - 0.5F) * cellSize / 8.0F);
                return new FloatPoint(x, y);
            }
            // The constructor has no case 7, so this reads the default twelve-slot table.
            case 7: {
                int[] offset = ((int[][]) this.positions)[index];
                int x = cellSize / 8 * offset[0];
                int y = (int) ((offset[1] - 0.5F) * cellSize / 8.0F);
                return new FloatPoint(x, y);
            }
            // Layout type 8 also reads the default table, through the same arithmetic.
            case 8: {
                int[] offset = ((int[][]) this.positions)[index];
                int x = cellSize / 8 * offset[0];
                int y = (int) ((offset[1] - 0.5F) * cellSize / 8.0F);
                return new FloatPoint(x, y);
            }
            // Case 9 falls through to the shared computation after the switch, again on the
            // default table.
            case 9: 
        }
        int[] offset = ((int[][]) this.positions)[index];
        int x = cellSize / 8 * offset[0];
        int y = (int) ((offset[1] - 0.5F) * cellSize / 8.0F);
        return new FloatPoint(x, y);
    }

    /**
     * Builds the view for one slot. position is compared with each FreeStyleAppInfo.position in
     * items: the first match is drawn as that app's icon, and a slot with no match gets an
     * add-item placeholder. The app is found by a linear search of apps on its ComponentName. When
     * that search fails, the method returns null rather than a placeholder. Branches differ only
     * in the edit-mode size and, for the default branch, in how layout and click handling are
     * applied.
     */
    @Override
    public final View getItem(int position) {
        switch (this.layoutType) {
            case 0: {
                // Mode 0 is the edit layout, mode 1 the show layout.
                int size;
                if (this.mode != 0) {
                    if (this.mode != 1) {
                        size = 0;
                    } else {
                        size = this.context.getResources().getDimensionPixelSize(R.dimen.app_icon_size);
                    }
                } else {
                    size = this.cellSize / 8;
                }
                // items must be non-null and hold FreeStyleAppInfo elements, because of this cast;
                // setItems is what stores it.
                for (FreeStyleAppInfo info : (List<FreeStyleAppInfo>) this.items) {
                    if (info.position == position) {
                        ComponentName componentName = info.componentKey.componentName;
                        Iterator iterator = this.apps.iterator();
                        AppEntry appEntry;
                        // The break leaves the loop before the while test. appEntry is therefore
                        // null only when the iterator ran out, and equals is never called on null.
                        do {
                            if (!iterator.hasNext()) {
                                appEntry = null;
                                break;
                            }
                            appEntry = (AppEntry) iterator.next();
                        } while (!appEntry.componentName.equals(componentName));
                        View itemView;
                        // An app named in items but missing from apps yields no view, so null is
                        // returned below for this slot.
                        if (appEntry == null) {
                            itemView = null;
                        } else {
                            // Mode also chooses which layout is inflated. A mode other than 0 or 1
                            // leaves itemView null.
                            if (this.mode != 0) {
                                if (this.mode != 1) {
                                    itemView = null;
                                } else {
                                    itemView = View.inflate(this.context,
                                            R.layout.freestyle_widget_shapetemplate_app_item_showmodel, null);
                                }
                            } else {
                                itemView = View.inflate(this.context,
                                        R.layout.freestyle_widget_shapetemplate_app_item_editmodle, null);
                            }
                            // Both inflated layouts must contain views with the ids icon and
                            // title, since the lookups are used without a null check.
                            ImageView imageView = (ImageView) itemView.findViewById(R.id.icon);
                            TextView textView = (TextView) itemView.findViewById(R.id.title);
                            imageView.setImageBitmap(AdapterBase.getIconBitmap(appEntry.icon));
                            itemView.setOnTouchListener(this.touchListener);
                            if (this.showTitles) {
                                textView.setText(appEntry.label);
                            } else {
                                textView.setVisibility(View.GONE);
                            }
                            // Tags the view with the ComponentName it was matched on, so code
                            // holding only the view can read the app back.
                            itemView.setTag(componentName);
                        }
                        if (itemView == null) {
                            return null;
                        }
                        // Only scaleY is set directly. scale also goes to HashUtils.layoutItem
                        // together with size and -2, which is the value of
                        // ViewGroup.LayoutParams.WRAP_CONTENT.
                        itemView.setScaleY(this.scale);
                        HashUtils.layoutItem(itemView, this.scale, size, -2, this.clickHandler);
                        // The view id equals the slot position.
                        itemView.setId(position);
                        return itemView;
                    }
                }
                // Reached only when no item claims this position. HashUtils.layoutAddItem receives
                // size twice, the click handler and the position; both scales are set afterward.
                View addView = View.inflate(this.context, R.layout.freestyle_widget_additem, null);
                HashUtils.layoutAddItem(size, size, addView, this.clickHandler, position);
                addView.setScaleX(this.scale);
                addView.setScaleY(this.scale);
                return addView;
            }
            // Same steps as case 0, including the cellSize / 8 edit size.
            case 1: {
                int size;
                if (this.mode != 0) {
                    if (this.mode != 1) {
                        size = 0;
                    } else {
                        size = this.context.getResources().getDimensionPixelSize(R.dimen.app_icon_size);
                    }
                } else {
                    size = this.cellSize / 8;
                }
                // Only the first item whose position matches is drawn; a later item with the same
                // position is never reached, because the method returns inside the loop.
                for (FreeStyleAppInfo info : (List<FreeStyleAppInfo>) this.items) {
                    if (info.position == position) {
                        ComponentName componentName = info.componentKey.componentName;
                        Iterator iterator = this.apps.iterator();
                        AppEntry appEntry;
                        // Each call restarts the search from the head of apps, so building every
                        // slot costs up to apps.size() comparisons per slot.
                        do {
                            if (!iterator.hasNext()) {
                                appEntry = null;
                                break;
                            }
                            appEntry = (AppEntry) iterator.next();
                        } while (!appEntry.componentName.equals(componentName));
                        View itemView;
                        if (appEntry == null) {
                            itemView = null;
                        } else {
                            if (this.mode != 0) {
                                if (this.mode != 1) {
                                    itemView = null;
                                } else {
                                    itemView = View.inflate(this.context,
                                            R.layout.freestyle_widget_shapetemplate_app_item_showmodel, null);
                                }
                            } else {
                                itemView = View.inflate(this.context,
                                        R.layout.freestyle_widget_shapetemplate_app_item_editmodle, null);
                            }
                            ImageView imageView = (ImageView) itemView.findViewById(R.id.icon);
                            TextView textView = (TextView) itemView.findViewById(R.id.title);
                            imageView.setImageBitmap(AdapterBase.getIconBitmap(appEntry.icon));
                            itemView.setOnTouchListener(this.touchListener);
                            if (this.showTitles) {
                                textView.setText(appEntry.label);
                            } else {
                                textView.setVisibility(View.GONE);
                            }
                            itemView.setTag(componentName);
                        }
                        if (itemView == null) {
                            return null;
                        }
                        itemView.setScaleY(this.scale);
                        HashUtils.layoutItem(itemView, this.scale, size, -2, this.clickHandler);
                        itemView.setId(position);
                        return itemView;
                    }
                }
                // Placeholder for an unclaimed slot in layout type 1; in an unrecognised mode it
                // is still built, with size 0.
                View addView = View.inflate(this.context, R.layout.freestyle_widget_additem, null);
                HashUtils.layoutAddItem(size, size, addView, this.clickHandler, position);
                addView.setScaleX(this.scale);
                addView.setScaleY(this.scale);
                return addView;
            }
            // Same steps as case 0.
            case 2: {
                int size;
                if (this.mode != 0) {
                    if (this.mode != 1) {
                        size = 0;
                    } else {
                        size = this.context.getResources().getDimensionPixelSize(R.dimen.app_icon_size);
                    }
                } else {
                    // Truncating division: a cellSize below 8 gives an edit size of 0.
                    size = this.cellSize / 8;
                }
                for (FreeStyleAppInfo info : (List<FreeStyleAppInfo>) this.items) {
                    if (info.position == position) {
                        ComponentName componentName = info.componentKey.componentName;
                        Iterator iterator = this.apps.iterator();
                        AppEntry appEntry;
                        do {
                            if (!iterator.hasNext()) {
                                appEntry = null;
                                break;
                            }
                            appEntry = (AppEntry) iterator.next();
                        } while (!appEntry.componentName.equals(componentName));
                        View itemView;
                        if (appEntry == null) {
                            itemView = null;
                        } else {
                            if (this.mode != 0) {
                                if (this.mode != 1) {
                                    itemView = null;
                                } else {
                                    itemView = View.inflate(this.context,
                                            R.layout.freestyle_widget_shapetemplate_app_item_showmodel, null);
                                }
                            } else {
                                itemView = View.inflate(this.context,
                                        R.layout.freestyle_widget_shapetemplate_app_item_editmodle, null);
                            }
                            ImageView imageView = (ImageView) itemView.findViewById(R.id.icon);
                            TextView textView = (TextView) itemView.findViewById(R.id.title);
                            imageView.setImageBitmap(AdapterBase.getIconBitmap(appEntry.icon));
                            itemView.setOnTouchListener(this.touchListener);
                            if (this.showTitles) {
                                textView.setText(appEntry.label);
                            } else {
                                textView.setVisibility(View.GONE);
                            }
                            itemView.setTag(componentName);
                        }
                        // A null here means either the app was absent from apps or the mode was
                        // neither 0 nor 1.
                        if (itemView == null) {
                            return null;
                        }
                        itemView.setScaleY(this.scale);
                        HashUtils.layoutItem(itemView, this.scale, size, -2, this.clickHandler);
                        itemView.setId(position);
                        return itemView;
                    }
                }
                View addView = View.inflate(this.context, R.layout.freestyle_widget_additem, null);
                HashUtils.layoutAddItem(size, size, addView, this.clickHandler, position);
                addView.setScaleX(this.scale);
                addView.setScaleY(this.scale);
                return addView;
            }
            // Same steps as case 0, except for how the edit size is obtained.
            case 3: {
                int size;
                if (this.mode != 0) {
                    if (this.mode != 1) {
                        size = 0;
                    } else {
                        size = this.context.getResources().getDimensionPixelSize(R.dimen.app_icon_size);
                    }
                } else {
                    // Unlike cases 0 to 2 and 4, edit mode reads the kk_freewidget_add_itrm_size
                    // dimension. The edit size here therefore does not follow cellSize.
                    size = this.context.getResources().getDimensionPixelSize(R.dimen.kk_freewidget_add_itrm_size);
                }
                for (FreeStyleAppInfo info : (List<FreeStyleAppInfo>) this.items) {
                    if (info.position == position) {
                        ComponentName componentName = info.componentKey.componentName;
                        Iterator iterator = this.apps.iterator();
                        AppEntry appEntry;
                        do {
                            if (!iterator.hasNext()) {
                                appEntry = null;
                                break;
                            }
                            appEntry = (AppEntry) iterator.next();
                        } while (!appEntry.componentName.equals(componentName));
                        View itemView;
                        if (appEntry == null) {
                            itemView = null;
                        } else {
                            if (this.mode != 0) {
                                if (this.mode != 1) {
                                    itemView = null;
                                } else {
                                    itemView = View.inflate(this.context,
                                            R.layout.freestyle_widget_shapetemplate_app_item_showmodel, null);
                                }
                            } else {
                                itemView = View.inflate(this.context,
                                        R.layout.freestyle_widget_shapetemplate_app_item_editmodle, null);
                            }
                            ImageView imageView = (ImageView) itemView.findViewById(R.id.icon);
                            TextView textView = (TextView) itemView.findViewById(R.id.title);
                            imageView.setImageBitmap(AdapterBase.getIconBitmap(appEntry.icon));
                            itemView.setOnTouchListener(this.touchListener);
                            if (this.showTitles) {
                                textView.setText(appEntry.label);
                            } else {
                                textView.setVisibility(View.GONE);
                            }
                            itemView.setTag(componentName);
                        }
                        if (itemView == null) {
                            return null;
                        }
                        itemView.setScaleY(this.scale);
                        // The edit-mode size passed here is the fixed dimension read above, not a
                        // fraction of the cell.
                        HashUtils.layoutItem(itemView, this.scale, size, -2, this.clickHandler);
                        itemView.setId(position);
                        return itemView;
                    }
                }
                View addView = View.inflate(this.context, R.layout.freestyle_widget_additem, null);
                HashUtils.layoutAddItem(size, size, addView, this.clickHandler, position);
                addView.setScaleX(this.scale);
                addView.setScaleY(this.scale);
                return addView;
            }
            // Same steps as case 0, with edit size cellSize / 8.
            case 4: {
                int size;
                if (this.mode != 0) {
                    if (this.mode != 1) {
                        size = 0;
                    } else {
                        size = this.context.getResources().getDimensionPixelSize(R.dimen.app_icon_size);
                    }
                } else {
                    size = this.cellSize / 8;
                }
                for (FreeStyleAppInfo info : (List<FreeStyleAppInfo>) this.items) {
                    if (info.position == position) {
                        ComponentName componentName = info.componentKey.componentName;
                        Iterator iterator = this.apps.iterator();
                        AppEntry appEntry;
                        do {
                            if (!iterator.hasNext()) {
                                appEntry = null;
                                break;
                            }
                            appEntry = (AppEntry) iterator.next();
                        } while (!appEntry.componentName.equals(componentName));
                        View itemView;
                        if (appEntry == null) {
                            itemView = null;
                        } else {
                            if (this.mode != 0) {
                                if (this.mode != 1) {
                                    itemView = null;
                                } else {
                                    itemView = View.inflate(this.context,
                                            R.layout.freestyle_widget_shapetemplate_app_item_showmodel, null);
                                }
                            } else {
                                itemView = View.inflate(this.context,
                                        R.layout.freestyle_widget_shapetemplate_app_item_editmodle, null);
                            }
                            ImageView imageView = (ImageView) itemView.findViewById(R.id.icon);
                            TextView textView = (TextView) itemView.findViewById(R.id.title);
                            imageView.setImageBitmap(AdapterBase.getIconBitmap(appEntry.icon));
                            itemView.setOnTouchListener(this.touchListener);
                            if (this.showTitles) {
                                textView.setText(appEntry.label);
                            } else {
                                textView.setVisibility(View.GONE);
                            }
                            itemView.setTag(componentName);
                        }
                        if (itemView == null) {
                            // Returning null skips the placeholder entirely for a slot whose item
                            // could not be resolved.
                            return null;
                        }
                        itemView.setScaleY(this.scale);
                        HashUtils.layoutItem(itemView, this.scale, size, -2, this.clickHandler);
                        itemView.setId(position);
                        return itemView;
                    }
                }
                View addView = View.inflate(this.context, R.layout.freestyle_widget_additem, null);
                HashUtils.layoutAddItem(size, size, addView, this.clickHandler, position);
                addView.setScaleX(this.scale);
                addView.setScaleY(this.scale);
                return addView;
            }
            // Same steps as case 3, with the fixed edit dimension.
            case 5: {
                int size;
                if (this.mode != 0) {
                    if (this.mode != 1) {
                        size = 0;
                    } else {
                        size = this.context.getResources().getDimensionPixelSize(R.dimen.app_icon_size);
                    }
                } else {
                    size = this.context.getResources().getDimensionPixelSize(R.dimen.kk_freewidget_add_itrm_size);
                }
                for (FreeStyleAppInfo info : (List<FreeStyleAppInfo>) this.items) {
                    if (info.position == position) {
                        ComponentName componentName = info.componentKey.componentName;
                        Iterator iterator = this.apps.iterator();
                        AppEntry appEntry;
                        do {
                            if (!iterator.hasNext()) {
                                appEntry = null;
                                break;
                            }
                            appEntry = (AppEntry) iterator.next();
                        } while (!appEntry.componentName.equals(componentName));
                        View itemView;
                        if (appEntry == null) {
                            itemView = null;
                        } else {
                            if (this.mode != 0) {
                                if (this.mode != 1) {
                                    itemView = null;
                                } else {
                                    itemView = View.inflate(this.context,
                                            R.layout.freestyle_widget_shapetemplate_app_item_showmodel, null);
                                }
                            } else {
                                itemView = View.inflate(this.context,
                                        R.layout.freestyle_widget_shapetemplate_app_item_editmodle, null);
                            }
                            ImageView imageView = (ImageView) itemView.findViewById(R.id.icon);
                            TextView textView = (TextView) itemView.findViewById(R.id.title);
                            imageView.setImageBitmap(AdapterBase.getIconBitmap(appEntry.icon));
                            itemView.setOnTouchListener(this.touchListener);
                            if (this.showTitles) {
                                textView.setText(appEntry.label);
                            } else {
                                textView.setVisibility(View.GONE);
                            }
                            itemView.setTag(componentName);
                        }
                        if (itemView == null) {
                            return null;
                        }
                        itemView.setScaleY(this.scale);
                        // Layout goes through HashUtils.layoutItem, as in every branch from 0 to
                        // 9.
                        HashUtils.layoutItem(itemView, this.scale, size, -2, this.clickHandler);
                        itemView.setId(position);
                        return itemView;
                    }
                }
                View addView = View.inflate(this.context, R.layout.freestyle_widget_additem, null);
                HashUtils.layoutAddItem(size, size, addView, this.clickHandler, position);
                addView.setScaleX(this.scale);
                addView.setScaleY(this.scale);
                return addView;
            }
            // Same steps as case 3.
            case 6: {
                int size;
                if (this.mode != 0) {
                    if (this.mode != 1) {
                        size = 0;
                    } else {
                        size = this.context.getResources().getDimensionPixelSize(R.dimen.app_icon_size);
                    }
                } else {
                    size = this.context.getResources().getDimensionPixelSize(R.dimen.kk_freewidget_add_itrm_size);
                }
                for (FreeStyleAppInfo info : (List<FreeStyleAppInfo>) this.items) {
                    if (info.position == position) {
                        ComponentName componentName = info.componentKey.componentName;
                        Iterator iterator = this.apps.iterator();
                        AppEntry appEntry;
                        do {
                            if (!iterator.hasNext()) {
                                appEntry = null;
                                break;
                            }
                            appEntry = (AppEntry) iterator.next();
                        } while (!appEntry.componentName.equals(componentName));
                        View itemView;
                        if (appEntry == null) {
                            itemView = null;
                        } else {
                            if (this.mode != 0) {
                                if (this.mode != 1) {
                                    itemView = null;
                                } else {
                                    itemView = View.inflate(this.context,
                                            R.layout.freestyle_widget_shapetemplate_app_item_showmodel, null);
                                }
                            } else {
                                itemView = View.inflate(this.context,
                                        R.layout.freestyle_widget_shapetemplate_app_item_editmodle, null);
                            }
                            ImageView imageView = (ImageView) itemView.findViewById(R.id.icon);
                            TextView textView = (TextView) itemView.findViewById(R.id.title);
                            imageView.setImageBitmap(AdapterBase.getIconBitmap(appEntry.icon));
                            itemView.setOnTouchListener(this.touchListener);
                            if (this.showTitles) {
                                textView.setText(appEntry.label);
                            } else {
                                textView.setVisibility(View.GONE);
                            }
                            // The tag is set only on app views; placeholders do not receive a
                            // ComponentName tag here.
                            itemView.setTag(componentName);
                        }
                        if (itemView == null) {
                            return null;
                        }
                        itemView.setScaleY(this.scale);
                        HashUtils.layoutItem(itemView, this.scale, size, -2, this.clickHandler);
                        itemView.setId(position);
                        return itemView;
                    }
                }
                View addView = View.inflate(this.context, R.layout.freestyle_widget_additem, null);
                HashUtils.layoutAddItem(size, size, addView, this.clickHandler, position);
                addView.setScaleX(this.scale);
                addView.setScaleY(this.scale);
                return addView;
            }
            // Layout type 7 follows case 3, using the fixed edit dimension; its offsets come from
            // the default table.
            case 7: {
                int size;
                if (this.mode != 0) {
                    if (this.mode != 1) {
                        size = 0;
                    } else {
                        size = this.context.getResources().getDimensionPixelSize(R.dimen.app_icon_size);
                    }
                } else {
                    size = this.context.getResources().getDimensionPixelSize(R.dimen.kk_freewidget_add_itrm_size);
                }
                for (FreeStyleAppInfo info : (List<FreeStyleAppInfo>) this.items) {
                    if (info.position == position) {
                        ComponentName componentName = info.componentKey.componentName;
                        Iterator iterator = this.apps.iterator();
                        AppEntry appEntry;
                        do {
                            if (!iterator.hasNext()) {
                                appEntry = null;
                                break;
                            }
                            appEntry = (AppEntry) iterator.next();
                        } while (!appEntry.componentName.equals(componentName));
                        View itemView;
                        if (appEntry == null) {
                            itemView = null;
                        } else {
                            if (this.mode != 0) {
                                if (this.mode != 1) {
                                    itemView = null;
                                } else {
                                    itemView = View.inflate(this.context,
                                            R.layout.freestyle_widget_shapetemplate_app_item_showmodel, null);
                                }
                            } else {
                                itemView = View.inflate(this.context,
                                        R.layout.freestyle_widget_shapetemplate_app_item_editmodle, null);
                            }
                            ImageView imageView = (ImageView) itemView.findViewById(R.id.icon);
                            TextView textView = (TextView) itemView.findViewById(R.id.title);
                            imageView.setImageBitmap(AdapterBase.getIconBitmap(appEntry.icon));
                            itemView.setOnTouchListener(this.touchListener);
                            if (this.showTitles) {
                                textView.setText(appEntry.label);
                            } else {
                                textView.setVisibility(View.GONE);
                            }
                            itemView.setTag(componentName);
                        }
                        if (itemView == null) {
                            return null;
                        }
                        itemView.setScaleY(this.scale);
                        HashUtils.layoutItem(itemView, this.scale, size, -2, this.clickHandler);
                        itemView.setId(position);
                        return itemView;
                    }
                }
                View addView = View.inflate(this.context, R.layout.freestyle_widget_additem, null);
                HashUtils.layoutAddItem(size, size, addView, this.clickHandler, position);
                addView.setScaleX(this.scale);
                addView.setScaleY(this.scale);
                return addView;
            }
            // Layout type 8 follows case 3 as well.
            case 8: {
                int size;
                if (this.mode != 0) {
                    if (this.mode != 1) {
                        size = 0;
                    } else {
                        size = this.context.getResources().getDimensionPixelSize(R.dimen.app_icon_size);
                    }
                } else {
                    size = this.context.getResources().getDimensionPixelSize(R.dimen.kk_freewidget_add_itrm_size);
                }
                for (FreeStyleAppInfo info : (List<FreeStyleAppInfo>) this.items) {
                    if (info.position == position) {
                        ComponentName componentName = info.componentKey.componentName;
                        Iterator iterator = this.apps.iterator();
                        AppEntry appEntry;
                        do {
                            if (!iterator.hasNext()) {
                                appEntry = null;
                                break;
                            }
                            appEntry = (AppEntry) iterator.next();
                        } while (!appEntry.componentName.equals(componentName));
                        View itemView;
                        if (appEntry == null) {
                            itemView = null;
                        } else {
                            if (this.mode != 0) {
                                if (this.mode != 1) {
                                    itemView = null;
                                } else {
                                    itemView = View.inflate(this.context,
                                            R.layout.freestyle_widget_shapetemplate_app_item_showmodel, null);
                                }
                            } else {
                                itemView = View.inflate(this.context,
                                        R.layout.freestyle_widget_shapetemplate_app_item_editmodle, null);
                            }
                            ImageView imageView = (ImageView) itemView.findViewById(R.id.icon);
                            TextView textView = (TextView) itemView.findViewById(R.id.title);
                            imageView.setImageBitmap(AdapterBase.getIconBitmap(appEntry.icon));
                            itemView.setOnTouchListener(this.touchListener);
                            if (this.showTitles) {
                                textView.setText(appEntry.label);
                            } else {
                                textView.setVisibility(View.GONE);
                            }
                            itemView.setTag(componentName);
                        }
                        if (itemView == null) {
                            return null;
                        }
                        itemView.setScaleY(this.scale);
                        HashUtils.layoutItem(itemView, this.scale, size, -2, this.clickHandler);
                        itemView.setId(position);
                        return itemView;
                    }
                }
                View addView = View.inflate(this.context, R.layout.freestyle_widget_additem, null);
                HashUtils.layoutAddItem(size, size, addView, this.clickHandler, position);
                addView.setScaleX(this.scale);
                addView.setScaleY(this.scale);
                return addView;
            }
            // Layout type 9 follows case 3 as well.
            case 9: {
                int size;
                if (this.mode != 0) {
                    if (this.mode != 1) {
                        size = 0;
                    } else {
                        size = this.context.getResources().getDimensionPixelSize(R.dimen.app_icon_size);
                    }
                } else {
                    size = this.context.getResources().getDimensionPixelSize(R.dimen.kk_freewidget_add_itrm_size);
                }
                for (FreeStyleAppInfo info : (List<FreeStyleAppInfo>) this.items) {
                    if (info.position == position) {
                        ComponentName componentName = info.componentKey.componentName;
                        Iterator iterator = this.apps.iterator();
                        AppEntry appEntry;
                        do {
                            if (!iterator.hasNext()) {
                                appEntry = null;
                                break;
                            }
                            appEntry = (AppEntry) iterator.next();
                        } while (!appEntry.componentName.equals(componentName));
                        View itemView;
                        if (appEntry == null) {
                            itemView = null;
                        } else {
                            if (this.mode != 0) {
                                if (this.mode != 1) {
                                    itemView = null;
                                } else {
                                    itemView = View.inflate(this.context,
                                            R.layout.freestyle_widget_shapetemplate_app_item_showmodel, null);
                                }
                            } else {
                                itemView = View.inflate(this.context,
                                        R.layout.freestyle_widget_shapetemplate_app_item_editmodle, null);
                            }
                            ImageView imageView = (ImageView) itemView.findViewById(R.id.icon);
                            TextView textView = (TextView) itemView.findViewById(R.id.title);
                            imageView.setImageBitmap(AdapterBase.getIconBitmap(appEntry.icon));
                            itemView.setOnTouchListener(this.touchListener);
                            if (this.showTitles) {
                                textView.setText(appEntry.label);
                            } else {
                                textView.setVisibility(View.GONE);
                            }
                            itemView.setTag(componentName);
                        }
                        if (itemView == null) {
                            return null;
                        }
                        itemView.setScaleY(this.scale);
                        HashUtils.layoutItem(itemView, this.scale, size, -2, this.clickHandler);
                        itemView.setId(position);
                        return itemView;
                    }
                }
                View addView = View.inflate(this.context, R.layout.freestyle_widget_additem, null);
                HashUtils.layoutAddItem(size, size, addView, this.clickHandler, position);
                addView.setScaleX(this.scale);
                addView.setScaleY(this.scale);
                return addView;
            }
            // Serves layout types outside 0 to 9, such as 10. Size and view are found as in case
            // 0, but scale, click handling, id and layout params are applied here rather than
            // through HashUtils.
            default: {
                int size;
                if (this.mode != 0) {
                    if (this.mode != 1) {
                        size = 0;
                    } else {
                        size = this.context.getResources().getDimensionPixelSize(R.dimen.app_icon_size);
                    }
                } else {
                    size = this.cellSize / 8;
                }
                for (FreeStyleAppInfo info : (List<FreeStyleAppInfo>) this.items) {
                    if (info.position == position) {
                        ComponentName componentName = info.componentKey.componentName;
                        Iterator iterator = this.apps.iterator();
                        AppEntry appEntry;
                        do {
                            if (!iterator.hasNext()) {
                                appEntry = null;
                                break;
                            }
                            appEntry = (AppEntry) iterator.next();
                        } while (!appEntry.componentName.equals(componentName));
                        View itemView;
                        if (appEntry == null) {
                            itemView = null;
                        } else {
                            if (this.mode != 0) {
                                if (this.mode != 1) {
                                    itemView = null;
                                } else {
                                    itemView = View.inflate(this.context,
                                            R.layout.freestyle_widget_shapetemplate_app_item_showmodel, null);
                                }
                            } else {
                                itemView = View.inflate(this.context,
                                        R.layout.freestyle_widget_shapetemplate_app_item_editmodle, null);
                            }
                            ImageView imageView = (ImageView) itemView.findViewById(R.id.icon);
                            TextView textView = (TextView) itemView.findViewById(R.id.title);
                            // The bitmap is kept in a local before being set on the icon; the
                            // getWidth result below is discarded.
                            Bitmap bitmap = AdapterBase.getIconBitmap(appEntry.icon);
                            bitmap.getWidth();
                            imageView.setImageBitmap(bitmap);
                            itemView.setOnTouchListener(this.touchListener);
                            if (this.showTitles) {
                                textView.setText(appEntry.label);
                            } else {
                                textView.setVisibility(View.GONE);
                            }
                            itemView.setTag(componentName);
                        }
                        if (itemView == null) {
                            return null;
                        }
                        // Unlike branches 0 to 9, both scales are set here, and the click handler
                        // goes on the whole item.
                        itemView.setScaleY(this.scale);
                        itemView.setScaleX(this.scale);
                        itemView.setOnClickListener(this.clickHandler);
                        itemView.setId(position);
                        // Width is size; height is WRAP_CONTENT, the -2 argument.
                        itemView.setLayoutParams(new ViewGroup.LayoutParams(size, -2));
                        return itemView;
                    }
                }
                // The add icon gets LinearLayout params of 2 by 2 px, while the placeholder itself
                // is given size by size below.
                View addView = View.inflate(this.context, R.layout.freestyle_widget_additem, null);
                ((ImageView) addView.findViewById(R.id.iv_add_item))
                        .setLayoutParams(new LinearLayout.LayoutParams(2, 2));
                // Id and click handler are set directly here, instead of through
                // HashUtils.layoutAddItem.
                addView.setOnClickListener(this.clickHandler);
                addView.setId(position);
                addView.setScaleX(this.scale);
                addView.setScaleY(this.scale);
                addView.setLayoutParams(new ViewGroup.LayoutParams(size, size));
                return addView;
            }
        }
    }

    /**
     * Returns a span count per layout type. Types 0 to 8 read fixed indexes of
     * BitmapColorUtil.spanCounts, and 9 falls through to index 25.
     */
    @Override
    public final int getSpanCount() {
        switch (this.layoutType) {
            default: {
                // Layout type 10, and any other type not listed, uses this fixed 128 instead of
                // the table.
                return 128;
            }
            case 0: {
                return BitmapColorUtil.spanCounts[0];
            }
            case 1: {
                return BitmapColorUtil.spanCounts[2];
            }
            case 2: {
                return BitmapColorUtil.spanCounts[5];
            }
            case 3: {
                return BitmapColorUtil.spanCounts[11];
            }
            case 4: {
                return BitmapColorUtil.spanCounts[12];
            }
            case 5: {
                return BitmapColorUtil.spanCounts[16];
            }
            case 6: {
                return BitmapColorUtil.spanCounts[17];
            }
            case 7: {
                return BitmapColorUtil.spanCounts[21];
            }
            case 8: {
                return BitmapColorUtil.spanCounts[22];
            }
            // Case 9 falls through to the index-25 lookup after the switch.
            case 9: 
        }
        return BitmapColorUtil.spanCounts[25];
    }

    /**
     * Stores the argument as itemCount in every branch; getItemCount then returns it, and
     * getViewHolder's default branch compares it with 13. The offset tables stay the size the
     * constructor built.
     */
    @Override
    public final void setPosition(int itemCount) {
        switch (this.layoutType) {
            default: {
                this.itemCount = itemCount;
                return;
            }
            case 1: {
                this.itemCount = itemCount;
                return;
            }
            case 2: {
                this.itemCount = itemCount;
                return;
            }
            case 3: {
                this.itemCount = itemCount;
                return;
            }
            case 4: {
                this.itemCount = itemCount;
                return;
            }
            case 5: {
                this.itemCount = itemCount;
                return;
            }
            case 6: {
                this.itemCount = itemCount;
                return;
            }
            case 7: {
                this.itemCount = itemCount;
                return;
            }
            case 8: {
                this.itemCount = itemCount;
                return;
            }
            // Case 9 falls through to the assignment after the switch, same as every other branch.
            case 9: 
        }
        this.itemCount = itemCount;
    }

    /**
     * Sets mode to 1 for every layout type, so later getItem calls inflate the show layout and
     * size icons from app_icon_size. Views already built are not changed here.
     */
    @Override
    public final void refresh() {
        switch (this.layoutType) {
            default: {
                this.mode = 1;
                return;
            }
            case 1: {
                this.mode = 1;
                return;
            }
            case 2: {
                this.mode = 1;
                return;
            }
            case 3: {
                this.mode = 1;
                return;
            }
            case 4: {
                this.mode = 1;
                return;
            }
            case 5: {
                this.mode = 1;
                return;
            }
            case 6: {
                this.mode = 1;
                return;
            }
            case 7: {
                this.mode = 1;
                return;
            }
            case 8: {
                this.mode = 1;
                return;
            }
            // Case 9 reaches the same assignment by falling through the switch.
            case 9: 
        }
        this.mode = 1;
    }

    /**
     * Keeps the caller's list itself, a plain reference assignment, so later changes to that list
     * show up in getItem. Its elements must be FreeStyleAppInfo to satisfy getItem's cast.
     */
    @Override
    public final void setItems(ArrayList items) {
        switch (this.layoutType) {
            default: {
                this.items = items;
                return;
            }
            case 1: {
                this.items = items;
                return;
            }
            case 2: {
                this.items = items;
                return;
            }
            case 3: {
                this.items = items;
                return;
            }
            case 4: {
                this.items = items;
                return;
            }
            case 5: {
                this.items = items;
                return;
            }
            case 6: {
                this.items = items;
                return;
            }
            case 7: {
                this.items = items;
                return;
            }
            case 8: {
                this.items = items;
                return;
            }
            // Case 9 falls through to the assignment after the switch.
            case 9: 
        }
        this.items = items;
    }

    /**
     * Stores the flag that getItem reads to choose between setting each app's label and hiding the
     * title. Only views built afterward are affected.
     */
    @Override
    public final void setLoading(boolean showTitles) {
        switch (this.layoutType) {
            default: {
                this.showTitles = showTitles;
                return;
            }
            case 1: {
                this.showTitles = showTitles;
                return;
            }
            case 2: {
                this.showTitles = showTitles;
                return;
            }
            case 3: {
                this.showTitles = showTitles;
                return;
            }
            case 4: {
                this.showTitles = showTitles;
                return;
            }
            case 5: {
                this.showTitles = showTitles;
                return;
            }
            case 6: {
                this.showTitles = showTitles;
                return;
            }
            case 7: {
                this.showTitles = showTitles;
                return;
            }
            case 8: {
                this.showTitles = showTitles;
                return;
            }
            // Case 9 falls through, so every layout type stores the flag the same way.
            case 9: 
        }
        this.showTitles = showTitles;
    }
}
