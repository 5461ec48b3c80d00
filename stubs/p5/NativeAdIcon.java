// Stand-in for the AdMob SDK's native ad icon image (not served by any registry).
package p5;

import android.graphics.drawable.Drawable;

public class NativeAdIcon {
    private final Drawable drawable;

    public NativeAdIcon(Drawable drawable) {
        this.drawable = drawable;
    }

    public Drawable getDrawable() {
        return drawable;
    }
}
