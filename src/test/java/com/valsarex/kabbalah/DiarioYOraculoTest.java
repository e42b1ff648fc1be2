/*
 * Drives the app from its launch screen through the Pantallas helpers and checks the daily card
 * and the four oracles. The daily test works out today's card from the day of the month. It then
 * compares the header, image, texts and star rows with resources looked up by name. The oracle
 * tests open each oracle and rebuild it from the same Intent many times through tiradas, checking
 * that every draw shows distinct cards whose image, name and text agree. Two tests first store a
 * purchase through suscrita, and the @After method empties the BillingClient purchases so no test
 * inherits a subscription.
 */
package com.valsarex.kabbalah;

import static com.valsarex.kabbalah.Pantallas.comprarSuscripcion;
import static com.valsarex.kabbalah.Pantallas.abierta;
import static com.valsarex.kabbalah.Pantallas.arrancar;
import static com.valsarex.kabbalah.Pantallas.preferencias;
import static com.valsarex.kabbalah.Pantallas.pulsar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.valsarex.kabbalah.mainymenusprincipales.MainActivity;
import com.valsarex.kabbalah.pago.Premium;
import com.valsarex.kabbalah.perfiles.Perfiles;
import com.valsarex.kabbalah.secciones.oraculo.OraculoSi;
import com.valsarex.kabbalah.secciones.oraculo.OraculoSiNo;
import com.valsarex.kabbalah.secciones.oraculo.OraculoSiNoPorque;
import com.valsarex.kabbalah.secciones.oraculo.OraculoSiNoPorqueParaque;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/** La carta del día (página Diario) y los cuatro oráculos (página Oráculo), desde el arranque. */
@RunWith(RobolectricTestRunner.class)
public class DiarioYOraculoTest {

    /** Los 22 arcanos en el orden de sus números: la carta n se llama NOMBRES[n - 1]. */
    private static final List<String> NOMBRES = Arrays.asList("ElMago", "LaSacerdotisa", "LaEmperatriz",
            "ElEmperador", "ElSumoSacerdote", "LosEnamorados", "ElCarro", "LaJusticia", "ElErmitano",
            "LaRuedaDeLaFortuna", "LaFuerza", "ElColgado", "CartaSinNombre", "LaTemplanza", "ElDiablo", "LaTorre",
            "LaEstrella", "LaLuna", "ElSol", "ElJuicioFinal", "ElMundo", "ElLoco");

    /** Estrellas rellenas de las cinco filas de cada carta, de la 1 a la 22. */
    private static final String[] ESTRELLAS = {"35545", "53533", "53513", "12255", "32512", "53324", "32355",
            "53423", "35513", "33255", "54232", "32223", "42423", "43512", "23323", "23233", "24443", "44321",
            "55544", "32445", "55455", "42543"};

    /** Por cada carta de una tirada: su imagen, su nombre, su texto y el prefijo del texto. */
    private static final int[] IMAGENES = {R.id.imagen1342, R.id.imagen2, R.id.imagen3, R.id.imagen4};
    /**
     * These arrays run parallel to IMAGENES, and index k is the card's position in a draw. For
     * example, the third card (k = 2) is read from imagen3, txtInfoCarta3 and txtAmor, and its
     * text must equal the string named "OraculoPorque" + its number.
     */
    private static final int[] NOMBRES_CARTA = {R.id.txtInfoCarta1, R.id.txtInfoCarta2, R.id.txtInfoCarta3, R.id.txtInfoCarta4};
    private static final int[] TEXTOS = {R.id.txtMostrar1, R.id.txtMostrar2, R.id.txtAmor, R.id.txtMostrar4};
    private static final String[] PREFIJOS = {"OraculoSi", "OraculoNo", "OraculoPorque", "OraculoParaque"};

    /**
     * Runs after every test so that a purchase added by suscrita cannot make a later test start
     * subscribed.
     */
    @After
    public void sinCompras() {
        BillingClient.clearPurchases();
    }

    @Test
    public void elDiarioMuestraLaCartaDeHoyConSuFechaTextosYEstrellas() {
        Calendar hoy = Calendar.getInstance();
        MainActivity main = arrancar();
        pulsar(main, R.id.botonDiario);

        // Days 1 to 22 name the card directly, and later days use the sum of their digits. For
        // example, day 29 gives 2 + 9 = 11 (LaFuerza) and day 31 gives 4, so carta always stays
        // between 1 and 22.
        int dia = hoy.get(Calendar.DAY_OF_MONTH);
        int carta = dia;
        if (dia > 22) {
            carta = 0;
            for (char cifra : String.valueOf(dia).toCharArray()) {
                carta += cifra - '0';
            }
        }
        Locale es = new Locale("es");
        // The expected header is the day plus the Spanish month name, for example "5 de marzo".
        // The shown text is lowercased in the same locale, so only capitalization may differ.
        String fecha = dia + " de " + new SimpleDateFormat("MMMM", es).format(hoy.getTime());
        assertEquals(fecha, texto(main, R.id.txtCabeceraDia).toLowerCase(es));
        assertEquals(cadena(main, NOMBRES.get(carta - 1)), texto(main, R.id.txtCabecera1));
        // Card n is found by name at run time: drawable "carta" + n, and strings "Oportunidad" + n
        // and "Cuidado" + n.
        assertEquals(id(main, "carta" + carta, "drawable"), imagen(main, R.id.imagen1342));
        assertEquals(cadena(main, "Oportunidad" + carta), texto(main, R.id.txtMostrar1));
        assertEquals(cadena(main, "Cuidado" + carta), texto(main, R.id.txtMostrar2));
        for (int fila = 1; fila <= 5; fila++) {
            // Each digit of the card's ESTRELLAS entry is the filled count for one row. For card
            // 1, "35545" means row 1 has 3 filled stars and 2 empty ones.
            int rellenas = ESTRELLAS[carta - 1].charAt(fila - 1) - '0';
            for (int estrella = 1; estrella <= 5; estrella++) {
                // Star views are named imageView + row + star, for example imageView34, except row
                // 2 star 1, which is the view circulito_v_1.
                int vista = fila == 2 && estrella == 1 ? R.id.circulito_v_1 : id(main, "imageView" + fila + estrella, "id");
                int esperada = estrella <= rellenas ? R.drawable.estrella_rellena : R.drawable.estrella_vacia;
                assertEquals("fila " + fila + ", estrella " + estrella, esperada, imagen(main, vista));
            }
        }
    }

    @Test
    public void siYSiNoSacanCartasDistintasConSusImagenesNombresYTextos() {
        MainActivity main = arrancar();
        pulsar(main, R.id.botonOraculo);
        pulsar(main, R.id.botonSi);
        // With one card and 20 draws of equally likely cards, the chance that every draw shows the
        // same card is 22 to the power -19. So more than one distinct card is required.
        assertTrue("el sí saca siempre la misma carta", tiradas(abierta(main, OraculoSi.class), 1).size() > 1);
        pulsar(main, R.id.botonSiNo);
        // The two-card oracle gets no extra check here, because tiradas itself asserts that the
        // two cards of each draw differ.
        tiradas(abierta(main, OraculoSiNo.class), 2);
    }

    @Test
    public void sinSuscripcionLosOraculosConCandadoLlevanAPremium() {
        MainActivity main = arrancar();
        pulsar(main, R.id.botonOraculo);
        for (int id : new int[]{R.id.imagenSiNoPorque, R.id.imagenSiNoPorqueParaque}) {
            // Without a subscription, the two locked oracle images are partly transparent (alpha
            // below 255) and their padlocks are fully opaque. Both buttons must then open Premium
            // instead of the oracle.
            assertTrue(((ImageView) main.findViewById(id)).getImageAlpha() < 255);
        }
        assertEquals(255, ((ImageView) main.findViewById(R.id.candadoSiNoPorque)).getImageAlpha());
        assertEquals(255, ((ImageView) main.findViewById(R.id.candadoSiNoPorqueParaque)).getImageAlpha());
        pulsar(main, R.id.botonSiNoPorque);
        abierta(main, Premium.class);
        pulsar(main, R.id.botonSiNoPorqueParaque);
        abierta(main, Premium.class);
    }

    @Test
    public void conLaSuscripcionSeAbrenYSacanTresYCuatroCartasDistintas() throws Exception {
        // suscrita leaves a reloaded, subscribed MainActivity on the oracle page. There the images
        // must be opaque and the padlocks invisible (alpha 0).
        MainActivity main = suscrita();
        assertEquals(255, ((ImageView) main.findViewById(R.id.imagenSiNoPorque)).getImageAlpha());
        assertEquals(255, ((ImageView) main.findViewById(R.id.imagenSiNoPorqueParaque)).getImageAlpha());
        assertEquals(0, ((ImageView) main.findViewById(R.id.candadoSiNoPorque)).getImageAlpha());
        assertEquals(0, ((ImageView) main.findViewById(R.id.candadoSiNoPorqueParaque)).getImageAlpha());
        pulsar(main, R.id.botonSiNoPorque);
        tiradas(abierta(main, OraculoSiNoPorque.class), 3);
        pulsar(main, R.id.botonSiNoPorqueParaque);
        tiradas(abierta(main, OraculoSiNoPorqueParaque.class), 4);
    }

    @Test
    public void enCadaOraculoLaIntroSeAbreYCierraYCabeceraYVueltaVanDondeDicen() throws Exception {
        MainActivity main = suscrita();
        String corta = main.getString(R.string.OraculoIntro);
        String larga = main.getString(R.string.OraculoIntroAmpliado);
        int[] botones = {R.id.botonSi, R.id.botonSiNo, R.id.botonSiNoPorque, R.id.botonSiNoPorqueParaque};
        List<Class<? extends Activity>> clases = Arrays.asList(OraculoSi.class, OraculoSiNo.class,
                OraculoSiNoPorque.class, OraculoSiNoPorqueParaque.class);
        // Button i opens clases.get(i), and the oracle's simple class name labels every assertion
        // for it.
        for (int i = 0; i < botones.length; i++) {
            pulsar(main, botones[i]);
            Activity oraculo = abierta(main, clases.get(i));
            String nombre = clases.get(i).getSimpleName();
            assertEquals(nombre, corta, texto(oraculo, R.id.txtMostrar));
            // Tapping the intro text swaps between the short and the extended string, so a second
            // tap must bring back the short one.
            pulsar(oraculo, R.id.txtMostrar);
            assertEquals(nombre, larga, texto(oraculo, R.id.txtMostrar));
            pulsar(oraculo, R.id.txtMostrar);
            assertEquals(nombre, corta, texto(oraculo, R.id.txtMostrar));

            int[] controles = {R.id.inicio, R.id.inicioTexto, R.id.informacion, R.id.premiumTexto, R.id.perfiles, R.id.perfilesTexto};
            Class<?>[] destinos = {MainActivity.class, MainActivity.class, Premium.class, Premium.class, Perfiles.class, Perfiles.class};
            // Only the two profile controls write the oracle's class name under
            // activityHaciaPerfiles; the other four must leave it unset.
            String[] vuelta = {null, null, null, null, nombre, nombre};
            for (int c = 0; c < controles.length; c++) {
                // The key is removed before every click so the assertion below sees only what this
                // click wrote, not a value left by the previous control.
                preferencias().edit().remove("activityHaciaPerfiles").commit();
                pulsar(oraculo, controles[c]);
                // The started Intent is only read from the oracle's shadow and the target is never
                // built, so the same oracle can be clicked again in the next round.
                Intent abierto = shadowOf(oraculo).getNextStartedActivity();
                assertEquals(nombre, destinos[c].getName(), abierto.getComponent().getClassName());
                assertEquals(nombre, vuelta[c], preferencias().getString("activityHaciaPerfiles", null));
            }
            for (int atras : new int[]{R.id.btVolver, R.id.botonRetroceder}) {
                // A fresh oracle is built from the same Intent for each back button, because
                // pressing one finishes the activity it was pressed on.
                Activity otra = Robolectric.buildActivity(clases.get(i), oraculo.getIntent()).setup().get();
                pulsar(otra, atras);
                assertTrue(nombre, otra.isFinishing());
            }
        }
    }

    /** Con una compra en la tienda de prueba: la MainActivity se recarga suscrita y muestra el oráculo. */
    private static MainActivity suscrita() throws Exception {
        // The purchase has to exist before launch, because the store is queried when MainActivity
        // starts.
        comprarSuscripcion();
        MainActivity main = arrancar();
        // MainActivity applies the store's answer about a second after launch, so the preference
        // is checked only after that time has run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("Activada", preferencias().getString("Suscripcion", null));
        // Once it finds the subscription, MainActivity starts a new copy of itself, and that copy
        // is the one that shows the unlocked oracles.
        main = abierta(main, MainActivity.class);
        pulsar(main, R.id.botonOraculo);
        return main;
    }

    /**
     * Abre el oráculo con su Intent tantas veces como hagan falta para que, sin nueva tirada de las
     * cartas repetidas, alguna repetición saliera casi seguro (menos del 1 %): en cada tirada sus cartas
     * son distintas y cada una lleva su imagen, su nombre y su texto. Devuelve las cartas que salieron.
     */
    private static HashSet<Integer> tiradas(Activity oraculo, int cartas) {
        HashSet<Integer> salidas = new HashSet<>();
        // These counts keep the chance of missing an unfiltered repeat below 1 %, assuming equally
        // likely cards. Two cards collide with chance 1/22 per draw, and (21/22)^100 ≈ 0.0095.
        // Three cards avoid a repeat with chance 21·20/22² ≈ 0.868, and 0.868^40 ≈ 0.0034. Four do
        // so with ≈ 0.749, and 0.749^20 ≈ 0.003. One card gets 20 draws for the caller's variety
        // check.
        int veces = new int[]{20, 100, 40, 20}[cartas - 1];
        for (int t = 0; t < veces; t++) {
            // The first draw is the activity already opened. Each later one is a new instance
            // built from the same Intent, so every iteration checks a separate draw.
            Activity tirada = t == 0 ? oraculo : Robolectric.buildActivity(oraculo.getClass(), oraculo.getIntent()).setup().get();
            List<Integer> numeros = new ArrayList<>();
            for (int k = 0; k < cartas; k++) {
                // The card's number comes from matching its shown name against the 22 name
                // strings. An unknown name yields null, indexOf returns -1 and n becomes 0, which
                // the next assertion rejects.
                int n = NOMBRES.indexOf(nombreDelRecurso(tirada, texto(tirada, NOMBRES_CARTA[k]))) + 1;
                assertNotEquals("nombre de carta desconocido", 0, n);
                assertEquals(id(tirada, "carta" + n, "drawable"), imagen(tirada, IMAGENES[k]));
                assertEquals(cadena(tirada, PREFIJOS[k] + n), texto(tirada, TEXTOS[k]));
                numeros.add(n);
            }
            // The set drops duplicates, so a draw with a repeated card has fewer than cartas
            // elements and fails with its numbers in the message.
            assertEquals("cartas repetidas: " + numeros, cartas, new HashSet<>(numeros).size());
            salidas.addAll(numeros);
            tirada.finish();
        }
        return salidas;
    }

    /**
     * Returns the first NOMBRES entry whose string resource equals the shown text, or null when
     * none matches.
     */
    private static String nombreDelRecurso(Activity pantalla, String texto) {
        for (String nombre : NOMBRES) {
            if (cadena(pantalla, nombre).equals(texto)) {
                return nombre;
            }
        }
        return null;
    }

    /**
     * getIdentifier returns 0 for an unknown name and type, so a missing resource fails here under
     * its name instead of being compared as 0 later.
     */
    private static int id(Activity pantalla, String nombre, String tipo) {
        int id = pantalla.getResources().getIdentifier(nombre, tipo, pantalla.getPackageName());
        assertNotEquals(nombre, 0, id);
        return id;
    }

    private static String cadena(Activity pantalla, String nombre) {
        return pantalla.getString(id(pantalla, nombre, "string"));
    }

    private static String texto(Activity pantalla, int id) {
        return ((TextView) pantalla.findViewById(id)).getText().toString();
    }

    /**
     * Returns the resource id the view's drawable was created from, as recorded by Robolectric, so
     * it can be compared with R.drawable ids or with ids found by name.
     */
    private static int imagen(Activity pantalla, int id) {
        return shadowOf(((ImageView) pantalla.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
