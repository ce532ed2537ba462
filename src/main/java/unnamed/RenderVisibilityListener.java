package unnamed;

/** The surface that a ParallaxRenderer draws on: asked for frames, shown once pictures load. */
public interface RenderVisibilityListener {
    void setRenderingActive(boolean active);

    void requestRender();
}
