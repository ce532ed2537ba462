package unnamed;

/**
 * Ends a previewed pick of the icon pack section: once the preview worked, option becomes the
 * selection that Apply writes and the tiles are drawn again; a failed preview goes back to the
 * previous pick (previousIndex in optionKeys).
 */
public final class ApplyOptionCallback implements ResultCallback {
    public final IconPackSectionController controller;
    public final IconPackOption option;
    public final ColorSet colorSet;
    public final int previousIndex;

    public ApplyOptionCallback(IconPackSectionController controller, IconPackOption option, ColorSet colorSet, int previousIndex) {
        this.controller = controller;
        this.option = option;
        this.colorSet = colorSet;
        this.previousIndex = previousIndex;
    }

    @Override
    public void onSuccess() {
        controller.selectedOptions.clear();
        controller.selectedOptions.add(option);
        controller.mIconPackActive = option;
        controller.onSelectionChanged(colorSet, null);
    }

    @Override
    public void onError(Throwable throwable) {
        if (controller.mVp != null && previousIndex >= 0) {
            controller.mVp.setCurrentItem(previousIndex, false);
        }
    }
}
