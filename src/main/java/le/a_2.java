/*
 * Holds reusable paints, a path and colour state for drawing a fading shadow. A base colour is
 * expanded into three alpha levels, kept in d, e and f, and d is also applied to paint a. The
 * static int arrays of sizes 3 and 4 sit beside float arrays of the same lengths, holding stops
 * from 0 to 1.
 */
package le;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.annotation.NonNull;

import androidx.core.graphics.ColorUtils;

public final class a_2 {
    public static final int[] i = new int[3];
    public static final float[] j = {0.0f, 0.5f, 1.0f};
    public static final int[] k = new int[4];
    public static final float[] l = {0.0f, 0.0f, 0.5f, 1.0f};
    public int d;
    public int e;
    public int f;
    public final Path g = new Path();
    public final Paint h = new Paint();
    @NonNull
    public final Paint a = new Paint();
    @NonNull
    public final Paint b;
    @NonNull
    public final Paint c;

    public a_2() {
        // Field initialisers have already run, so paint a exists before a sets its colour.
        a(-16777216);
        h.setColor(0);
        // Flag 4 is Paint.DITHER_FLAG.
        b = new Paint(4);
        b.setStyle(Paint.Style.FILL);
        // Copies b after setStyle, so c also fills; later changes to b do not reach c.
        c = new Paint(b);
    }

    // Derives the start, middle and end shadow colours from one base colour.
    public final void a(int color) {
        // The alphas are out of 255: d gets 68, e gets 20 and f gets 0, which is fully
        // transparent. The RGB part is kept, so any base colour fades the same way.
        d = ColorUtils.setAlphaComponent(color, 68);
        e = ColorUtils.setAlphaComponent(color, 20);
        f = ColorUtils.setAlphaComponent(color, 0);
        a.setColor(d);
    }
}
