package unnamed;

import org.json.JSONObject;

/** The launcher's own colours: applying it alone resets the colour config. */
public final class DefaultColorOption extends PresetColorOption {
    public DefaultColorOption() {
        super(0, -1);
    }

    @Override
    public JSONObject getJsonPackages(boolean insideTheme) {
        return new JSONObject();
    }

    @Override
    public String getTitle() {
        return "Default";
    }
}
