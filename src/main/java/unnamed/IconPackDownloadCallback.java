/*
 * Download callback that ignores errors and progress. On success it posts an IconPackTask carrying
 * the request, the icon pack and its list position to the owning adapter's state handler, so the
 * follow-up runs on that handler's thread.
 */
package unnamed;

import com.android.customization.model.iconpack.IconPack2Option;
import com.lib.request.Request;

public final class IconPackDownloadCallback implements Request.DownloadCallback {
  public final IconPackEntry fallbackRequest;

  public final IconPackPreviewAdapter owner;

  public final IconPack2Option iconPack;

  public final int position;

  public IconPackDownloadCallback(IconPackPreviewAdapter adapter, IconPackEntry request, IconPack2Option iconPack, int position) {
    this.fallbackRequest = request;
    this.owner = adapter;
    this.iconPack = iconPack;
    this.position = position;
  }

  @Override
  public void onError() {
  }

  @Override
  public void onProgress(long progress, long total) {
  }

  @Override
  public void onSuc() {
    this.owner.state.handler.post(new IconPackTask(this, this.fallbackRequest, this.iconPack, this.position));
  }
}
