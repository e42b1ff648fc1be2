/*
 * Walks the welcome pager that MainActivity's tree image opens, and the data assistant it leads
 * to. Static helpers open the welcome, swipe with a fake drag, and let animations end by idling
 * the main looper. They also check the current page through the five dot alphas and the back
 * button. Tests chain screens through Pantallas.abierta, passing the screen whose click started
 * the next one, so each call must follow that click. Two tests pin a locale qualifier because the
 * surname fields and their help dialogs depend on the country.
 */
package com.valsarex.kabbalah.onboarding;

import static com.valsarex.kabbalah.Pantallas.abierta;
import static com.valsarex.kabbalah.Pantallas.arrancar;
import static com.valsarex.kabbalah.Pantallas.escribir;
import static com.valsarex.kabbalah.Pantallas.preferencias;
import static com.valsarex.kabbalah.Pantallas.pulsar;
import static com.valsarex.kabbalah.Pantallas.rellenarAsistente;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.valsarex.kabbalah.R;
import com.valsarex.kabbalah.mainymenusprincipales.MainActivity;
import com.valsarex.kabbalah.onboarding.introducedatos.MainIntroduceDatos;
import com.valsarex.kabbalah.pago.Premium;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/**
 * La bienvenida desde la imagen de la página del árbol: sus páginas y sus puntos, el perfil principal
 * y el segundo hechos desde ella, sus salidas, y las ayudas y comprobaciones del asistente.
 */
@RunWith(RobolectricTestRunner.class)
public class MainOnBoardingTest {

    /**
     * One dot id per page, indexed like the pager, so pages run from 0 to 4 and enLaPagina expects
     * the dot at the page index to be lit.
     */
    static final int[] PUNTOS = {R.id.view1, R.id.view2, R.id.view3, R.id.view4, R.id.view5};

    /**
     * Launches MainActivity and taps the tree image; the welcome it returns starts on page 0.
     */
    static MainOnBoarding abrirBienvenida() {
        MainActivity main = arrancar();
        pulsar(main, R.id.imagenScroll);
        return abierta(main, MainOnBoarding.class);
    }

    // Sin perfil: "Me interesa" en la página 1 y, en su diálogo, introducir los datos
    static MainIntroduceDatos abrirAsistente(MainOnBoarding bienvenida) {
        deslizar(bienvenida, 1);
        pulsar(bienvenida, R.id.botonInteresado);
        // The latest dialog is the one "Me interesa" opened, and choosing to enter data closes it
        // before the assistant starts.
        Dialog dialogo = ShadowDialog.getLatestDialog();
        assertTrue(dialogo.isShowing());
        dialogo.findViewById(R.id.botonIntroduceDatos).performClick();
        assertFalse(dialogo.isShowing());
        return abierta(bienvenida, MainIntroduceDatos.class);
    }

    // El dedo lleva a la página siguiente (sentido 1) o a la anterior (-1)
    static void deslizar(Activity pantalla, int sentido) {
        ViewPager2 paginas = pantalla.findViewById(R.id.view_pager2);
        paginas.beginFakeDrag();
        // A negative drag moves to the next page. For sentido 1 and a 1000 px wide pager the view
        // is dragged by -600 px, more than half a page, and the tests rely on that to change page;
        // sentido -1 drags +600 px back.
        paginas.fakeDragBy(-sentido * paginas.getWidth() * 0.6f);
        paginas.endFakeDrag();
        animar();
    }

    // Deja acabar el paso de página y los 300 ms de los puntos y del botón atrás
    static void animar() {
        // 1500 ms is several times the 300 ms the comment names, so callers can assert straight
        // after.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
    }

    static void pulsarYAnimar(Activity pantalla, int id) {
        pulsar(pantalla, id);
        animar();
    }

    static int pagina(Activity pantalla) {
        return ((ViewPager2) pantalla.findViewById(R.id.view_pager2)).getCurrentItem();
    }

    // La página, su único punto encendido y el botón atrás, que solo falta en la primera
    static void enLaPagina(MainOnBoarding bienvenida, int pagina) {
        assertEquals(pagina, pagina(bienvenida));
        for (int punto = 0; punto < PUNTOS.length; punto++) {
            // The lit dot has alpha 1 and the others 0.3, compared within 0.01. On page 2, dot 2
            // must read 1 and dots 0, 1, 3 and 4 must read 0.3.
            assertEquals("punto " + punto, punto == pagina ? 1f : 0.3f, bienvenida.findViewById(PUNTOS[punto]).getAlpha(), 0.01f);
        }
        // The back button is INVISIBLE rather than GONE on page 0, so it keeps its layout space.
        assertEquals(pagina == 0 ? View.INVISIBLE : View.VISIBLE, bienvenida.findViewById(R.id.botonAtras).getVisibility());
    }

    /**
     * Reads a TextView's text as a String for assertEquals.
     */
    static String texto(Activity pantalla, int id) {
        return ((TextView) pantalla.findViewById(id)).getText().toString();
    }

    @Test
    public void laImagenDelArbolAbreLaBienvenidaQueSeRecorreConSusBotonesYSeCierra() {
        MainOnBoarding bienvenida = abrirBienvenida();
        enLaPagina(bienvenida, 0);
        deslizar(bienvenida, 1);
        enLaPagina(bienvenida, 1);
        // Page 2 is reached but not checked; its continue button then leads to page 3.
        deslizar(bienvenida, 1);
        pulsarYAnimar(bienvenida, R.id.botonContinuar);
        enLaPagina(bienvenida, 3);
        deslizar(bienvenida, 1);
        enLaPagina(bienvenida, 4);

        // Back from page 4 visits 3, 2, 1 and 0 in turn, checking the dots and the back button at
        // each.
        for (int pagina = 3; pagina >= 0; pagina--) {
            pulsarYAnimar(bienvenida, R.id.botonAtras);
            enLaPagina(bienvenida, pagina);
        }

        // Closing finishes the welcome, and MainActivity is the next screen.
        pulsar(bienvenida, R.id.botonCerrar);
        assertTrue(bienvenida.isFinishing());
        abierta(bienvenida, MainActivity.class);
    }

    @Test
    public void elPerfilPrincipalYElSegundoSeHacenDesdeLaBienvenidaQueLosSaludaEnLaPagina3() {
        MainIntroduceDatos asistente = abrirAsistente(abrirBienvenida());
        // The assistant learns which profile to build from usuarioaCrear, set before it starts.
        assertEquals("usuarioPrincipal", preferencias().getString("usuarioaCrear", ""));
        rellenarAsistente(asistente, "Ana", "Ruiz", "Gil", "5", "3", "1990");
        // The assistant returns with FLAG_ACTIVITY_CLEAR_TOP, so the welcome already in the stack
        // comes back instead of a new copy piling on.
        Intent vuelta = shadowOf(asistente).peekNextStartedActivity();
        assertTrue((vuelta.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        MainOnBoarding bienvenida = abierta(asistente, MainOnBoarding.class);
        // The return lands on page 3, which greets the new profile by first name.
        enLaPagina(bienvenida, 3);
        assertEquals(View.VISIBLE, bienvenida.findViewById(R.id.textoGracias).getVisibility());
        assertEquals(bienvenida.getString(R.string.graciasUsuario) + " Ana", texto(bienvenida, R.id.textoGracias));
        // espacioConSin is hidden once the main profile exists.
        assertEquals(View.GONE, bienvenida.findViewById(R.id.espacioConSin).getVisibility());
        assertEquals("Añadir relación", texto(bienvenida, R.id.textoAnadirRelacion));

        pulsar(bienvenida, R.id.botonAnadirRelacion);
        // The relation button switches usuarioaCrear to the second profile before it opens the
        // assistant again.
        assertEquals("usuarioSecundario", preferencias().getString("usuarioaCrear", ""));
        asistente = abierta(bienvenida, MainIntroduceDatos.class);
        rellenarAsistente(asistente, "Luis", "Sanz", "Mora", "17", "11", "1985");
        bienvenida = abierta(asistente, MainOnBoarding.class);
        // Idles before checking, so the page-3 dots have settled after this return.
        animar();
        enLaPagina(bienvenida, 3);
        // The two profiles are stored as users 1 and 2. The greeting still names the main one, and
        // the button now says the relation was added.
        assertEquals("1", preferencias().getString("UsuarioElegido", ""));
        assertEquals("2", preferencias().getString("UsuarioElegido2", ""));
        assertEquals(bienvenida.getString(R.string.graciasUsuario) + " Ana", texto(bienvenida, R.id.textoGracias));
        assertEquals(bienvenida.getString(R.string.botonRelacionAniadida), texto(bienvenida, R.id.textoAnadirRelacion));

        // Hechos los dos, añadir relación no abre nada y "Me interesa" solo pasa de página
        pulsar(bienvenida, R.id.botonAnadirRelacion);
        // With both profiles made, the relation button starts nothing.
        assertNull(shadowOf(bienvenida).getNextStartedActivity());
        // Two back presses go from page 3 to page 1. There "Me interesa" moves to page 2 without a
        // dialog, so the only dialog shown is the one abrirAsistente used.
        pulsarYAnimar(bienvenida, R.id.botonAtras);
        pulsarYAnimar(bienvenida, R.id.botonAtras);
        pulsarYAnimar(bienvenida, R.id.botonInteresado);
        enLaPagina(bienvenida, 2);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void masTardeCierraElDialogoYPasaDePagina() {
        MainOnBoarding bienvenida = abrirBienvenida();
        deslizar(bienvenida, 1);
        pulsar(bienvenida, R.id.botonInteresado);
        Dialog dialogo = ShadowDialog.getLatestDialog();
        // Later dismisses the dialog, moves to page 2 and starts nothing.
        dialogo.findViewById(R.id.botonMasTarde).performClick();
        animar();
        assertFalse(dialogo.isShowing());
        enLaPagina(bienvenida, 2);
        assertNull(shadowOf(bienvenida).getNextStartedActivity());
    }

    @Test
    public void laUltimaPaginaLlevaAPremiumOVuelveAlInicio() {
        // Both arrays share the loop index: index 0 pairs the pay button with Premium, and index 1
        // pairs the later button with MainActivity.
        int[] botones = {R.id.botonAPago, R.id.boton_MasTarde};
        Class<?>[] destinos = {Premium.class, MainActivity.class};
        for (int boton = 0; boton < 2; boton++) {
            MainOnBoarding bienvenida = abrirBienvenida();
            // Four swipes from page 0 reach the last page, 4.
            for (int pagina = 0; pagina < 4; pagina++) {
                deslizar(bienvenida, 1);
            }
            enLaPagina(bienvenida, 4);
            pulsar(bienvenida, botones[boton]);
            assertTrue(bienvenida.isFinishing());
            // asSubclass narrows Class<?> to an Activity class for abierta, and would throw for an
            // entry that is not one.
            abierta(bienvenida, destinos[boton].asSubclass(Activity.class));
        }
    }

    // En Argentina el idioma es el español, pero se pide el apellido de la madre y no el segundo
    @Test
    @Config(qualifiers = "es-rAR")
    public void lasAyudasDeLosApellidosSeCierranConEntendidoYLaCruzCierraElAsistente() {
        MainIntroduceDatos asistente = abrirAsistente(abrirBienvenida());
        // Under es-rAR the middle-name row is hidden.
        assertEquals(View.GONE, asistente.findViewById(R.id.linearMiddleName).getVisibility());
        escribir(asistente, R.id.editTextNombre, "Ana");
        // The name must be filled in to reach the surname page.
        pulsarYAnimar(asistente, R.id.botonContinuemos);

        // The first-surname help has the plain title, and its extra-info block is hidden.
        pulsar(asistente, R.id.botonPrimerApellido);
        Dialog ayuda = ShadowDialog.getLatestDialog();
        assertEquals("Tu Apellido", ((TextView) ayuda.findViewById(R.id.txtTitulo)).getText().toString());
        assertEquals(View.GONE, ayuda.findViewById(R.id.layoutInfoAdicionalPrimerApellido).getVisibility());
        ayuda.findViewById(R.id.btEntendido).performClick();
        assertFalse(ayuda.isShowing());

        // Here the second-surname button is shown, and its help is titled for the mother's
        // surname.
        assertEquals(View.VISIBLE, asistente.findViewById(R.id.botonSegundoApellido).getVisibility());
        pulsar(asistente, R.id.botonSegundoApellido);
        ayuda = ShadowDialog.getLatestDialog();
        assertEquals("Apellido de tu madre", ((TextView) ayuda.findViewById(R.id.txtTitulo)).getText().toString());
        ayuda.findViewById(R.id.btEntendido2).performClick();
        assertFalse(ayuda.isShowing());

        // The cross finishes the assistant.
        pulsar(asistente, R.id.botonCerrarIntroducir);
        assertTrue(asistente.isFinishing());
    }

    @Test
    @Config(qualifiers = "es-rES")
    public void enEspanaLaAyudaDelPrimerApellidoEsLaDeLosApellidosEspanolesYNoHayLaDelSegundo() {
        MainIntroduceDatos asistente = abrirAsistente(abrirBienvenida());
        escribir(asistente, R.id.editTextNombre, "Ana");
        pulsarYAnimar(asistente, R.id.botonContinuemos);
        // Under es-rES there is no second-surname button, and the first-surname help uses the
        // special Spanish surname strings.
        assertEquals(View.GONE, asistente.findViewById(R.id.botonSegundoApellido).getVisibility());
        pulsar(asistente, R.id.botonPrimerApellido);
        Dialog ayuda = ShadowDialog.getLatestDialog();
        assertEquals(asistente.getString(R.string.EspecialApellidos), ((TextView) ayuda.findViewById(R.id.txtTitulo)).getText().toString());
        assertEquals(asistente.getString(R.string.EspecialApellidosInfo1), ((TextView) ayuda.findViewById(R.id.txtInfo1)).getText().toString());
    }

    // Pulsa el botón de la página y comprueba la página en que queda y el aviso: la frase base y lo que falta
    static void pulsarYVerAviso(MainIntroduceDatos asistente, int boton, int pagina, int... faltan) {
        pulsarYAnimar(asistente, boton);
        assertEquals(pagina, pagina(asistente));
        // The expected text is ToastDebesIntroducir followed by each missing-field string in
        // order, with no separator. For faltan = {ToastTuNombre}, that is the base phrase and then
        // the name phrase.
        StringBuilder aviso = new StringBuilder(asistente.getString(R.string.ToastDebesIntroducir));
        for (int falta : faltan) {
            aviso.append(asistente.getString(falta));
        }
        assertEquals(aviso.toString(), ShadowToast.getTextOfLatestToast());
    }

    // Con el nombre vacío en la página de apellidos, vuelve a la del nombre
    @Test
    public void elAsistenteNoPasaDePaginaConUnCampoVacioYLoDice() {
        MainIntroduceDatos asistente = abrirAsistente(abrirBienvenida());
        // Spaces alone count as an empty name, so the pager stays on page 0.
        escribir(asistente, R.id.editTextNombre, "   ");
        pulsarYVerAviso(asistente, R.id.botonContinuemos, 0, R.string.ToastTuNombre);

        escribir(asistente, R.id.editTextNombre, "Ana");
        pulsarYAnimar(asistente, R.id.botonContinuemos);
        escribir(asistente, R.id.editTextPrimerApellido, "Ruiz");
        // With only the first surname filled, page 1 stays and the toast asks just for the second
        // surname.
        pulsarYVerAviso(asistente, R.id.botonYaCasi, 1, R.string.ToastTuSegundoApellido);

        escribir(asistente, R.id.editTextPrimerApellido, "");
        // With both surnames empty, the second surname is named by a different variant, so the
        // wording depends on which fields are missing together.
        pulsarYVerAviso(asistente, R.id.botonYaCasi, 1, R.string.ToastTuPrimerApellido, R.string.ToastTuSegundoApellidoTerceraVariacion);

        // After clearing the name on page 0 and coming back, the same button jumps to page 0, and
        // the first surname also switches to its second variant.
        deslizar(asistente, -1);
        escribir(asistente, R.id.editTextNombre, "");
        deslizar(asistente, 1);
        pulsarYVerAviso(asistente, R.id.botonYaCasi, 0, R.string.ToastTuNombre, R.string.ToastTuPrimerApellidoSegundaVariacion,
                R.string.ToastTuSegundoApellidoTerceraVariacion);
    }
}
