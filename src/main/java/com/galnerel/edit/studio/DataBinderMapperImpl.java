/*
 * Turns the root view of an inflated layout into the typed binding object for one of twenty-two
 * layouts. A static table converts the layout resource id into a case number from 1 to 22.
 * getDataBinder checks that the root's plain tag equals the expected "layout/<name>_0" string,
 * gathers the layout's views into an array with ViewDataBinding.mapBindings, casts each slot to
 * its widget type and passes them to that layout's binding constructor. Each branch then marks the
 * binding fully dirty, clears or replaces the identifying tag, attaches the binding to the root
 * and asks for a full rebind. collectDependencies names three further mappers, and the View[]
 * overload only validates and always returns null.
 */
package com.galnerel.edit.studio;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.tabs.TabLayout;
import com.galnerel.edit.studio.views.SeekbarContainerView;

import java.util.ArrayList;
import java.util.List;

import launcher.note10.launcher.R;

import unnamed.ColorEditBottomContainerBinding;
import unnamed.ColorSelectFragmentBinding;
import unnamed.DecorationEditBinding;
import unnamed.Errors;
import unnamed.GlossyConfigBottomContainerBinding;
import unnamed.HomeActivityBinding;
import unnamed.IconEditFragmentContainerBinding;
import unnamed.IconEditItemBinding;
import unnamed.IconPreviewBinding;
import unnamed.IconpackSelectBinding;
import unnamed.ImageItemBinding;
import unnamed.ImageSelectContainerBinding;
import unnamed.ItemIconConfigBinding;
import unnamed.ItemIconPreviewBinding;
import unnamed.LogoBlurBottomContainerBinding;
import unnamed.LogoEditBottomContainerBinding;
import unnamed.LongShadowBottomContainerBinding;
import unnamed.MainActivityBinding;
import unnamed.SeekbarLayoutBinding;
import unnamed.ShadowBottomContainerBinding;
import unnamed.ShapeEditBottomContainerBinding;
import unnamed.StrokeBottomContainerBinding;
import unnamed.TextureConfigBottomContainerBinding;
import unnamed.Checks;

/**
 * Holds no instance state; both getDataBinder overloads read only the static LAYOUT_IDS table, so
 * any instance behaves the same as any other and can be shared.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the internal index used by getDataBinder.
    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(22);

    static {
        // Values start at 1 because SparseIntArray.get returns 0 for a missing key, which lets
        // getDataBinder treat any result of 0 or less as a layout this mapper does not know. Each
        // value must equal the case label that builds the matching binding. Adding a layout
        // therefore needs both an entry here and a case in the switch. The initial capacity of 22
        // is only a sizing hint, since SparseIntArray grows as entries are added.
        LAYOUT_IDS.put(R.layout.activity_main, 1);
        LAYOUT_IDS.put(R.layout.item_icon_config, 2);
        LAYOUT_IDS.put(R.layout.lib_color_edit_bottom_container, 3);
        LAYOUT_IDS.put(R.layout.lib_color_select_fragment_layout, 4);
        LAYOUT_IDS.put(R.layout.lib_decoration_config_bottom_container, 5);
        LAYOUT_IDS.put(R.layout.lib_decoration_display_item, 6);
        LAYOUT_IDS.put(R.layout.lib_glossy_config_bottom_container, 7);
        LAYOUT_IDS.put(R.layout.lib_home_activity_layout, 8);
        LAYOUT_IDS.put(R.layout.lib_icon_edit_fragment_container, 9);
        LAYOUT_IDS.put(R.layout.lib_icon_edit_item_layout, 10);
        LAYOUT_IDS.put(R.layout.lib_icon_preview_layout, 11);
        LAYOUT_IDS.put(R.layout.lib_iconpack_select_layout, 12);
        LAYOUT_IDS.put(R.layout.lib_image_select_container, 13);
        LAYOUT_IDS.put(R.layout.lib_item_icon_preview, 14);
        LAYOUT_IDS.put(R.layout.lib_logo_blur_bottom_container, 15);
        LAYOUT_IDS.put(R.layout.lib_logo_edit_bottom_container, 16);
        LAYOUT_IDS.put(R.layout.lib_long_shadow_bottom_container, 17);
        LAYOUT_IDS.put(R.layout.lib_seekbar_container, 18);
        LAYOUT_IDS.put(R.layout.lib_shadow_bottom_container, 19);
        LAYOUT_IDS.put(R.layout.lib_shape_edit_bottom_container, 20);
        LAYOUT_IDS.put(R.layout.lib_stroke_bottom_container, 21);
        // This is the highest value in the table, so the table and the switch each cover 1 to 22
        // without gaps; a later layout would take 23 and need its own case.
        LAYOUT_IDS.put(R.layout.lib_texture_config_bottom_container, 22);
    }

    /**
     * Builds a new list on every call, in the order the mappers are added below. getDataBinder
     * returns null for layout ids absent from LAYOUT_IDS, and these mappers are the ones the
     * data-binding library can consult for such layouts.
     */
    @Override // androidx.databinding.DataBinderMapper
    public final List<DataBinderMapper> collectDependencies() {
        // A raw ArrayList sized for the three entries below; returning it as
        // List<DataBinderMapper> is an unchecked conversion, so the compiler does not check what
        // gets added.
        ArrayList arrayList = new ArrayList(3);
        // Each dependency is created fresh here rather than cached, so constructing this list
        // costs three new mapper objects per call.
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.extra.iconshape.DataBinderMapperImpl());
        arrayList.add(new com.midelor.util.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Precondition: view is the root of a layout inflated from one of the registered resources and
     * still carries its "layout/<name>_0" tag. The method returns null for an unknown layout id,
     * after a failed tag check if the failure call returns, and through the default branch. On
     * success it returns a new binding that is already stored on the root view.
     */
    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // Example: passing R.layout.lib_seekbar_container gives 18 and selects the seekbar branch,
        // while an id missing from the table gives 0.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        // The id is tested before the view is touched, so for an unregistered id a null view is
        // never dereferenced and no tag check runs.
        if (localizedLayoutId <= 0) {
            return null;
        }
        // The check reads the plain tag, not the keyed R.id.dataBinding tag, and each branch
        // compares it with its own string literal through equals on that literal, which would also
        // stay false for a non-string tag.
        Object tag = view.getTag();
        // A root already bound by this method has had its tag cleared, or set to
        // "color_edit_bottom" in cases 3, 15, 17, 19 and 21. Binding the same root a second time
        // therefore ends either here or in that case's invalid-tag branch. If Checks.fail returns,
        // the caller receives null.
        if (tag == null) {
            Checks.fail("view must have a tag");
            return null;
        }
        // Every case keeps one order: match the tag, map the views, construct, set the flags to
        // -1L, clear or replace the tag, attach the binding to the root, then call invalidateAll.
        // The tag must be tested before mapBindings, and invalidateAll runs only once the binding
        // holds all its views and is attached.
        switch (localizedLayoutId) {
            case 1:
                // Layouts 1 and 8 do not call setRootTag. They clear the tag through the binding's
                // taggedView field and store the binding on the root themselves under the keyed
                // R.id.dataBinding tag.
                if ("layout/activity_main_0".equals(tag)) {
                    // mapBindings returns an array whose length is the count argument, 17 here, so
                    // every index read below (0 to 16) must stay under it or the read throws
                    // ArrayIndexOutOfBoundsException. Slot 0 is read as the layout's
                    // ConstraintLayout container.
                    Object[] objects2 = ViewDataBinding.mapBindings(dataBindingComponent, view, 17, MainActivityBinding.viewsWithIds);
                    // Each slot is cast to the widget type the layout puts at that index; a
                    // mismatch throws ClassCastException here, before any binding exists. The
                    // reads are out of slot order, starting at slot 14, and the constructor takes
                    // the locals in its own parameter order. A new view therefore needs both its
                    // slot index and its parameter position right.
                    ImageView imageView = (ImageView) objects2[14];
                    TextView textView = (TextView) objects2[9];
                    TextView textView2 = (TextView) objects2[7];
                    ViewPager viewPager = (ViewPager) objects2[16];
                    LinearLayout linearLayout = (LinearLayout) objects2[2];
                    ImageView imageView2 = (ImageView) objects2[11];
                    TextView textView3 = (TextView) objects2[13];
                    ConstraintLayout constraintLayout = (ConstraintLayout) objects2[0];
                    ImageView imageView3 = (ImageView) objects2[12];
                    TextView textView4 = (TextView) objects2[4];
                    LinearLayout linearLayout2 = (LinearLayout) objects2[5];
                    TextView textView5 = (TextView) objects2[6];
                    FrameLayout frameLayout = (FrameLayout) objects2[10];
                    TextView textView6 = (TextView) objects2[3];
                    TextView textView7 = (TextView) objects2[8];
                    TabLayout tabLayout = (TabLayout) objects2[15];
                    Toolbar toolbar = (Toolbar) objects2[1];
                    MainActivityBinding binding = new MainActivityBinding(dataBindingComponent, view, imageView, textView, textView2, viewPager, linearLayout, imageView2, textView3, constraintLayout, imageView3, textView4, linearLayout2, textView5, frameLayout, textView6, textView7, tabLayout);
                    // -1L has all 64 bits set, so every dirty bit counts as pending and the first
                    // pass evaluates every binding expression, not only ones changed later.
                    binding.dirtyFlags = -1L;
                    binding.taggedView.setTag(null);
                    // Keyed setTag does not disturb the plain tag that was just cleared; the
                    // binding lives under R.id.dataBinding, separate from the layout tag tested
                    // above.
                    view.setTag(R.id.dataBinding, binding);
                    binding.invalidateAll();
                    return binding;
                }
                // Reached for any other tag string on an activity_main root; if Errors.fail
                // returns instead of throwing, the caller gets null, the same result as for an
                // unknown layout.
                Errors.fail("The tag for activity_main is invalid. Received: " + tag);
                return null;
            case 2:
                // Three slots, 0 to 2; slot 0 is read as a LinearLayout, and layout 14 is the only
                // other case whose root container is a LinearLayout.
                if ("layout/item_icon_config_0".equals(tag)) {
                    Object[] objects3 = ViewDataBinding.mapBindings(dataBindingComponent, view, 3, ItemIconConfigBinding.viewsWithIds);
                    ImageView imageView4 = (ImageView) objects3[1];
                    TextView textView8 = (TextView) objects3[2];
                    ItemIconConfigBinding binding2 = new ItemIconConfigBinding(dataBindingComponent, view, imageView4, textView8);
                    binding2.dirtyFlags = -1L;
                    ((LinearLayout) objects3[0]).setTag(null);
                    // The library's setRootTag stores the binding on the root view, which does
                    // here what cases 1 and 8 do with an explicit keyed setTag.
                    binding2.setRootTag(view);
                    binding2.invalidateAll();
                    return binding2;
                }
                Errors.fail("The tag for item_icon_config is invalid. Received: " + tag);
                return null;
            case 3:
                // Twelve slots. The six SeekbarContainerView locals come from slots 6 to 11 and
                // reach the constructor in the order 6, 10, 11, 7, 8, 9, with the two TextViews
                // from slots 2 and 3 between the first and second. Keep that order when adding or
                // moving a slider.
                if ("layout/lib_color_edit_bottom_container_0".equals(tag)) {
                    Object[] objects4 = ViewDataBinding.mapBindings(dataBindingComponent, view, 12, ColorEditBottomContainerBinding.viewsWithIds);
                    SeekbarContainerView seekbarContainerView = (SeekbarContainerView) objects4[6];
                    TextView textView9 = (TextView) objects4[2];
                    TextView textView10 = (TextView) objects4[3];
                    RelativeLayout relativeLayout = (RelativeLayout) objects4[1];
                    SeekbarContainerView seekbarContainerView2 = (SeekbarContainerView) objects4[10];
                    SeekbarContainerView seekbarContainerView3 = (SeekbarContainerView) objects4[11];
                    SeekbarContainerView seekbarContainerView4 = (SeekbarContainerView) objects4[7];
                    SeekbarContainerView seekbarContainerView5 = (SeekbarContainerView) objects4[8];
                    SeekbarContainerView seekbarContainerView6 = (SeekbarContainerView) objects4[9];
                    LinearLayout linearLayout3 = (LinearLayout) objects4[5];
                    AppCompatSpinner appCompatSpinner = (AppCompatSpinner) objects4[4];
                    ColorEditBottomContainerBinding binding3 = new ColorEditBottomContainerBinding(dataBindingComponent, view, seekbarContainerView, textView9, textView10, seekbarContainerView2, seekbarContainerView3, seekbarContainerView4, seekbarContainerView5, seekbarContainerView6, linearLayout3, appCompatSpinner);
                    binding3.dirtyFlags = -1L;
                    ((ConstraintLayout) objects4[0]).setTag("color_edit_bottom");
                    // The line above set the ConstraintLayout root's tag to "color_edit_bottom"
                    // rather than null. Cases 15, 17, 19 and 21 set the same string, so that tag
                    // alone cannot tell these five layouts apart.
                    binding3.setRootTag(view);
                    binding3.invalidateAll();
                    return binding3;
                }
                Errors.fail("The tag for lib_color_edit_bottom_container is invalid. Received: " + tag);
                return null;
            case 4:
                // Six slots. The RadioGroup sits at slot 2 and the two RadioButtons at slots 3 and
                // 4, followed by the Button at slot 5.
                if ("layout/lib_color_select_fragment_layout_0".equals(tag)) {
                    Object[] objects5 = ViewDataBinding.mapBindings(dataBindingComponent, view, 6, ColorSelectFragmentBinding.viewsWithIds);
                    LinearLayout linearLayout4 = (LinearLayout) objects5[1];
                    Button button = (Button) objects5[5];
                    RadioButton radioButton = (RadioButton) objects5[3];
                    RadioGroup radioGroup = (RadioGroup) objects5[2];
                    RadioButton radioButton2 = (RadioButton) objects5[4];
                    ColorSelectFragmentBinding binding4 = new ColorSelectFragmentBinding(dataBindingComponent, view, linearLayout4, button, radioGroup);
                    binding4.dirtyFlags = -1L;
                    // This branch clears the tag both through the binding's taggedView field and
                    // on the ConstraintLayout in slot 0, then also calls setRootTag, combining the
                    // two patterns the other cases use.
                    binding4.taggedView.setTag(null);
                    ((ConstraintLayout) objects5[0]).setTag(null);
                    binding4.setRootTag(view);
                    binding4.invalidateAll();
                    return binding4;
                }
                Errors.fail("The tag for lib_color_select_fragment_layout is invalid. Received: " + tag);
                return null;
            case 5:
                if ("layout/lib_decoration_config_bottom_container_0".equals(tag)) {
                    // Twenty-two slots, 0 to 21, with a CoordinatorLayout as root. The constructor
                    // takes sixteen arguments: the component, the view and fourteen views from
                    // slots 16, 17, 10, 9, 3, 20, 21, 19, 5, 6, 2, 14, 18 and 13, in that order.
                    Object[] objects6 = ViewDataBinding.mapBindings(dataBindingComponent, view, 22, DecorationEditBinding.viewsWithIds);
                    SwitchCompat switchCompat = (SwitchCompat) objects6[16];
                    SeekbarContainerView seekbarContainerView7 = (SeekbarContainerView) objects6[17];
                    TextView textView11 = (TextView) objects6[10];
                    LinearLayout linearLayout5 = (LinearLayout) objects6[8];
                    CheckBox checkBox = (CheckBox) objects6[9];
                    RecyclerView recyclerView = (RecyclerView) objects6[3];
                    LinearLayout linearLayout6 = (LinearLayout) objects6[1];
                    SwitchMaterial switchMaterial = (SwitchMaterial) objects6[7];
                    SeekbarContainerView seekbarContainerView8 = (SeekbarContainerView) objects6[20];
                    SeekbarContainerView seekbarContainerView9 = (SeekbarContainerView) objects6[21];
                    SeekbarContainerView seekbarContainerView10 = (SeekbarContainerView) objects6[19];
                    SwitchMaterial switchMaterial2 = (SwitchMaterial) objects6[5];
                    SwitchMaterial switchMaterial3 = (SwitchMaterial) objects6[6];
                    SwitchMaterial switchMaterial4 = (SwitchMaterial) objects6[2];
                    LinearLayout linearLayout7 = (LinearLayout) objects6[15];
                    RecyclerView recyclerView2 = (RecyclerView) objects6[14];
                    LinearLayout linearLayout8 = (LinearLayout) objects6[11];
                    TextView textView12 = (TextView) objects6[12];
                    SeekbarContainerView seekbarContainerView11 = (SeekbarContainerView) objects6[18];
                    AppCompatButton appCompatButton = (AppCompatButton) objects6[13];
                    LinearLayout linearLayout9 = (LinearLayout) objects6[4];
                    DecorationEditBinding binding = new DecorationEditBinding(dataBindingComponent, view, switchCompat, seekbarContainerView7, textView11, checkBox, recyclerView, seekbarContainerView8, seekbarContainerView9, seekbarContainerView10, switchMaterial2, switchMaterial3, switchMaterial4, recyclerView2, seekbarContainerView11, appCompatButton);
                    // This binding's flag field is named mDirtyFlags rather than dirtyFlags; it
                    // still gets the all-bits value -1L.
                    binding.mDirtyFlags = -1L;
                    ((CoordinatorLayout) objects6[0]).setTag(null);
                    // Slot 0 is cast to CoordinatorLayout before its tag is cleared, so a layout
                    // whose root is another type throws ClassCastException at that cast instead.
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                Errors.fail("The tag for lib_decoration_config_bottom_container is invalid. Received: " + tag);
                return null;
            case 6:
                if ("layout/lib_decoration_display_item_0".equals(tag)) {
                    // The tag literal and the layout id, not the binding class name
                    // ImageItemBinding, pick this branch. Five slots; the four ImageViews are
                    // passed in slot order 4, 3, 1, 2.
                    Object[] objects7 = ViewDataBinding.mapBindings(dataBindingComponent, view, 5, ImageItemBinding.viewsWithIds);
                    ImageView imageView5 = (ImageView) objects7[4];
                    ImageView imageView6 = (ImageView) objects7[3];
                    ImageView imageView7 = (ImageView) objects7[1];
                    ImageView imageView8 = (ImageView) objects7[2];
                    ImageItemBinding binding5 = new ImageItemBinding(dataBindingComponent, view, imageView5, imageView6, imageView7, imageView8);
                    binding5.dirtyFlags = -1L;
                    ((ConstraintLayout) objects7[0]).setTag(null);
                    binding5.setRootTag(view);
                    binding5.invalidateAll();
                    return binding5;
                }
                Errors.fail("The tag for lib_decoration_display_item is invalid. Received: " + tag);
                return null;
            case 7:
                if ("layout/lib_glossy_config_bottom_container_0".equals(tag)) {
                    // Eight slots. Two switches (slots 3 and 2) and three sliders (slots 5, 7 and
                    // 6) reach the constructor interleaved as slider, switch, slider, switch,
                    // slider.
                    Object[] objects8 = ViewDataBinding.mapBindings(dataBindingComponent, view, 8, GlossyConfigBottomContainerBinding.viewsWithIds);
                    SeekbarContainerView seekbarContainerView12 = (SeekbarContainerView) objects8[5];
                    SwitchMaterial switchMaterial5 = (SwitchMaterial) objects8[3];
                    SeekbarContainerView seekbarContainerView13 = (SeekbarContainerView) objects8[7];
                    SwitchMaterial switchMaterial6 = (SwitchMaterial) objects8[2];
                    SeekbarContainerView seekbarContainerView14 = (SeekbarContainerView) objects8[6];
                    LinearLayout linearLayout10 = (LinearLayout) objects8[4];
                    LinearLayout linearLayout11 = (LinearLayout) objects8[1];
                    GlossyConfigBottomContainerBinding binding6 = new GlossyConfigBottomContainerBinding(dataBindingComponent, view, seekbarContainerView12, switchMaterial5, seekbarContainerView13, switchMaterial6, seekbarContainerView14);
                    binding6.dirtyFlags = -1L;
                    ((ConstraintLayout) objects8[0]).setTag(null);
                    binding6.setRootTag(view);
                    binding6.invalidateAll();
                    return binding6;
                }
                Errors.fail("The tag for lib_glossy_config_bottom_container is invalid. Received: " + tag);
                return null;
            case 8:
                // Four slots, with the same attach pattern as case 1. The ConstraintLayout in slot
                // 0 is passed to the constructor between the two Buttons, which come from slots 2
                // and 1.
                if ("layout/lib_home_activity_layout_0".equals(tag)) {
                    Object[] objects9 = ViewDataBinding.mapBindings(dataBindingComponent, view, 4, HomeActivityBinding.viewsWithIds);
                    Button button2 = (Button) objects9[2];
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) objects9[0];
                    Button button3 = (Button) objects9[1];
                    RecyclerView recyclerView3 = (RecyclerView) objects9[3];
                    HomeActivityBinding binding7 = new HomeActivityBinding(dataBindingComponent, view, button2, constraintLayout2, button3, recyclerView3);
                    binding7.dirtyFlags = -1L;
                    binding7.taggedView.setTag(null);
                    // The binding is stored on the root under R.id.dataBinding before
                    // invalidateAll, matching the order of every other branch.
                    view.setTag(R.id.dataBinding, binding7);
                    binding7.invalidateAll();
                    return binding7;
                }
                Errors.fail("The tag for lib_home_activity_layout is invalid. Received: " + tag);
                return null;
            case 9:
                if ("layout/lib_icon_edit_fragment_container_0".equals(tag)) {
                    // The smallest mapping, with a count of 2: the root in slot 0 and one
                    // RecyclerView in slot 1.
                    Object[] objects10 = ViewDataBinding.mapBindings(dataBindingComponent, view, 2, IconEditFragmentContainerBinding.viewsWithIds);
                    RecyclerView recyclerView4 = (RecyclerView) objects10[1];
                    IconEditFragmentContainerBinding binding8 = new IconEditFragmentContainerBinding(dataBindingComponent, view, recyclerView4);
                    binding8.dirtyFlags = -1L;
                    ((ConstraintLayout) objects10[0]).setTag(null);
                    binding8.setRootTag(view);
                    binding8.invalidateAll();
                    return binding8;
                }
                Errors.fail("The tag for lib_icon_edit_fragment_container is invalid. Received: " + tag);
                return null;
            case 10:
                if ("layout/lib_icon_edit_item_layout_0".equals(tag)) {
                    // The same slot shape as case 2, an ImageView at slot 1 and a TextView at slot
                    // 2, but the root in slot 0 is a ConstraintLayout.
                    Object[] objects11 = ViewDataBinding.mapBindings(dataBindingComponent, view, 3, IconEditItemBinding.viewsWithIds);
                    ImageView imageView9 = (ImageView) objects11[1];
                    TextView textView13 = (TextView) objects11[2];
                    IconEditItemBinding binding9 = new IconEditItemBinding(dataBindingComponent, view, imageView9, textView13);
                    binding9.dirtyFlags = -1L;
                    ((ConstraintLayout) objects11[0]).setTag(null);
                    binding9.setRootTag(view);
                    binding9.invalidateAll();
                    return binding9;
                }
                Errors.fail("The tag for lib_icon_edit_item_layout is invalid. Received: " + tag);
                return null;
            case 11:
                if ("layout/lib_icon_preview_layout_0".equals(tag)) {
                    // Three slots, with the RecyclerView at slot 2 after the TextView at slot 1;
                    // case 12 has the same count and types in the same slots.
                    Object[] objects12 = ViewDataBinding.mapBindings(dataBindingComponent, view, 3, IconPreviewBinding.viewsWithIds);
                    TextView textView14 = (TextView) objects12[1];
                    RecyclerView recyclerView5 = (RecyclerView) objects12[2];
                    IconPreviewBinding binding10 = new IconPreviewBinding(dataBindingComponent, view, recyclerView5);
                    binding10.dirtyFlags = -1L;
                    ((ConstraintLayout) objects12[0]).setTag(null);
                    binding10.setRootTag(view);
                    binding10.invalidateAll();
                    return binding10;
                }
                Errors.fail("The tag for lib_icon_preview_layout is invalid. Received: " + tag);
                return null;
            case 12:
                if ("layout/lib_iconpack_select_layout_0".equals(tag)) {
                    Object[] objects13 = ViewDataBinding.mapBindings(dataBindingComponent, view, 3, IconpackSelectBinding.viewsWithIds);
                    RecyclerView recyclerView6 = (RecyclerView) objects13[2];
                    TextView textView15 = (TextView) objects13[1];
                    IconpackSelectBinding binding11 = new IconpackSelectBinding(dataBindingComponent, view, recyclerView6);
                    binding11.dirtyFlags = -1L;
                    ((ConstraintLayout) objects13[0]).setTag(null);
                    binding11.setRootTag(view);
                    binding11.invalidateAll();
                    return binding11;
                }
                Errors.fail("The tag for lib_iconpack_select_layout is invalid. Received: " + tag);
                return null;
            case 13:
                if ("layout/lib_image_select_container_0".equals(tag)) {
                    // Three slots: a LinearLayout at slot 1 and a RecyclerView at slot 2, under a
                    // ConstraintLayout root.
                    Object[] objects14 = ViewDataBinding.mapBindings(dataBindingComponent, view, 3, ImageSelectContainerBinding.viewsWithIds);
                    RecyclerView recyclerView7 = (RecyclerView) objects14[2];
                    LinearLayout linearLayout12 = (LinearLayout) objects14[1];
                    ImageSelectContainerBinding binding12 = new ImageSelectContainerBinding(dataBindingComponent, view, recyclerView7);
                    binding12.dirtyFlags = -1L;
                    ((ConstraintLayout) objects14[0]).setTag(null);
                    binding12.setRootTag(view);
                    binding12.invalidateAll();
                    return binding12;
                }
                Errors.fail("The tag for lib_image_select_container is invalid. Received: " + tag);
                return null;
            case 14:
                if ("layout/lib_item_icon_preview_0".equals(tag)) {
                    // Three slots with a LinearLayout root, as in case 2; slot 1 is the ImageView
                    // handed to the constructor.
                    Object[] objects15 = ViewDataBinding.mapBindings(dataBindingComponent, view, 3, ItemIconPreviewBinding.viewsWithIds);
                    ImageView imageView10 = (ImageView) objects15[1];
                    TextView textView16 = (TextView) objects15[2];
                    ItemIconPreviewBinding binding13 = new ItemIconPreviewBinding(dataBindingComponent, view, imageView10);
                    binding13.dirtyFlags = -1L;
                    ((LinearLayout) objects15[0]).setTag(null);
                    binding13.setRootTag(view);
                    binding13.invalidateAll();
                    return binding13;
                }
                Errors.fail("The tag for lib_item_icon_preview is invalid. Received: " + tag);
                return null;
            case 15:
                if ("layout/lib_logo_blur_bottom_container_0".equals(tag)) {
                    // Eight slots. The constructor receives slots 5, 2, 6, 7, 4: three sliders
                    // around one switch, then the last slider. This is one of the five roots
                    // retagged "color_edit_bottom".
                    Object[] objects16 = ViewDataBinding.mapBindings(dataBindingComponent, view, 8, LogoBlurBottomContainerBinding.viewsWithIds);
                    SeekbarContainerView seekbarContainerView15 = (SeekbarContainerView) objects16[5];
                    RelativeLayout relativeLayout2 = (RelativeLayout) objects16[1];
                    SwitchMaterial switchMaterial7 = (SwitchMaterial) objects16[2];
                    SeekbarContainerView seekbarContainerView16 = (SeekbarContainerView) objects16[6];
                    SeekbarContainerView seekbarContainerView17 = (SeekbarContainerView) objects16[7];
                    LinearLayout linearLayout13 = (LinearLayout) objects16[3];
                    SeekbarContainerView seekbarContainerView18 = (SeekbarContainerView) objects16[4];
                    LogoBlurBottomContainerBinding binding14 = new LogoBlurBottomContainerBinding(dataBindingComponent, view, seekbarContainerView15, switchMaterial7, seekbarContainerView16, seekbarContainerView17, seekbarContainerView18);
                    binding14.dirtyFlags = -1L;
                    ((ConstraintLayout) objects16[0]).setTag("color_edit_bottom");
                    binding14.setRootTag(view);
                    binding14.invalidateAll();
                    return binding14;
                }
                Errors.fail("The tag for lib_logo_blur_bottom_container is invalid. Received: " + tag);
                return null;
            case 16:
                if ("layout/lib_logo_edit_bottom_container_0".equals(tag)) {
                    // Eleven slots, 0 to 10. The constructor takes slot 5, then the Button at 3
                    // and the TextView at 2, then the sliders at 7, 8, 6, 10 and 9 in that order.
                    Object[] objects17 = ViewDataBinding.mapBindings(dataBindingComponent, view, 11, LogoEditBottomContainerBinding.viewsWithIds);
                    SeekbarContainerView seekbarContainerView19 = (SeekbarContainerView) objects17[5];
                    Button button4 = (Button) objects17[3];
                    TextView textView17 = (TextView) objects17[2];
                    SeekbarContainerView seekbarContainerView20 = (SeekbarContainerView) objects17[7];
                    SeekbarContainerView seekbarContainerView21 = (SeekbarContainerView) objects17[8];
                    LinearLayout linearLayout14 = (LinearLayout) objects17[4];
                    SeekbarContainerView seekbarContainerView22 = (SeekbarContainerView) objects17[6];
                    SeekbarContainerView seekbarContainerView23 = (SeekbarContainerView) objects17[10];
                    SeekbarContainerView seekbarContainerView24 = (SeekbarContainerView) objects17[9];
                    LinearLayout linearLayout15 = (LinearLayout) objects17[1];
                    LogoEditBottomContainerBinding binding15 = new LogoEditBottomContainerBinding(dataBindingComponent, view, seekbarContainerView19, button4, textView17, seekbarContainerView20, seekbarContainerView21, seekbarContainerView22, seekbarContainerView23, seekbarContainerView24);
                    binding15.dirtyFlags = -1L;
                    ((ConstraintLayout) objects17[0]).setTag(null);
                    binding15.setRootTag(view);
                    binding15.invalidateAll();
                    return binding15;
                }
                Errors.fail("The tag for lib_logo_edit_bottom_container is invalid. Received: " + tag);
                return null;
            case 17:
                if ("layout/lib_long_shadow_bottom_container_0".equals(tag)) {
                    // Seven slots. The constructor receives slots 5, 2, 6 and 4, and the root is
                    // again retagged "color_edit_bottom".
                    Object[] objects18 = ViewDataBinding.mapBindings(dataBindingComponent, view, 7, LongShadowBottomContainerBinding.viewsWithIds);
                    SeekbarContainerView seekbarContainerView25 = (SeekbarContainerView) objects18[5];
                    RelativeLayout relativeLayout3 = (RelativeLayout) objects18[1];
                    SwitchMaterial switchMaterial8 = (SwitchMaterial) objects18[2];
                    SeekbarContainerView seekbarContainerView26 = (SeekbarContainerView) objects18[6];
                    SeekbarContainerView seekbarContainerView27 = (SeekbarContainerView) objects18[4];
                    LinearLayout linearLayout16 = (LinearLayout) objects18[3];
                    LongShadowBottomContainerBinding binding16 = new LongShadowBottomContainerBinding(dataBindingComponent, view, seekbarContainerView25, switchMaterial8, seekbarContainerView26, seekbarContainerView27);
                    binding16.dirtyFlags = -1L;
                    ((ConstraintLayout) objects18[0]).setTag("color_edit_bottom");
                    binding16.setRootTag(view);
                    binding16.invalidateAll();
                    return binding16;
                }
                Errors.fail("The tag for lib_long_shadow_bottom_container is invalid. Received: " + tag);
                return null;
            case 18:
                if ("layout/lib_seekbar_container_0".equals(tag)) {
                    // Six slots. The SeekBar at slot 5 is passed first, followed by the ImageViews
                    // at 1 and 4 and the TextViews at 2 and 3.
                    Object[] objects19 = ViewDataBinding.mapBindings(dataBindingComponent, view, 6, SeekbarLayoutBinding.viewsWithIds);
                    AppCompatSeekBar appCompatSeekBar = (AppCompatSeekBar) objects19[5];
                    ImageView imageView11 = (ImageView) objects19[1];
                    ImageView imageView12 = (ImageView) objects19[4];
                    TextView textView18 = (TextView) objects19[2];
                    TextView textView19 = (TextView) objects19[3];
                    SeekbarLayoutBinding binding17 = new SeekbarLayoutBinding(dataBindingComponent, view, appCompatSeekBar, imageView11, imageView12, textView18, textView19);
                    // This binding names its flag field pendingFlags; it receives the same
                    // all-bits -1L as the dirtyFlags fields elsewhere.
                    binding17.pendingFlags = -1L;
                    ((ConstraintLayout) objects19[0]).setTag(null);
                    binding17.setRootTag(view);
                    binding17.invalidateAll();
                    return binding17;
                }
                Errors.fail("The tag for lib_seekbar_container is invalid. Received: " + tag);
                return null;
            case 19:
                if ("layout/lib_shadow_bottom_container_0".equals(tag)) {
                    // Twelve slots. The constructor order is 2, 3, 9, 7, 11, 8, 5, 10: a TextView,
                    // a switch, a slider, a switch, two sliders, a LinearLayout and a final
                    // slider.
                    Object[] objects20 = ViewDataBinding.mapBindings(dataBindingComponent, view, 12, ShadowBottomContainerBinding.viewsWithIds);
                    TextView textView20 = (TextView) objects20[2];
                    RelativeLayout relativeLayout4 = (RelativeLayout) objects20[1];
                    SwitchMaterial switchMaterial9 = (SwitchMaterial) objects20[3];
                    SeekbarContainerView seekbarContainerView28 = (SeekbarContainerView) objects20[9];
                    SwitchMaterial switchMaterial10 = (SwitchMaterial) objects20[7];
                    SeekbarContainerView seekbarContainerView29 = (SeekbarContainerView) objects20[11];
                    SeekbarContainerView seekbarContainerView30 = (SeekbarContainerView) objects20[8];
                    LinearLayout linearLayout17 = (LinearLayout) objects20[4];
                    LinearLayout linearLayout18 = (LinearLayout) objects20[5];
                    TextView textView21 = (TextView) objects20[6];
                    SeekbarContainerView seekbarContainerView31 = (SeekbarContainerView) objects20[10];
                    ShadowBottomContainerBinding binding18 = new ShadowBottomContainerBinding(dataBindingComponent, view, textView20, switchMaterial9, seekbarContainerView28, switchMaterial10, seekbarContainerView29, seekbarContainerView30, linearLayout18, seekbarContainerView31);
                    binding18.dirtyFlags = -1L;
                    ((ConstraintLayout) objects20[0]).setTag("color_edit_bottom");
                    binding18.setRootTag(view);
                    binding18.invalidateAll();
                    return binding18;
                }
                Errors.fail("The tag for lib_shadow_bottom_container is invalid. Received: " + tag);
                return null;
            case 20:
                if ("layout/lib_shape_edit_bottom_container_0".equals(tag)) {
                    // Seven slots. The four sliders are passed in slot order 3, 5, 6, 4, then the
                    // RecyclerView from slot 1.
                    Object[] objects21 = ViewDataBinding.mapBindings(dataBindingComponent, view, 7, ShapeEditBottomContainerBinding.viewsWithIds);
                    SeekbarContainerView seekbarContainerView32 = (SeekbarContainerView) objects21[3];
                    SeekbarContainerView seekbarContainerView33 = (SeekbarContainerView) objects21[5];
                    SeekbarContainerView seekbarContainerView34 = (SeekbarContainerView) objects21[6];
                    LinearLayout linearLayout19 = (LinearLayout) objects21[2];
                    SeekbarContainerView seekbarContainerView35 = (SeekbarContainerView) objects21[4];
                    RecyclerView recyclerView8 = (RecyclerView) objects21[1];
                    ShapeEditBottomContainerBinding binding19 = new ShapeEditBottomContainerBinding(dataBindingComponent, view, seekbarContainerView32, seekbarContainerView33, seekbarContainerView34, seekbarContainerView35, recyclerView8);
                    binding19.dirtyFlags = -1L;
                    ((ConstraintLayout) objects21[0]).setTag(null);
                    binding19.setRootTag(view);
                    binding19.invalidateAll();
                    return binding19;
                }
                Errors.fail("The tag for lib_shape_edit_bottom_container is invalid. Received: " + tag);
                return null;
            case 21:
                if ("layout/lib_stroke_bottom_container_0".equals(tag)) {
                    // Seven slots. The constructor takes the TextView at 2, the switch at 3, then
                    // the sliders at 6 and 5.
                    Object[] objects22 = ViewDataBinding.mapBindings(dataBindingComponent, view, 7, StrokeBottomContainerBinding.viewsWithIds);
                    TextView textView22 = (TextView) objects22[2];
                    RelativeLayout relativeLayout5 = (RelativeLayout) objects22[1];
                    SwitchMaterial switchMaterial11 = (SwitchMaterial) objects22[3];
                    SeekbarContainerView seekbarContainerView36 = (SeekbarContainerView) objects22[6];
                    LinearLayout linearLayout20 = (LinearLayout) objects22[4];
                    SeekbarContainerView seekbarContainerView37 = (SeekbarContainerView) objects22[5];
                    StrokeBottomContainerBinding binding20 = new StrokeBottomContainerBinding(dataBindingComponent, view, textView22, switchMaterial11, seekbarContainerView36, seekbarContainerView37);
                    binding20.dirtyFlags = -1L;
                    ((ConstraintLayout) objects22[0]).setTag("color_edit_bottom");
                    binding20.setRootTag(view);
                    binding20.invalidateAll();
                    return binding20;
                }
                Errors.fail("The tag for lib_stroke_bottom_container is invalid. Received: " + tag);
                return null;
            case 22:
                if ("layout/lib_texture_config_bottom_container_0".equals(tag)) {
                    // Sixteen slots, 0 to 15. The constructor receives slots 12, 9, 8, 2, 15, 3,
                    // 4, 14, 7 and 10. There are CheckBoxes at slots 8 and 13, and only the one at
                    // 8 appears in that list.
                    Object[] objects23 = ViewDataBinding.mapBindings(dataBindingComponent, view, 16, TextureConfigBottomContainerBinding.viewsWithIds);
                    SeekbarContainerView seekbarContainerView38 = (SeekbarContainerView) objects23[12];
                    TextView textView23 = (TextView) objects23[9];
                    CheckBox checkBox = (CheckBox) objects23[8];
                    SwitchMaterial switchMaterial12 = (SwitchMaterial) objects23[2];
                    SeekbarContainerView seekbarContainerView39 = (SeekbarContainerView) objects23[15];
                    SwitchMaterial switchMaterial13 = (SwitchMaterial) objects23[3];
                    SwitchMaterial switchMaterial14 = (SwitchMaterial) objects23[4];
                    CheckBox checkBox2 = (CheckBox) objects23[13];
                    LinearLayout linearLayout22 = (LinearLayout) objects23[11];
                    SeekbarContainerView seekbarContainerView40 = (SeekbarContainerView) objects23[14];
                    AppCompatButton appCompatButton2 = (AppCompatButton) objects23[7];
                    LinearLayout linearLayout23 = (LinearLayout) objects23[5];
                    RecyclerView recyclerView9 = (RecyclerView) objects23[10];
                    TextView textView24 = (TextView) objects23[6];
                    LinearLayout linearLayout24 = (LinearLayout) objects23[1];
                    TextureConfigBottomContainerBinding binding = new TextureConfigBottomContainerBinding(dataBindingComponent, view, seekbarContainerView38, textView23, checkBox, switchMaterial12, seekbarContainerView39, switchMaterial13, switchMaterial14, seekbarContainerView40, appCompatButton2, recyclerView9);
                    // The local is named binding here as in cases 1 and 5; each declaration sits
                    // inside its own if block, so the repeated name does not clash.
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) objects23[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                Errors.fail("The tag for lib_texture_config_bottom_container is invalid. Received: " + tag);
                return null;
            // Reached only if a value with no case is put into LAYOUT_IDS, which is public and
            // mutable; such a layout gets null. The branch also gives the switch a return on every
            // path.
            default:
                return null;
        }
    }

    /**
     * Never builds a binding. For a non-empty array and a registered layout whose first view has
     * no plain tag, it calls Checks.fail, and in every case it returns null.
     */
    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] array, int layoutId) {
        // The && operands run left to right and stop at the first false one. The length test
        // guards array[0], and the table lookup keeps unregistered layouts from reading the array
        // at all. An empty array skips the check and returns null, while a null array throws
        // NullPointerException at array.length.
        if (array.length != 0 && LAYOUT_IDS.get(layoutId) > 0 && array[0].getTag() == null) {
            Checks.fail("view must have a tag");
        }
        // Null is returned even for a registered layout with a tagged first view, because no
        // branch here constructs a binding from an array of roots.
        return null;
    }
}
