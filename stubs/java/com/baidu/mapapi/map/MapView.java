// Stand-in for the Baidu map SDK (com.baidu.mapapi), written from this app's calls.
// A plain View standing in for the map renderer: it draws the markers of its BaiduMap, no tiles.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class MapView extends View {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotRadius = 8 * getResources().getDisplayMetrics().density;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaiduMap getMap() {
        return map;
    }

    /** Nothing runs in the background here, so there is nothing to resume. */
    public void onResume() {
    }

    /** Nothing runs in the background here, so there is nothing to pause. */
    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        map.laidOut();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(0xEE, 0xEB, 0xE3));
        for (Marker marker : map.markers()) {
            PointF p = map.toScreen(marker.position);
            Bitmap bitmap = marker.icon == null ? null : marker.icon.bitmap(getContext());
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, p.x - bitmap.getWidth() / 2f, p.y - bitmap.getHeight(), null);
            } else {
                paint.setColor(Color.rgb(0xE5, 0x39, 0x35));
                canvas.drawCircle(p.x, p.y, dotRadius, paint);
            }
        }
    }

    /** Whether x, y falls on the marker as drawn: its image standing on its point, or its dot. */
    boolean hit(Marker marker, float x, float y) {
        PointF p = map.toScreen(marker.position);
        Bitmap bitmap = marker.icon == null ? null : marker.icon.bitmap(getContext());
        if (bitmap == null) {
            return Math.hypot(x - p.x, y - p.y) <= dotRadius * 1.5;
        }
        return Math.abs(x - p.x) <= bitmap.getWidth() / 2f && y <= p.y && y >= p.y - bitmap.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only taps are handled; dragging and pinching do not move or zoom the map, as they do on
        // the Baidu MapView.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            map.tap(event.getX(), event.getY());
            performClick();
        }
        return true;
    }
}
