package unnamed;

/** A decoration tile of the icon studio (lib_decoration_display_item). */
public final class DecorationViewHolder extends OptionViewHolder {
    public final ImageItemBindingBase binding;

    public DecorationViewHolder(ImageItemBindingBase binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
