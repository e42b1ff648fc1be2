package com.valsarex.kabbalah;

import static com.valsarex.kabbalah.Pantallas.arrancar;
import static com.valsarex.kabbalah.Pantallas.pulsar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.valsarex.kabbalah.mainymenusprincipales.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** El arranque como lo hace el lanzador: Splash, MainActivity en la página del árbol y su barra. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArranqueTest {

    @Test
    public void splashAbreMainActivityEnLaPaginaDelArbol() throws Exception {
        // arrancar goes through Splash as the launcher would. MainActivity must open on page 2,
        // the tree.
        MainActivity main = arrancar();
        assertEquals(2, ((ViewPager2) main.findViewById(R.id.view_pager2)).getCurrentItem());
        assertNotNull(main.findViewById(R.id.botonTuArbol));

        // NATIVE graphics mode makes draw produce real pixels. The PNG goes to
        // target/arranque.png, so that directory must exist when the test runs.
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
        // Both arrays follow FragmentAdapter's page order. Each view is the one expected once that
        // page is shown.
        int[] botones = {R.id.botonDiario, R.id.botonOraculo, R.id.botonArbol, R.id.botonCompatibilidad, R.id.botonCurso};
        int[] vistaDeLaPagina = {R.id.imageView11, R.id.botonSi, R.id.botonTuArbol, R.id.botonCaracter, R.id.botonEmpezarCurso};
        ViewPager2 paginas = main.findViewById(R.id.view_pager2);
        for (int pagina = 0; pagina < botones.length; pagina++) {
            pulsar(main, botones[pagina]);
            assertEquals(pagina, paginas.getCurrentItem());
            assertNotNull(main.findViewById(vistaDeLaPagina[pagina]));
        }
    }
}
