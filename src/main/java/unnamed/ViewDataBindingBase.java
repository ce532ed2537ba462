package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnerel.edit.studio.views.SeekbarContainerView;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * A binding with no expressions: a wallpaper tile (its image) or the decoration sheet of the icon
 * studio (its switches, sliders and lists).
 */
public abstract class ViewDataBindingBase extends ViewDataBinding {
    public final ImageView imageView;
    public final SwitchCompat adapterPlace;
    public final SeekbarContainerView angle;
    public final TextView colorText;
    public final CheckBox colorFilter;
    public final RecyclerView decorationList;
    public final SeekbarContainerView offsetX;
    public final SeekbarContainerView offsetY;
    public final SeekbarContainerView opacity;
    public final SwitchMaterial overwriteBackground;
    public final SwitchMaterial overwriteLogo;
    public final SwitchMaterial randomSwitch;
    public final RecyclerView relationList;
    public final SeekbarContainerView scale;
    public final AppCompatButton selectButton;

    public ViewDataBindingBase(DataBindingComponent component, View root, ImageView imageView) {
        super(component, root, 0);
        this.imageView = imageView;
        this.adapterPlace = null;
        this.angle = null;
        this.colorText = null;
        this.colorFilter = null;
        this.decorationList = null;
        this.offsetX = null;
        this.offsetY = null;
        this.opacity = null;
        this.overwriteBackground = null;
        this.overwriteLogo = null;
        this.randomSwitch = null;
        this.relationList = null;
        this.scale = null;
        this.selectButton = null;
    }

    public ViewDataBindingBase(DataBindingComponent component, View root, SwitchCompat adapterPlace, SeekbarContainerView angle,
            TextView colorText, CheckBox colorFilter, RecyclerView decorationList, SeekbarContainerView offsetX,
            SeekbarContainerView offsetY, SeekbarContainerView opacity, SwitchMaterial overwriteBackground,
            SwitchMaterial overwriteLogo, SwitchMaterial randomSwitch, RecyclerView relationList, SeekbarContainerView scale,
            AppCompatButton selectButton) {
        super(component, root, 0);
        this.imageView = null;
        this.adapterPlace = adapterPlace;
        this.angle = angle;
        this.colorText = colorText;
        this.colorFilter = colorFilter;
        this.decorationList = decorationList;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.opacity = opacity;
        this.overwriteBackground = overwriteBackground;
        this.overwriteLogo = overwriteLogo;
        this.randomSwitch = randomSwitch;
        this.relationList = relationList;
        this.scale = scale;
        this.selectButton = selectButton;
    }

    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
