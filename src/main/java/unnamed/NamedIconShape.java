/*
 * Turns a shape name into a closed Path inside a 100×100 box centred on (50, 50). fromName accepts
 * only the fourteen listed names or shape1 to shape15, and returns null otherwise. getPath then
 * picks a round rectangle, a regular polygon, a star, a heart or a squircle by name. Any name the
 * switch does not list, squircle included, falls through to the squircle.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

/**
 * An icon shape by name (circle, squircle, ios_roundsq, teardrop, hexagon…, shape1 to shape15) as
 * an outline in a 100×100 box; DEFAULT is the squircle.
 */
public final class NamedIconShape extends ShapeItem {
    public static final String[] NAMES = {"circle", "squircle", "ios_roundsq", "teardrop", "hexagon", "amber", "stamp",
            "octagon", "lemon", "hive", "round_pentagon", "round_rectangle", "heart", "star"};
    /**
     * One shared instance, while fromName makes a new object on each call.
     */
    public static final NamedIconShape DEFAULT = new NamedIconShape("squircle");
    /** The inset of an icon inside its shape, in the 100×100 box. */
    public static int defaultInset = 8;

    public final String name;

    public NamedIconShape(String name) {
        this.name = name;
    }

    /** The shape of a known name, else null. */
    public static NamedIconShape fromName(String name) {
        if (name == null) {
            return null;
        }
        for (String known : NAMES) {
            if (known.equals(name)) {
                return new NamedIconShape(name);
            }
        }
        if (name.startsWith("shape")) {
            try {
                // substring(5) drops the shape prefix; text that is not a number is caught below
                // and gives null.
                int number = Integer.parseInt(name.substring(5));
                // Numbers outside 1 to 15, such as shape0 or shape16, are refused.
                return number >= 1 && number <= 15 ? new NamedIconShape(name) : null;
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    @Override
    public Path getPath() {
        Path path = new Path();
        switch (name) {
            case "circle":
                path.addCircle(50, 50, 50, Path.Direction.CW);
                break;
            case "ios_roundsq":
                path.addRoundRect(new RectF(0, 0, 100, 100), 22, 22, Path.Direction.CW);
                break;
            case "round_rectangle":
                path.addRoundRect(new RectF(0, 10, 100, 90), 16, 16, Path.Direction.CW);
                break;
            case "teardrop":
                // Radii run top-left, top-right, bottom-right, bottom-left as x, y pairs, so only
                // the bottom-right corner is sharp (8).
                path.addRoundRect(new RectF(0, 0, 100, 100), new float[]{50, 50, 50, 50, 8, 8, 50, 50}, Path.Direction.CW);
                break;
            case "lemon":
                // Sharp top-left and bottom-right corners, round on the other diagonal.
                path.addRoundRect(new RectF(0, 0, 100, 100), new float[]{8, 8, 50, 50, 8, 8, 50, 50}, Path.Direction.CW);
                break;
            case "hexagon":
            case "hive":
                polygon(path, 6, 0);
                break;
            case "round_pentagon":
                polygon(path, 5, -90);
                break;
            case "octagon":
            case "amber":
                // A 22.5° start puts a flat edge at the top and bottom instead of a vertex.
                polygon(path, 8, 22.5f);
                break;
            case "stamp":
                polygon(path, 12, 0);
                break;
            case "star":
                star(path);
                break;
            case "heart":
                path.moveTo(50, 90);
                path.cubicTo(0, 60, 0, 10, 50, 30);
                path.cubicTo(100, 10, 100, 60, 50, 90);
                path.close();
                break;
            default:
                if (name.startsWith("shape")) {
                    // Parses again without a check, relying on fromName's validation; shape15 gets
                    // corner radius 49.5, nearly a circle, and shape1 gets 3.3.
                    int number = Integer.parseInt(name.substring(5));
                    path.addRoundRect(new RectF(0, 0, 100, 100), number * 3.3f, number * 3.3f, Path.Direction.CW);
                } else {
                    squircle(path);
                }
                break;
        }
        return path;
    }

    private static void polygon(Path path, int sides, float startDegrees) {
        for (int i = 0; i < sides; i++) {
            // Vertices lie on the radius 50 circle. For example, with 6 sides from 0° the second
            // vertex is at 60°, point (75, 93.3), since y grows downward.
            double angle = Math.toRadians(startDegrees + 360.0 * i / sides);
            float x = (float) (50 + 50 * Math.cos(angle));
            float y = (float) (50 + 50 * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
    }

    private static void star(Path path) {
        for (int i = 0; i < 10; i++) {
            double angle = Math.toRadians(-90 + 36.0 * i);
            // Even points reach the edge and odd points sit at radius 22, giving five tips with
            // the first at the top, (50, 0).
            float radius = i % 2 == 0 ? 50 : 22;
            float x = (float) (50 + radius * Math.cos(angle));
            float y = (float) (50 + radius * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
    }

    /** |x|^4 + |y|^4 = 1, the launcher's squircle. */
    private static void squircle(Path path) {
        // 73 points, the last at t = 2π, which lands back on the first.
        for (int i = 0; i <= 72; i++) {
            double t = 2 * Math.PI * i / 72;
            double c = Math.cos(t);
            double s = Math.sin(t);
            // With x' = sign(c)·√|c|, x'^4 = c², so x'^4 + y'^4 = c² + s² = 1; at 45° each
            // coordinate is 50 + 50·0.841 ≈ 92.
            float x = (float) (50 + 50 * Math.signum(c) * Math.sqrt(Math.abs(c)));
            float y = (float) (50 + 50 * Math.signum(s) * Math.sqrt(Math.abs(s)));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
    }
}
