/*
 * Feeds one tab's list of live effects into the grid and reacts to taps on them. The selected name
 * is read from preferences once in the constructor. While binding, that name is compared with each
 * item's name to show the selection mark, and it is replaced when a tap picks a new plain effect.
 * A tap either opens the Prime screen, opens a settings screen for a configurable effect, or saves
 * the new choice. In that last case it also hands the combined choice of all three tabs to the
 * launcher's effect manager and redraws the grid.
 */
package launcher.note10.launcher.liveEffect;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.R;
import launcher.note10.launcher.liveEffect.bezierclock.BezierClockItem;
import launcher.note10.launcher.liveEffect.bezierclock.ClockSettingActivity;
import launcher.note10.launcher.liveEffect.newtoncradle.NewtonCradleItem;
import launcher.note10.launcher.liveEffect.particle.PictureParticleItem;
import launcher.note10.launcher.liveEffect.rgbLight.RGBLightItem;
import launcher.note10.launcher.liveEffect.rgbLight.RGBLightSettingActivity;
import launcher.note10.launcher.prime.PrimeActivity;
import launcher.note10.launcher.util.OsUtil;

import pl.droidsonroids.gif.i;

import unnamed.PrefsHelper;

final class LiveEffectContainerView$Adapter extends RecyclerView.Adapter<LiveEffectContainerView$Adapter$ViewHolder> implements View.OnClickListener {

    // == 变量 ==
    private String mSelectItemName;
    private final Context mContext;
    final LiveEffectContainerView containerView;
    private final launcher.note10.launcher.Launcher mLauncher;
    private final ArrayList<LiveEffectItem> mItems;
    /**
     * Tab index: 0 is the desktop list, 1 the edge list and 2 the picture list, and each one reads
     * its own preference key.
     */
    private final int mTab;
    /**
     * Picks between the vertical and the horizontal cell layout in onCreateViewHolder.
     */
    private boolean mIsVerticalLayout;


    // 生命周期
    public LiveEffectContainerView$Adapter(LiveEffectContainerView containerView, Context mContext, ArrayList mItems, int mTab, boolean mIsVerticalLayout) {
        super();
        this.containerView = containerView;

        this.mIsVerticalLayout = false;
        this.mContext = mContext;
        // Launcher for mContext; taps use its workspace and its effect manager.
        this.mLauncher = launcher.note10.launcher.Launcher.getLauncher(mContext);
        this.mItems = mItems;
        this.mTab = mTab;

        // 获取特效名称
        if (this.mTab == 0) {
            // 桌面
            this.mSelectItemName = i.getPrefLiveEffectName(mContext);
        } else if (mTab == 1) {
            // 边缘
            this.mSelectItemName = PreferenceManager.getDefaultSharedPreferences(mContext).getString("pref_edge_effect_name", "none");
        } else if (mTab == 2) {
            // 图片
            this.mSelectItemName = PreferenceManager.getDefaultSharedPreferences(mContext).getString("pref_photo_effect_name", "none");
        }

        this.mIsVerticalLayout = mIsVerticalLayout;
    }

    @Override
    final public int getItemCount() {
        return this.mItems.size();
    }

    @Override
    final public void onBindViewHolder(@NonNull LiveEffectContainerView$Adapter$ViewHolder holder, int position) {
        LiveEffectContainerView$Adapter$ViewHolder.getIvItem(holder).setImageResource(this.mItems.get(position).getImageID());
        LiveEffectContainerView$Adapter$ViewHolder.getTvItem(holder).setText(this.mItems.get(position).getTextID());
        // TextUtils.equals accepts a null selection without failing, and only the item whose name
        // equals the selection shows the mark.
        if (TextUtils.equals(this.mSelectItemName, this.mItems.get(position).getName())) {
            // 选择框可见
            LiveEffectContainerView$Adapter$ViewHolder.getIvSelect(holder).setVisibility(View.VISIBLE);
        } else {
            // 不可见
            LiveEffectContainerView$Adapter$ViewHolder.getIvSelect(holder).setVisibility(View.GONE);
        }

        // The position is stored as a tag so that onClick, which all cells share, can find the
        // tapped item. It is set again on every bind because recycled holders move between
        // positions.
        LiveEffectContainerView$Adapter$ViewHolder.getItem(holder).setTag(position);
    }


    // 特效窗口项
    @Override
    final public void onClick(View v) {
        // Only the cell frame registers this listener; the id check keeps any other view from
        // reaching the tag cast below.
        if (v.getId() == R.id.fl_item) {
            int pos = (int) v.getTag();
            Context context = this.mContext;
            // Non-Prime users may use only the first five desktop effects and the first three
            // picture effects. For example, a tap at position 5 on tab 0 opens the Prime screen
            // and selects nothing. Tab 1 has no such limit here.
            if (!OsUtil.isPrimeUser(context)) {
                if (this.mTab == 0) {
                    //  桌面
                    if (pos >= 5) {
                        PrimeActivity.start(context);
                        return;
                    }
                } else if (this.mTab == 2) {
                    // 图片
                    if (pos >= 3) {
                        PrimeActivity.start(context);
                        return;
                    }
                }
            }

            LiveEffectItem item = this.mItems.get(pos);
            String selectName = item.getName();
            Launcher mLauncher = this.mLauncher;
            // Configurable effect families open the shared settings screen with a type code from 0
            // to 5 plus the current tab, and the selection here is left as it was.
            if (item instanceof WeatherItem) {
                LiveEffectSettingActivity.startActivityForType(this.mContext, 0, this.mTab);
            } else if (item instanceof FlowerItem) {
                LiveEffectSettingActivity.startActivityForType(this.mContext, 1, this.mTab);
            } else if (item instanceof LeavesItem) {
                LiveEffectSettingActivity.startActivityForType(this.mContext, 2, this.mTab);
            } else if (item instanceof AnimalsItem) {
                LiveEffectSettingActivity.startActivityForType(this.mContext, 3, this.mTab);
            } else if (item instanceof NeonLightItem) {
                LiveEffectSettingActivity.startActivityForType(this.mContext, 4, this.mTab);
            } else if (item instanceof FootItem) {
                LiveEffectSettingActivity.startActivityForType(this.mContext, 5, this.mTab);
            } else if (!(item instanceof PictureParticleItem) && !(item instanceof NewtonCradleItem)) {
                // RGB light and Bezier clock open their own settings screens and return without
                // changing the selection.
                if (item instanceof RGBLightItem) {
                    int defaultValue = RGBLightSettingActivity.DEFAULT_VALUE;
                    context.startActivity(new Intent(context, RGBLightSettingActivity.class));
                    return;
                } else if (item instanceof BezierClockItem) {
                    int defaultTab = ClockSettingActivity.DEFAULT_TAB;
                    context.startActivity(new Intent(context, ClockSettingActivity.class));
                    return;
                } else if (!TextUtils.equals(selectName, this.mSelectItemName)) {
                    this.mSelectItemName = item.getName();
                    // The list always starts with the tapped item, followed by the saved choices
                    // of the two other tabs, so the manager gets one effect per tab. For tab 1 the
                    // order is edge, desktop, picture.
                    ArrayList<LiveEffectItem> newItems = new ArrayList<>();
                    if (this.mTab == 0) {
                        newItems.add(item);
                        ArrayList<LiveEffectItem> edgeItems = LiveEffectItemHelper.getEdgeItems();
                        String edgeName = PreferenceManager.getDefaultSharedPreferences(mLauncher).getString("pref_edge_effect_name", "none");
                        newItems.add(LiveEffectItemHelper.getItemByName(edgeName, edgeItems));
                        ArrayList<LiveEffectItem> photoItems = LiveEffectItemHelper.getPhotoItems();
                        String photoName = PreferenceManager.getDefaultSharedPreferences(mLauncher).getString("pref_photo_effect_name", "none");
                        newItems.add(LiveEffectItemHelper.getItemByName(photoName, photoItems));
                        // The desktop choice is saved through i.setPrefLiveEffectName, the same
                        // call the constructor uses to read it for tab 0.
                        i.setPrefLiveEffectName(this.mContext, this.mSelectItemName);
                    } else if (this.mTab == 1) {
                        newItems.add(item);
                        ArrayList<LiveEffectItem> mItems = LiveEffectItemHelper.getLiveItems();
                        String name = i.getPrefLiveEffectName(mLauncher);
                        newItems.add(LiveEffectItemHelper.getItemByName(name, mItems));
                        ArrayList<LiveEffectItem> photoItems = LiveEffectItemHelper.getPhotoItems();
                        String photoName = PreferenceManager.getDefaultSharedPreferences(mLauncher).getString("pref_photo_effect_name", "none");
                        newItems.add(LiveEffectItemHelper.getItemByName(photoName, photoItems));
                        // 边缘特效名
                        String edgeName = this.mSelectItemName;
                        Context context1 = this.mContext;
                        // Saves the edge name through PrefsHelper under the same key the
                        // constructor reads for tab 1.
                        PrefsHelper.getInstance(context1).putString(PrefsHelper.getPrefsName(context1), "pref_edge_effect_name", edgeName);
                    } else if (this.mTab == 2) {
                        newItems.add(item);
                        ArrayList<LiveEffectItem> edgeItems = LiveEffectItemHelper.getEdgeItems();
                        String edgeName = PreferenceManager.getDefaultSharedPreferences(mLauncher).getString("pref_edge_effect_name", "none");
                        newItems.add(LiveEffectItemHelper.getItemByName(edgeName, edgeItems));
                        ArrayList<LiveEffectItem> mItems = LiveEffectItemHelper.getLiveItems();
                        String name = i.getPrefLiveEffectName(mLauncher);
                        newItems.add(LiveEffectItemHelper.getItemByName(name, mItems));
                        String photoName = this.mSelectItemName;
                        Context context2 = this.mContext;
                        PrefsHelper.getInstance(context2).putString(PrefsHelper.getPrefsName(context2), "pref_photo_effect_name", photoName);
                    }

                    // If the effect manager is absent, the choice is only saved and shown in the
                    // grid.
                    LauncherLiveEffectManagerHelper effectManagerHelper = mLauncher.effectManagerHelper;
                    if (effectManagerHelper != null) {
                        effectManagerHelper.changeLiveEffectItem(newItems);
                    }
                    // Rebinds every cell so the mark moves from the old selection to the new one.
                    notifyDataSetChanged();
                    int defaultIndex = LiveEffectContainerView.DEFAULT_INDEX;
                    this.containerView.getClass();
                    return;
                } else {
                    return;
                }
            } else {
                // Picture-based effects open their settings screen and pass along the effect name,
                // the number of non-empty workspace pages and the home page index.
                Launcher launcher = this.mLauncher;
                int screenNumber = launcher.getWorkspace().getPageCountExceptEmpty();
                int homePageIndex = launcher.getWorkspace().getHomePageScreenIndex();
                ArrayList<PictureEffectSettingAdapter$Item> mEdgeItems = PictureEffectSettingActivity.mEdgeItems;
                Intent intent = new Intent(context, PictureEffectSettingActivity.class);
                intent.putExtra("extra_picture_effect_name", selectName);
                intent.putExtra("extra_screen_number", screenNumber);
                intent.putExtra("extra_home_page_index", homePageIndex);
                context.startActivity(intent);
            }
        }
    }


    /**
     * 创建特效窗口项时触发。
     */
    @Override
    @NonNull
    final public LiveEffectContainerView$Adapter$ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        int layout;
        // attachToRoot is false because RecyclerView attaches the cell view itself.
        if (this.mIsVerticalLayout) {
            layout = R.layout.live_particle_item_vertical;
        } else {
            layout = R.layout.live_particle_item;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new LiveEffectContainerView$Adapter$ViewHolder(this, view);
    }


    /**
     * Called through LiveEffectContainerView.updateSelected; it redraws only when the name really
     * differs from the current one.
     */
    public final void updateSelected(String selectItemName) {
        if (!TextUtils.equals(this.mSelectItemName, selectItemName)) {
            this.mSelectItemName = selectItemName;
            this.notifyDataSetChanged();
        }
    }
}
