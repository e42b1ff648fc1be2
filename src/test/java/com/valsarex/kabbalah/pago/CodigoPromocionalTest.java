/*
 * Exercises the promo-code screen reached from Info's code button. Each attempt types into
 * editTextCodigo and presses validate. The outcome is read from the latest toast, whether the
 * screen finishes, and the contadorIntentos, fechaBloqueoPromocion and PromocionActivada
 * preferences. Unknown codes are counted, and the eighth blocks the code button for the rest of
 * the day. The listed expired codes are refused without counting, and an active promotion keeps
 * the screen from opening.
 */
package com.valsarex.kabbalah.pago;

import static com.valsarex.kabbalah.Pantallas.abierta;
import static com.valsarex.kabbalah.Pantallas.arrancar;
import static com.valsarex.kabbalah.Pantallas.preferencias;
import static com.valsarex.kabbalah.Pantallas.pulsar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.valsarex.kabbalah.R;
import com.valsarex.kabbalah.mainymenusprincipales.MainActivity;
import com.valsarex.kabbalah.otros.Info;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** El código promocional, desde el botón de Info: código vacío, desconocido, caducado y promoción ya activa. */
@RunWith(RobolectricTestRunner.class)
public class CodigoPromocionalTest {

    @Test
    public void losCodigosDesconocidosSeCuentanYTrasSieteElOctavoBloqueaElDia() {
        Info info = info();
        pulsar(info, R.id.botonCodigo);
        CodigoPromocional codigo = abierta(info, CodigoPromocional.class);

        // An empty code only shows a toast; the counter reading "7" after seven unknown codes
        // shows it was not counted.
        validar(codigo, "");
        assertEquals(codigo.getString(R.string.ToastIntroduceUnCodigo), ShadowToast.getTextOfLatestToast());
        for (int intento = 1; intento <= 7; intento++) {
            validar(codigo, "NOEXISTE" + intento);
        }
        // Seven unknown codes store the counter as the String "7", and the screen stays open with
        // no block date.
        assertEquals("7", preferencias().getString("contadorIntentos", ""));
        assertEquals(codigo.getString(R.string.ToastCodigoInc), ShadowToast.getTextOfLatestToast());
        assertFalse(codigo.isFinishing());
        assertFalse(preferencias().contains("fechaBloqueoPromocion"));

        // The eighth unknown code stores today's date, shows the attempts toast and finishes the
        // screen.
        validar(codigo, "NOEXISTE8");
        // yyyy-MM-dd with Locale.US keeps the digits ASCII whatever the test locale.
        String hoy = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        assertEquals(hoy, preferencias().getString("fechaBloqueoPromocion", ""));
        assertEquals(codigo.getString(R.string.ToastNumeroIntentos), ShadowToast.getTextOfLatestToast());
        assertTrue(codigo.isFinishing());

        // El resto del día Info ya no abre la pantalla del código.
        pulsar(info, R.id.botonCodigo);
        assertEquals(info.getString(R.string.ToastNumeroIntentos), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(info).getNextStartedActivity());
    }

    @Test
    public void ningunCodigoDelPrimerCommitValeHoy() {
        Info info = info();
        pulsar(info, R.id.botonCodigo);
        CodigoPromocional codigo = abierta(info, CodigoPromocional.class);
        // Each of these twelve codes gets ToastCodigoIncorrecto, a different toast from the one
        // for unknown codes.
        String[] codigos = {"ZxS1423rB", "ij24U15eQ", "jTp399KJi", "BU76BT9ti", "34Ticb43", "CvR1524vD",
                "kl25V16fR", "kUp410LKi", "DU87DU0uj", "45Ujdc54", "DwS1625eS", "lm26W17gT"};
        for (String caducado : codigos) {
            validar(codigo, caducado);
            // The code is the assertion message, so a failure names the code that slipped through.
            assertEquals(caducado, codigo.getString(R.string.ToastCodigoIncorrecto), ShadowToast.getTextOfLatestToast());
        }
        assertFalse(codigo.isFinishing());
        assertFalse(preferencias().contains("PromocionActivada"));
        // The counter still reads "0" after all twelve, so these refusals are not counted as
        // attempts.
        assertEquals("0", preferencias().getString("contadorIntentos", ""));
    }

    @Test
    public void conUnaPromocionActivaNoSeAbreElCodigo() {
        // Set before launching, so Info already sees the active promotion when its button is
        // pressed.
        preferencias().edit().putString("PromocionActivada", "Activada").commit();
        Info info = info();
        pulsar(info, R.id.botonCodigo);
        assertEquals(info.getString(R.string.ToastYaPromocionActiva), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(info).getNextStartedActivity());
    }

    private static Info info() {
        MainActivity main = arrancar();
        pulsar(main, R.id.botonInfo);
        return abierta(main, Info.class);
    }

    /**
     * Types the code and presses validate; an empty texto covers the empty-field case.
     */
    private static void validar(CodigoPromocional pantalla, String texto) {
        ((EditText) pantalla.findViewById(R.id.editTextCodigo)).setText(texto);
        pulsar(pantalla, R.id.btValidar);
    }
}
