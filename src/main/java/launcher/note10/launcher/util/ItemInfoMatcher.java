/*
 * Builds predicates over launcher items and their components, each pairing matches() with get(),
 * an optional value the predicate carries. Factory methods make leaf matchers for one object, a
 * component or package set, a user, or shortcut keys, and and() and or() join them into trees.
 * Each matcher holds references to its arguments, so a set changed after the call changes later
 * results.
 */
package launcher.note10.launcher.util;

import android.content.ComponentName;
import android.os.UserHandle;

import java.util.HashSet;

import launcher.note10.launcher.ItemInfo;
import launcher.note10.launcher.shortcuts.ShortcutKey;

/** Tells which items an operation applies to. */
public abstract class ItemInfoMatcher {

    /**
     * Non-null only from of(), ofUser() and and(); the component, package, shortcut and or()
     * matchers always return null.
     */
    public abstract Object get();

    /**
     * Only the component and package matchers read cn, and ofPackages calls getPackageName on it,
     * so a null cn throws there.
     */
    public abstract boolean matches(ItemInfo itemInfo, ComponentName componentName);

    /**
     * get() returns the first non-null value of the two, while matches() needs both sides to
     * match.
     */
    public ItemInfoMatcher and(final ItemInfoMatcher themes) {
        // Inside the anonymous class, this would mean the new matcher, so the receiver is kept as
        // self for both overrides.
        final ItemInfoMatcher self = this;
        return new ItemInfoMatcher() {
            @Override
            public Object get() {
                Object first = self.get();
                Object second = themes.get();
                if (first != null) {
                    return first;
                }
                return second;
            }

            @Override
            public boolean matches(ItemInfo item, ComponentName cn) {
                // && short-circuits, so themes is not asked when self already fails.
                return self.matches(item, cn) && themes.matches(item, cn);
            }
        };
    }

    /**
     * Matching compares singleMatcher with the item only; the component is ignored.
     */
    public static ItemInfoMatcher of(final Object singleMatcher) {
        return new ItemInfoMatcher() {
            @Override
            public Object get() {
                return singleMatcher;
            }

            @Override
            public boolean matches(ItemInfo item, ComponentName cn) {
                // The equality rule comes from singleMatcher's class, not ItemInfo's; a null
                // singleMatcher throws here.
                return singleMatcher.equals(item);
            }
        };
    }

    public static ItemInfoMatcher ofComponents(final HashSet components, final UserHandle user) {
        return new ItemInfoMatcher() {

            @Override
            public Object get() {
                return null;
            }

            @Override
            public boolean matches(ItemInfo item, ComponentName cn) {
                // Both the user and the exact component must match, and item.user must be
                // non-null.
                return item.user.equals(user) && components.contains(cn);
            }
        };
    }

    public static ItemInfoMatcher ofPackages(final HashSet packageNames, final UserHandle user) {
        return new ItemInfoMatcher() {
            @Override
            public Object get() {
                return null;
            }

            @Override
            public boolean matches(ItemInfo item, ComponentName cn) {
                // Any component of a listed package matches: with {"a.b"}, both a.b/.Main and
                // a.b/.Other match for the same user.
                return item.user.equals(user) && packageNames.contains(cn.getPackageName());
            }
        };
    }

    public static ItemInfoMatcher ofUser(final UserHandle user) {
        return new ItemInfoMatcher() {
            @Override
            public Object get() {
                return user;
            }

            @Override
            public boolean matches(ItemInfo item, ComponentName cn) {
                return item.user.equals(user);
            }
        };
    }

    /**
     * Unlike and(), the combined get() is always null.
     */
    public ItemInfoMatcher or(final ItemInfoMatcher themes) {
        final ItemInfoMatcher self = this;
        return new ItemInfoMatcher() {
            @Override
            public Object get() {
                return null;
            }

            @Override
            public boolean matches(ItemInfo item, ComponentName cn) {
                // || stops at the first hit, so themes runs only when self fails.
                return self.matches(item, cn) || themes.matches(item, cn);
            }
        };
    }

    /** The pinned app shortcuts among the keys. */
    public static ItemInfoMatcher ofShortcutKeys(final HashSet<ShortcutKey> keys) {
        return new ItemInfoMatcher() {
            @Override
            public Object get() {
                return null;
            }

            @Override
            public boolean matches(ItemInfo item, ComponentName cn) {
                // The type test runs first, so a key is built only for deep shortcuts; the lookup
                // then depends on ShortcutKey's equals and hashCode.
                return item.itemType == ItemInfo.ITEM_TYPE_DEEP_SHORTCUT && keys.contains(ShortcutKey.fromItemInfo(item));
            }
        };
    }
}
