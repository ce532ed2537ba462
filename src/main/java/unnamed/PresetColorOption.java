package unnamed;

/** A colour of the preset palette. */
public class PresetColorOption extends SeedColorOption {
    public PresetColorOption(int color, int index) {
        super(color, index);
    }

    @Override
    public String getSource() {
        return "preset";
    }
}
