// Stand-in for the ads SDK's banner view. It fetches no ad: a(request) keeps the request and
// shows the banner as a plain solid placeholder at its ad size.
package t1;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class g_2 extends View {
    private String adUnitId;
    private f_2 adSize;
    private e_2 request;

    public g_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(f_2 adSize) {
        this.adSize = adSize;
    }

    public f_2 getAdSize() {
        return adSize;
    }

    public e_2 getRequest() {
        return request;
    }

    public void a(e_2 request) {
        this.request = request;
        setBackgroundColor(Color.rgb(255, 193, 7));
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (request == null || adSize == null) {
            setMeasuredDimension(0, 0);
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(Math.round(adSize.getWidth() * density), Math.round(adSize.getHeight() * density));
    }
}
