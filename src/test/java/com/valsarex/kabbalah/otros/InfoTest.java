/*
 * Opens Info from MainActivity's info button and checks its comment form, the support-mail chooser
 * and the header links. The first test compares the comentarios values in FirebaseDatabase before
 * and after sending to isolate exactly the entry it added. The second reads each started intent
 * through Pantallas.siguiente right after the click that caused it.
 */
package com.valsarex.kabbalah.otros;

import static com.valsarex.kabbalah.Pantallas.abierta;
import static com.valsarex.kabbalah.Pantallas.arrancar;
import static com.valsarex.kabbalah.Pantallas.preferencias;
import static com.valsarex.kabbalah.Pantallas.pulsar;
import static com.valsarex.kabbalah.Pantallas.siguiente;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.google.firebase.database.FirebaseDatabase;
import com.valsarex.kabbalah.R;
import com.valsarex.kabbalah.mainymenusprincipales.MainActivity;
import com.valsarex.kabbalah.pago.Premium;
import com.valsarex.kabbalah.perfiles.Perfiles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** La pantalla de información: enviar un comentario, escribir a soporte y su cabecera. */
@RunWith(RobolectricTestRunner.class)
public class InfoTest {

    @Test
    public void unComentarioSeGuardaEnLaBaseDeDatosYVaAlInicio() {
        Info info = info();
        // A copy, so a later send cannot change the snapshot even if getValues returns a live map.
        Map<String, Object> antes = new HashMap<>(FirebaseDatabase.getInstance().getValues("comentarios"));
        pulsar(info, R.id.botonEnviar);
        assertEquals(info.getString(R.string.ToastIntroduceComentario), ShadowToast.getTextOfLatestToast());
        assertEquals(antes, FirebaseDatabase.getInstance().getValues("comentarios"));
        // An empty comment shows a toast, writes nothing and stays on the screen.
        assertNull(shadowOf(info).getNextStartedActivity());

        ((EditText) info.findViewById(R.id.editTextComentario)).setText("Muy clara la lección de Keter");
        pulsar(info, R.id.botonEnviar);
        Map<String, Object> despues = new HashMap<>(FirebaseDatabase.getInstance().getValues("comentarios"));
        // Removing the keys seen before leaves only what this send added, which must be a single
        // entry.
        despues.keySet().removeAll(antes.keySet());
        assertEquals(1, despues.size());
        Map.Entry<String, Object> nuevo = despues.entrySet().iterator().next();
        // The new key is ten letters or digits, and the key itself is the failure message.
        assertTrue(nuevo.getKey(), nuevo.getKey().matches("[0-9A-Za-z]{10}"));
        assertEquals("Muy clara la lección de Keter", nuevo.getValue());
        assertEquals(info.getString(R.string.ToastComentarioEnviado), ShadowToast.getTextOfLatestToast());
        // After the success toast, the screen moves on to MainActivity.
        assertEquals(MainActivity.class.getName(), siguiente(info).getComponent().getClassName());
    }

    @Test
    public void elCorreoAbreElSelectorYLaCabeceraLlevaASusPantallas() {
        Info info = info();
        pulsar(info, R.id.botonEmail);
        Intent selector = siguiente(info);
        // The mail intent is wrapped in a chooser and sits in EXTRA_INTENT as an ACTION_SEND of
        // type message/rfc822 with one EXTRA_EMAIL recipient.
        assertEquals(Intent.ACTION_CHOOSER, selector.getAction());
        Intent correo = selector.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, correo.getAction());
        assertEquals("message/rfc822", correo.getType());
        assertArrayEquals(new String[]{"soporte@contacto.example"}, correo.getStringArrayExtra(Intent.EXTRA_EMAIL));

        pulsar(info, R.id.premiumTexto);
        assertEquals(Premium.class.getName(), siguiente(info).getComponent().getClassName());
        pulsar(info, R.id.perfilesTexto);
        assertEquals(Perfiles.class.getName(), siguiente(info).getComponent().getClassName());
        // Opening Perfiles records Info in activityHaciaPerfiles as the screen it came from.
        assertEquals("Info", preferencias().getString("activityHaciaPerfiles", ""));
        pulsar(info, R.id.inicioTexto);
        assertEquals(MainActivity.class.getName(), siguiente(info).getComponent().getClassName());
        pulsar(info, R.id.botonRetroceder);
        assertTrue(info.isFinishing());
    }

    /**
     * Launches MainActivity and opens Info through its info button.
     */
    private static Info info() {
        MainActivity main = arrancar();
        pulsar(main, R.id.botonInfo);
        return abierta(main, Info.class);
    }
}
