/*
 * Applies a custom Typeface to the text it covers, both when the text is measured and when it is
 * drawn. Typefaces are loaded either from an asset path or from a font resource. They are shared
 * through a static cache, so spans for the same key reuse one Typeface.
 */
package uk.org.nt.android.app1.ui.font;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import android.util.LruCache;
import androidx.core.content.res.ResourcesCompat;

/**
 * A style span that applies a cached custom typeface.
 */
public class TypefaceSpan extends MetricAffectingSpan {

  /**
   * Holds at most 12 entries. The default entry size is 1, so the least recently used typeface is
   * evicted once a 13th key is added.
   */
  private static final LruCache sTypefaceCache = new LruCache(12);
  private Typeface mTypeface;

  @Deprecated
  public TypefaceSpan(Context context, String assetPath) {
    mTypeface = (Typeface) sTypefaceCache.get(assetPath);
    if (mTypeface == null) {
      mTypeface = Typeface.createFromAsset(context.getApplicationContext()
              .getAssets(), assetPath);
      sTypefaceCache.put(assetPath, mTypeface);
    }
  }

  @Override
  public void updateDrawState(TextPaint tp) {
    tp.setTypeface(mTypeface);
    // The flag is OR-ed in so that flags already set on the paint are kept.
    tp.setFlags(tp.getFlags() | TextPaint.SUBPIXEL_TEXT_FLAG);
  }

  @Override
  public void updateMeasureState(TextPaint p) {
    // Measuring and drawing must use the same typeface, or line widths would be computed with
    // different glyph metrics than those painted.
    p.setTypeface(mTypeface);
    p.setFlags(p.getFlags() | TextPaint.SUBPIXEL_TEXT_FLAG);
  }

  public TypefaceSpan(Context context, int fontRes) {
    // The cache key is built from the resource id, e.g. "font:" followed by its decimal value, so
    // it cannot collide with an asset path key.
    this(context, "font:" + fontRes, fontRes);
  }

  public TypefaceSpan(Context context, String assetPath, int fontRes) {
    // A hit depends only on the key string, so two fontRes values given the same assetPath both
    // get whichever typeface was cached first.
    mTypeface = (Typeface) sTypefaceCache.get(assetPath);
    if (mTypeface == null) {
      mTypeface = ResourcesCompat.getFont(context, fontRes);
      // A null result from getFont is not cached, so a later span with the same key tries the load
      // again; until then this span sets a null typeface, leaving the paint's default.
      if (mTypeface != null) {
        sTypefaceCache.put(assetPath, mTypeface);
      }
    }
  }
}
