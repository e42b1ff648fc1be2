package com.valsarex.kabbalah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.test.core.app.ApplicationProvider;

import com.valsarex.kabbalah.mainymenusprincipales.MainActivity;
import com.valsarex.kabbalah.otros.Splash;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Lo que las pruebas hacen como el usuario: arrancar la app, pulsar y seguir a la pantalla abierta. */
public final class Pantallas {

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
        T pantalla = Robolectric.buildActivity(clase, intent).setup().get();
        esperar();
        return pantalla;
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

    public static void esperar() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static SharedPreferences preferencias() {
        return PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext());
    }
}
