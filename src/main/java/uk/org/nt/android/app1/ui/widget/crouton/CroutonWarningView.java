/*
 * Draws a warning badge on top of the base View's drawing: a thin white circle outline with a
 * white exclamation mark centred in it, sized from the canvas width. One Paint is reconfigured on
 * every draw pass.
 */
package uk.org.nt.android.app1.ui.widget.crouton;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.org.nt.android.app1.R;

public class CroutonWarningView extends View {
    private final Paint mPaint = new Paint();

    public CroutonWarningView(Context context) {
        super(context);
    }

    public CroutonWarningView(Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
    }

    public CroutonWarningView(Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CroutonWarningView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        super.draw(canvas);

        float density = getResources().getDisplayMetrics().density;

        int size = canvas.getWidth();
        // The y centre also comes from the width, so the badge is centred only in a square view.
        // Drawing at radius - 1 keeps the 1dp stroke inside the edge.
        int radius = size / 2;

        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(1 * density);

        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.STROKE);

        canvas.drawCircle(radius, radius, radius - 1, mPaint);

        final int textSize = getContext().getResources().getDimensionPixelSize(R.dimen.title_large_text);
        mPaint.setTextSize(textSize);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // Ascent is negative, so subtracting half of (descent + ascent) lowers the baseline to
        // centre the glyph: ascent -30 and descent 8 give radius + 11.
        int yPos = radius - (int) (mPaint.descent() + mPaint.ascent()) / 2;
        canvas.drawText("!", radius, yPos, mPaint);
    }
}
