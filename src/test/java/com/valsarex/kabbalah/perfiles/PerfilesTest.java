/*
 * Drives the app with Robolectric from launch through the profile lifecycle: creating a profile
 * with the onboarding wizard, picking one from the list, choosing a second profile for
 * compatibility, deleting the selected one, and rejecting bad dates or a sixth profile. The
 * Pantallas helpers chain the screens. pulsar clicks a view, and abierta takes the activity the
 * previous screen launched, so each assertion follows the real navigation order. The results are
 * read back from the stored preference keys UsuarioNDatosBasicos, UsuarioNDatosAmpliados,
 * UsuarioNNombre, UsuarioElegido and UsuarioElegido2.
 */
package com.valsarex.kabbalah.perfiles;

import static com.valsarex.kabbalah.Pantallas.abierta;
import static com.valsarex.kabbalah.Pantallas.arrancar;
import static com.valsarex.kabbalah.Pantallas.crearPerfil;
import static com.valsarex.kabbalah.Pantallas.preferencias;
import static com.valsarex.kabbalah.Pantallas.pulsar;
import static com.valsarex.kabbalah.Pantallas.rellenarAsistente;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.valsarex.kabbalah.R;
import com.valsarex.kabbalah.mainymenusprincipales.MainActivity;
import com.valsarex.kabbalah.onboarding.introducedatos.MainIntroduceDatos;
import com.valsarex.kabbalah.secciones.arbol.Crisis;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Crear, elegir, elegir el segundo y borrar perfiles, desde el arranque de la app. */
@RunWith(RobolectricTestRunner.class)
public class PerfilesTest {

    @Test
    public void crearUnPerfilDesdeLaListaLoGuardaLoEligeYLoMuestra() {
        // crearPerfil hands back the profile list shown after the wizard, and the first profile
        // created takes slot 1, which the Usuario1 keys below depend on.
        Perfiles perfiles = crearPerfil("Ana", "Ruiz", "Gil", "5", "3", "1990");
        // Only the start of the stored string is checked. It goes on past -S with more fields, and
        // those are covered by the calculation test further down.
        assertTrue(preferencias().getString("Usuario1DatosBasicos", "").startsWith(
                "-nombre=Ana -primerApellido=Ruiz -segundoApellido=Gil -imagen=1 -dia=5 -mes=3 -anio=1990 -S"));
        // The name key holds the first name alone, without surnames.
        assertEquals("Ana", preferencias().getString("Usuario1Nombre", ""));
        assertEquals("1", preferencias().getString("UsuarioElegido", ""));
        // Once creation has finished, the activityHaciaCrearPerfil key must no longer exist.
        assertFalse(preferencias().contains("activityHaciaCrearPerfil"));

        // De vuelta en la lista, la fila que estaba oculta por vacía se ve ahora
        assertEquals(View.VISIBLE, perfiles.findViewById(R.id.botonUsuario1).getVisibility());
        // The list row shows only the first name.
        assertEquals("Ana", ((TextView) perfiles.findViewById(R.id.usuario1)).getText().toString());
        // Slot 2 is still empty, so its row stays hidden.
        assertEquals(View.GONE, perfiles.findViewById(R.id.botonUsuario2).getVisibility());
    }

    @Test
    public void sinPerfilesUnaSeccionLlevaAlAsistenteYDeAhiALaListaQueVuelveALaSeccion() {
        // No profile is stored, so opening the crisis section makes Crisis finish at once and
        // start the wizard instead.
        MainActivity main = arrancar();
        pulsar(main, R.id.botonTusCrisis);
        Crisis crisis = abierta(main, Crisis.class);
        assertTrue(crisis.isFinishing());
        MainIntroduceDatos asistente = abierta(crisis, MainIntroduceDatos.class);
        // Filling the wizard here stores profile 1 and selects it, and it also removes the
        // activitySinUsuario key.
        rellenarAsistente(asistente, "Ana", "Ruiz", "Gil", "5", "3", "1990");
        assertEquals("1", preferencias().getString("UsuarioElegido", ""));
        assertFalse(preferencias().contains("activitySinUsuario"));

        // The wizard then opens the list, and picking the new profile returns to Crisis, the
        // section that asked for a profile, rather than to the main screen.
        Perfiles perfiles = abierta(asistente, Perfiles.class);
        pulsar(perfiles, R.id.usuario1);
        abierta(perfiles, Crisis.class);
    }

    @Test
    public void elegirOtroPerfilEnLaListaLoMarcaYVuelveAlaPantallaDeOrigen() {
        // The second profile created replaces the selection, so UsuarioElegido goes from 1 to 2.
        crearPerfil("Ana", "Ruiz", "Gil", "5", "3", "1990");
        Perfiles perfiles = crearPerfil("Luis", "Sanz", "Mora", "17", "11", "1985");
        assertEquals("2", preferencias().getString("UsuarioElegido", ""));
        // Tapping row 1 switches the selection back to 1, and the list then returns to
        // MainActivity.
        pulsar(perfiles, R.id.usuario1);
        assertEquals("1", preferencias().getString("UsuarioElegido", ""));
        abierta(perfiles, MainActivity.class);
    }

    @Test
    public void elSegundoPerfilSeEligeDesdeLaCompatibilidadSinElPrimeroEnLaLista() {
        crearPerfil("Ana", "Ruiz", "Gil", "5", "3", "1990");
        crearPerfil("Luis", "Sanz", "Mora", "17", "11", "1985");
        // Profile 1 is forced as the first person, so the second-person chooser has to leave it
        // out.
        preferencias().edit().putString("UsuarioElegido", "1").commit();
        MainActivity main = arrancar();
        pulsar(main, R.id.botonCompatibilidad);
        // On the compatibility page, tapping the second-person slot opens ElegirSegundoPerfil.
        pulsar(main, R.id.usuario2);
        ElegirSegundoPerfil segundo = abierta(main, ElegirSegundoPerfil.class);
        // Row 1 is hidden because profile 1 is already the first person, and row 2 shows Luis.
        assertEquals(View.GONE, segundo.findViewById(R.id.botonUsuario1).getVisibility());
        assertEquals("Luis", ((TextView) segundo.findViewById(R.id.usuario2)).getText().toString());
        pulsar(segundo, R.id.usuario2);
        // The pick is stored under its own key, UsuarioElegido2, and the chooser then returns to
        // MainActivity.
        assertEquals("2", preferencias().getString("UsuarioElegido2", ""));
        abierta(segundo, MainActivity.class);
    }

    @Test
    public void borrarElPerfilElegidoQuitaSusDatosYSuEleccion() {
        crearPerfil("Ana", "Ruiz", "Gil", "5", "3", "1990");
        Perfiles perfiles = crearPerfil("Luis", "Sanz", "Mora", "17", "11", "1985");
        pulsar(perfiles, R.id.borrarPerfil);
        Borrar borrar = abierta(perfiles, Borrar.class);
        // The delete screen names the selected profile, Luis in slot 2, by first name and first
        // surname.
        assertEquals("Luis Sanz", ((TextView) borrar.findViewById(R.id.txtPerfilABorrar)).getText().toString());
        pulsar(borrar, R.id.botonBorrar);
        assertTrue(borrar.isFinishing());
        // Confirming removes all three keys of slot 2, keeps slot 1 and sets the selection to 0,
        // which the later steps treat as none selected.
        assertFalse(preferencias().contains("Usuario2DatosBasicos"));
        assertFalse(preferencias().contains("Usuario2DatosAmpliados"));
        assertFalse(preferencias().contains("Usuario2Nombre"));
        assertTrue(preferencias().contains("Usuario1DatosBasicos"));
        assertEquals("0", preferencias().getString("UsuarioElegido", ""));

        // Sin perfil elegido no borra nada
        pulsar(perfiles, R.id.borrarPerfil);
        // With the selection at 0, Borrar finishes at once, only shows the SeleccionaUnPerfil
        // toast, and slot 1 is left intact.
        Borrar otra = abierta(perfiles, Borrar.class);
        assertTrue(otra.isFinishing());
        assertEquals(otra.getString(R.string.SeleccionaUnPerfil), ShadowToast.getTextOfLatestToast());
        assertTrue(preferencias().contains("Usuario1DatosBasicos"));
    }

    /**
     * Checks that every expected fragment appears in the stored string, and on failure names the
     * missing fragment and the whole string; with no fragments it checks nothing.
     */
    private static void contiene(String datos, String... datosEsperados) {
        for (String esperado : datosEsperados) {
            assertTrue(esperado + " falta en " + datos, datos.contains(esperado));
        }
    }

    @Test
    public void elCalculoDeDosPersonasDaLosDatosQueSaleAMano() {
        crearPerfil("Ana", "Ruiz", "Gil", "5", "3", "1990");
        // The second name has accented letters and ñ, so the stored fields also cover non-ASCII
        // input.
        crearPerfil("Íñigo", "Muñoz", "Pérez", "29", "12", "2001");

        // Ana 16 = Inf; Ruiz 77 + Gil 28 = 105 -> 6 = Adol; 22 = Sem; 1998 -> 27 -> 9 = B8C1
        String basicos = preferencias().getString("Usuario1DatosBasicos", "");
        String ampliados = preferencias().getString("Usuario1DatosAmpliados", "");
        // Each fragment keeps its separators, so that, for example, "-S1-7=2 " cannot match
        // -S1-7=20.
        contiene(basicos, "-imagen=1 ", "-S1-7=2 ", "-S14-7=1 ", "-S9-8=2 ", "-S5-10=1 ", "-B7C1=16 -B7C2=7 -B4C1=6 -B8C1=9 -",
                "-CarSef1=4 -CarSef2=3 -CarSef3=4 -CarSef4=5 -CarSef5=3 -CarSef6=5 -CarSef7=1 -CarSef8=4 -CarSef9=3 -B7C1");
        // No tenth CarSef entry is written for Ana.
        assertFalse(basicos.contains("-CarSef10="));
        contiene(ampliados, "-Deb=7 -Deb=10 -FuerDeb=1-10 -Sem=22 -Doct=5 -Adol=6 -Inf=16 -CrisC=8 -CrisL=19 -CrisCD=3 -CrisLD=1 -Sobr=9 ",
                "-Polar=1-4 -Polar=9-11 -Polar=9-13 -Polar=9-15 -Polar=19-17 -Ele=11 -Evo=bajo -");
        // Ana's extended data holds none of the Fuer, Cruc or Pila entries.
        assertFalse(ampliados.contains("-Fuer=") || ampliados.contains("-Cruc=") || ampliados.contains("-Pila="));

        // Íñigo 56 -> 11 = Inf; Muñoz 93 + Pérez 73 = 166 -> 13 = Adol; 24 -> 6 = Sem; 29 -> 11 = Doct
        basicos = preferencias().getString("Usuario2DatosBasicos", "");
        ampliados = preferencias().getString("Usuario2DatosAmpliados", "");
        // The fragment "-nombre=Íñigo -" checks that the accented name is stored unchanged.
        contiene(basicos, "-nombre=Íñigo -", "-imagen=9 ", "-S9-7=2 ", "-S5-9=2 ", "-S11-10=1 ", "-B7C1=11 -B7C2=2 -B4C1=13 -B4C2=4 -B8C1=8 -");
        contiene(ampliados, "-Sem=6 -Doct=11 -Adol=13 -Inf=11 -CrisC=5 -CrisL=3 -CrisCD=12 -CrisLD=3 -Sobr=5 -Sobr=9 ", "-Ele=13 -Evo=medio -");
    }

    @Test
    public void laFechaDebeSerRealYConAnioDeCuatroCifras() {
        // Three rejected dates are tried: 30 February, a two-digit year and month 13. Each one
        // gets a fresh wizard.
        for (String[] fecha : new String[][]{{"30", "2", "1990"}, {"5", "3", "90"}, {"5", "13", "1990"}}) {
            MainIntroduceDatos asistente = Robolectric.buildActivity(MainIntroduceDatos.class).setup().get();
            rellenarAsistente(asistente, "Ana", "Ruiz", "Gil", fecha[0], fecha[1], fecha[2]);
            // Each bad date shows ToastFechaNoValida and leaves the wizard open.
            assertEquals(asistente.getString(R.string.ToastFechaNoValida), ShadowToast.getTextOfLatestToast());
            assertFalse(asistente.isFinishing());
        }
        // None of the three attempts reaches slot 1.
        assertNull(preferencias().getString("Usuario1DatosBasicos", null));
    }

    @Test
    public void conLosCincoHuecosOcupadosNoSeCreaNinguno() {
        for (int n = 1; n <= 5; n++) {
            // Writing only the DatosBasicos key of slots 1 to 5 is enough for the wizard to treat
            // all five slots as taken.
            preferencias().edit().putString("Usuario" + n + "DatosBasicos", "-nombre=P" + n + " -primerApellido=A -segundoApellido=B -imagen=0 -").commit();
        }
        MainIntroduceDatos asistente = Robolectric.buildActivity(MainIntroduceDatos.class).setup().get();
        rellenarAsistente(asistente, "Ana", "Ruiz", "Gil", "5", "3", "1990");
        // With no free slot, the wizard shows ToastPerfilesOcupados, writes no Usuario1Nombre and
        // stays open.
        assertEquals(asistente.getString(R.string.ToastPerfilesOcupados), ShadowToast.getTextOfLatestToast());
        assertFalse(preferencias().contains("Usuario1Nombre"));
        assertFalse(asistente.isFinishing());
    }
}
