/*
 * Launches MainActivity with different purchases and stored preferences, waits for its store
 * query, and checks the Suscripcion and PromocionActivada values it writes. Each test then follows
 * the MainActivity that the launch starts and checks what that reloaded screen does, such as where
 * the Mision button leads or whether its padlock shows. The @After method empties the purchases so
 * one test's purchase does not carry over.
 */
package com.valsarex.kabbalah.mainymenusprincipales;

import static com.valsarex.kabbalah.Pantallas.comprarSuscripcion;
import static com.valsarex.kabbalah.Pantallas.abierta;
import static com.valsarex.kabbalah.Pantallas.arrancar;
import static com.valsarex.kabbalah.Pantallas.preferencias;
import static com.valsarex.kabbalah.Pantallas.pulsar;
import static com.valsarex.kabbalah.Pantallas.siguiente;
import static org.junit.Assert.assertEquals;

import android.widget.ImageView;

import com.android.billingclient.api.BillingClient;
import com.valsarex.kabbalah.R;
import com.valsarex.kabbalah.pago.Premium;
import com.valsarex.kabbalah.secciones.arbol.Mision;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/** El estado de la suscripción que MainActivity deja en las preferencias al arrancar, según la tienda y la promoción. */
@RunWith(RobolectricTestRunner.class)
public class EstadoSuscripcionTest {

    @After
    public void limpiar() {
        BillingClient.clearPurchases();
    }

    @Test
    public void sinCompraLaSuscripcionTerminaDesactivadaYLosCandadosLlevanAPremium() {
        // Starting from Activada shows that a launch without any purchase actively writes
        // Desactivada rather than keeping the old value.
        preferencias().edit().putString("Suscripcion", "Activada").commit();
        MainActivity main = arrancar();
        esperarConsultaDeCompras();
        assertEquals("Desactivada", preferencias().getString("Suscripcion", ""));

        MainActivity recargada = abierta(main, MainActivity.class);
        pulsar(recargada, R.id.botonTuMision);
        // While unsubscribed, the Mision button starts Premium. Only the Intent is checked; no
        // activity is built.
        assertEquals(Premium.class.getName(), siguiente(recargada).getComponent().getClassName());
    }

    @Test
    public void unaCompraReconocidaActivaLaSuscripcionYAbreLosCandados() throws Exception {
        comprarSuscripcion();
        MainActivity main = arrancar();
        esperarConsultaDeCompras();
        assertEquals("Activada", preferencias().getString("Suscripcion", ""));

        MainActivity recargada = abierta(main, MainActivity.class);
        // When subscribed, the Mision padlock is invisible (alpha 0) and the button starts Mision
        // itself.
        assertEquals(0, ((ImageView) recargada.findViewById(R.id.candadoMision)).getImageAlpha());
        pulsar(recargada, R.id.botonTuMision);
        assertEquals(Mision.class.getName(), siguiente(recargada).getComponent().getClassName());
    }

    @Test
    public void unaPromocionCaducadaTerminaLaSuscripcion() {
        Calendar ayer = Calendar.getInstance();
        ayer.add(Calendar.DAY_OF_MONTH, -1);
        // The promotion's expiry is set to yesterday in yyyy-MM-dd form, formatted with Locale.US
        // so the text does not depend on the device locale, while Suscripcion still reads
        // Activada.
        preferencias().edit().putString("Suscripcion", "Activada").putString("PromocionActivada", "Activada")
                .putString("CaducidadPromocion", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(ayer.getTime()))
                .commit();
        MainActivity main = arrancar();
        esperarConsultaDeCompras();
        // The first launch only switches the promotion off; the subscription value is checked
        // after the reload.
        assertEquals("Desactivada", preferencias().getString("PromocionActivada", ""));

        abierta(main, MainActivity.class);
        // The reloaded MainActivity needs its own second of waiting before Suscripcion reads
        // Desactivada.
        esperarConsultaDeCompras();
        assertEquals("Desactivada", preferencias().getString("Suscripcion", ""));
    }

    /** MainActivity aplica lo que la tienda contesta un segundo después de arrancar. */
    private static void esperarConsultaDeCompras() {
        // One second matches the delay after which MainActivity applies the store's answer.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }
}
