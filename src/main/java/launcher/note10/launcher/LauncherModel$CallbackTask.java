package launcher.note10.launcher;

/** Work that the model runs on its callbacks (the launcher) once they are bound. */
public interface LauncherModel$CallbackTask {
    void execute(LauncherModel.Callbacks callbacks);
}
