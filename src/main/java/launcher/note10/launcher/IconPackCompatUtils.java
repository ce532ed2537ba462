/*
 * Copies a color customization's gradient settings into a ColorInfo.
 */
package launcher.note10.launcher;

import com.android.customization.model.color.ColorCustomOption;
import com.galnerel.edit.studio.bean.ColorInfo;

import java.util.Arrays;

/**
 * 工具类
 */
public abstract class IconPackCompatUtils {


    /**
     * 渐变色参数转换
     */
    public static void transformToColorInfo(ColorInfo colorInfo, ColorCustomOption.ColorCustomInfo params) {
        int i;
        switch (params.getType()) {
            case "radial_gradient":
                i = 2;
                break;
            case "sweep_gradient":
                i = 3;
                break;
            case "line_gradient":
                i = 1;
                break;
            default:
                i = 0;
        }
        colorInfo.setType(i);
        colorInfo.setAngle(params.getAngle());
        colorInfo.setOffsetX(params.getXOffset());
        colorInfo.setOffsetY(params.getYOffset());
        colorInfo.setStartPoints(params.getPositions());
        // The hex code list is cleared before filling, so colors from an earlier call do not
        // remain.
        colorInfo.getHexCode().clear();
        colorInfo.getHexCode().addAll(Arrays.asList(params.getColorHex()));
    }
}
