/*
 * Bottom sheet for editing a Background's shape, rotation, offset and size. background must be
 * assigned before onCreateView, which reads it to seed four seek bars. onCreateView then attaches
 * one shared listener to the bars, resolves the shape names into shapes and shows them in a
 * two-row horizontal grid. getBinding and getBackground are valid only once their fields are set.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.galnerel.edit.studio.bean.Background;

import java.util.ArrayList;

import launcher.note10.launcher.R;

public final class ShapeEditFragment extends DimlessBottomSheetFragment {

    /**
     * Filled in onCreateView with each shape that shapeFromName resolves, in shapeNames order;
     * names that do not resolve are left out.
     */
    public final ArrayList selectedShapes = new ArrayList();
    public Background background;
    public final ShapeEditAdapter shapeAdapter;
    public final ArrayList shapeNames;
    public LibShapeEditBottomContainerBinding binding;

    public ShapeEditFragment() {
        shapeAdapter = new ShapeEditAdapter(this);
        // Twenty-nine names; their order sets the order of the shape list.
        this.shapeNames = ArrayUtils2.toArrayList(new String[]{"circle", "squircle", "ios_roundsq", "teardrop", "hexagon", "amber", "stamp", "octagon", "lemon", "hive", "round_pentagon", "round_rectangle", "heart", "star", "shape1", "shape2", "shape3", "shape4", "shape5", "shape6", "shape7", "shape8", "shape9", "shape10", "shape11", "shape12", "shape13", "shape14", "shape15"});
    }

    public final Background getBackground() {
        Background current = this.background;
        if (current != null) {
            return current;
        } else {
            Objects2.throwUninitialized("background");
            throw null;
        }
    }

    public final LibShapeEditBottomContainerBinding getBinding() {
        LibShapeEditBottomContainerBinding current = this.binding;
        if (current != null) {
            return current;
        } else {
            Objects2.throwUninitialized("binding");
            throw null;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LibShapeEditBottomContainerBinding binding = DataBindingUtil.inflate(inflater, R.layout.lib_shape_edit_bottom_container, container, false, null);
        this.binding = binding;
        Dispatcher listener = new Dispatcher(this, 3);

        // Rotation is offset by 180, so -180 maps to 0, 0 to 180 and 180 to 360; the cast drops
        // any fraction.
        getBinding().rotationBar.seekBarItem.seekBar.setProgress((int) this.getBackground().getRotation() + 180);
        // Offset maps as 50 + dx*100 on a 0 to 100 bar: dx 0 gives 50, -0.5 gives 0 and 0.5 gives
        // 100.
        getBinding().offsetXBar.seekBarItem.seekBar.setProgress((int) (50.0F + this.getBackground().getOffset().getDx() * (float) 100));
        getBinding().offsetXBar.seekBarItem.seekBar.setMax(100);
        getBinding().offsetYBar.seekBarItem.seekBar.setProgress((int) (50.0F + this.getBackground().getOffset().getDy() * (float) 100));
        getBinding().offsetYBar.seekBarItem.seekBar.setMax(100);
        // Size is scaled by 100, so 0.75 gives progress 75.
        getBinding().sizeBar.seekBarItem.seekBar.setProgress((int) (this.getBackground().getSize() * (float) 100));
        getBinding().rotationBar.listener = listener;
        getBinding().sizeBar.listener = listener;
        getBinding().offsetXBar.listener = listener;
        getBinding().offsetYBar.listener = listener;

        for (String shapeName : (ArrayList<String>) shapeNames) {
            NamedIconShape iconConfig = BitmapColorUtil.shapeFromName(shapeName);
            if (iconConfig != null) {
                selectedShapes.add(iconConfig);
            }
        }

        getBinding().shapeList.setAdapter(shapeAdapter);
        // two spans, horizontal orientation
        getBinding().shapeList.setLayoutManager(new GridLayoutManager(getContext(), 2, 0, false));
        return getBinding().getRoot();
    }
}
