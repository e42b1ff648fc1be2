package com.valsarex.kabbalah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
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

    private static final Map<Activity, ActivityController<? extends Activity>> controles = new WeakHashMap<>();

    private Pantallas() {
    }

    /** Arranca la app como el lanzador: Splash y, pasados sus 100 ms, la MainActivity que abre. */
    public static MainActivity arrancar() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return abierta(splash, MainActivity.class);
    }

    /** La actividad que desde acaba de abrir, creada con su Intent y ya en pantalla. */
    public static <T extends Activity> T abierta(Activity desde, Class<T> clase) {
        Intent intent = siguiente(desde);
        assertEquals(clase.getName(), intent.getComponent().getClassName());
        ActivityController<T> control = Robolectric.buildActivity(clase, intent).setup();
        controles.put(control.get(), control);
        esperar();
        return control.get();
    }

    /** Vuelve a una pantalla abierta antes, como al cerrarse la que tenía encima: su onStart corre otra vez. */
    public static void volverA(Activity pantalla) {
        controles.get(pantalla).pause().stop().restart().start().resume();
        esperar();
    }

    /** El Intent con que desde acaba de abrir otra pantalla, sin crearla. */
    public static Intent siguiente(Activity desde) {
        Intent intent = shadowOf(desde).getNextStartedActivity();
        assertNotNull("no se abrió ninguna pantalla", intent);
        return intent;
    }

    /** Pulsa la vista id de la pantalla y deja correr lo que eso encola. */
    public static void pulsar(Activity pantalla, int id) {
        pantalla.findViewById(id).performClick();
        esperar();
    }

    /**
     * Toca la vista id de la ventana en su centro, como un dedo, tras llevarla a la vista si está en
     * una lista que se desplaza. Falla si mide 0 px, si no cabe entera en la pantalla o si el toque
     * no le llega porque otra vista lo recoge.
     */
    public static void tocar(Window ventana, int id) {
        View raiz = ventana.getDecorView();
        View vista = raiz.findViewById(id);
        String nombre = vista.getResources().getResourceEntryName(id);
        vista.requestRectangleOnScreen(new Rect(0, 0, vista.getWidth(), vista.getHeight()), true);
        esperar();
        int[] sitio = new int[2];
        vista.getLocationInWindow(sitio);
        Rect caja = new Rect(sitio[0], sitio[1], sitio[0] + vista.getWidth(), sitio[1] + vista.getHeight());
        assertFalse(nombre + " mide 0 px", caja.isEmpty());
        assertTrue(nombre + " se sale de la pantalla: " + caja, new Rect(0, 0, raiz.getWidth(), raiz.getHeight()).contains(caja));
        long bajada = SystemClock.uptimeMillis();
        raiz.dispatchTouchEvent(MotionEvent.obtain(bajada, bajada, MotionEvent.ACTION_DOWN, caja.exactCenterX(), caja.exactCenterY(), 0));
        ShadowLooper.idleMainLooper(ViewConfiguration.getTapTimeout(), TimeUnit.MILLISECONDS);
        assertTrue(nombre + " no recibe el toque", vista.isPressed());
        raiz.dispatchTouchEvent(MotionEvent.obtain(bajada, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, caja.exactCenterX(), caja.exactCenterY(), 0));
        esperar();
    }

    public static void escribir(Activity pantalla, int id, String texto) {
        ((EditText) pantalla.findViewById(id)).setText(texto);
    }

    /** Rellena las tres páginas del asistente de perfiles, pasando de una a otra con sus botones, y guarda. */
    public static void rellenarAsistente(MainIntroduceDatos asistente, String nombre, String primerApellido, String segundoApellido,
                                         String dia, String mes, String anio) {
        escribir(asistente, R.id.editTextNombre, nombre);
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
        assertTrue(asistente.isFinishing());
        volverA(perfiles);
        return perfiles;
    }

    /** Una suscripción comprada y reconocida en el stand-in de la tienda: solo una prueba la pone. */
    public static void comprarSuscripcion() {
        try {
            BillingClient.addPurchase(new Purchase("{\"purchaseToken\":\"prueba\",\"purchaseState\":1,\"acknowledged\":true}", "firma"));
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    public static void esperar() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static SharedPreferences preferencias() {
        return PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext());
    }
}
