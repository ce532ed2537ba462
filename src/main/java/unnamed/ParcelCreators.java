/*
 * One Parcelable.Creator that serves eighteen types, chosen by the kind code given at
 * construction: codes 0 to 16 each select one type, and any other code selects WidgetConfig.
 * createFromParcel and newArray switch on the same codes, so a code must name the same type in
 * both. Some types are built by their parcel constructor; for the others the fields are read here,
 * and that read order must match the order the type writes them.
 */
package unnamed;

import android.net.Uri;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ResultReceiver;

import com.android.customization.model.decorator.IconDecOption;
import com.android.customization.model.iconback.IconBackOption;
import com.android.customization.model.mask.IconMaskOption;
import com.android.customization.model.stroke.IconStrokeOption;
import com.android.customization.picker.data.config.WidgetConfig;
import com.android.wallpaper.model.AppResourceWallpaperInfo;
import com.android.wallpaper.model.CurrentWallpaperInfoVN;
import com.android.wallpaper.model.DefaultWallpaperInfo;
import com.android.wallpaper.model.ImageWallpaperInfo;
import com.gallery.imageselector.CropBitmapItem;
import com.gallery.imageselector.entry.Image;
import com.midelor.clean.model.AndroidAppProcess;
import com.midelor.clean.model.AndroidProcess;
import com.midelor.clean.model.ProcFile;
import com.midelor.clean.model.Status;
import com.midelor.compat.ComponentKey;
import com.midelor.freestyle.util.FreeStyleAppInfo;

import java.util.ArrayList;

public final class ParcelCreators implements Parcelable.Creator {
    /**
     * Fixed at construction, this code picks the type for both methods.
     */
    public final int kind;

    public ParcelCreators(int kind) {
        this.kind = kind;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                return new AndroidAppProcess(parcel);
            case 1:
                return new AndroidProcess(parcel);
            case 2:
                AppResourceWallpaperInfo appResourceWallpaperInfo = new AppResourceWallpaperInfo(parcel);
                // These reads continue from wherever the parcel constructor stopped: package name,
                // then the thumb and full resource ints.
                appResourceWallpaperInfo.packageName = parcel.readString();
                appResourceWallpaperInfo.thumbRes = parcel.readInt();
                appResourceWallpaperInfo.fullRes = parcel.readInt();
                return appResourceWallpaperInfo;
            case 3:
                return new ComponentKey(parcel);
            case 4:
                CropBitmapItem cropBitmapItem = new CropBitmapItem();
                cropBitmapItem.path = parcel.readString();
                cropBitmapItem.cropPath = parcel.readString();
                // The cropped flag is stored as one byte, and any non-zero value means true.
                cropBitmapItem.cropped = parcel.readByte() != 0;
                cropBitmapItem.uri = (Uri) parcel.readParcelable(null);
                return cropBitmapItem;
            case 5:
                CurrentWallpaperInfoVN currentWallpaperInfoVN = new CurrentWallpaperInfoVN(parcel);
                // readStringList fills an existing list, so the list must be created first.
                currentWallpaperInfoVN.attributions = new ArrayList();
                parcel.readStringList(currentWallpaperInfoVN.attributions);
                currentWallpaperInfoVN.wallpaperManagerFlag = parcel.readInt();
                currentWallpaperInfoVN.actionUrl = parcel.readString();
                currentWallpaperInfoVN.collectionId = parcel.readString();
                currentWallpaperInfoVN.actionLabelRes = parcel.readInt();
                currentWallpaperInfoVN.actionIconRes = parcel.readInt();
                return currentWallpaperInfoVN;
            case 6:
                return new DefaultWallpaperInfo(parcel);
            case 7:
                FreeStyleAppInfo freeStyleAppInfo = new FreeStyleAppInfo();
                // The -1 default is replaced at once by the position read from the parcel.
                freeStyleAppInfo.position = -1;
                freeStyleAppInfo.position = parcel.readInt();
                // ComponentKey's own class loader is used to find its creator.
                freeStyleAppInfo.componentKey = (ComponentKey) parcel.readParcelable(ComponentKey.class.getClassLoader());
                return freeStyleAppInfo;
            case 8:
                return new IconBackOption(parcel);
            case 9:
                return new IconDecOption(parcel);
            case 10:
                return new IconMaskOption(parcel);
            case 11:
                return new IconStrokeOption(parcel);
            case 12:
                // Read order is path, time, name, size, uri; the two longs must stay longs.
                Image image = new Image();
                image.path = parcel.readString();
                image.time = parcel.readLong();
                image.name = parcel.readString();
                image.size = parcel.readLong();
                image.uri = (Uri) parcel.readParcelable(null);
                image.e = image.uri;
                return image;
            case 13:
                return new ImageWallpaperInfo(parcel);
            case 14:
                return new ProcFile(parcel);
            case 15:
                // The receiver's own creator reads its binder: a binder of this process gives its
                // local receiver, any other is wrapped.
                return ResultReceiver.CREATOR.createFromParcel(parcel);
            case 16:
                return new Status(parcel);
            default:
                // Four strings and then four ints are read; Java evaluates arguments left to
                // right, so the read order is exactly the constructor's parameter order.
                return new WidgetConfig(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt());
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0:
                return new AndroidAppProcess[i];
            case 1:
                return new AndroidProcess[i];
            case 2:
                return new AppResourceWallpaperInfo[i];
            case 3:
                return new ComponentKey[i];
            case 4:
                return new CropBitmapItem[i];
            case 5:
                return new CurrentWallpaperInfoVN[i];
            case 6:
                return new DefaultWallpaperInfo[i];
            case 7:
                return new FreeStyleAppInfo[i];
            case 8:
                return new IconBackOption[i];
            case 9:
                return new IconDecOption[i];
            case 10:
                return new IconMaskOption[i];
            case 11:
                return new IconStrokeOption[i];
            case 12:
                return new Image[i];
            case 13:
                return new ImageWallpaperInfo[i];
            case 14:
                return new ProcFile[i];
            case 15:
                return new ResultReceiver[i];
            case 16:
                return new Status[i];
            default:
                return new WidgetConfig[i];
        }
    }
}
