package launcher.note10.launcher;

/**
 * 开启者的回调
 */

public interface LauncherCallbacks {

}
