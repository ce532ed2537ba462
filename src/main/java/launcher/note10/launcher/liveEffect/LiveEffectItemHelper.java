/*
 * Keeps nine lists of effect items, each built on its getter's first call and returned as the same
 * cached list after that. Each item is made with an icon drawable, a title string and a name, and
 * the name is the key both lookups match. getItemByName(name, items) resolves a saved name within
 * one list and falls back to its first entry. getItemByName(name) searches every list in a fixed
 * order and returns null when nothing matches. All getters are static synchronized, so they share
 * the class lock.
 */
package launcher.note10.launcher.liveEffect;

import android.text.TextUtils;

import java.util.ArrayList;

import launcher.note10.launcher.R;
import launcher.note10.launcher.liveEffect.bezierclock.BezierClockItem;
import launcher.note10.launcher.liveEffect.blooba.WaterDropItem;
import launcher.note10.launcher.liveEffect.footprint.FootPrintItem;
import launcher.note10.launcher.liveEffect.gif.GifItem;
import launcher.note10.launcher.liveEffect.newtoncradle.NewtonCradleItem;
import launcher.note10.launcher.liveEffect.particle.ParticleItem;
import launcher.note10.launcher.liveEffect.particle.PictureParticleItem;
import launcher.note10.launcher.liveEffect.rgbLight.BreathLightItem;
import launcher.note10.launcher.liveEffect.rgbLight.RGBLightItem;
import launcher.note10.launcher.liveEffect.wave.WaveItem;

/**
 * The live effects the launcher offers, by panel tab (desktop, edge, picture) and by family
 * (weathers, flowers, leaves, animals, neon lights, footprints). A family item on a tab stands
 * for the variant saved for that family. Each list is built once.
 */
public final class LiveEffectItemHelper {
    /**
     * Each list stays null until its getter runs and then lives for the rest of the process. The
     * getter hands out this list itself, so a change one caller makes is seen by every later
     * caller.
     */
    private static ArrayList<LiveEffectItem> sLiveItems;
    private static ArrayList<LiveEffectItem> sEdgeItems;
    private static ArrayList<LiveEffectItem> sPhotoItems;
    private static ArrayList<LiveEffectItem> sWeatherItems;
    private static ArrayList<LiveEffectItem> sFlowerItems;
    private static ArrayList<LiveEffectItem> sLeavesItems;
    private static ArrayList<LiveEffectItem> sAnimalsItems;
    private static ArrayList<LiveEffectItem> sNeonLightItems;
    private static ArrayList<LiveEffectItem> sFootPrintItems;

    private LiveEffectItemHelper() {
    }

    /**
     * Makes a new none item on each call, so each tab owns its own instance at index 0, and the
     * one-list lookup falls back to it on these tabs.
     */
    private static LiveEffectItem none() {
        return new LiveEffectItem(R.drawable.ic_none, R.string.live_effect_none, "none");
    }

    /** The desktop tab. */
    public static synchronized ArrayList<LiveEffectItem> getLiveItems() {
        // Built under the class lock, so two threads calling at the same moment still get one
        // list.
        if (sLiveItems == null) {
            sLiveItems = new ArrayList<>();
            sLiveItems.add(none());
            // Family entries such as weathers, flower, leaves, animals and footprint sit on this
            // tab beside single effects such as water_drop, wave and star.
            sLiveItems.add(new WeatherItem(R.drawable.le_ic_weathers, R.string.live_effect_weathers, "weathers"));
            sLiveItems.add(new WaterDropItem(R.drawable.le_ic_water_drop, R.string.live_effect_water_drop, "water_drop", 0xff4fc3f7));
            sLiveItems.add(new GifItem(new int[]{R.drawable.le_spray0, R.drawable.le_spray1, R.drawable.le_spray2},
                    new int[]{120, 120, 120}));
            sLiveItems.add(new WaveItem(R.drawable.le_ic_wave, R.string.live_effect_wave, "wave"));
            sLiveItems.add(new FlowerItem(R.drawable.le_ic_flowers, R.string.live_effect_flowers, "flower"));
            sLiveItems.add(new LeavesItem(R.drawable.le_ic_leaves, R.string.live_effect_leaves, "leaves"));
            // Both lookups compare names case-sensitively, so this item matches only "Clock", not
            // "clock"; the same holds for Marquee, lamb1 and lamb2.
            sLiveItems.add(new BezierClockItem(R.drawable.le_ic_clock, R.string.live_effect_clock, "Clock"));
            sLiveItems.add(new AnimalsItem(R.drawable.le_ic_animals, R.string.live_effect_animals, "animals"));
            sLiveItems.add(new FootItem(R.drawable.le_ic_footprint, R.string.live_effect_footprint, "footprint"));
            // A second GifItem made with no arguments, so its icon, title and name are whatever
            // GifItem's own constructor sets.
            sLiveItems.add(new GifItem());
            // star is placed straight on this tab and is in no family list, so a lookup finds it
            // only here.
            sLiveItems.add(new ParticleItem(R.drawable.le_star, R.string.live_effect_star, "star", ParticleItem.STAR, 40, R.drawable.le_star));
        }
        return sLiveItems;
    }

    /** The edge tab. */
    public static synchronized ArrayList<LiveEffectItem> getEdgeItems() {
        if (sEdgeItems == null) {
            sEdgeItems = new ArrayList<>();
            sEdgeItems.add(none());
            // This marquee and the neon family's lamb2 share an icon and a title but differ in
            // colours and name, so only the name tells them apart in a lookup. Its colour list
            // starts and ends with the same value.
            sEdgeItems.add(new RGBLightItem(R.drawable.le_ic_marquee, R.string.live_effect_marquee, "Marquee",
                    new int[]{0xfffd0000, 0xffffff01, 0xff01ff01, 0xff01ffff, 0xff0101fe, 0xffff01fe, 0xfffd0000}, 2500, 0, 10));
            // Stands for the neon light family, whose variants come from getNeonLightItems.
            sEdgeItems.add(new NeonLightItem(R.drawable.le_ic_neon, R.string.live_effect_neon_light, "neon_light"));
        }
        return sEdgeItems;
    }

    /** The picture tab: effects that show the pictures the user picks. */
    public static synchronized ArrayList<LiveEffectItem> getPhotoItems() {
        if (sPhotoItems == null) {
            sPhotoItems = new ArrayList<>();
            sPhotoItems.add(none());
            // The three picture effects use one constructor and differ only in icon, title, name
            // and the integer passed third; each passes false last.
            sPhotoItems.add(new PictureParticleItem(R.drawable.le_ic_picture_disc, R.string.live_effect_picture_disc, 6, "picture_disc", false));
            sPhotoItems.add(new PictureParticleItem(R.drawable.le_ic_picture_paper, R.string.live_effect_picture_paper, 12, "picture_paper", false));
            sPhotoItems.add(new PictureParticleItem(R.drawable.le_ic_picture_bubbles, R.string.live_effect_picture_bubbles, 12, "picture_bubbles", false));
            // NewtonCradleItem takes its arguments in a different order: the flag, the name, the
            // icon, then the title.
            sPhotoItems.add(new NewtonCradleItem(false, "pendulums", R.drawable.le_ic_pendulums, R.string.live_effect_pendulums));
        }
        return sPhotoItems;
    }

    public static synchronized ArrayList<LiveEffectItem> getWeatherItems() {
        if (sWeatherItems == null) {
            sWeatherItems = new ArrayList<>();
            // Rain comes first, so the one-list lookup falls back to it when a saved weather name
            // is unknown. The same goes for sakura, leaves0, firefly, lamb1 and footprint_default
            // in the other families.
            sWeatherItems.add(new ParticleItem(R.drawable.le_rain, R.string.live_effect_rain, "rain", ParticleItem.RAIN, 60, R.drawable.le_rain));
            sWeatherItems.add(new ParticleItem(R.drawable.le_snow, R.string.live_effect_snow, "snow", ParticleItem.SNOW, 50, R.drawable.le_snow));
            sWeatherItems.add(new ParticleItem(R.drawable.le_snowflake, R.string.live_effect_snowflake, "snowflake", ParticleItem.SNOWFLAKE, 30, R.drawable.le_snowflake));
            sWeatherItems.add(new ParticleItem(R.drawable.le_shower, R.string.live_effect_shower, "shower", ParticleItem.SHOWER, 20, R.drawable.le_shower));
            sWeatherItems.add(new ParticleItem(R.drawable.le_cosmos, R.string.live_effect_cosmos, "cosmos", ParticleItem.COSMOS, 20, R.drawable.le_cosmos));
        }
        return sWeatherItems;
    }

    public static synchronized ArrayList<LiveEffectItem> getFlowerItems() {
        if (sFlowerItems == null) {
            sFlowerItems = new ArrayList<>();
            sFlowerItems.add(new ParticleItem(R.drawable.le_sakura, R.string.live_effect_sakura, "sakura", ParticleItem.SAKURA, 30, R.drawable.le_sakura));
            sFlowerItems.add(new ParticleItem(R.drawable.le_petal, R.string.live_effect_petal, "petal", ParticleItem.PETAL, 30, R.drawable.le_petal));
            sFlowerItems.add(new ParticleItem(R.drawable.le_rose, R.string.live_effect_rose, "rose", ParticleItem.ROSE, 20, R.drawable.le_rose));
            sFlowerItems.add(new ParticleItem(R.drawable.le_peach, R.string.live_effect_peach, "peach", ParticleItem.PEACH, 20, R.drawable.le_peach));
            // setTypes is called on the new item and its return value is what goes into the list,
            // so setTypes must return something a LiveEffectItem list accepts.
            sFlowerItems.add(new ParticleItem(R.drawable.le_lotus, R.string.live_effect_lotus, "lotus", ParticleItem.LOTUS, 0,
                    R.drawable.le_lotus, R.drawable.le_lotus_leaf).setTypes(0, 1, 2, 3));
            sFlowerItems.add(new ParticleItem(R.drawable.le_lotus_leaf, R.string.live_effect_lotus_leaf, "lotus_leaf", ParticleItem.LOTUS_LEAF, 6, R.drawable.le_lotus_leaf));
            // lotus_fall reuses the lotus icon but has its own name and title.
            sFlowerItems.add(new ParticleItem(R.drawable.le_lotus, R.string.live_effect_lotus_fall, "lotus_fall", ParticleItem.LOTUS_FALL, 20, R.drawable.le_lotus));
            sFlowerItems.add(new ParticleItem(R.drawable.le_dandelion, R.string.live_effect_dandelion, "dandelion", ParticleItem.DANDELION, 0,
                    R.drawable.le_dandelion_seed, R.drawable.le_dandelion).setTypes(1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0));
            sFlowerItems.add(new ParticleItem(R.drawable.le_dandelion_seed, R.string.live_effect_dandelion_seeds, "dandelion_seeds", ParticleItem.DANDELION_SEEDS, 30, R.drawable.le_dandelion_seed));
            sFlowerItems.add(new ParticleItem(R.drawable.le_flower, R.string.live_effect_flower_petals, "flowers", ParticleItem.FLOWER, 25, R.drawable.le_flower));
            sFlowerItems.add(new ParticleItem(R.drawable.le_clover, R.string.live_effect_clover, "clover", ParticleItem.CLOVER, 25, R.drawable.le_clover));
        }
        return sFlowerItems;
    }

    public static synchronized ArrayList<LiveEffectItem> getLeavesItems() {
        if (sLeavesItems == null) {
            sLeavesItems = new ArrayList<>();
            // The family's first name is leaves0, not leaves, so a lookup for leaves finds the
            // desktop tab's family entry rather than this item.
            sLeavesItems.add(new ParticleItem(R.drawable.le_maple, R.string.live_effect_maple, "leaves0", ParticleItem.MAPLE, 25, R.drawable.le_maple));
            sLeavesItems.add(new ParticleItem(R.drawable.le_ginkgo, R.string.live_effect_ginkgo, "ginkgo", ParticleItem.GINKGO, 25, R.drawable.le_ginkgo));
            sLeavesItems.add(new ParticleItem(R.drawable.le_red_leaf, R.string.live_effect_red_leaves, "red_leaves", ParticleItem.RED_LEAVES, 0,
                    R.drawable.le_red_leaf, R.drawable.le_red_leaf, R.drawable.le_red_leaf).setTypes(0, 1, 2, 0, 1, 0, 1, 2));
            sLeavesItems.add(new ParticleItem(R.drawable.le_willow, R.string.live_effect_willow, "willow", ParticleItem.WILLOW, 0,
                    R.drawable.le_willow).setTypes(0, 1, 2, 3, 4, 5, 6, 7, 8, 9));
            sLeavesItems.add(new ParticleItem(R.drawable.le_feather, R.string.live_effect_feather, "feather", ParticleItem.FEATHER, 20, R.drawable.le_feather));
            sLeavesItems.add(new ParticleItem(R.drawable.le_fan, R.string.live_effect_fan, "fan", ParticleItem.FAN, 0,
                    R.drawable.le_fan, R.drawable.le_fan).setTypes(0, 1, 2, 3));
        }
        return sLeavesItems;
    }

    public static synchronized ArrayList<LiveEffectItem> getsAnimalsItems() {
        if (sAnimalsItems == null) {
            sAnimalsItems = new ArrayList<>();
            sAnimalsItems.add(new ParticleItem(R.drawable.le_firefly, R.string.live_effect_firefly, "firefly", ParticleItem.FIREFLY, 30, R.drawable.le_firefly));
            sAnimalsItems.add(new ParticleItem(R.drawable.le_bubble, R.string.live_effect_bubbles, "bubbles", ParticleItem.BUBBLES, 25, R.drawable.le_bubble));
            sAnimalsItems.add(new ParticleItem(R.drawable.le_lamp, R.string.live_effect_lamp, "lamp", ParticleItem.LAMP, 0,
                    R.drawable.le_lamp).setTypes(0, 1, 2, 3, 4, 5, 6));
        }
        return sAnimalsItems;
    }

    public static synchronized ArrayList<LiveEffectItem> getNeonLightItems() {
        if (sNeonLightItems == null) {
            sNeonLightItems = new ArrayList<>();
            // Breath light and the marquee variant reuse the edge tab's neon and marquee icons.
            sNeonLightItems.add(new BreathLightItem(R.drawable.le_ic_neon, R.string.live_effect_breath_light, "lamb1",
                    new int[]{0xffe39f3c, 0xff8979e4, 0xffb7e13a, 0xffc1c6d1}));
            sNeonLightItems.add(new RGBLightItem(R.drawable.le_ic_marquee, R.string.live_effect_marquee, "lamb2",
                    new int[]{0xfffe1825, 0xfffe30f5, 0xff56f2fe, 0xfffe1825}, 2500, 0, 10));
        }
        return sNeonLightItems;
    }

    public static synchronized ArrayList<LiveEffectItem> getFootPrintItems() {
        if (sFootPrintItems == null) {
            sFootPrintItems = new ArrayList<>();
            // The default footprint gets a two-drawable array and the paw a one-drawable array.
            sFootPrintItems.add(new FootPrintItem(R.drawable.le_ic_footprint, R.string.live_effect_footprint, "footprint_default",
                    new int[]{R.drawable.le_foot_left, R.drawable.le_foot_right}));
            sFootPrintItems.add(new FootPrintItem(R.drawable.le_paw, R.string.live_effect_paw, "footprint_paw",
                    new int[]{R.drawable.le_paw}));
        }
        return sFootPrintItems;
    }

    /** The item of that name in items, or the first item when none has it. */
    public static LiveEffectItem getItemByName(String name, ArrayList<LiveEffectItem> items) {
        // A linear scan; TextUtils.equals treats two nulls as equal, so a null name matches an
        // item whose name is null.
        for (LiveEffectItem item : items) {
            if (TextUtils.equals(item.getName(), name)) {
                return item;
            }
        }
        // With no match the first item is returned: none on a tab, or the first variant in a
        // family. An empty list would throw IndexOutOfBoundsException here.
        return items.get(0);
    }

    /** The item of that name on any tab or in any family, or null. */
    public static LiveEffectItem getItemByName(String name) {
        // Calling each getter builds any list not made yet, so the first call here creates all
        // nine lists.
        ArrayList<ArrayList<LiveEffectItem>> lists = new ArrayList<>();
        lists.add(getLiveItems());
        lists.add(getEdgeItems());
        lists.add(getPhotoItems());
        lists.add(getWeatherItems());
        lists.add(getFlowerItems());
        lists.add(getLeavesItems());
        lists.add(getsAnimalsItems());
        lists.add(getNeonLightItems());
        lists.add(getFootPrintItems());
        // Tabs are searched first, then families, and the first match wins; if two lists held the
        // same name, the item from the earlier list would be returned.
        for (ArrayList<LiveEffectItem> items : lists) {
            for (LiveEffectItem item : items) {
                if (TextUtils.equals(item.getName(), name)) {
                    return item;
                }
            }
        }
        // Unlike the one-list lookup there is no fallback, so callers must handle null.
        return null;
    }
}
