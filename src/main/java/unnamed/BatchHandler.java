package unnamed;

import java.util.List;

/** Receives a loaded batch of items (never null or empty). */
public interface BatchHandler {
    void handle(List items);
}
