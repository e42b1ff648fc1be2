/*
 * Robolectric tests start the app as the launcher does and follow its screens with the helpers in
 * Pantallas. arrancar runs Splash, lets 100 ms pass, and builds the MainActivity that Splash
 * started. The tests then move through the ViewPager2 pages, either with performClick through
 * pulsar or with real touch events through tocar, which also fails if the view is off screen or
 * does not receive the touch. After each step that starts a screen, abierta checks that the
 * started Intent names the expected class and builds that activity in place of the system.
 */
package com.valsarex.kabbalah;

import static com.valsarex.kabbalah.Pantallas.abierta;
import static com.valsarex.kabbalah.Pantallas.arrancar;
import static com.valsarex.kabbalah.Pantallas.escribir;
import static com.valsarex.kabbalah.Pantallas.pulsar;
import static com.valsarex.kabbalah.Pantallas.tocar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.Window;

import androidx.viewpager2.widget.ViewPager2;

import com.valsarex.kabbalah.mainymenusprincipales.MainActivity;
import com.valsarex.kabbalah.onboarding.introducedatos.MainIntroduceDatos;
import com.valsarex.kabbalah.otros.Info;
import com.valsarex.kabbalah.pago.Premium;
import com.valsarex.kabbalah.perfiles.ElegirSegundoPerfil;
import com.valsarex.kabbalah.perfiles.Perfiles;
import com.valsarex.kabbalah.secciones.arbol.Arbol;
import com.valsarex.kabbalah.secciones.curso.menus.MenuEsferas;
import com.valsarex.kabbalah.secciones.curso.sefirot.MenuCurso_Keter;
import com.valsarex.kabbalah.secciones.oraculo.OraculoSi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

/** El arranque como lo hace el lanzador: Splash, MainActivity en la página del árbol y su barra. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArranqueTest {

    @Test
    public void splashAbreMainActivityEnLaPaginaDelArbol() throws Exception {
        MainActivity main = arrancar();
        // Page index 2 is the tree page; the bar order in the next test puts botonArbol third, at
        // index 2.
        assertEquals(2, ((ViewPager2) main.findViewById(R.id.view_pager2)).getCurrentItem());
        assertNotNull(main.findViewById(R.id.botonTuArbol));

        View pantalla = main.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; createBitmap throws if either side is
        // 0, so this also fails when nothing was laid out.
        Bitmap imagen = Bitmap.createBitmap(pantalla.getWidth(), pantalla.getHeight(), Bitmap.Config.ARGB_8888);
        pantalla.draw(new Canvas(imagen));
        // The path is relative to the working directory, so the target folder must already exist
        // or FileOutputStream throws.
        try (FileOutputStream salida = new FileOutputStream("target/arranque.png")) {
            imagen.compress(Bitmap.CompressFormat.PNG, 100, salida);
        }
    }

    @Test
    public void cadaBotonDeLaBarraMuestraSuPagina() {
        MainActivity main = arrancar();
        int[] botones = {R.id.botonDiario, R.id.botonOraculo, R.id.botonArbol, R.id.botonCompatibilidad, R.id.botonCurso};
        // This array is index-aligned with botones: the view at index i belongs to page i, so
        // finding it shows that page's content is present.
        int[] vistaDeLaPagina = {R.id.imageView11, R.id.botonSi, R.id.botonTuArbol, R.id.botonCaracter, R.id.botonEmpezarCurso};
        ViewPager2 paginas = main.findViewById(R.id.view_pager2);
        for (int pagina = 0; pagina < botones.length; pagina++) {
            pulsar(main, botones[pagina]);
            // The button at index i must select page i, e.g. botonCompatibilidad, at index 3,
            // selects page 3.
            assertEquals(pagina, paginas.getCurrentItem());
            assertNotNull(main.findViewById(vistaDeLaPagina[pagina]));
        }
    }

    /** En un móvil de 360 x 740 dp, cada camino desde el arranque se sigue tocando con el dedo. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void enUnMovilDe360x740CadaCaminoDesdeElArranqueSeSigueTocando() {
        MainActivity main = arrancar();
        Window ventana = main.getWindow();
        ViewPager2 paginas = main.findViewById(R.id.view_pager2);
        int[] botones = {R.id.botonDiario, R.id.botonOraculo, R.id.botonArbol, R.id.botonCompatibilidad, R.id.botonCurso};
        // Una entrada en cada página; el Diario no tiene, así que la suya es la de la cabecera
        int[] entradas = {R.id.botonInfo, R.id.botonSi, R.id.botonTuArbol, R.id.elegirUsuario2, R.id.botonEsferas};
        // This list is index-aligned with entradas: tapping entry i must start class i, e.g.
        // botonSi starts OraculoSi.
        List<Class<? extends Activity>> abren = Arrays.asList(Info.class, OraculoSi.class, Arbol.class, ElegirSegundoPerfil.class, MenuEsferas.class);
        // This keeps the screen opened by the last loop pass, so the lesson can be opened from it
        // after the loop.
        Activity ultima = null;
        for (int pagina = 0; pagina < botones.length; pagina++) {
            tocar(ventana, botones[pagina]);
            assertEquals(pagina, paginas.getCurrentItem());
            tocar(ventana, entradas[pagina]);
            // Each pass reads the next Intent that main started, so one tap on an entry must start
            // exactly the one expected screen.
            ultima = abierta(main, abren.get(pagina));
        }
        // La última es MenuEsferas: tercer toque, una lección
        tocar(ultima.getWindow(), R.id.botonKeter);
        abierta(ultima, MenuCurso_Keter.class);

        // The header buttons belong to main's window, not to the screens opened since, so taps go
        // through ventana.
        tocar(ventana, R.id.informacion);
        abierta(main, Premium.class);
        tocar(ventana, R.id.perfiles);
        Perfiles perfiles = abierta(main, Perfiles.class);
        tocar(perfiles.getWindow(), R.id.crearPerfil);
        MainIntroduceDatos asistente = abierta(perfiles, MainIntroduceDatos.class);
        // The text is set directly rather than typed, because only the value matters before
        // Continuemos moves to the next page.
        escribir(asistente, R.id.editTextNombre, "Ana");
        tocar(asistente.getWindow(), R.id.botonContinuemos);
        tocar(asistente.getWindow(), R.id.botonPrimerApellido);
        // Tapping botonPrimerApellido must show a dialog; the latest dialog shown is taken as that
        // one.
        Dialog ayuda = ShadowDialog.getLatestDialog();
        tocar(ayuda.getWindow(), R.id.btEntendido);
        // The test passes only if btEntendido actually closes the dialog after a real tap.
        assertFalse(ayuda.isShowing());
    }
}
