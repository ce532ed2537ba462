/*
 * Holds the settings of one widget entry and carries them between components as a Parcelable.
 * Identity depends only on category and type: equals and hashCode use just those two fields, so
 * entries that differ only in name, version or flags count as the same in sets and maps. The
 * Parcel constructor mirrors writeToParcel field by field, so both must change together.
 */
package com.dalnorio.lib.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.Objects;

import unnamed.CommonUtils;
import unnamed.WidgetCfgBeanCreator;

@Keep
public class WidgetCfgBean implements Parcelable {
    /**
     * Android finds the unparcelling factory through this public static field named CREATOR.
     */
    public static final WidgetCfgBeanCreator CREATOR = new WidgetCfgBeanCreator();
    /**
     * category, preview_name, span and type start as empty strings and version starts as 1, while
     * name, preview and res_url start null.
     */
    private String category = "";
    private int compat_version;
    private boolean is_new;
    private boolean is_recommend;
    private String name;
    private String preview;
    private String preview_name = "";
    private boolean prime;
    private String res_url;
    private String span = "";
    private String type = "";
    private int version = 1;

    public final int getVersion() {
        return this.version;
    }

    public final void setVersion(int version) {
        this.version = version;
    }

    public final String getSpan() {
        return this.span;
    }

    public final void setSpan(String span) {
        this.span = span;
    }

    public final String getType() {
        return this.type;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final String getCategory() {
        return this.category;
    }

    public final void setCategory(String category) {
        this.category = category;
    }

    public final boolean is_new() {
        return this.is_new;
    }

    public final void set_new(boolean is_new) {
        this.is_new = is_new;
    }

    public final boolean is_recommend() {
        return this.is_recommend;
    }

    public final void set_recommend(boolean is_recommend) {
        this.is_recommend = is_recommend;
    }

    /**
     * Another WidgetCfgBean with matching category and type is equal, whatever its other fields.
     * Any other kind of object is never equal, because it cannot be this.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof WidgetCfgBean) {
            WidgetCfgBean widgetCfgBean = (WidgetCfgBean) obj;
            if (!(CommonUtils.isEqual(widgetCfgBean.category, this.category) && CommonUtils.isEqual(widgetCfgBean.type, this.type))) {
                return false;
            }
        } else if (this != obj) {
            return false;
        }
        return true;
    }

    /**
     * Hashes the same two fields that equals compares, so equal beans always produce equal hashes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(this.category, this.type);
    }

    public final int getCompat_version() {
        return this.compat_version;
    }

    public final void setCompat_version(int compat_version) {
        this.compat_version = compat_version;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public String getPreview() {
        return this.preview;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public String getPreview_name() {
        return this.preview_name;
    }

    public void setPreview_name(String preview_name) {
        this.preview_name = preview_name;
    }

    public final String getRes_url() {
        return this.res_url;
    }

    public final void setRes_url(String res_url) {
        this.res_url = res_url;
    }

    public final boolean getPrime() {
        return this.prime;
    }

    public final void setPrime(boolean prime) {
        this.prime = prime;
    }

    public WidgetCfgBean() {
    }

    /**
     * Returning 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the parcel layout: name, preview, preview_name and res_url, then version, the
     * three flags, span, type, category and compat_version. Adding or moving a field means
     * changing the Parcel constructor to match.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.name);
        parcel.writeString(getPreview());
        parcel.writeString(getPreview_name());
        parcel.writeString(this.res_url);
        parcel.writeInt(this.version);
        // Each boolean takes one byte, 1 for true and 0 for false.
        parcel.writeByte(this.prime ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.is_new ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.is_recommend ? (byte) 1 : (byte) 0);
        parcel.writeString(this.span);
        parcel.writeString(this.type);
        parcel.writeString(this.category);
        parcel.writeInt(this.compat_version);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Any nonzero flag byte reads
     * as true, and a string written as null comes back null, replacing the empty-string default.
     */
    public WidgetCfgBean(Parcel in) {
        this();
        this.name = in.readString();
        setPreview(in.readString());
        setPreview_name(in.readString());
        this.res_url = in.readString();
        this.version = in.readInt();
        this.prime = in.readByte() != (byte) 0;
        this.is_new = in.readByte() != (byte) 0;
        this.is_recommend = in.readByte() != (byte) 0;
        this.span = in.readString();
        this.type = in.readString();
        this.category = in.readString();
        this.compat_version = in.readInt();
    }
}
