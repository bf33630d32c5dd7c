// Stand-in for the Maps renderer's bitmap descriptor factory (obfuscated zzk in play-services-maps 19.2.0).
package standin.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzk;
import com.google.android.gms.maps.model.PinConfig;

/**
 * An icon is drawn when its marker is shown, with the map view's context. As on a device, a
 * resource icon must decode as a bitmap.
 */
class Icons extends Local implements zzk {

    interface Icon {
        Drawable draw(Context context);
    }

    static Drawable draw(IObjectWrapper icon, Context context) {
        return icon == null ? defaultMarker(context) : ObjectWrapper.<Icon>unwrap(icon).draw(context);
    }

    /**
     * The default marker is a red pin.
     */
    private static Drawable defaultMarker(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable pin = new GradientDrawable();
        pin.setColor(Color.RED);
        pin.setSize(Math.round(20 * density), Math.round(32 * density));
        return pin;
    }

    @Override
    public IObjectWrapper zzg(Bitmap bitmap) {
        // fromBitmap
        return ObjectWrapper.wrap((Icon) context -> new BitmapDrawable(context.getResources(), bitmap));
    }

    @Override
    public IObjectWrapper zzk(int resourceId) {
        // fromResource
        return ObjectWrapper.wrap((Icon) context -> {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId);
            if (bitmap == null) {
                throw new IllegalArgumentException("Failed to decode image. The provided image must be a Bitmap.");
            }
            return new BitmapDrawable(context.getResources(), bitmap);
        });
    }

    // Not called by the app or by maps-utils: defaultMarker, fromAsset, fromFile, fromPath, fromPinConfig.

    @Override
    public IObjectWrapper zzd() {
        throw unused();
    }

    @Override
    public IObjectWrapper zze(float hue) {
        throw unused();
    }

    @Override
    public IObjectWrapper zzf(String assetName) {
        throw unused();
    }

    @Override
    public IObjectWrapper zzh(String fileName) {
        throw unused();
    }

    @Override
    public IObjectWrapper zzi(String absolutePath) {
        throw unused();
    }

    @Override
    public IObjectWrapper zzj(PinConfig pinConfig) {
        throw unused();
    }
}
