/*
 * Checks the nine tree readings with Robolectric, each opened the way a user would open it: from
 * MainActivity, or for the last four from MenuAvanzado. LECTURAS pairs each reading with its
 * launch button and with the id prefix of its ten result blocks, so abrir and huecos can walk
 * every reading in one loop. The tests supply the expected block titles, built from string
 * resources and from values worked out by hand in their comments. suscribir, the @After cleanup
 * and the checks for redirects to Premium cover the subscription gate. The last test sends each
 * reading through the wizard or the profile list when no profile is selected, and checks that it
 * comes back.
 */
package com.valsarex.kabbalah.secciones.arbol;

import static com.valsarex.kabbalah.Pantallas.comprarSuscripcion;
import static com.valsarex.kabbalah.Pantallas.abierta;
import static com.valsarex.kabbalah.Pantallas.arrancar;
import static com.valsarex.kabbalah.Pantallas.crearPerfil;
import static com.valsarex.kabbalah.Pantallas.preferencias;
import static com.valsarex.kabbalah.Pantallas.pulsar;
import static com.valsarex.kabbalah.Pantallas.rellenarAsistente;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.BillingClient;

import com.valsarex.kabbalah.R;
import com.valsarex.kabbalah.mainymenusprincipales.MainActivity;
import com.valsarex.kabbalah.onboarding.introducedatos.MainIntroduceDatos;
import com.valsarex.kabbalah.perfiles.Perfiles;
import com.valsarex.kabbalah.secciones.arbol.avanzado.EquilibrioCargas;
import com.valsarex.kabbalah.secciones.arbol.avanzado.EquilibrioSenderos;
import com.valsarex.kabbalah.secciones.arbol.avanzado.FlujosGeneral;
import com.valsarex.kabbalah.secciones.arbol.avanzado.Sobrecargas;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Las lecturas del árbol (energía, crisis, dones, misión, karma y las cuatro avanzadas) sobre
 * perfiles hechos con el asistente, abiertas desde la página del árbol o desde el menú avanzado.
 */
@RunWith(RobolectricTestRunner.class)
public class LecturasDelArbolTest {

    /**
     * The application context is used both to resolve strings and to look up block ids by their
     * names.
     */
    private static final Context contexto = ApplicationProvider.getApplicationContext();

    // Cada lectura, su botón y el prefijo de sus bloques; las cuatro últimas se abren desde MenuAvanzado
    private static final Object[][] LECTURAS = {
            {Cargas.class, R.id.botonTuEnergia, "esfera"}, {Crisis.class, R.id.botonTusCrisis, "sendero"},
            {Doctorados.class, R.id.botonTusDones, "sendero"}, {Mision.class, R.id.botonTuMision, "sendero"},
            {Semillas.class, R.id.botonTuKarma, "sendero"}, {Sobrecargas.class, R.id.botonSobrecargas, "sendero"},
            {EquilibrioCargas.class, R.id.botonEquilibrioEsferas, "esfera"},
            {EquilibrioSenderos.class, R.id.botonEquilibrioCaminos, "senderos"},
            {FlujosGeneral.class, R.id.botonFlujosEnergeticos, "pilares"}};

    /**
     * Card names indexed by card number, so that CARTAS[n] is card n for 1 to 22. The entry at
     * index 0 is never read by carta here.
     */
    private static final int[] CARTAS = {0, R.string.ElMago, R.string.LaSacerdotisa, R.string.LaEmperatriz, R.string.ElEmperador,
            R.string.ElSumoSacerdote, R.string.LosEnamorados, R.string.ElCarro, R.string.LaJusticia, R.string.ElErmitano,
            R.string.LaRuedaDeLaFortuna, R.string.LaFuerza, R.string.ElColgado, R.string.CartaSinNombre, R.string.LaTemplanza,
            R.string.ElDiablo, R.string.LaTorre, R.string.LaEstrella, R.string.LaLuna, R.string.ElSol, R.string.ElJuicioFinal,
            R.string.ElMundo, R.string.ElLoco};

    @After
    public void sinCompras() {
        // Clears purchases after each test so that a subscription bought in one test does not
        // carry into the next.
        BillingClient.clearPurchases();
    }

    /**
     * Una suscripción comprada: la consulta de MainActivity la encuentra y deja "Activada". Antes corren
     * las consultas pendientes (a 1 s) de las pantallas abiertas sin ella, que si no la desactivarían.
     */
    private static void suscribir() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        comprarSuscripcion();
        preferencias().edit().putString("Suscripcion", "Activada").commit();
    }

    private static String s(int id) {
        return contexto.getString(id);
    }

    /**
     * Formats a card the way it appears inside titles, with a leading space: carta(9) gives " 9, "
     * followed by the name of card 9.
     */
    private static String carta(int n) {
        return " " + n + ", " + s(CARTAS[n]);
    }

    private static String texto(Activity pantalla, int id) {
        return ((TextView) pantalla.findViewById(id)).getText().toString();
    }

    private static int imagen(Activity pantalla, int id) {
        // Gets the drawable resource id the image was created from, via its Robolectric shadow, so
        // the tests compare against R.drawable constants instead of pixels.
        return shadowOf(((ImageView) pantalla.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** La pantalla que la actividad acaba de pedir, sin abrirla. */
    private static String destino(Activity desde) {
        // Reads the next intent the activity started without running it. If nothing was started,
        // the call chain fails.
        return shadowOf(desde).getNextStartedActivity().getComponent().getClassName();
    }

    /** Abre la lectura i de LECTURAS como el usuario, desde el arranque. */
    private static Activity abrir(int i) {
        // Every call starts from a fresh MainActivity.
        Activity desde = arrancar();
        // Indexes 5 to 8 of LECTURAS are reached through MenuAvanzado, so those go through
        // botonMas first.
        if (i >= 5) {
            pulsar(desde, R.id.botonMas);
            desde = abierta(desde, MenuAvanzado.class);
        }
        pulsar(desde, (Integer) LECTURAS[i][1]);
        // The cast depends on the first column of every LECTURAS row being an Activity class.
        return abierta(desde, (Class<? extends Activity>) LECTURAS[i][0]);
    }

    /** Cada hueco con título se ve con su título dentro; los demás bloques están ocultos. */
    private static void huecos(Activity pantalla, String prefijo, String... titulos) {
        // Walks the blocks prefix1 to prefix10. Block n must be visible exactly when titulos has a
        // non-null entry at n - 1, and its txtCabecera header must show that title.
        for (int n = 1; n <= 10; n++) {
            View bloque = pantalla.findViewById(contexto.getResources().getIdentifier(prefijo + n, "id", contexto.getPackageName()));
            // A short array or a null entry leaves the rest expected hidden: with one title,
            // "sendero1" must be visible and "sendero2" to "sendero10" gone.
            String titulo = n <= titulos.length ? titulos[n - 1] : null;
            assertEquals(pantalla.getLocalClassName() + " hueco " + n, titulo == null ? View.GONE : View.VISIBLE, bloque.getVisibility());
            if (titulo != null) {
                View cabecera = bloque.findViewById(contexto.getResources().getIdentifier("txtCabecera" + n, "id", contexto.getPackageName()));
                assertTrue(cabecera.isShown());
                assertEquals(titulo, ((TextView) cabecera).getText().toString());
            }
        }
    }

    /**
     * Builds one polarity title: polar(9, 11, fin) gives the polar prefix, then " 9, " and card 9,
     * then the much-more phrase, then " 11, " and card 11, and finally the closing string fin.
     */
    private static String polar(int a, int b, int fin) {
        return s(R.string.EquilibrioSenderosPolar) + carta(a) + s(R.string.EquilibrioSenderosTieneMuchaMas) + carta(b) + s(fin);
    }

    @Test
    public void cadaLecturaMuestraLasCartasQueNombranSusDatos() {
        // Zoe 48 -> 12 = Inf; Diaz 41 + Gomez 68 = 109 -> 10 = Adol; Sem 22; Doct R(30) = 3; CrisC R(36) = 9,
        // cada 6 meses; CrisL R(1+9+8+8 = 26) = 8, cada 8 años. Líneas: 9 lleva 5 (CrisC, Z, i, z, z), 5 y 16 dos,
        // 1 3 4 7 8 10 12 13 22 una. Cargas: Jesed 9 (ref 4, fuerte), Yesod y Maljut 0 (débiles), Gevurah 3;
        // FuerDeb 4-5; Sobr 9; Polar 9-11 9-13 9-15, Cruc 16-14; pilar central 9/18 -> Pila 5 (hueco 6);
        // Ele 1 + 2024 % 14 = 9; 18 líneas -> Evo bajo.
        crearPerfil("Zoe", "Diaz", "Gomez", "30", "6", "1988");
        // The subscription is bought so that dones, mision and the four advanced readings open
        // instead of redirecting to Premium.
        suscribir();
        // One row per LECTURAS entry, in the same order. In the last row the nulls keep blocks
        // hidden, so FlujosGeneral expects only blocks 6, 8 and 10.
        String[][] titulos = {
                {s(R.string.TuEsferaEsta) + " " + s(R.string.JesedConAtributo) + " " + s(R.string.MuyFuerte),
                        s(R.string.TuEsferaEsta) + " " + s(R.string.YesodConAtributo) + " " + s(R.string.MuyDebil),
                        s(R.string.TuEsferaEsta) + " " + s(R.string.MaljutConAtributo) + " " + s(R.string.MuyDebil)},
                {s(R.string.CrisisDeCortaDuracion) + " 6 " + s(R.string.CadaXMeses) + carta(9),
                        s(R.string.CrisisDeLargaDuracion) + " 8 " + s(R.string.CadaXAnios) + carta(8)},
                {s(R.string.DonEn) + carta(3)},
                {s(R.string.MisionPrincipalEn) + carta(10), s(R.string.MisionSecundariaEn) + carta(12)},
                {s(R.string.KarmaEn) + carta(22)},
                {s(R.string.SobrecargaEn) + carta(9)},
                {s(R.string.EquilibrioEsferasMasFuerte1) + " " + s(R.string.JesedConAtributo) + " " + s(R.string.EquilibrioEsferasMasFuerte2)
                        + " " + s(R.string.GevurahConAtributo)},
                {polar(9, 11, R.string.EquilibrioSenderosRespectoPolar), polar(9, 13, R.string.EquilibrioSenderosRespectoPolar),
                        polar(9, 15, R.string.EquilibrioSenderosRespectoPolar), polar(16, 14, R.string.EquilibrioSenderosRespectoCruce)},
                {null, null, null, null, null, s(R.string.PilaresTitulo5), null, s(R.string.ElementosTitulo9), null,
                        s(R.string.EvolucionTitulo) + " " + s(R.string.Bajo)}};
        for (int i = 0; i < LECTURAS.length; i++) {
            Activity lectura = abrir(i);
            assertEquals("Zoe", texto(lectura, R.id.usuario));
            huecos(lectura, (String) LECTURAS[i][2], titulos[i]);
            // The three readings that have detail views beyond their block headers get extra
            // checks.
            if (lectura instanceof Cargas) {
                // La fuerte en verde, 9 sobre 4; la débil en rojo, 0 sobre 4
                assertEquals(s(R.string.CargaEnergeticaDe) + " 9" + s(R.string.PorEncimaDe) + " 4", texto(lectura, R.id.txtInfo1));
                assertEquals(R.drawable.jesedverde, imagen(lectura, R.id.imagen1342));
                // A load of 9 on a reference of 4 shows as +125%, and the same pair reads "9/4".
                assertEquals("+125%", texto(lectura, R.id.txtPorcentajeCarga1));
                assertEquals("9/4", texto(lectura, R.id.txtCarga1));
                assertEquals(R.drawable.yesodrojo, imagen(lectura, R.id.imagen2));
                assertEquals("-\u221E%", texto(lectura, R.id.txtPorcentajeCarga2));
                assertEquals("0/4", texto(lectura, R.id.txtCarga2));
            } else if (lectura instanceof EquilibrioCargas) {
                // Gevurah's 3 on a reference of 4 shows as -25% next to Jesed's +125%.
                assertEquals(s(R.string.JesedConAtributo) + ", " + s(R.string.EquilibrioEsferasConCarga1) + " +125%, " + s(R.string.EquilibrioEsferasConCarga2)
                        + " " + s(R.string.GevurahConAtributo) + ", " + s(R.string.EquilibrioEsferasConCarga3) + " -25%", texto(lectura, R.id.txtInfo1));
                assertEquals("3/4", texto(lectura, R.id.txtCarga1y2));
                assertEquals(R.drawable.gevurahrojo, imagen(lectura, R.id.imagen1y2));
            } else if (lectura instanceof EquilibrioSenderos) {
                // The images match the first polarity title, cards 9 and 11.
                assertEquals(R.drawable.carta9, imagen(lectura, R.id.imagen1342));
                assertEquals(R.drawable.carta11, imagen(lectura, R.id.imagen1y2));
            }
        }
    }

    @Test
    public void sinNadaQueMostrarCadaLecturaDiceQueNoHay() {
        // Juan 47 -> 11 = Inf; Gil 28 + Cortes 84 = 112 -> 4 = Adol; Sem 15; CrisC R(18) = CrisL R(1+9+7+1) = 18,
        // cada 4 meses y cada 18 -> 9 años. Ningún sendero pasa de 2 líneas ni dista 2 de su pareja; cargas
        // 2 4 3 3 3 6 4 5 4 4 sobre 3 4 4 4 4 8 5 5 4 3: ninguna fuerte ni débil, ni pareja ni pilar;
        // Ele 1 + 1989 % 14 = 2; 19 líneas -> Evo bajo.
        crearPerfil("Juan", "Gil", "Cortes", "14", "4", "1971");
        suscribir();
        // The LECTURAS indexes of the readings that have an empty-state title: energy, crisis and
        // the four advanced ones.
        int[] lecturas = {0, 1, 5, 6, 7, 8};
        // Both crisis periods fall on card 18, so Crisis shows a single combined block.
        // FlujosGeneral keeps blocks 1, 8 and 10.
        String[][] titulos = {{s(R.string.SinCargasTitulo)},
                {s(R.string.CrisisDeCortaYLargaDuracion) + " 4 " + s(R.string.MesesYCada) + " 9 " + s(R.string.CadaXAnios) + carta(18)},
                {s(R.string.AusenciaDeSobrecargas)}, {s(R.string.SinEquilibriCargasTitulo)}, {s(R.string.SinEquilibriSenderosTitulo)},
                {s(R.string.PilaresTitulo00), null, null, null, null, null, null, s(R.string.ElementosTitulo2), null,
                        s(R.string.EvolucionTitulo) + " " + s(R.string.Bajo)}};
        for (int i = 0; i < lecturas.length; i++) {
            Activity lectura = abrir(lecturas[i]);
            huecos(lectura, (String) LECTURAS[lecturas[i]][2], titulos[i]);
        }
        // With no strong or weak sphere, Cargas hides its main image.
        assertEquals(View.GONE, abrir(0).findViewById(R.id.imagen1342).getVisibility());

        // Un nombre sin letras no da ninguna semilla (Inf = Adol = Sem = 0)
        crearPerfil("7", "8", "9", "14", "4", "1971");
        Activity semillas = abrir(4);
        huecos(semillas, "sendero", s(R.string.SinSemillasTitulo));
        // The empty-seed block also shows its explanatory text.
        assertEquals(s(R.string.SinSemillasContenido), texto(semillas, R.id.txtMostrar1));
    }

    @Test
    public void donesYMisionPidenLaSuscripcionDesdeElArbolYDesdeLasLecturas() {
        crearPerfil("Ana", "Ruiz", "Gil", "5", "3", "1990");
        // Desde MainActivity y desde las tres lecturas que llevan los candados
        int[] desde = {-1, 0, 1, 4};
        int[] candados = {R.id.candadoDones, R.id.candadoMision};
        int[] botones = {R.id.botonTusDones, R.id.botonTuMision};
        Class<?>[] secciones = {Doctorados.class, Mision.class};
        // The first pass runs unsubscribed and the second runs after suscribir, so the same
        // screens are checked in both states.
        for (boolean activada : new boolean[]{false, true}) {
            if (activada) {
                suscribir();
            }
            for (int origen : desde) {
                Activity pantalla = origen < 0 ? arrancar() : abrir(origen);
                for (int k = 0; k < 2; k++) {
                    // The padlocks are fully opaque (alpha 255) without the subscription and
                    // invisible (alpha 0) with it.
                    assertEquals(activada ? 0 : 255, ((ImageView) pantalla.findViewById(candados[k])).getImageAlpha());
                    pulsar(pantalla, botones[k]);
                    // Without the subscription, both buttons start Premium instead of the section,
                    // and the screen's class name is used as the failure message.
                    assertEquals(pantalla.getLocalClassName(), activada ? secciones[k].getName() : "com.valsarex.kabbalah.pago.Premium", destino(pantalla));
                }
            }
        }
    }

    @Test
    public void elMenuAvanzadoAbreSusSeccionesConLaSuscripcionYVuelveALasPaginas() {
        // Listed in LECTURAS order, so index k lines up with LECTURAS[5 + k].
        int[] imagenes = {R.id.imagenSobrecargas, R.id.imagenEquilibrioEsferas, R.id.imagenEquilibrioCaminos, R.id.imagenFlujosEnergeticos};
        int[] candados = {R.id.candadoSobrecargas, R.id.candadoEquilibrioEsferas, R.id.candadoEquilibrioCaminos, R.id.candadoFlujosEnergeticos};
        for (boolean activada : new boolean[]{false, true}) {
            if (activada) {
                suscribir();
            }
            MainActivity main = arrancar();
            pulsar(main, R.id.botonMas);
            MenuAvanzado menu = abierta(main, MenuAvanzado.class);
            for (int k = 0; k < 4; k++) {
                // Unsubscribed, the entry images are drawn at alpha 152 with their padlocks shown.
                // Subscribed, the images are at 255 and the padlocks at 0.
                assertEquals(activada ? 255 : 152, ((ImageView) menu.findViewById(imagenes[k])).getImageAlpha());
                assertEquals(activada ? 0 : 255, ((ImageView) menu.findViewById(candados[k])).getImageAlpha());
                pulsar(menu, (Integer) LECTURAS[5 + k][1]);
                assertEquals(activada ? ((Class<?>) LECTURAS[5 + k][0]).getName() : "com.valsarex.kabbalah.pago.Premium", destino(menu));
            }
            pulsar(menu, R.id.botonLecturaPrivada);
            // The private reading button goes to ConsultaPrivada in both states.
            assertEquals("com.valsarex.kabbalah.consulta.ConsultaPrivada", destino(menu));
        }

        // La barra de abajo lleva a cada página de MainActivity
        MainActivity main = arrancar();
        pulsar(main, R.id.botonMas);
        MenuAvanzado menu = abierta(main, MenuAvanzado.class);
        // The bottom-bar buttons map in order to ViewPager2 pages 0 to 4, so a button's position
        // in this array must equal the current item.
        int[] paginas = {R.id.botonDiario, R.id.botonOraculo, R.id.botonArbol, R.id.botonCompatibilidad, R.id.botonCurso};
        for (int pagina = 0; pagina < paginas.length; pagina++) {
            pulsar(menu, paginas[pagina]);
            MainActivity otra = abierta(menu, MainActivity.class);
            assertEquals(pagina, ((ViewPager2) otra.findViewById(R.id.view_pager2)).getCurrentItem());
        }

        // Las imágenes de la página del árbol abren la energía y los flujos
        pulsar(main, R.id.imagenCargas);
        assertEquals(Cargas.class.getName(), destino(main));
        pulsar(main, R.id.imagenPilares);
        assertEquals(FlujosGeneral.class.getName(), destino(main));
    }

    @Test
    public void sinPerfilOSinElegirCadaLecturaLlevaAlPerfilYLuegoVuelveAElla() {
        suscribir();
        for (int i = 0; i < LECTURAS.length; i++) {
            // Clearing removes every profile, and Activada is written back so that only the
            // missing profile changes the route.
            preferencias().edit().clear().putString("Suscripcion", "Activada").commit();
            Activity lectura = abrir(i);
            assertTrue(lectura.isFinishing());
            MainIntroduceDatos asistente = abierta(lectura, MainIntroduceDatos.class);
            rellenarAsistente(asistente, "Ana", "Ruiz", "Gil", "5", "3", "1990");
            Perfiles perfiles = abierta(asistente, Perfiles.class);
            pulsar(perfiles, R.id.usuario1);
            assertEquals("Ana", texto(abierta(perfiles, (Class<? extends Activity>) LECTURAS[i][0]), R.id.usuario));

            // Con perfiles pero ninguno elegido, a la lista, y de ella de vuelta a la lectura
            preferencias().edit().putString("UsuarioElegido", "0").commit();
            lectura = abrir(i);
            assertTrue(lectura.isFinishing());
            perfiles = abierta(lectura, Perfiles.class);
            pulsar(perfiles, R.id.usuario1);
            // After row 1 is picked, the reopened reading stays open, which shows that it found
            // the selection.
            assertFalse(abierta(perfiles, (Class<? extends Activity>) LECTURAS[i][0]).isFinishing());
        }
    }
}
