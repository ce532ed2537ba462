/*
 * Creates three framebuffers of one size from a single builder, each with a float RGBA color
 * attachment, and clears each to opaque green while it is bound; dispose releases all three.
 */
package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.graphics.glutils.GLFrameBuffer;
import com.badlogic.gdx.utils.Disposable;

public final class FrameBufferPool implements Disposable {
   public int currentIndex;
   public final FrameBuffer[] frameBuffers;
   public final GLFrameBuffer.FrameBufferBuilder builder;

   public FrameBufferPool(int width, int height) {
      this.currentIndex = 0;
      this.frameBuffers = new FrameBuffer[3];
      this.builder = new GLFrameBuffer.FrameBufferBuilder(width, height);
      // RGBA16F color texture with float components
      this.builder.addColorTextureAttachment(34842, 6408, 5126);

      for (int i = 0; i < 3; ++i) {
         this.frameBuffers[i] = this.builder.build();
         this.frameBuffers[i].begin();
         Gdx.gl20.glClearColor(0.0F, 1.0F, 0.0F, 1.0F);
         // 16384 is GL_COLOR_BUFFER_BIT, so only color is cleared. The clear sits between begin
         // and end so it lands in this buffer, not on the screen.
         Gdx.gl20.glClear(16384);
         this.frameBuffers[i].end();
      }
   }

   @Override
   public final void dispose() {
      for (FrameBuffer buffer : this.frameBuffers) {
         buffer.dispose();
      }
   }
}
