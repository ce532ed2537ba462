/*
 * Backs the grid of finger-trail effects shown in MagicFingerContainerView. Construction reads the
 * shared item list and the saved selection name, then asks Request for the remote "magic_finger"
 * resources. Each result or upgraded list goes through updateItems, which rebuilds the shared list
 * on the UI thread and redraws. Binding draws a bundled drawable or a cached or downloaded
 * preview, marks the selected entry and stores the position in the clickable frame's tag. A click
 * reads that tag back, checks the prime limit and that the preview is cached, then applies the
 * effect to the launcher's FingerSlideAnimView and saves the selection.
 */
package launcher.note10.launcher.fingerslideanim;

import android.content.Context;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.lib.request.NodeBean;
import com.lib.request.Request;

import java.util.ArrayList;

import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.R;
import launcher.note10.launcher.liveEffect.LauncherLiveEffectManagerHelper;
import launcher.note10.launcher.prime.PrimeActivity;
import launcher.note10.launcher.util.OsUtil;

import unnamed.PrefsHelper;

final class MagicFingerAdapter extends RecyclerView.Adapter<MagicFingerViewHolder> implements View.OnClickListener {
    private final MagicFingerContainerView containerView;
    private final Context mContext;
    private final Launcher mLauncher;
    private boolean mIsVerticalLayout = false;
    /**
     * Points at the static list from MagicFingerItemHelper.getItems rather than a copy, so a
     * setItems call anywhere changes what this adapter shows and counts.
     */
    private ArrayList<MagicFingerItem> mMagicFingerItems;
    /**
     * Name of the chosen entry. onBindViewHolder matches entries by name, not by position, and the
     * name is "none" when nothing was saved.
     */
    private String mSelectItemName;

    public MagicFingerAdapter(final MagicFingerContainerView magicFingerContainerView, Context context, boolean mIsVerticalLayout) {
        containerView = magicFingerContainerView;
        mIsVerticalLayout = false;
        mContext = context;
        mLauncher = Launcher.getLauncher(context);
        mMagicFingerItems = MagicFingerItemHelper.getItems();
        // The key and default match the re-read in updateItems, and the default equals the name of
        // the entry that setItems puts first.
        mSelectItemName = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_magic_finger_position_name", "none");
        this.mIsVerticalLayout = mIsVerticalLayout;
        // Starts the remote resource request. The first result and any upgraded list both go
        // through updateItems, while a failure or the string form of onUpgrade is ignored and
        // leaves the current list in place.
        Request.Companion
                .requestResources(context, "https://resources.example/note20/", "magic_finger", "magic_finger", new Request.Callback<MagicFingerItem>() {
                    @Override
                    public final void onFail(final Throwable th) {
                    }

                    @Override
                    public final void onResult(final ArrayList<NodeBean<MagicFingerItem>> arrayList) {
                        updateItems(MagicFingerAdapter.this, arrayList);
                    }

                    @Override
                    public final void onUpgrade(final String str) {
                    }

                    @Override
                    public final void onUpgrade(final ArrayList<NodeBean<MagicFingerItem>> arrayList) {
                        updateItems(MagicFingerAdapter.this, arrayList);
                    }
                }, TypeToken.get(MagicFingerItem.class).getType());
    }

    /**
     * Converts each NodeBean into its MagicFingerItem by copying the node's name and preview URL
     * onto the parsed resource object, then replaces the shared list. The list is raw because it
     * comes straight from the callback.
     */
    public static void updateItems(final MagicFingerAdapter magicFingerAdapter, final ArrayList list) {
        View magicFingerContainerView = magicFingerAdapter.containerView;
        ArrayList<MagicFingerItem> items = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            NodeBean nodeBean = (NodeBean) list.get(i);
            MagicFingerItem magicFingerItem = (MagicFingerItem) nodeBean.getResources();
            magicFingerItem.setName(nodeBean.getName());
            magicFingerItem.setPreviewUrl(nodeBean.getPreview());
            items.add(magicFingerItem);
        }
        // The shared list and the adapter change inside post, so they change on the view's UI
        // thread, where RecyclerView reads them. The selection is read again because it may have
        // been saved since construction.
        magicFingerContainerView.post(() -> {
            MagicFingerItemHelper.setItems(items);
            magicFingerAdapter.mMagicFingerItems = MagicFingerItemHelper.getItems();
            magicFingerAdapter.mSelectItemName = PreferenceManager.getDefaultSharedPreferences(magicFingerContainerView.getContext()).getString("pref_magic_finger_position_name", "none");
            magicFingerAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return mMagicFingerItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MagicFingerViewHolder viewHolder, int i) {
        MagicFingerViewHolder magicFingerViewHolder = viewHolder;
        View magicFingerContainerView = containerView;
        MagicFingerItem magicFingerItem = mMagicFingerItems.get(i);
        // A positive imageID marks a bundled drawable, such as the "none" entry. Remote entries
        // have no imageID and are drawn from their first data string and their preview URL.
        if (magicFingerItem.getImageID() > 0) {
            ImageView ivItem = MagicFingerViewHolder.getIvItem(magicFingerViewHolder);
            ivItem.setImageResource(magicFingerItem.getImageID());
        } else {
            try {
                // Uses the cached bitmap when present and otherwise asks Request to load it into
                // the view. An entry with null or empty data throws here and reaches the catch,
                // which clears the image so a recycled holder does not keep the previous entry's
                // picture.
                final Bitmap bitmap = Request.Companion.getCachedBitmap(magicFingerContainerView.getContext(), magicFingerItem.getData()[0], magicFingerItem.getPreviewUrl());
                if (bitmap != null) {
                    MagicFingerViewHolder.getIvItem(magicFingerViewHolder).setImageBitmap(bitmap);
                } else {
                    Request.Companion.loadImage(magicFingerContainerView.getContext(), MagicFingerViewHolder.getIvItem(magicFingerViewHolder), magicFingerItem.getData()[0],
                            magicFingerItem.getPreviewUrl(), 0, null);
                }
            } catch (Exception e) {
                Log.w("MagicFingerAdapter", "Failed to bind item image", e);
                MagicFingerViewHolder.getIvItem(magicFingerViewHolder).setImageDrawable(null);
            }
        }
        if (TextUtils.equals(mSelectItemName, mMagicFingerItems.get(i).getName())) {
            MagicFingerViewHolder.getIvSelect(magicFingerViewHolder).setVisibility(View.VISIBLE);
        } else {
            MagicFingerViewHolder.getIvSelect(magicFingerViewHolder).setVisibility(View.GONE);
        }
        // Stores the position on the clickable frame so onClick can find the entry. The frame's
        // listener is this adapter, set in MagicFingerViewHolder.
        MagicFingerViewHolder.getItem(magicFingerViewHolder).setTag(i);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.fl_item) {
            int intValue = (int) view.getTag();
            Launcher launcher = mLauncher;
            // Positions 0 to 9 are open to everyone. Position 10 or later needs
            // OsUtil.isPrimeUser; otherwise PrimeActivity opens and nothing is selected.
            if (intValue < 10 || OsUtil.isPrimeUser(launcher)) {
                MagicFingerItem magicFingerItem = mMagicFingerItems.get(intValue);
                // Apart from the none entry, a click is ignored until the preview bitmap is
                // cached. Any error while looking it up also drops the click, so nothing is
                // applied or saved.
                if (magicFingerItem.getImageID() != R.drawable.ic_none) {
                    try {
                        if (Request.Companion
                                .getCachedBitmap(mContext, magicFingerItem.getData()[0], magicFingerItem.getPreviewUrl()) == null) {
                            return;
                        }
                    } catch (Exception e) {
                        return;
                    }
                }
                LauncherLiveEffectManagerHelper effectManagerHelper = launcher.effectManagerHelper;
                if (effectManagerHelper != null) {
                    FingerSlideAnimView fingerAnimView = effectManagerHelper.getFingerAnimView();
                    if (fingerAnimView != null) {
                        fingerAnimView.setResourceIDsWithAnim(magicFingerItem, true);
                        fingerAnimView.start();
                        // Position 0 is the none entry that setItems places first. For it, the
                        // view is disabled and loaded with the love animation instead of keeping
                        // the none item.
                        if (intValue == 0) {
                            fingerAnimView.setEnabled(false);
                            fingerAnimView.setResourceIDsWithAnim(MagicFingerItemHelper.getLoveAnimResource(), false);
                            fingerAnimView.start();
                        } else fingerAnimView.setEnabled(true);
                    }
                }
                // Keeps the selection in memory and saves it through PrefsHelper, then redraws the
                // whole list so the old marker hides and the new one shows.
                mSelectItemName = magicFingerItem.getName();
                String name = magicFingerItem.getName();
                PrefsHelper.getInstance(containerView.getContext()).putString(PrefsHelper.getPrefName(containerView.getContext()), "pref_magic_finger_position_name", name);
                notifyDataSetChanged();
                return;
            }
            PrimeActivity.start(launcher);
        }
    }

    @Override
    @NonNull
    public MagicFingerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        int resId;
        // The vertical and horizontal grids use different item layouts. Both must contain fl_item,
        // iv_item and iv_select for MagicFingerViewHolder.
        if (mIsVerticalLayout) {
            resId = R.layout.magic_finger_item2_vertical;
        } else {
            resId = R.layout.magic_finger_item2;
        }
        return new MagicFingerViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(resId, viewGroup, false));
    }
}
