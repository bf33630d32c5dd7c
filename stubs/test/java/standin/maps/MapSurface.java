// Stand-in for the Maps renderer's map view: the markers and the info window as views; it draws no tiles.
package standin.maps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Places each marker's view at its projected point and the info window above its marker. A tap on
 * the surface, away from the markers and the info window, is a map tap at that point (the centre
 * when clicked without a touch).
 */
@SuppressLint("ViewConstructor")
class MapSurface extends ViewGroup {
    private final MapDelegate mMap;
    private View mInfoWindow;
    private Point mTouch;
    private boolean mLaidOut;

    MapSurface(Context context, MapDelegate map) {
        super(context);
        mMap = map;
        setOnClickListener(v -> {
            Point point = mTouch != null ? mTouch : new Point(getWidth() / 2, getHeight() / 2);
            mTouch = null;
            mMap.onMapTap(point);
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mTouch = new Point(Math.round(event.getX()), Math.round(event.getY()));
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        measureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        mMap.layoutViews();
        if (!mLaidOut && getWidth() > 0) {
            mLaidOut = true;
            mMap.onFirstLayout();
        }
    }

    /**
     * Shows the window's view, or hides the window when it is null. The window is one picture, as
     * on a device: a tap anywhere on it is a tap on the window.
     */
    void setInfoWindow(View window, OnClickListener onClick, OnLongClickListener onLongClick) {
        if (mInfoWindow != null) {
            removeView(mInfoWindow);
            mInfoWindow = null;
        }
        if (window == null) {
            return;
        }
        FrameLayout frame = new FrameLayout(getContext()) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent event) {
                return true;
            }
        };
        frame.addView(detach(window));
        frame.setOnClickListener(onClick);
        frame.setOnLongClickListener(onLongClick);
        frame.setZ(Float.MAX_VALUE);
        mInfoWindow = frame;
        addView(frame);
    }

    /**
     * The window's bottom centre goes to the anchor point.
     */
    void layoutInfoWindow(Point anchor) {
        if (mInfoWindow != null) {
            int left = anchor.x - mInfoWindow.getMeasuredWidth() / 2;
            int top = anchor.y - mInfoWindow.getMeasuredHeight();
            mInfoWindow.layout(left, top, left + mInfoWindow.getMeasuredWidth(), anchor.y);
        }
    }

    /**
     * The default window: the marker's title and snippet, or the adapter's contents, on a white
     * card.
     */
    View defaultInfoWindow(View contents, String title, String snippet) {
        float density = getResources().getDisplayMetrics().density;
        LinearLayout card = new LinearLayout(getContext());
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackgroundColor(Color.WHITE);
        card.setPadding(Math.round(8 * density), Math.round(8 * density), Math.round(8 * density), Math.round(8 * density));
        if (contents != null) {
            card.addView(detach(contents));
            return card;
        }
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        card.addView(titleView);
        if (snippet != null) {
            TextView snippetView = new TextView(getContext());
            snippetView.setText(snippet);
            card.addView(snippetView);
        }
        return card;
    }

    /**
     * An adapter may hand back the view it gave last time, still in the old window.
     */
    private static View detach(View view) {
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }
}
