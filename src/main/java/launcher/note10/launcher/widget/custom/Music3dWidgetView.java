/*
 * Shows a music widget on top of the basic widget frame. It makes the container gradient
 * transparent, inflates the music layout directly into this view, and routes clicks on the music
 * container through ClickRouter with this view and 12. Setup happens inside the base constructor's
 * call to init$2, so it is finished by the time the constructor returns.
 */
package launcher.note10.launcher.widget.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;

import launcher.note10.launcher.CellLayout;
import launcher.note10.launcher.R;

import unnamed.ClickRouter;

public final class Music3dWidgetView extends OSBasicWidget {

  public static final int INITIAL_VALUE;
  public View musicContainer;

  static {
    INITIAL_VALUE = 0;
  }

  public Music3dWidgetView(Context context, AttributeSet attrs) {
    // The attribute set is not forwarded; the base constructor calls the overridden init$2 below.
    super(context);
  }

  @Override
  public final void init$2() {
    // The base setup must run first because it creates mWidgetContainer, which the next lines
    // recolour.
    super.init$2();
    mWidgetContainer.setStartColor(Color.TRANSPARENT);
    mWidgetContainer.setEndColor(Color.TRANSPARENT);

    // With attachToRoot true, the music layout is added as a child of this widget itself rather
    // than inside mWidgetContainer.
    LayoutInflater.from(getContext()).inflate(R.layout.music_3d_widget_layout, this, true);

    View findViewById = findViewById(R.id.music_container);
    musicContainer = findViewById;
    findViewById.setOnClickListener(new ClickRouter(this, 12));
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    if (!(getLayoutParams() instanceof CellLayout.LayoutParams)) {
      if (getParent() != null) {
        ViewParent parent = getParent();
        ((View) parent).getLayoutParams();
      }
    }
  }

  @Override
  public final String getTitle() {
    // The base init$2 uses this title for the placeholder shortcut, so the title view gets an
    // empty label.
    return "";
  }
}
