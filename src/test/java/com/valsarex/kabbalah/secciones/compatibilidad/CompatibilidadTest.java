/*
 * Drives the Compatibilidad page of MainActivity and its four result screens under Robolectric
 * with Spanish resources, through the Pantallas helpers: profiles are saved, activities started
 * and views tapped. Each screen that a tap opens is fetched with abierta and checked by its texts,
 * drawables, alpha and visibility. Tests build their state in a set order: any extra profile
 * first, then the two base profiles and MainActivity on the page, then the second profile chosen
 * from there. Purchases made by suscrito sit in BillingClient's static list, which sinCompras
 * empties after each test.
 */
package com.valsarex.kabbalah.secciones.compatibilidad;

import static com.valsarex.kabbalah.Pantallas.comprarSuscripcion;
import static com.valsarex.kabbalah.Pantallas.abierta;
import static com.valsarex.kabbalah.Pantallas.arrancar;
import static com.valsarex.kabbalah.Pantallas.crearPerfil;
import static com.valsarex.kabbalah.Pantallas.preferencias;
import static com.valsarex.kabbalah.Pantallas.pulsar;
import static com.valsarex.kabbalah.Pantallas.volverA;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.valsarex.kabbalah.R;
import com.valsarex.kabbalah.mainymenusprincipales.MainActivity;
import com.valsarex.kabbalah.pago.Premium;
import com.valsarex.kabbalah.perfiles.Borrar;
import com.valsarex.kabbalah.perfiles.ElegirSegundoPerfil;
import com.valsarex.kabbalah.perfiles.Perfiles;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * La página Compatibilidad de MainActivity y sus cuatro resultados, para la pareja que hace el asistente:
 * Íñigo Muñoz Pérez, 15/8/1992 (el primero) y Ana Ruiz Gil, 5/3/1990 (el segundo, elegido desde la página).
 * A mano, por las reglas de FragmentoDatos3: Íñigo 9+15+9+7+16 = 56 -> 11 = B7C1, B7C2 = 2; Muñoz 93 + Pérez 73
 * = 166 -> 13 = B4C1, B4C2 = 4; 15+8+1992 = 2015 -> 8 = B8C1. Ana 1+14+1 = 16 = B7C1, B7C2 = 7; Ruiz 77 + Gil 28
 * = 105 -> 6 = B4C1; 5+3+1990 = 1998 -> 27 -> 9 = B8C1.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "es")
public class CompatibilidadTest {

    /**
     * RESULTADOS, EN_LA_PAGINA and ENLACES share one index order (0 Carácter, 1 Tiferets, 2
     * Talento, 3 Destino), so a single k picks both a screen class and the button that opens it.
     */
    private static final Class<?>[] RESULTADOS = {CompatibilidadCaracter.class, CompatibilidadTiferets.class, CompatibilidadTalento.class, CompatibilidadDestino.class};
    /** El botón de cada resultado en la página y en las propias pantallas de resultado. */
    private static final int[] EN_LA_PAGINA = {R.id.botonCaracter, R.id.botonTiferets, R.id.botonTalento, R.id.botonDestino};
    /**
     * Differs from EN_LA_PAGINA only at index 1: a result screen links to Tiferets through
     * botonCompatibilidadPersonal, so loops that press buttons on a result screen read this array.
     */
    private static final int[] ENLACES = {R.id.botonCaracter, R.id.botonCompatibilidadPersonal, R.id.botonTalento, R.id.botonDestino};

    /**
     * Una compra de la prueba y la suscripción activada, antes de abrir MainActivity: su consulta de compras,
     * un segundo después, la deja como está.
     */
    private static void suscrito() {
        comprarSuscripcion();
        // commit writes synchronously, so the value is already stored when the next helper starts
        // an activity that reads Suscripcion.
        preferencias().edit().putString("Suscripcion", "Activada").commit();
    }

    /**
     * BillingClient keeps purchases in a static list that outlives each test, so this runs after
     * every test to stop one test's suscrito from unlocking the next test's screens.
     */
    @After
    public void sinCompras() {
        BillingClient.clearPurchases();
    }

    /** Crea los dos perfiles (queda elegido Íñigo) y MainActivity en la página Compatibilidad. */
    private static MainActivity paginaConUnPerfil() {
        // Order matters: Ana, saved first, is the slot 1 that elegirSegundo taps (the tests read
        // UsuarioElegido2 as "1"), and Íñigo, saved last, is left as the chosen first profile.
        crearPerfil("Ana", "Ruiz", "Gil", "5", "3", "1990");
        crearPerfil("Íñigo", "Muñoz", "Pérez", "15", "8", "1992");
        MainActivity main = arrancar();
        pulsar(main, R.id.botonCompatibilidad);
        return main;
    }

    /** Elige como segundo el perfil del hueco 1 desde la página; devuelve la MainActivity a la que se vuelve. */
    private static MainActivity elegirSegundo(MainActivity main) {
        pulsar(main, R.id.elegirUsuario2);
        // Tapping elegirUsuario2 starts ElegirSegundoPerfil; choosing slot 1 there starts a fresh
        // MainActivity, which is returned, while main stays behind as the older page.
        ElegirSegundoPerfil segundo = abierta(main, ElegirSegundoPerfil.class);
        pulsar(segundo, R.id.usuario1);
        return abierta(segundo, MainActivity.class);
    }

    private static MainActivity paginaConLaPareja() {
        // Always yields Íñigo as first and Ana as second, the pair whose numbers the class comment
        // works out.
        return elegirSegundo(paginaConUnPerfil());
    }

    private static String texto(Activity pantalla, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if the
        // screen has no such view, so a wrong id fails the test here.
        return ((TextView) pantalla.findViewById(id)).getText().toString();
    }

    private static int imagen(Activity pantalla, int id) {
        // Compares drawables by the resource id that Robolectric's shadow records when one is
        // loaded, since a Drawable object cannot be compared with an R.drawable constant.
        return shadowOf(((ImageView) pantalla.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static int alfa(Activity pantalla, int id) {
        // getImageAlpha ranges from 0 to 255: 255 is opaque, as on a shown lock, and 0 hides the
        // image, as on an unlocked one.
        return ((ImageView) pantalla.findViewById(id)).getImageAlpha();
    }

    /** Comprueba los paneles visibles de una pantalla de resultado: "<en> n, carta" y el nombre de la carta. */
    private static void paneles(Activity pantalla, String segundo, int en, int[] cartas, int[] nombres) {
        int[] cabeceras = {R.id.txtCabecera1, R.id.txtCabecera2, R.id.txtCabecera3, R.id.txtCabecera4};
        int[] nombresCarta = {R.id.txtInfoCarta1, R.id.txtInfoCarta2, R.id.txtInfoCarta3, R.id.txtInfoCarta4};
        int[] senderos = {R.id.sendero1, R.id.sendero2, R.id.sendero3, R.id.sendero4};
        // Panels are checked in order, so cartas must be ascending as the screens show them; for
        // example {9, 18} expects header 1 to read CaracterEn + " 9, " + the ElErmitano text.
        for (int i = 0; i < cartas.length; i++) {
            String carta = pantalla.getString(nombres[i]);
            assertEquals(pantalla.getString(en) + " " + cartas[i] + ", " + carta, texto(pantalla, cabeceras[i]));
            assertEquals(carta, texto(pantalla, nombresCarta[i]));
            assertEquals(View.VISIBLE, pantalla.findViewById(senderos[i]).getVisibility());
        }
        // The first unused panel must be hidden, so this helper takes at most three cards: with
        // four, senderos[4] throws ArrayIndexOutOfBoundsException.
        assertEquals(View.GONE, pantalla.findViewById(senderos[cartas.length]).getVisibility());
        // The pair line always starts with Íñigo, so paneles only suits tests where he is the
        // first profile.
        assertEquals("Íñigo " + pantalla.getString(R.string.Suelta11) + " " + segundo, texto(pantalla, R.id.usuario));
    }

    @Test
    public void laPaginaMuestraLosPerfilesElegidosAbreSusListasYSusCandadosSiguenLaSuscripcion() {
        MainActivity main = paginaConUnPerfil();
        assertEquals("Íñigo", texto(main, R.id.usuario1));
        assertEquals("Muñoz Pérez", texto(main, R.id.usuario1sub));
        assertEquals(R.drawable.iconoletra_i, imagen(main, R.id.imagenUsuario1));
        // With only the first profile chosen, slot 1 shows him and hides its chooser, while slot 2
        // shows only its chooser.
        assertEquals(View.GONE, main.findViewById(R.id.elegirUsuario1).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.usuario2).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.elegirUsuario2).getVisibility());
        pulsar(main, R.id.usuario1);
        abierta(main, Perfiles.class);
        assertEquals("MenuCompatibilidad", preferencias().getString("activityHaciaPerfiles", ""));

        MainActivity conLaPareja = elegirSegundo(main);
        // The second choice is stored as the slot number in text, here Ana's slot 1.
        assertEquals("1", preferencias().getString("UsuarioElegido2", ""));
        // La página de antes, al volver a ella, muestra también la elección
        volverA(main);
        assertEquals("Ana", texto(main, R.id.usuario2));
        assertEquals(View.VISIBLE, main.findViewById(R.id.usuario2).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.elegirUsuario2).getVisibility());
        assertEquals("Ana", texto(conLaPareja, R.id.usuario2));
        assertEquals("Ruiz Gil", texto(conLaPareja, R.id.usuario2sub));
        assertEquals(R.drawable.iconoletra_a, imagen(conLaPareja, R.id.imagenUsuario2));
        assertEquals(View.GONE, conLaPareja.findViewById(R.id.elegirUsuario2).getVisibility());
        pulsar(conLaPareja, R.id.imagenUsuario2);
        abierta(conLaPareja, ElegirSegundoPerfil.class);

        // Before suscrito, the Talento lock is opaque and the Destino picture is dimmed to 152;
        // volverA brings the page back after the flag changes, and the checks below expect both
        // locks at 0.
        assertEquals(255, alfa(conLaPareja, R.id.candadoTalentoConjunto));
        assertEquals(152, alfa(conLaPareja, R.id.imagenDestinoConjunto));
        suscrito();
        volverA(conLaPareja);
        assertEquals(0, alfa(conLaPareja, R.id.candadoTalentoConjunto));
        assertEquals(0, alfa(conLaPareja, R.id.candadoDestinoConjunto));
        assertEquals(255, alfa(conLaPareja, R.id.imagenTalentoConjunto));
    }

    @Test
    public void caracterYCompatibilidadPersonalMuestranLoQueSaleAManoParaLaPareja() {
        MainActivity main = paginaConLaPareja();

        // B7 11,2 con 16,7: 11+16 = 27 -> 9; el primer par distinto, 11+7 = 18; ninguno más (2+16 = 18,
        // 2+7 = 9). Se muestran de menor a mayor: 9 y 18.
        pulsar(main, R.id.botonCaracter);
        CompatibilidadCaracter caracter = abierta(main, CompatibilidadCaracter.class);
        paneles(caracter, "Ana", R.string.CaracterEn, new int[]{9, 18}, new int[]{R.string.ElErmitano, R.string.LaLuna});
        assertEquals(R.drawable.carta18, imagen(caracter, R.id.imagen2));

        // Días desde el 23/10/1883 y sol = (0,9856814324·días + 208,4) mod 360 + 0,019·(giro plegado a 0..180):
        // Íñigo 39743 días -> 39173,94 (mod 360 = 293,94 -> 66,06·0,019 = 1,26) -> 142,34 + 1,26 = 143,59, fuego;
        // Ana 38849 días -> 38292,74 (mod 360 = 132,74 -> 2,52) -> 341,14 + 2,52 = 343,66, agua.
        // Distancia 200,07 -> 159,93: cuadranovil, sin título; fuego y agua no son compatibles y entre 122,5 y
        // 177,5 eso da el quincuncio (24).
        pulsar(main, R.id.botonTiferets);
        CompatibilidadTiferets personal = abierta(main, CompatibilidadTiferets.class);
        assertEquals(personal.getString(R.string.TituloCompatibilidadTiferets24), texto(personal, R.id.txtCabecera1));
        assertEquals(personal.getString(R.string.DescripcionAspectos24), texto(personal, R.id.txtMostrar1));
        assertEquals(R.drawable.inconjuncion, imagen(personal, R.id.imagen1342));
        assertEquals("Íñigo " + personal.getString(R.string.Suelta11) + " Ana", texto(personal, R.id.usuario));
    }

    @Test
    public void unSolEntre241Y269EsFuego() {
        // Saved before the base profiles, Eva takes slot 1, so elegirSegundo picks her rather than
        // Ana.
        crearPerfil("Eva", "Sanz", "Mora", "5", "12", "1990");
        MainActivity main = elegirSegundo(paginaConUnPerfil());
        assertEquals("Eva", texto(main, R.id.usuario2));

        // Eva: 39124 días -> 38563,80 (mod 360 = 43,80 -> 0,83) -> 252,20 + 0,83 = 253,03, fuego como Íñigo
        // (143,59). Distancia 109,44: mismo elemento entre 93 y 147, trígono (3); sin elemento sería cuadratura.
        pulsar(main, R.id.botonTiferets);
        CompatibilidadTiferets personal = abierta(main, CompatibilidadTiferets.class);
        assertEquals(personal.getString(R.string.TituloCompatibilidadTiferets3), texto(personal, R.id.txtCabecera1));
        assertEquals(personal.getString(R.string.DescripcionAspectos3), texto(personal, R.id.txtMostrar1));
        assertEquals(R.drawable.trigono, imagen(personal, R.id.imagen1342));
    }

    @Test
    public void conSuscripcionTalentoYDestinoMuestranLoQueSaleAMano() {
        // Subscribing before the page opens lets Talento and Destino open their results instead of
        // Premium.
        suscrito();
        MainActivity main = paginaConLaPareja();

        // B4 13,4 con 6: 13+6 = 19; 4+6 = 10; nada más, y 10 tiene dos cifras: 1. Se muestran 1, 10 y 19.
        pulsar(main, R.id.botonTalento);
        CompatibilidadTalento talento = abierta(main, CompatibilidadTalento.class);
        paneles(talento, "Ana", R.string.TalentoEn, new int[]{1, 10, 19}, new int[]{R.string.ElMago, R.string.LaRuedaDeLaFortuna, R.string.ElSol});

        // B8 8 con 9: 17, ningún otro par, y 17 tiene dos cifras: 8. Se muestran 8 y 17.
        pulsar(main, R.id.botonDestino);
        CompatibilidadDestino destino = abierta(main, CompatibilidadDestino.class);
        paneles(destino, "Ana", R.string.DestinoEn, new int[]{8, 17}, new int[]{R.string.LaJusticia, R.string.LaEstrella});
        assertEquals(R.drawable.carta17, imagen(destino, R.id.imagen2));
    }

    @Test
    public void laCarta22SaleEnCaracterTalentoYDestino() {
        // Eva Sanz Gil, 31/12/1996: Eva 29 -> 11 = B7C1, B7C2 = 2; Sanz 62 + Gil 28 = 90 -> 9 = B4C1; 1996+31+12 = 2039
        // -> 14 = B8C1, B8C2 = 5. Con Íñigo: B7 11+11 = 22, 11+2 = 13, 2+2 = 4; B4 13+9 = 22, 4+9 = 13 y 13 -> 4;
        // B8 8+14 = 22, 8+5 = 13 y 13 -> 4. Las tres muestran 4, 13 y 22.
        suscrito();
        crearPerfil("Eva", "Sanz", "Gil", "31", "12", "1996");
        MainActivity main = elegirSegundo(paginaConUnPerfil());
        // The loop reads only indexes 0, 2 and 3; Tiferets shows an aspect, not numbered cards, so
        // en[1] is never used.
        int[] en = {R.string.CaracterEn, 0, R.string.TalentoEn, R.string.DestinoEn};
        for (int k : new int[]{0, 2, 3}) {
            pulsar(main, EN_LA_PAGINA[k]);
            // asSubclass turns Class<?> into a class of Activity so that abierta can type its
            // result; it would throw ClassCastException for a class that is not an Activity.
            Activity pantalla = abierta(main, RESULTADOS[k].asSubclass(Activity.class));
            paneles(pantalla, "Eva", en[k], new int[]{4, 13, 22}, new int[]{R.string.ElEmperador, R.string.CartaSinNombre, R.string.ElLoco});
        }
    }

    @Test
    public void sinSuscripcionTalentoYDestinoLlevanAPremium() {
        MainActivity main = paginaConLaPareja();
        // Without a subscription, both locked buttons on the page open Premium instead of a
        // result; the same main is tapped again after each.
        pulsar(main, R.id.botonTalento);
        abierta(main, Premium.class);
        pulsar(main, R.id.botonDestino);
        abierta(main, Premium.class);

        pulsar(main, R.id.botonCaracter);
        CompatibilidadCaracter caracter = abierta(main, CompatibilidadCaracter.class);
        // Result screens carry their own locks: Carácter's Talento link is opaque and leads to
        // Premium, and Tiferets' Destino icon is dimmed to 114 and its link leads there too.
        assertEquals(255, alfa(caracter, R.id.candadoTalento));
        pulsar(caracter, R.id.botonTalento);
        abierta(caracter, Premium.class);
        pulsar(main, R.id.botonTiferets);
        CompatibilidadTiferets personal = abierta(main, CompatibilidadTiferets.class);
        assertEquals(114, alfa(personal, R.id.imagencitaDestino));
        pulsar(personal, R.id.botonDestino);
        abierta(personal, Premium.class);
    }

    @Test
    public void sinSegundoPerfilNingunaCompatibilidadSeAbre() {
        suscrito();
        MainActivity main = paginaConUnPerfil();
        for (int boton : EN_LA_PAGINA) {
            // reset clears the toast from the previous pass, so the latest toast is this button's.
            ShadowToast.reset();
            pulsar(main, boton);
            assertEquals(main.getString(R.string.ToastSeleccionar2Perfiles), ShadowToast.getTextOfLatestToast());
            // null means no activity start is queued on main, so the toast is all this tap
            // produced.
            assertNull(shadowOf(main).getNextStartedActivity());
        }
    }

    @Test
    public void cadaResultadoEnlazaConLosOtrosYSuCabeceraYPerfilesVuelveAEl() {
        suscrito();
        MainActivity main = paginaConLaPareja();
        int[] intro = {R.string.CompatibilidadCaracterIntro, R.string.CompatibilidadTiferetsIntro, R.string.CompatibilidadTalentoIntro, R.string.CompatibilidadDestinoIntro};
        int[] ampliado = {R.string.CompatibilidadCaracterIntroAmpliado, R.string.CompatibilidadTiferetsIntroAmpliado,
                R.string.CompatibilidadTalentoIntroAmpliado, R.string.CompatibilidadDestinoIntroAmpliado};
        for (int i = 0; i < RESULTADOS.length; i++) {
            pulsar(main, EN_LA_PAGINA[i]);
            Activity pantalla = abierta(main, RESULTADOS[i].asSubclass(Activity.class));
            for (int j = 0; j < RESULTADOS.length; j++) {
                if (j != i) {
                    // Result screens link to each other through ENLACES; each screen opened this
                    // way is closed with btVolver, so the next link is tried from the same
                    // pantalla.
                    pulsar(pantalla, ENLACES[j]);
                    Activity otra = abierta(pantalla, RESULTADOS[j].asSubclass(Activity.class));
                    pulsar(otra, R.id.btVolver);
                    assertTrue(otra.isFinishing());
                }
            }

            assertEquals(pantalla.getString(intro[i]), texto(pantalla, R.id.txtMostrar));
            // Tapping the text swaps the short intro for the extended one; tapping it again after
            // the Premium check restores the short intro.
            pulsar(pantalla, R.id.txtMostrar);
            assertEquals(pantalla.getString(ampliado[i]), texto(pantalla, R.id.txtMostrar));
            pulsar(pantalla, R.id.premiumTexto);
            abierta(pantalla, Premium.class);
            pulsar(pantalla, R.id.txtMostrar);
            assertEquals(pantalla.getString(intro[i]), texto(pantalla, R.id.txtMostrar));

            pulsar(pantalla, R.id.inicio);
            abierta(pantalla, MainActivity.class);
            pulsar(pantalla, R.id.informacion);
            abierta(pantalla, Premium.class);

            // Elegir un perfil desde la cabecera devuelve a esta misma pantalla
            pulsar(pantalla, R.id.perfiles);
            Perfiles perfiles = abierta(pantalla, Perfiles.class);
            // Choosing a profile in a list opened from a result screen reopens that same kind of
            // screen, here RESULTADOS[i].
            pulsar(perfiles, R.id.usuario2);
            abierta(perfiles, RESULTADOS[i].asSubclass(Activity.class));

            // botonRetroceder finishes the result screen, ending this pass before the page's next
            // button is pressed on main.
            pulsar(pantalla, R.id.botonRetroceder);
            assertTrue(pantalla.isFinishing());
        }
    }

    @Test
    public void sinPrimerPerfilElegidoCaracterYTalentoMandanAPerfilesQueVuelveAEllos() {
        suscrito();
        MainActivity main = paginaConLaPareja();
        pulsar(main, R.id.botonTalento);
        CompatibilidadTalento talento = abierta(main, CompatibilidadTalento.class);
        pulsar(talento, R.id.perfiles);
        Perfiles perfiles = abierta(talento, Perfiles.class);
        // Deleting through Borrar leaves UsuarioElegido at "0", meaning no first profile is
        // chosen.
        pulsar(perfiles, R.id.borrarPerfil);
        Borrar borrar = abierta(perfiles, Borrar.class);
        pulsar(borrar, R.id.botonBorrar);
        assertEquals("0", preferencias().getString("UsuarioElegido", ""));

        // Indexes 0 and 2 of RESULTADOS and ENLACES, Carácter and Talento, are opened from the
        // talento screen already on show.
        int[] pantallas = {0, 2};
        Perfiles[] listas = new Perfiles[2];
        for (int k = 0; k < 2; k++) {
            pulsar(talento, ENLACES[pantallas[k]]);
            Activity sinPerfil = abierta(talento, RESULTADOS[pantallas[k]].asSubclass(Activity.class));
            // With no first profile, each of these screens finishes at once, shows
            // ToastSeleccionar and starts Perfiles; both lists are kept for use after the loop.
            assertTrue(sinPerfil.isFinishing());
            assertEquals(sinPerfil.getString(R.string.ToastSeleccionar), ShadowToast.getTextOfLatestToast());
            listas[k] = abierta(sinPerfil, Perfiles.class);
        }
        for (int k = 0; k < 2; k++) {
            // Choosing slot 1 in each list reopens the screen that sent the user there, so the two
            // lists return to different screen classes.
            pulsar(listas[k], R.id.usuario1);
            abierta(listas[k], RESULTADOS[pantallas[k]].asSubclass(Activity.class));
        }
    }

    @Test
    public void sinSegundoPerfilLaCompatibilidadPersonalVuelveAlMenu() {
        MainActivity main = paginaConLaPareja();
        pulsar(main, R.id.botonTiferets);
        CompatibilidadTiferets personal = abierta(main, CompatibilidadTiferets.class);
        // Elegir como primero a Ana, que era la segunda, deja sin segundo perfil
        pulsar(personal, R.id.usuario);
        Perfiles perfiles = abierta(personal, Perfiles.class);
        pulsar(perfiles, R.id.usuario1);
        assertEquals("0", preferencias().getString("UsuarioElegido2", ""));
        // Perfiles reopens Tiferets, which, with no second profile, finishes at once, shows
        // ToastProblemaTiferets and starts MainActivity.
        CompatibilidadTiferets sinSegundo = abierta(perfiles, CompatibilidadTiferets.class);
        assertTrue(sinSegundo.isFinishing());
        assertEquals(sinSegundo.getString(R.string.ToastProblemaTiferets), ShadowToast.getTextOfLatestToast());
        abierta(sinSegundo, MainActivity.class);
    }
}
