/*
 * Draws a full-screen grey layer with a round hole, then writes the welcome string in white, one
 * line per newline-separated part. All sizes come from dimension resources and the display metrics
 * rather than from the drawable's bounds. The paint, the path and the font are built anew on each
 * draw.
 */
package uk.org.nt.android.app1.ui.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import androidx.core.content.ContextCompat;

import androidx.core.content.res.ResourcesCompat;

import uk.org.nt.android.app1.R;

/**
 * Welcome overlay: a dimmed screen with a circular cut-out and the welcome message.
 */

public class WelcomeOverlayDrawable extends Drawable {
    private final Context context;

    public WelcomeOverlayDrawable(Context context) {
        this.context = context;
    }

    @Override
    public void draw(Canvas canvas) {

        Resources resources = context.getResources();

        DisplayMetrics metrics = resources.getDisplayMetrics();
        Path path = new Path();
        // With even-odd filling, the circle lying inside the rectangle counts as outside, so the
        // circle's area stays unpainted.
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, metrics.widthPixels, metrics.heightPixels, Path.Direction.CW);
        // The hole is centered horizontally at the activity margin and vertically at the circle's
        // y dimension.
        path.addCircle(resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin),
                resources.getDimensionPixelSize(R.dimen.circle_y_coord),
                resources.getDimensionPixelSize(R.dimen.circle_radius), Path.Direction.CCW);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(ContextCompat.getColor(context, R.color.text_gray));

        canvas.drawPath(path, paint);
        int textSize = context.getResources().getDimensionPixelSize(R.dimen.text_welcome_message);

        Typeface tf = ResourcesCompat.getFont(context, R.font.robotoregular);
        paint.setColor(Color.WHITE);
        paint.setTextSize(textSize);
        paint.setTypeface(tf);

        // The string is split on newline characters, and split drops any trailing empty parts.
        String[] splitMessage = context.getResources().getString(R.string.welcome_message).split("\\n");

        int xCoord = resources.getDimensionPixelSize(R.dimen.message_left_margin);
        int yCoord = resources.getDimensionPixelSize(R.dimen.message_top_margin_small);
        // Each baseline lies one more top margin further down; with a margin of 40, the lines sit
        // at 40, 80 and 120.
        int yIncrease = 0;
        for (String message : splitMessage) {
            canvas.drawText(message, xCoord, yIncrease + yCoord, paint);
            yIncrease += yCoord;
        }


    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }
}
