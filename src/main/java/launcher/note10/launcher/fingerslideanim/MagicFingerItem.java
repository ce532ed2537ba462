/*
 * Data for one finger-trail effect. A bundled effect carries a drawable imageID and animation
 * resourcesIDs; a remote one is parsed by Request with the type MagicFingerAdapter passes, then
 * given its name and preview URL in updateItems. It is Parcelable and writes and reads its six
 * fields in one fixed order.
 */
package launcher.note10.launcher.fingerslideanim;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public class MagicFingerItem implements Parcelable {
    public static final Parcelable.Creator<MagicFingerItem> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(final Parcel parcel) {
            return new MagicFingerItem(parcel);
        }

        @Override
        public final Object[] newArray(final int i) {
            return new MagicFingerItem[i];
        }
    };
    private int imageID;
    private String name;
    private String[] data;
    private String previewUrl;
    private int[] resourcesIDs;
    private int type;

    /**
     * Leaves name as an empty string rather than null. All other fields keep their defaults until
     * setters or parsing fill them.
     */
    public MagicFingerItem() {
        name = "";
    }

    /**
     * Bundled effects default to type 1.
     */
    public MagicFingerItem(final int imageID, final int[] resourcesIDs) {
        this(imageID, resourcesIDs, 1);
    }

    public MagicFingerItem(final int imageID, final int[] resourcesIDs, final int type) {
        name = "";
        this.imageID = imageID;
        this.resourcesIDs = resourcesIDs;
        this.type = type;
    }

    /**
     * Fields are read in the exact order writeToParcel writes them: imageID, resourcesIDs, type,
     * name, data, previewUrl. Changing one side without the other misreads every later field.
     */
    public MagicFingerItem(final Parcel parcel) {
        name = "";
        imageID = parcel.readInt();
        resourcesIDs = parcel.createIntArray();
        type = parcel.readInt();
        name = parcel.readString();
        data = parcel.createStringArray();
        previewUrl = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the stored array itself. The adapter uses only index 0, as the image key for cached
     * and loaded bitmaps.
     */
    public String[] getData() {
        return data;
    }

    public int getImageID() {
        return imageID;
    }

    public String getName() {
        return name;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public int[] getResourcesIDs() {
        return resourcesIDs;
    }

    public int getType() {
        return type;
    }

    public void setData(String[] strings) {
        data = strings;
    }

    public void setImageID(int imageID) {
        this.imageID = imageID;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public void setResourcesIDs(int[] resourcesIDs) {
        this.resourcesIDs = resourcesIDs;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        parcel.writeInt(imageID);
        parcel.writeIntArray(resourcesIDs);
        parcel.writeInt(type);
        parcel.writeString(name);
        parcel.writeStringArray(data);
        parcel.writeString(previewUrl);
    }
}
