package unnamed;

import java.io.IOException;

/** The end of an HTTP call: a failure, or the response (whatever its status). */
public interface Dismissable {
    void onFailure(HttpCall call, IOException e);

    void onResponse(HttpCall call, HttpResponse response);
}
