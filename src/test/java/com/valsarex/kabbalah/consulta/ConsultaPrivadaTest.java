/*
 * Creates a profile through the profile wizard, then reaches the private consultation through
 * MainActivity's more button and the advanced menu. It checks that the consultation shows that
 * profile, its price and an email field. Pressing the profile row must store ConsultaPrivada as
 * the return target and open Perfiles, and picking the profile there must reopen the consultation
 * with it. The es-rES qualifier is what lets the Spanish strings be asserted literally.
 */
package com.valsarex.kabbalah.consulta;

import static com.valsarex.kabbalah.Pantallas.abierta;
import static com.valsarex.kabbalah.Pantallas.arrancar;
import static com.valsarex.kabbalah.Pantallas.crearPerfil;
import static com.valsarex.kabbalah.Pantallas.preferencias;
import static com.valsarex.kabbalah.Pantallas.pulsar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valsarex.kabbalah.R;
import com.valsarex.kabbalah.mainymenusprincipales.MainActivity;
import com.valsarex.kabbalah.perfiles.Perfiles;
import com.valsarex.kabbalah.secciones.arbol.MenuAvanzado;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** La consulta privada, desde el menú avanzado del árbol, para el perfil elegido. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "es-rES")
public class ConsultaPrivadaTest {

    @Test
    public void muestraElPerfilElegidoSuPrecioYElCorreoYSuFilaPasaPorPerfiles() {
        // The profile is created in its own launch first, so the consultation reached in the next
        // launch has it to show.
        crearPerfil("Ana", "Ruiz", "Gil", "5", "3", "1990");
        MainActivity main = arrancar();
        pulsar(main, R.id.botonMas);
        MenuAvanzado menu = abierta(main, MenuAvanzado.class);
        pulsar(menu, R.id.botonLecturaPrivada);
        ConsultaPrivada consulta = abierta(menu, ConsultaPrivada.class);

        assertEquals("Ana", texto(consulta, R.id.usuario1));
        assertEquals("Ruiz Gil", texto(consulta, R.id.usuario1sub));
        // For the name Ana the icon must be the drawable iconoletra_a, and the chooser view
        // elegirUsuario1 must be hidden.
        assertEquals(R.drawable.iconoletra_a, shadowOf(((ImageView) consulta.findViewById(R.id.imagenUsuario1)).getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, consulta.findViewById(R.id.elegirUsuario1).getVisibility());
        // This literal Spanish text matches only because of the es-rES qualifier on the class.
        assertEquals("Por solo 20€. Paga al finalizar la consulta.", texto(consulta, R.id.txtExito7));
        assertNotNull(consulta.findViewById(R.id.editTextEmail));

        pulsar(consulta, R.id.usuario1);
        // The return target is written when the row is pressed, before Perfiles is even built.
        assertEquals("ConsultaPrivada", preferencias().getString("activityHaciaPerfiles", ""));
        Perfiles<?, ?> perfiles = abierta(consulta, Perfiles.class);
        // Choosing the profile in Perfiles must start ConsultaPrivada again, showing the same
        // name.
        pulsar(perfiles, R.id.usuario1);
        assertEquals("Ana", texto(abierta(perfiles, ConsultaPrivada.class), R.id.usuario1));
    }

    private static String texto(android.app.Activity pantalla, int id) {
        return ((TextView) pantalla.findViewById(id)).getText().toString();
    }
}
