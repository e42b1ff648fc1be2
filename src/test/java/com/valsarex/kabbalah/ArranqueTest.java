package com.valsarex.kabbalah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.valsarex.kabbalah.mainymenusprincipales.MainActivity;
import com.valsarex.kabbalah.otros.Splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/** El arranque como lo hace el lanzador: Splash, MainActivity en la página del árbol y su barra. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArranqueTest {

    private MainActivity arrancar() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Intent siguiente = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), siguiente.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, siguiente).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void splashAbreMainActivityEnLaPaginaDelArbol() throws Exception {
        MainActivity main = arrancar();
        assertEquals(2, ((ViewPager2) main.findViewById(R.id.view_pager2)).getCurrentItem());
        assertNotNull(main.findViewById(R.id.botonTuArbol));

        View pantalla = main.getWindow().getDecorView();
        Bitmap imagen = Bitmap.createBitmap(pantalla.getWidth(), pantalla.getHeight(), Bitmap.Config.ARGB_8888);
        pantalla.draw(new Canvas(imagen));
        try (FileOutputStream salida = new FileOutputStream("target/arranque.png")) {
            imagen.compress(Bitmap.CompressFormat.PNG, 100, salida);
        }
    }

    @Test
    public void cadaBotonDeLaBarraMuestraSuPagina() {
        MainActivity main = arrancar();
        int[] botones = {R.id.botonDiario, R.id.botonOraculo, R.id.botonArbol, R.id.botonCompatibilidad, R.id.botonCurso};
        int[] vistaDeLaPagina = {R.id.imageView11, R.id.botonSi, R.id.botonTuArbol, R.id.botonCaracter, R.id.botonEmpezarCurso};
        ViewPager2 paginas = main.findViewById(R.id.view_pager2);
        for (int pagina = 0; pagina < botones.length; pagina++) {
            main.findViewById(botones[pagina]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(pagina, paginas.getCurrentItem());
            assertNotNull(main.findViewById(vistaDeLaPagina[pagina]));
        }
    }
}
