/*
 * Abstract data binding that holds the views of a seek bar row: the seek bar, icon, select mark,
 * title and subtitle. It binds no variables: setVariable rejects every id, and onFieldChange
 * reports no change for any field.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SeekBarItemBinding extends ViewDataBinding {
   public final ImageView iconView;
   public final ImageView selectView;
   public final AppCompatSeekBar seekBar;
   public final TextView subtitleView;
   public final TextView titleView;
   public static final int VERSION = 0;

   public SeekBarItemBinding(DataBindingComponent component, View root, AppCompatSeekBar seekBar, ImageView iconView, ImageView selectView, TextView titleView, TextView subtitleView) {
      // The 0 is the count of observable local fields, which is why onFieldChange never has a
      // field to handle.
      super(component, root, 0);
      this.seekBar = seekBar;
      this.iconView = iconView;
      this.selectView = selectView;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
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
