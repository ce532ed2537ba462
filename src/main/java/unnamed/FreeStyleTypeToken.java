package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/** The type of a free-style custom pattern, as Gson saves it. */
public final class FreeStyleTypeToken extends TypeToken<ArrayList<FloatPoint>> {
}
