/*
 * Drives the Course page and its lessons under Robolectric. Each test starts the app with
 * Pantallas, switches to the Course tab and presses views. It then checks which activity each
 * press starts, the saved ProgresoCurso, and the image alpha values that mark paid content.
 * LECCIONES fixes the course order that both the menu checks and the full walk with Siguiente read
 * from. suscribir simulates a subscription, and quitarCompras clears the purchases after each test
 * so the next test starts without one.
 */
package com.valsarex.kabbalah;

import static com.valsarex.kabbalah.Pantallas.comprarSuscripcion;
import static com.valsarex.kabbalah.Pantallas.abierta;
import static com.valsarex.kabbalah.Pantallas.arrancar;
import static com.valsarex.kabbalah.Pantallas.preferencias;
import static com.valsarex.kabbalah.Pantallas.pulsar;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.BillingClient;
import com.valsarex.kabbalah.mainymenusprincipales.MainActivity;
import com.valsarex.kabbalah.pago.Premium;
import com.valsarex.kabbalah.perfiles.Perfiles;
import com.valsarex.kabbalah.secciones.curso.introduccion.*;
import com.valsarex.kabbalah.secciones.curso.menus.MenuCaminos;
import com.valsarex.kabbalah.secciones.curso.menus.MenuEsferas;
import com.valsarex.kabbalah.secciones.curso.menus.MenuIntroduccion;
import com.valsarex.kabbalah.secciones.curso.menus.MenuPractica;
import com.valsarex.kabbalah.secciones.curso.practica.*;
import com.valsarex.kabbalah.secciones.curso.sefirot.*;
import com.valsarex.kabbalah.secciones.curso.senderos.*;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** La página Curso, sus cuatro menús y las 41 lecciones, desde el arranque de la app. */
@RunWith(RobolectricTestRunner.class)
public class CursoTest {

    /** Las lecciones en el orden del curso: clase, valor de ProgresoCurso y texto. */
    private static final Object[][] LECCIONES = {
            {MenuCurso_QueEsLaCabala.class, "1-1", R.string.textoCursoQueEsLaCabala},
            {MenuCurso_ElTodoYLaNada.class, "1-2", R.string.textoCursoElTodoYLaNada},
            {MenuCurso_LaEsencia.class, "1-3", R.string.textoCursoLaEsencia},
            {MenuCurso_ElUniversoCreado.class, "1-4", R.string.textoCursoElUniversoCreado},
            {MenuCurso_EsenciaYPensamiento.class, "1-5", R.string.textoCursoEsenciaYPensamiento},
            {MenuCurso_ElArbolDeLaVida.class, "1-6", R.string.textoCursoElArbolDeLaVida},
            {MenuCurso_Keter.class, "2-1", R.string.textoCursoKeter},
            {MenuCurso_Jokmah.class, "2-2", R.string.textoCursoJokmah},
            {MenuCurso_Binah.class, "2-3", R.string.textoCursoBinah},
            {MenuCurso_Jesed.class, "2-4", R.string.textoCursoJesed},
            {MenuCurso_Gevurah.class, "2-5", R.string.textoCursoGevurah},
            {MenuCurso_Tiferet.class, "2-6", R.string.textoCursoTiferet},
            {MenuCurso_Netzaj.class, "2-7", R.string.textoCursoNetzaj},
            {MenuCurso_Hod.class, "2-8", R.string.textoCursoHod},
            {MenuCurso_Yesod.class, "2-9", R.string.textoCursoYesod},
            {MenuCurso_Maljut.class, "2-10", R.string.textoCursoMaljut},
            {MenuCurso_ElMago.class, "3-1", R.string.textoCursoElMago},
            {MenuCurso_LaSacerdotisa.class, "3-2", R.string.textoCursoLaSacerdotisa},
            {MenuCurso_LaEmperatriz.class, "3-3", R.string.textoCursoLaEmperatriz},
            {MenuCurso_ElEmperador.class, "3-4", R.string.textoCursoElEmperador},
            {MenuCurso_ElSumoSacerdote.class, "3-5", R.string.textoCursoElSumoSacerdote},
            {MenuCurso_LosEnamorados.class, "3-6", R.string.textoCursoLosEnamorados},
            {MenuCurso_ElCarro.class, "3-7", R.string.textoCursoElCarro},
            {MenuCurso_LaJusticia.class, "3-8", R.string.textoCursoLaJusticia},
            {MenuCurso_ElErmitano.class, "3-9", R.string.textoCursoElErmitaño},
            {MenuCurso_LaRuedaDeLaFortuna.class, "3-10", R.string.textoCursoLaRuedaDeLaFortuna},
            {MenuCurso_LaFuerza.class, "3-11", R.string.textoCursoLaFuerza},
            {MenuCurso_ElColgado.class, "3-12", R.string.textoCursoElColgado},
            {MenuCurso_SinNombre.class, "3-13", R.string.textoCursoSinNombre},
            {MenuCurso_LaTemplanza.class, "3-14", R.string.textoCursoLaTemplanza},
            {MenuCurso_ElDiablo.class, "3-15", R.string.textoCursoElDiablo},
            {MenuCurso_LaTorre.class, "3-16", R.string.textoCursoLaTorre},
            {MenuCurso_LaEstrella.class, "3-17", R.string.textoCursoLaEstrella},
            {MenuCurso_LaLuna.class, "3-18", R.string.textoCursoLaLuna},
            {MenuCurso_ElSol.class, "3-19", R.string.textoCursoElSol},
            {MenuCurso_ElJuicioFinal.class, "3-20", R.string.textoCursoElJuicioFinal},
            {MenuCurso_ElMundo.class, "3-21", R.string.textoCursoElMundo},
            {MenuCurso_ElLoco.class, "3-22", R.string.textoCursoElLoco},
            {MenuCurso_CabalaPractica.class, "4-1", R.string.textoCursoCabalaPractica},
            {MenuCurso_ComponentesYLineas.class, "4-2", R.string.textoCursoComponentesYLineas},
            {MenuCurso_FlujosEnergeticos.class, "4-3", R.string.textoCursoFlujosEnergéticos},
    };

    /**
     * Checks the three states of the Course page: no progress, progress midway without a
     * subscription, and the course completed with a subscription.
     */
    @Test
    public void laPaginaCursoMuestraElProgresoYBloqueaCaminosYPractica() throws Exception {
        // Sin progreso ni suscripción: el texto de empezar, el icono del layout y las dos secciones de pago atenuadas
        estado(paginaCurso(), R.string.CursoIniciar, R.drawable.queeslacabala_iconosinletras, 152, 255);

        // 2-6 es la lección 12: 11 hechas de 40 son el 27,5 %, con el icono de Tiferet
        preferencias().edit().putString("ProgresoCurso", "2-6").commit();
        // There is still no subscription here, so Caminos and Práctica stay dimmed at 152 with
        // their padlocks fully shown at 255.
        estado(paginaCurso(), R.string.ContinuarCursoCompletado27_5, R.drawable.tiferet_iconosinletras, 152, 255);

        // Every estado call reads a freshly started MainActivity, so the subscription and progress
        // set here apply to the next paginaCurso.
        suscribir();
        preferencias().edit().putString("ProgresoCurso", "CursoCompletado").commit();
        // Once the course is completed, the icon returns to the first lesson's, and the padlocks
        // are hidden with alpha 0.
        estado(paginaCurso(), R.string.CursoCompletado, R.drawable.queeslacabala_iconosinletras, 255, 0);
    }

    @Test
    public void continuarAbreLaLeccionGuardada() {
        // Rows are {ProgresoCurso, view to press, lesson expected}. Putting null clears
        // ProgresoCurso, so the first row has no saved progress and presses the start button.
        Object[][] casos = {{null, R.id.botonEmpezarCurso, MenuCurso_QueEsLaCabala.class},
                {"3-7", R.id.imageViewHaciaCurso, MenuCurso_ElCarro.class},
                {"CursoCompletado", R.id.imageViewHaciaCurso, MenuCurso_QueEsLaCabala.class}};
        for (Object[] caso : casos) {
            preferencias().edit().putString("ProgresoCurso", (String) caso[0]).commit();
            // The app is started again for each row so that the page reads the new progress.
            MainActivity main = paginaCurso();
            pulsar(main, (Integer) caso[1]);
            // A completed course starts over at the first lesson.
            abierta(main, (Class<? extends Activity>) caso[2]);
        }
    }

    @Test
    public void sinSuscripcionLasSeccionesYEsferasBloqueadasLlevanAPremium() {
        MainActivity main = paginaCurso();
        pulsar(main, R.id.botonIntroduccion);
        // Without a subscription, all six introduction lessons open directly.
        abre(abierta(main, MenuIntroduccion.class), new Object[][]{
                {R.id.botonQueEsLaCabala, MenuCurso_QueEsLaCabala.class}, {R.id.botonElTodoYLaNada, MenuCurso_ElTodoYLaNada.class},
                {R.id.botonLaEsencia, MenuCurso_LaEsencia.class}, {R.id.botonElUniversoCreado, MenuCurso_ElUniversoCreado.class},
                {R.id.botonEsenciaYPensamiento, MenuCurso_EsenciaYPensamiento.class},
                {R.id.botonElArbolDeLaVida, MenuCurso_ElArbolDeLaVida.class}});

        pulsar(main, R.id.botonEsferas);
        MenuEsferas esferas = abierta(main, MenuEsferas.class);
        // The first five sefirot are free; the last five lead to Premium.
        abre(esferas, new Object[][]{
                {R.id.botonKeter, MenuCurso_Keter.class}, {R.id.botonJokmah, MenuCurso_Jokmah.class},
                {R.id.botonBinah, MenuCurso_Binah.class}, {R.id.botonJesed, MenuCurso_Jesed.class},
                {R.id.botonGevurah, MenuCurso_Gevurah.class}, {R.id.botonTiferet, Premium.class},
                {R.id.botonNetzaj, Premium.class}, {R.id.botonHod, Premium.class},
                {R.id.botonYesod, Premium.class}, {R.id.botonMaljut, Premium.class}});
        for (int[] esfera : ESFERAS_DE_PAGO) {
            // Paid sefirot are dimmed to 152 and their padlocks fully shown.
            assertEquals(152, ((ImageView) esferas.findViewById(esfera[0])).getImageAlpha());
            assertEquals(255, ((ImageView) esferas.findViewById(esfera[1])).getImageAlpha());
        }

        // These sections are pressed on the main page itself, where both lead to Premium without a
        // subscription.
        abre(main, new Object[][]{{R.id.botonCaminos, Premium.class}, {R.id.botonPractica, Premium.class}});

        // Gevurah (2-5) anuncia Tiferet con candado y su Siguiente lleva a Premium
        pulsar(esferas, R.id.botonGevurah);
        Activity gevurah = abierta(esferas, MenuCurso_Gevurah.class);
        assertEquals(114, ((ImageView) gevurah.findViewById(R.id.imagencitaTiferet)).getImageAlpha());
        assertEquals(255, ((ImageView) gevurah.findViewById(R.id.candadoTiferet)).getImageAlpha());
        // Both the button and its layout are checked because either one can be pressed to move on.
        abre(gevurah, new Object[][]{{R.id.botonSiguiente, Premium.class}, {R.id.layoutSiguiente, Premium.class}});
    }

    @Test
    public void conSuscripcionCaminosPracticaYTodasLasEsferasAbrenSusLecciones() throws Exception {
        suscribir();
        MainActivity main = paginaCurso();
        pulsar(main, R.id.botonCaminos);
        MenuCaminos caminos = abierta(main, MenuCaminos.class);
        // The ids follow the third block of LECCIONES, from 3-1 to 3-22, so botones[i] pairs with
        // LECCIONES[16 + i].
        int[] botones = {R.id.botonElMago, R.id.botonLaSumaSacerdotisa, R.id.botonLaEmperatriz, R.id.botonElEmperador,
                R.id.botonElSumoSacerdote, R.id.botonLosEnamorados, R.id.botonElCarro, R.id.botonLaJusticia,
                R.id.botonElErmitaño, R.id.botonLaRuedaDeLaFortuna, R.id.botonLaFuerza, R.id.botonElColgado,
                R.id.botonSinNombre, R.id.botonLaTemplanza, R.id.botonElDiablo, R.id.botonLaTorre, R.id.botonLaEstrella,
                R.id.botonLaLuna, R.id.botonElSol, R.id.botonElJuicioFinal, R.id.botonElMundo, R.id.botonElLoco};
        Object[][] senderos = new Object[22][];
        for (int i = 0; i < 22; i++) {
            // Index 16 is the first path lesson, 3-1, which comes after 6 introduction lessons and
            // 10 sefira lessons.
            senderos[i] = new Object[]{botones[i], LECCIONES[16 + i][0]};
        }
        abre(caminos, senderos);

        pulsar(main, R.id.botonPractica);
        abre(abierta(main, MenuPractica.class), new Object[][]{
                {R.id.botonCabalaPractica, MenuCurso_CabalaPractica.class},
                {R.id.botonComponentes, MenuCurso_ComponentesYLineas.class},
                {R.id.botonFlujosEnergeticosCurso, MenuCurso_FlujosEnergeticos.class}});

        pulsar(main, R.id.botonEsferas);
        MenuEsferas esferas = abierta(main, MenuEsferas.class);
        abre(esferas, new Object[][]{
                {R.id.botonTiferet, MenuCurso_Tiferet.class}, {R.id.botonNetzaj, MenuCurso_Netzaj.class},
                {R.id.botonHod, MenuCurso_Hod.class}, {R.id.botonYesod, MenuCurso_Yesod.class},
                {R.id.botonMaljut, MenuCurso_Maljut.class}});
        // With a subscription the images are at full alpha and the padlocks are hidden.
        for (int[] esfera : ESFERAS_DE_PAGO) {
            assertEquals(255, ((ImageView) esferas.findViewById(esfera[0])).getImageAlpha());
            assertEquals(0, ((ImageView) esferas.findViewById(esfera[1])).getImageAlpha());
        }
    }

    @Test
    public void unaLeccionMuestraSuTextoYSusControlesDeCabeceraYVuelta() {
        MainActivity main = paginaCurso();
        pulsar(main, R.id.botonIntroduccion);
        Activity menu = abierta(main, MenuIntroduccion.class);
        pulsar(menu, R.id.botonLaEsencia);
        Activity leccion = abierta(menu, MenuCurso_LaEsencia.class);
        // Opening a lesson saves its code as ProgresoCurso.
        assertEquals("1-3", preferencias().getString("ProgresoCurso", null));
        assertEquals(leccion.getString(R.string.textoCursoLaEsencia),
                ((TextView) leccion.findViewById(R.id.txtMostrar1)).getText().toString());
        // controles reads every activity its presses start, so the next read after botonRetroceder
        // is the one that press started.
        controles(leccion);

        // Volver lleva a la página Curso, que ya ofrece continuar por la 1-3 (2 de 40 hechas: 5 %)
        pulsar(leccion, R.id.botonRetroceder);
        MainActivity vuelta = abierta(leccion, MainActivity.class);
        // Page index 4 is the fifth tab, Curso.
        assertEquals(4, ((ViewPager2) vuelta.findViewById(R.id.view_pager2)).getCurrentItem());
        assertEquals(vuelta.getString(R.string.ContinuarCursoCompletado5),
                ((Button) vuelta.findViewById(R.id.botonEmpezarCurso)).getText().toString());
    }

    @Test
    public void laSiguienteRecorreTodoElCursoHastaCursoCompletado() throws Exception {
        suscribir();
        MainActivity main = paginaCurso();
        pulsar(main, R.id.botonEmpezarCurso);
        Activity leccion = abierta(main, MenuCurso_QueEsLaCabala.class);
        // Each step checks the open lesson's class, its saved code and its text against row i
        // before moving on.
        for (int i = 0; i < LECCIONES.length; i++) {
            assertEquals(LECCIONES[i][0], leccion.getClass());
            assertEquals(LECCIONES[i][1], preferencias().getString("ProgresoCurso", null));
            assertEquals(leccion.getString((Integer) LECCIONES[i][2]),
                    ((TextView) leccion.findViewById(R.id.txtMostrar1)).getText().toString());
            controles(leccion);
            // Even steps press botonSiguiente and odd steps press layoutSiguiente, so both ways of
            // moving on are used along the course.
            pulsar(leccion, i % 2 == 0 ? R.id.botonSiguiente : R.id.layoutSiguiente);
            // The last lesson has no next lesson. Its press marks the course completed and returns
            // to MainActivity, which is checked after the loop.
            if (i + 1 < LECCIONES.length) {
                leccion = abierta(leccion, (Class<? extends Activity>) LECCIONES[i + 1][0]);
            }
        }
        assertEquals("CursoCompletado", preferencias().getString("ProgresoCurso", null));
        MainActivity vuelta = abierta(leccion, MainActivity.class);
        assertEquals(4, ((ViewPager2) vuelta.findViewById(R.id.view_pager2)).getCurrentItem());
        assertEquals(vuelta.getString(R.string.CursoCompletado),
                ((Button) vuelta.findViewById(R.id.botonEmpezarCurso)).getText().toString());
    }

    @Test
    public void losBotonesDeLosMenusVuelvenALasPaginasYAPerfiles() throws Exception {
        suscribir();
        MainActivity main = paginaCurso();
        Object[][] menus = {{R.id.botonIntroduccion, MenuIntroduccion.class, "MenuIntroduccion"},
                {R.id.botonEsferas, MenuEsferas.class, "MenuEsferas"},
                {R.id.botonCaminos, MenuCaminos.class, "MenuCaminos"},
                {R.id.botonPractica, MenuPractica.class, "MenuPractica"}};
        // The tab buttons in page order; the page number each one stores is its index plus 1.
        int[] barra = {R.id.botonDiario, R.id.botonOraculo, R.id.botonArbol, R.id.botonCompatibilidad, R.id.botonCurso};
        for (Object[] m : menus) {
            pulsar(main, (Integer) m[0]);
            Activity menu = abierta(main, (Class<? extends Activity>) m[1]);
            // Cada botón deja en fragmentoHaciaPerfiles su página, de "1" (Diario) a "5" (Curso), y abre MainActivity
            for (int pagina = 0; pagina < barra.length - 1; pagina++) {
                abre(menu, new Object[][]{{barra[pagina], MainActivity.class}});
                assertEquals(String.valueOf(pagina + 1), preferencias().getString("fragmentoHaciaPerfiles", null));
            }
            // The last tab is checked separately, because it must also open MainActivity on page
            // index 4.
            pulsar(menu, R.id.botonCurso);
            MainActivity pantalla = abierta(menu, MainActivity.class);
            assertEquals(4, ((ViewPager2) pantalla.findViewById(R.id.view_pager2)).getCurrentItem());
            // Inicio opens MainActivity, Premium opens Premium and Perfiles opens Perfiles.
            abre(menu, new Object[][]{{R.id.inicioTexto, MainActivity.class}, {R.id.premiumTexto, Premium.class},
                    {R.id.perfilesTexto, Perfiles.class}});
            // Perfiles vuelve al menú que la abrió al elegir un perfil
            pulsar(menu, R.id.perfiles);
            assertEquals(m[2], preferencias().getString("activityHaciaPerfiles", null));
            Perfiles perfiles = abierta(menu, Perfiles.class);
            // Choosing the first profile must bring back the menu that opened Perfiles.
            pulsar(perfiles, R.id.usuario1);
            abierta(perfiles, (Class<? extends Activity>) m[1]);
        }
    }

    /**
     * Image and padlock pairs of the five sefirot that need a subscription, Tiferet to Maljut,
     * which are lessons 2-6 to 2-10.
     */
    private static final int[][] ESFERAS_DE_PAGO = {{R.id.imagenTiferet, R.id.candadoTiferet},
            {R.id.imagenNetzaj, R.id.candadoNetzaj}, {R.id.imagenHod, R.id.candadoHod},
            {R.id.imagenYesod, R.id.candadoYesod}, {R.id.imagenMaljut, R.id.candadoMaljut}};

    /** Arranca la app y pasa a la página Curso con su botón de la barra. */
    private static MainActivity paginaCurso() {
        MainActivity main = arrancar();
        pulsar(main, R.id.botonCurso);
        return main;
    }

    /** Cada fila {id, clase}: pulsar la vista id de la pantalla abre la clase. */
    private static void abre(Activity pantalla, Object[][] filas) {
        for (Object[] fila : filas) {
            pulsar(pantalla, (Integer) fila[0]);
            // Each press must start an activity. Robolectric hands back the next recorded start,
            // so rows are matched in press order; a press that starts nothing leaves intent null
            // and the test fails there.
            Intent intent = shadowOf(pantalla).getNextStartedActivity();
            // Only the target class name is compared, not extras or flags.
            assertEquals(((Class<?>) fila[1]).getName(), intent.getComponent().getClassName());
        }
    }

    /**
     * Los controles de cabecera y vuelta que tiene la lección: Inicio, Premium, Perfiles (anotando
     * MainActivity como origen) y Volver a la página Curso ("5").
     */
    private static void controles(Activity leccion) {
        Object[][] filas = {{R.id.inicio, MainActivity.class}, {R.id.inicioTexto, MainActivity.class},
                {R.id.informacion, Premium.class}, {R.id.premiumTexto, Premium.class},
                {R.id.perfiles, Perfiles.class}, {R.id.perfilesTexto, Perfiles.class},
                {R.id.btVolver, MainActivity.class}, {R.id.botonRetroceder, MainActivity.class}};
        for (Object[] fila : filas) {
            // Lessons differ in which controls they have, so views that are absent are skipped.
            if (leccion.findViewById((Integer) fila[0]) != null) {
                // Both keys are cleared before each press so the checks below see what this press
                // wrote, not a value left over from an earlier press.
                preferencias().edit().remove("activityHaciaPerfiles").remove("fragmentoHaciaPerfiles").commit();
                abre(leccion, new Object[][]{fila});
                if (fila[1] == Perfiles.class) {
                    assertEquals("MainActivity", preferencias().getString("activityHaciaPerfiles", null));
                }
                // Both back controls must record page "5", the Curso tab.
                if ((Integer) fila[0] == R.id.btVolver || (Integer) fila[0] == R.id.botonRetroceder) {
                    assertEquals("5", preferencias().getString("fragmentoHaciaPerfiles", null));
                }
            }
        }
    }

    /**
     * texto and icono are the expected resource ids for the start button and the course image.
     * alfaSeccion and alfaCandado are the expected alpha values of the Caminos and Práctica images
     * and of their padlocks.
     */
    private static void estado(MainActivity main, int texto, int icono, int alfaSeccion, int alfaCandado) {
        assertEquals(main.getString(texto), ((Button) main.findViewById(R.id.botonEmpezarCurso)).getText().toString());
        // The drawable is matched by the resource id Robolectric recorded when it was loaded.
        assertEquals(icono, shadowOf(((ImageView) main.findViewById(R.id.imageViewHaciaCurso)).getDrawable()).getCreatedFromResId());
        for (int[] seccion : new int[][]{{R.id.imagenCaminos, R.id.candadoCaminos}, {R.id.imagenPractica, R.id.candadoPractica}}) {
            assertEquals(alfaSeccion, ((ImageView) main.findViewById(seccion[0])).getImageAlpha());
            assertEquals(alfaCandado, ((ImageView) main.findViewById(seccion[1])).getImageAlpha());
        }
    }

    /** La suscripción como la deja una compra: la preferencia y la compra que la consulta de MainActivity halla. */
    private static void suscribir() throws Exception {
        comprarSuscripcion();
        preferencias().edit().putString("Suscripcion", "Activada").commit();
    }

    @After
    public void quitarCompras() {
        // Clears the purchases comprarSuscripcion recorded, so a later test does not start
        // subscribed.
        BillingClient.clearPurchases();
    }
}
