/*
 * Recycler adapter for the icon preview grid. Each item inflates an image binding and shows a
 * placeholder. It then uses a bitmap already cached in the owning fragment's icon map, or launches
 * a load task in the fragment's scope. Click and long press go to handlers that receive the
 * fragment and the app entry.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import launcher.note10.launcher.R;

public final class IconPreviewAdapter extends ListAdapter {
  public final IconPreviewFragment owner;
  
  public IconPreviewAdapter(IconPreviewFragment paramIconPreviewFragment) {
    // CardDiffCallback decides which items changed whenever a new list is submitted.
    super(new CardDiffCallback());
    this.owner = paramIconPreviewFragment;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt) {
    LayoutInflater layoutInflater = LayoutInflater.from(paramViewGroup.getContext());
    ImageBinding imageBinding = (ImageBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.lib_item_icon_preview, paramViewGroup, false, null);
    return new IconPreviewViewHolder(this, imageBinding);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder paramViewHolder, int paramInt) {
    IconPreviewViewHolder iconPreviewViewHolder = (IconPreviewViewHolder)paramViewHolder;
    AppEntry appItem = (AppEntry) getCurrentList().get(paramInt);
    NameRef nameRef = new NameRef();
    IconPreviewFragment iconPreviewFragment = iconPreviewViewHolder.adapter.owner;
    nameRef.value = iconPreviewFragment.iconMap.get(appItem);
    ImageBinding imageBinding = iconPreviewViewHolder.binding;
    // The placeholder is set first so a recycled view never shows the previous item's icon while
    // loading.
    imageBinding.imageView.setImageResource(R.drawable.ic_place_hold);
    if (nameRef.value == null) {
      // The entry is stored as the root's tag under tag_job, and the job is handed to an
      // attach-state listener together with the holder.
      kotlinx.coroutines.Job job = CommonUtils.launch(iconPreviewFragment.scope, null, new LoadIconTask(nameRef, iconPreviewFragment, appItem, iconPreviewViewHolder, null), 3);
      imageBinding.getRoot().setTag(R.id.tag_job, appItem);
      imageBinding.getRoot().addOnAttachStateChangeListener(new AttachListener(job, iconPreviewViewHolder));
    } else {
      imageBinding.imageView.setImageBitmap((Bitmap)nameRef.value);
    } 
    imageBinding.getRoot().setOnLongClickListener(new LongClickTask(this.owner, appItem));
    imageBinding.getRoot().setOnClickListener(new ClickDispatcher(4, this.owner, appItem));
  }
}
