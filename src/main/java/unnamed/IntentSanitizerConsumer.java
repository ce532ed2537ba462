/*
 * Consumer that passes each accepted component name string straight to IntentSanitizer.a.
 */
package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Consumer;

public final class IntentSanitizerConsumer implements Consumer<String> {

   @Override
   public final void accept(String componentName) {
      IntentSanitizer.a(componentName);
   }
}
