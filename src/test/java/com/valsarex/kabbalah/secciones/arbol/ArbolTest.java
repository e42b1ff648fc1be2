package com.valsarex.kabbalah.secciones.arbol;

import static com.valsarex.kabbalah.Pantallas.abierta;
import static com.valsarex.kabbalah.Pantallas.arrancar;
import static com.valsarex.kabbalah.Pantallas.crearPerfil;
import static com.valsarex.kabbalah.Pantallas.esperar;
import static com.valsarex.kabbalah.Pantallas.preferencias;
import static com.valsarex.kabbalah.Pantallas.pulsar;
import static com.valsarex.kabbalah.Pantallas.rellenarAsistente;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.valsarex.kabbalah.R;
import com.valsarex.kabbalah.SombraSurfaceView;
import com.valsarex.kabbalah.mainymenusprincipales.MainActivity;
import com.valsarex.kabbalah.onboarding.introducedatos.MainIntroduceDatos;
import com.valsarex.kabbalah.perfiles.Borrar;
import com.valsarex.kabbalah.perfiles.Perfiles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

/** Tu árbol: el perfil, las tres secciones plegables, el dibujo del árbol, sus sefirot y las vueltas a perfiles. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArbolTest {

    // Colores de las imágenes de muestra (res/drawable): fondo, árbol, líneas de tipo 7 y don del sendero 5
    private static final int FONDO = 0xff0b3a5e;
    private static final int ARBOL = 0xfff4cca4;
    private static final int LINEA7 = 0xff2476f2;
    private static final int DON5 = 0xffbf56b9;

    /** Tu árbol, abierto desde la página del árbol de MainActivity. */
    private static Arbol abrirArbol() {
        MainActivity main = arrancar();
        pulsar(main, R.id.botonTuArbol);
        return abierta(main, Arbol.class);
    }

    /** Ana Ruiz Gil, 5/3/1990, creada con el asistente, y su árbol. */
    private static Arbol arbolDeAna() {
        crearPerfil("Ana", "Ruiz", "Gil", "5", "3", "1990");
        return abrirArbol();
    }

    private static Bitmap dibujo(Arbol arbol) {
        // The drawing comes from the SombraSurfaceView shadow of the surface, as a Bitmap.
        SombraSurfaceView superficie = Shadow.extract(arbol.surfaceView);
        return superficie.imagen();
    }

    /** El color del dibujo en (x, y), dados en anchos del dibujo como las coordenadas de Arbol. */
    private static int color(Bitmap dibujo, double x, double y) {
        // Both coordinates are scaled by the width, matching Arbol's own units. Because the
        // drawing is 1.7 widths high, y reaches about 1.7. On a 1000-pixel width, y 1.35 is row
        // 1350.
        return dibujo.getPixel((int) (dibujo.getWidth() * x), (int) (dibujo.getWidth() * y));
    }

    private static int colorDe(ImageView imagen) {
        Bitmap bitmap = ((BitmapDrawable) imagen.getDrawable()).getBitmap();
        // The centre pixel is enough to tell which drawable is set.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static String texto(Arbol arbol, int id) {
        return ((TextView) arbol.findViewById(id)).getText().toString();
    }

    @Test
    public void elArbolDelPerfilSeDibujaConSusLineasSusDonesYSusCargas() throws Exception {
        Arbol arbol = arbolDeAna();
        assertEquals("Ana", texto(arbol, R.id.usuario));
        assertEquals(0xffcaf260, colorDe((ImageView) arbol.findViewById(R.id.imagenUsuario)));  // iconoletra_a: -imagen=1
        assertEquals(arbol.getString(R.string.ArbolIntro), texto(arbol, R.id.txtMostrar));
        assertEquals(arbol.getString(R.string.textoIntroduccionEsferas), texto(arbol, R.id.txtEsferas2));
        assertEquals(arbol.getString(R.string.textoIntroduccionCaminosDeVida), texto(arbol, R.id.txtCaminos2));
        assertEquals(arbol.getString(R.string.textoIntroduccionLineas), texto(arbol, R.id.txtLineas2));

        Bitmap dibujo = dibujo(arbol);
        // This writes the drawing to target/arbol.png for looking at by eye. The test never reads
        // it back. The path is relative to the working directory, so the write fails if target/
        // does not exist there.
        try (FileOutputStream salida = new FileOutputStream("target/arbol.png")) {
            dibujo.compress(Bitmap.CompressFormat.PNG, 100, salida);
        }
        // El dibujo ocupa el ancho de la superficie y 1,7 veces el ancho de la pantalla de alto
        assertEquals(arbol.surfaceView.getWidth(), dibujo.getWidth());
        // The height is truncated to int, just as the drawing's height is.
        assertEquals((int) (arbol.getResources().getDisplayMetrics().widthPixels * 1.7), dibujo.getHeight());
        assertEquals(FONDO, color(dibujo, 0.05, 0.05));
        assertEquals(ARBOL, color(dibujo, 0.45, 0.2));
        // Ana: la n (14) da una línea de tipo 7 en el sendero 14 (Tiferet-Yesod, x 0,5 a 0,506)
        assertEquals(LINEA7, color(dibujo, 0.503, 0.9));
        // las dos a (1) dan dos líneas de tipo 7 en el sendero 1; la segunda, desplazada (+0,01, +0,0173),
        // es la única que llega a x 0,505, y 0,373
        assertEquals(LINEA7, color(dibujo, 0.505, 0.373));
        // ninguna línea en el sendero 21 (Yesod-Maljut)
        assertEquals(FONDO, color(dibujo, 0.503, 1.35));
        // Doct = 5: el don del sendero 5, y ninguno en el 21
        assertEquals(DON5, color(dibujo, 0.768, 0.522));
        assertEquals(FONDO, color(dibujo, 0.498, 1.3));

        // Las etiquetas carga/referencia, a mano: Jesed (4) toca los senderos 5, 8, 9 y 10, con 1 + 1 + 3 + 0
        // líneas, sobre 4; Maljut no tiene -CarSef10 y queda en 0/3
        int[] cargas = {4, 3, 4, 5, 3, 5, 1, 4, 3, 0};
        int[] referencias = {3, 4, 4, 4, 4, 8, 5, 5, 4, 3};
        for (int sefira = 1; sefira <= 10; sefira++) {
            // cargaSefirot is indexed from 1. Column 1 holds the charge and column 2 the
            // reference. Column 0 is not checked.
            assertEquals(cargas[sefira - 1], arbol.cargaSefirot[sefira][1]);
            assertEquals(referencias[sefira - 1], arbol.cargaSefirot[sefira][2]);
        }
        // y la de Jesed se escribe a su derecha (x 0,843, sobre la línea y 0,685) en el color del texto
        boolean escrita = false;
        // This scans a box in steps of 0.002 and needs a single text-coloured pixel. That way the
        // test does not depend on the exact glyph shapes or font.
        for (double x = 0.843; x < 0.92; x += 0.002) {
            for (double y = 0.66; y < 0.685; y += 0.002) {
                escrita |= color(dibujo, x, y) == ARBOL;
            }
        }
        assertTrue(escrita);
    }

    private static void tocar(View vista, int accion, float x, float y) {
        // Down time and event time are the same, and meta state is 0. For these events only the
        // action and position matter.
        long ahora = SystemClock.uptimeMillis();
        vista.dispatchTouchEvent(MotionEvent.obtain(ahora, ahora, accion, x, y, 0));
    }

    @Test
    public void alSoltarElDedoSobreUnaSefiraSeAbreSuDialogo() {
        Arbol arbol = arbolDeAna();
        float ancho = arbol.surfaceView.getWidth();

        // Lejos de toda sefira no abre nada, y al posar el dedo en Tiferet tampoco
        tocar(arbol.surfaceView, MotionEvent.ACTION_DOWN, 0.05f * ancho, 0.05f * ancho);
        tocar(arbol.surfaceView, MotionEvent.ACTION_UP, 0.05f * ancho, 0.05f * ancho);
        tocar(arbol.surfaceView, MotionEvent.ACTION_DOWN, 0.5f * ancho, 0.83f * ancho);
        // Touching down on a sefira opens nothing. The dialog comes only with ACTION_UP.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The dialog must use the UserDialog theme, with a single positive Volver button.
        tocar(arbol.surfaceView, MotionEvent.ACTION_UP, 0.5f * ancho, 0.83f * ancho);
        AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialogo.isShowing());
        assertEquals(arbol.getString(R.string.Tiferet), shadowOf(dialogo).getTitle().toString());
        assertEquals(arbol.getString(R.string.textoAlertDialogEsfera6), shadowOf(dialogo).getMessage().toString());
        assertEquals(R.style.UserDialog, ((ContextThemeWrapper) dialogo.getContext()).getThemeResId());
        Button volver = dialogo.getButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals(arbol.getString(R.string.botonVolver), volver.getText().toString());
        volver.performClick();
        // The dialog's state is read after esperar(), so the click has been handled.
        esperar();
        assertFalse(dialogo.isShowing());

        // Hod, abajo a la izquierda (0,23, 0,99)
        tocar(arbol.surfaceView, MotionEvent.ACTION_UP, 0.23f * ancho, 0.99f * ancho);
        assertEquals(arbol.getString(R.string.Hod), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void lasTresSeccionesSeDesplieganYSePlieganConSuFlecha() {
        Arbol arbol = arbolDeAna();
        // Each row holds the "Ver más" button, the arrow, the foldable block and the header.
        int[][] secciones = {
                {R.id.botonEsferas2, R.id.botonEsferas3, R.id.linearEsfera1, R.id.linearEsferas0},
                {R.id.botonCaminos2, R.id.botonCaminos3, R.id.linearCaminos, R.id.linearCaminos0},
                {R.id.botonLineas2, R.id.botonLineas3, R.id.linearLineas, R.id.linearLineas0}};
        for (int[] seccion : secciones) {
            Button verMas = arbol.findViewById(seccion[0]);
            ImageView flecha = arbol.findViewById(seccion[1]);
            View plegable = arbol.findViewById(seccion[2]);
            assertEquals(arbol.getString(R.string.VerMas), verMas.getText().toString());
            assertEquals(View.GONE, plegable.getVisibility());

            pulsar(arbol, seccion[0]);
            assertEquals(arbol.getString(R.string.Cerrar), verMas.getText().toString());
            assertEquals(View.VISIBLE, plegable.getVisibility());
            assertEquals(0xff8fd3ff, colorDe(flecha));  // flechaarriba

            pulsar(arbol, seccion[3]);  // la cabecera pliega igual
            assertEquals(arbol.getString(R.string.VerMas), verMas.getText().toString());
            assertEquals(View.GONE, plegable.getVisibility());
            assertEquals(0xfff4cca4, colorDe(flecha));  // flecha
        }
        // Desplegadas, las esferas muestran su nombre y su texto, y los caminos su texto ampliado
        pulsar(arbol, R.id.botonEsferas3);
        assertEquals(View.VISIBLE, arbol.findViewById(R.id.textoEsfera10).getVisibility());
        assertEquals(arbol.getString(R.string.Maljut), texto(arbol, R.id.tituloEsfera10));
        assertEquals(arbol.getString(R.string.textoDescripcionResumidaEsferas10), texto(arbol, R.id.textoEsfera10));
        assertEquals(arbol.getString(R.string.textoIntroduccionAmpliadaEsferas), texto(arbol, R.id.txtEsferas2));
        pulsar(arbol, R.id.txtCaminos2);
        assertEquals(arbol.getString(R.string.textoIntroduccionAmpliadaCaminosDeVida), texto(arbol, R.id.txtCaminos2));
    }

    @Test
    public void sinPerfilLlevaAlAsistenteYDeAhiAPerfilesQueVuelveAlArbol() {
        Arbol arbol = abrirArbol();
        // With no profile, the tree finishes at once with ToastParaEmpezar and hands over to the
        // wizard.
        assertTrue(arbol.isFinishing());
        assertEquals(arbol.getString(R.string.ToastParaEmpezar), ShadowToast.getTextOfLatestToast());
        MainIntroduceDatos asistente = abierta(arbol, MainIntroduceDatos.class);
        rellenarAsistente(asistente, "Ana", "Ruiz", "Gil", "5", "3", "1990");
        Perfiles perfiles = abierta(asistente, Perfiles.class);
        pulsar(perfiles, R.id.usuario1);
        assertEquals("Ana", texto(abierta(perfiles, Arbol.class), R.id.usuario));
    }

    @Test
    public void conPerfilesPeroNingunoElegidoLlevaAPerfilesQueVuelveAlArbol() {
        crearPerfil("Ana", "Ruiz", "Gil", "5", "3", "1990");
        Perfiles lista = crearPerfil("Luis", "Sanz", "Mora", "17", "11", "1985");
        pulsar(lista, R.id.borrarPerfil);
        pulsar(abierta(lista, Borrar.class), R.id.botonBorrar);  // borra a Luis, el elegido
        assertEquals("0", preferencias().getString("UsuarioElegido", ""));

        Arbol arbol = abrirArbol();
        assertTrue(arbol.isFinishing());
        // When profiles exist but none is chosen, the toast differs from the no-profile case, and
        // the tree goes to the list instead of the wizard.
        assertEquals(arbol.getString(R.string.ToastSeleccionar), ShadowToast.getTextOfLatestToast());
        Perfiles perfiles = abierta(arbol, Perfiles.class);
        pulsar(perfiles, R.id.usuario1);
        Arbol elegido = abierta(perfiles, Arbol.class);
        assertEquals("Ana", texto(elegido, R.id.usuario));
        // After coming back, the drawing is Ana's. It has the same line-7 pixel as in the first
        // test.
        assertEquals(LINEA7, color(dibujo(elegido), 0.503, 0.9));
    }
}
