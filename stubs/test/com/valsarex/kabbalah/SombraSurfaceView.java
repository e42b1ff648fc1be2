// Stand-in for the device's drawing surface (android.view.SurfaceView) under Robolectric, the host of the tests;
// registered in src/test/resources/robolectric.properties. Robolectric's own SurfaceView never gets a surface: its
// holder never calls surfaceCreated and its lockCanvas() returns null. Here, once the view has been laid out, the
// holder tells its callbacks that the surface exists (surfaceCreated, then surfaceChanged with the view's size), and
// lockCanvas() returns a Canvas over a Bitmap of the view's size; unlockCanvasAndPost keeps that Bitmap as the
// picture on screen, which a test reads with imagen().
package com.valsarex.kabbalah;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewTreeObserver;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.ArrayList;

@Implements(SurfaceView.class)
public class SombraSurfaceView extends ShadowSurfaceView {

    private final Superficie superficie = new Superficie();

    @Implementation
    @Override
    protected void onAttachedToWindow() {
        realView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (realView.getWidth() > 0 && realView.getHeight() > 0) {
                    realView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    superficie.crear();
                }
            }
        });
    }

    @Implementation
    @Override
    protected SurfaceHolder getHolder() {
        return superficie;
    }

    /** Lo último que se mostró en la superficie (null si nada). */
    public Bitmap imagen() {
        return superficie.mostrada;
    }

    private class Superficie extends FakeSurfaceHolder {
        private Bitmap dibujando;
        private Bitmap mostrada;

        void crear() {
            for (SurfaceHolder.Callback callback : new ArrayList<>(getCallbacks())) {
                callback.surfaceCreated(this);
            }
            emitSurfaceChanged(getRequestedFormat(), realView.getWidth(), realView.getHeight());
        }

        @Override
        public Canvas lockCanvas() {
            // Before layout the size is 0, so createBitmap throws; a real holder returns null from
            // lockCanvas while no surface exists.
            dibujando = Bitmap.createBitmap(realView.getWidth(), realView.getHeight(), Bitmap.Config.ARGB_8888);
            return new Canvas(dibujando);
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            mostrada = dibujando;
        }
    }
}
