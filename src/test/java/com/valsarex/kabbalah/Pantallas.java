package com.valsarex.kabbalah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.valsarex.kabbalah.mainymenusprincipales.MainActivity;
import com.valsarex.kabbalah.onboarding.introducedatos.MainIntroduceDatos;
import com.valsarex.kabbalah.perfiles.Perfiles;
import com.valsarex.kabbalah.otros.Splash;

import org.json.JSONException;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

/** Lo que las pruebas hacen como el usuario: arrancar la app, pulsar y seguir a la pantalla abierta. */
public final class Pantallas {

    /**
     * Controllers are kept so that volverA can drive an earlier screen's lifecycle. Weak keys let
     * finished screens be collected.
     */
    private static final Map<Activity, ActivityController<? extends Activity>> controles = new WeakHashMap<>();

    private Pantallas() {
    }

    /** Arranca la app como el lanzador: Splash y, pasados sus 100 ms, la MainActivity que abre. */
    public static MainActivity arrancar() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Splash opens MainActivity only after 100 ms of main-looper time. Plain idling would not
        // run that delayed task.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return abierta(splash, MainActivity.class);
    }

    /** La actividad que desde acaba de abrir, creada con su Intent y ya en pantalla. */
    public static <T extends Activity> T abierta(Activity desde, Class<T> clase) {
        Intent intent = siguiente(desde);
        assertEquals(clase.getName(), intent.getComponent().getClassName());
        // setup() runs create, start and resume.
        ActivityController<T> control = Robolectric.buildActivity(clase, intent).setup();
        controles.put(control.get(), control);
        // Runs whatever onCreate and onResume posted to the main looper.
        esperar();
        return control.get();
    }

    /** Vuelve a una pantalla abierta antes, como al cerrarse la que tenía encima: su onStart corre otra vez. */
    public static void volverA(Activity pantalla) {
        // Only screens opened through abierta are known here. Any other screen gives a null
        // controller and a NullPointerException.
        controles.get(pantalla).pause().stop().restart().start().resume();
        esperar();
    }

    /** El Intent con que desde acaba de abrir otra pantalla, sin crearla. */
    public static Intent siguiente(Activity desde) {
        // This takes the Intent off the started-activity queue, so the next call sees the next
        // screen opened or null.
        Intent intent = shadowOf(desde).getNextStartedActivity();
        assertNotNull("no se abrió ninguna pantalla", intent);
        return intent;
    }

    /** Pulsa la vista id de la pantalla y deja correr lo que eso encola. */
    public static void pulsar(Activity pantalla, int id) {
        // performClick runs the listener at once. esperar then runs what the listener posted, but
        // not delayed tasks.
        pantalla.findViewById(id).performClick();
        esperar();
    }

    public static void escribir(Activity pantalla, int id, String texto) {
        ((EditText) pantalla.findViewById(id)).setText(texto);
    }

    /** Rellena las tres páginas del asistente de perfiles, pasando de una a otra con sus botones, y guarda. */
    public static void rellenarAsistente(MainIntroduceDatos asistente, String nombre, String primerApellido, String segundoApellido,
                                         String dia, String mes, String anio) {
        escribir(asistente, R.id.editTextNombre, nombre);
        // Each page's fields are only written after the button that shows that page.
        pulsar(asistente, R.id.botonContinuemos);
        escribir(asistente, R.id.editTextPrimerApellido, primerApellido);
        escribir(asistente, R.id.editTextSegundoApellido, segundoApellido);
        pulsar(asistente, R.id.botonYaCasi);
        escribir(asistente, R.id.editTextDia, dia);
        escribir(asistente, R.id.editTextMes, mes);
        escribir(asistente, R.id.editTextAnio, anio);
        pulsar(asistente, R.id.botonGuardar);
    }

    /**
     * Crea un perfil como el usuario: desde la cabecera de MainActivity abre Perfiles, pulsa crear
     * perfil, rellena el asistente y vuelve a la lista, que devuelve.
     */
    public static Perfiles crearPerfil(String nombre, String primerApellido, String segundoApellido, String dia, String mes, String anio) {
        MainActivity main = arrancar();
        pulsar(main, R.id.perfiles);
        Perfiles perfiles = abierta(main, Perfiles.class);
        pulsar(perfiles, R.id.crearPerfil);
        MainIntroduceDatos asistente = abierta(perfiles, MainIntroduceDatos.class);
        rellenarAsistente(asistente, nombre, primerApellido, segundoApellido, dia, mes, anio);
        // Saving finishes the wizard.
        assertTrue(asistente.isFinishing());
        volverA(perfiles);
        return perfiles;
    }

    /** Una suscripción comprada y reconocida en el stand-in de la tienda: solo una prueba la pone. */
    public static void comprarSuscripcion() {
        try {
            // The purchase is marked acknowledged. Parsing can only throw JSONException, which
            // becomes an AssertionError so callers need not declare it.
            BillingClient.addPurchase(new Purchase("{\"purchaseToken\":\"prueba\",\"purchaseState\":1,\"acknowledged\":true}", "firma"));
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    public static void esperar() {
        // Runs only tasks that are already due. It does not advance the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static SharedPreferences preferencias() {
        return PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext());
    }
}
