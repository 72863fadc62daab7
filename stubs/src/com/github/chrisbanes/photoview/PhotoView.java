// Stand-in for Chris Banes' PhotoView (com.github.chrisbanes:PhotoView), which is served from JitPack
// only, not by the registry: the image view the gallery pager shows each photo in, fitted to the
// page. The library's pinch and double-tap zoom are not part of it; the app calls no member of its own.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
