package launcher.note10.launcher;

/** Told when the installed app widget providers change (LauncherAppWidgetHost.onProvidersChanged). */
public interface LauncherAppWidgetHost$ProviderChangedListener {
    void notifyWidgetProvidersChanged();
}
