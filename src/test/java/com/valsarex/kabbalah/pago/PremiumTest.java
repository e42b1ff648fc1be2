/*
 * Checks the subscription screen under the es-rMX qualifier, which gives the peso prices the first
 * test expects. A purchase starts when the user presses an already selected plan or the continue
 * button. Here a purchase ends with a BILLING_UNAVAILABLE toast and stores nothing. Counting
 * toasts tells a selection, which shows none, apart from a purchase attempt.
 */
package com.valsarex.kabbalah.pago;

import static com.valsarex.kabbalah.Pantallas.abierta;
import static com.valsarex.kabbalah.Pantallas.arrancar;
import static com.valsarex.kabbalah.Pantallas.crearPerfil;
import static com.valsarex.kabbalah.Pantallas.preferencias;
import static com.valsarex.kabbalah.Pantallas.pulsar;
import static com.valsarex.kabbalah.Pantallas.siguiente;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.valsarex.kabbalah.R;
import com.valsarex.kabbalah.mainymenusprincipales.MainActivity;
import com.valsarex.kabbalah.perfiles.Perfiles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** La pantalla de suscripción: planes y precios del país, compra sin tienda y aspecto de suscriptor. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "es-rMX")
public class PremiumTest {

    @Test
    public void desdeUnCandadoLosPlanesSeEligenYLaCompraTerminaSinPagar() {
        // A profile must exist for the title to greet "Ana," by first name.
        crearPerfil("Ana", "Ruiz", "Gil", "5", "3", "1990");
        MainActivity main = arrancar();
        pulsar(main, R.id.botonTuMision);
        Premium premium = abierta(main, Premium.class);

        assertEquals("Ana,", texto(premium, R.id.textoTituloNombrePersona));
        assertEquals("$69 MXN", texto(premium, R.id.textoPrecio1));
        assertEquals("$199 MXN", texto(premium, R.id.textoPrecio2));
        assertEquals("$449 MXN", texto(premium, R.id.textoPrecio3));

        // Toasts are counted from here, so the checks below are relative to any shown while
        // opening.
        int avisos = ShadowToast.shownToastCount();
        // The first tap on the weekly plan only selects it and hides the best-option label of the
        // third plan; the second tap on the same plan starts a purchase.
        pulsar(premium, R.id.botonSemanal);
        assertEquals(avisos, ShadowToast.shownToastCount());
        assertEquals(View.INVISIBLE, premium.findViewById(R.id.textoMejorOpcion3).getVisibility());
        pulsar(premium, R.id.botonSemanal);
        assertEquals(avisos + 1, ShadowToast.shownToastCount());
        assertEquals("BILLING_UNAVAILABLE", ShadowToast.getTextOfLatestToast());

        // Selecting another plan shows nothing, and continue then tries to buy it.
        pulsar(premium, R.id.botonMensual);
        assertEquals(avisos + 1, ShadowToast.shownToastCount());
        pulsar(premium, R.id.botonContinuar);
        assertEquals(avisos + 2, ShadowToast.shownToastCount());
        assertEquals("BILLING_UNAVAILABLE", ShadowToast.getTextOfLatestToast());

        assertFalse(premium.isFinishing());
        // A failed purchase keeps the screen open and stores no Suscripcion.
        assertFalse(preferencias().contains("Suscripcion"));
    }

    @Test
    public void unSuscriptorVeSuPlanYLaCabeceraSaleDeLaPantalla() {
        // Both keys are set: an active subscription and the saved plan it uses.
        preferencias().edit().putString("Suscripcion", "Activada").putString("OpcionSeleccionada", "mensual").commit();
        MainActivity main = arrancar();
        pulsar(main, R.id.premiumTexto);
        Premium premium = abierta(main, Premium.class);

        // A subscriber sees their own block, no trial row, and a continue button relabelled for
        // changing the subscription.
        assertEquals(View.VISIBLE, premium.findViewById(R.id.layoutSuscrito).getVisibility());
        assertEquals(View.GONE, premium.findViewById(R.id.linearTrial).getVisibility());
        assertEquals(premium.getString(R.string.cambiarSuscripcion), texto(premium, R.id.continuar));
        // El plan guardado ya está elegido: un toque en él compra.
        pulsar(premium, R.id.botonMensual);
        assertEquals("BILLING_UNAVAILABLE", ShadowToast.getTextOfLatestToast());

        pulsar(premium, R.id.perfilesTexto);
        assertEquals(Perfiles.class.getName(), siguiente(premium).getComponent().getClassName());
        // Perfiles opened from here records Premium as its origin.
        assertEquals("Premium", preferencias().getString("activityHaciaPerfiles", ""));
        pulsar(premium, R.id.inicioTexto);
        assertEquals(MainActivity.class.getName(), siguiente(premium).getComponent().getClassName());
        pulsar(premium, R.id.botonCerrar);
        assertTrue(premium.isFinishing());
    }

    /**
     * Reads a TextView's text on the Premium screen as a String for comparison.
     */
    private static String texto(Premium premium, int id) {
        return ((TextView) premium.findViewById(id)).getText().toString();
    }
}
