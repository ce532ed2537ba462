package unnamed;

import java.util.List;

/** Takes a batch of loaded items on the main thread (MultiTask 7). */
public interface BatchHandler {
    void handle(List list);
}
