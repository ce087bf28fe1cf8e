// Stand-in for the ads SDK's ad size: the anchored adaptive banner size for a width in dp.
package t1;

import android.content.Context;

public final class f_2 {
    private final int width;
    private final int height;

    private f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static f_2 a(Context context, int widthDp) {
        return new f_2(widthDp, 50);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
