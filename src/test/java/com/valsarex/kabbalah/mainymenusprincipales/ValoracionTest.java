/*
 * Drives the rating prompt that appears on the thirtieth launch. Each test stores a use counter of
 * 29, launches MainActivity and clicks through the AlertDialogs it shows. It then checks which
 * dialog is open, the toasts, the decisionValoracion preference and the comentarios values in
 * FirebaseDatabase. A stored decision stops the prompt on a later thirtieth launch, while both
 * "later" buttons leave the preference unset so the prompt comes back.
 */
package com.valsarex.kabbalah.mainymenusprincipales;

import static com.valsarex.kabbalah.Pantallas.arrancar;
import static com.valsarex.kabbalah.Pantallas.esperar;
import static com.valsarex.kabbalah.Pantallas.preferencias;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.EditText;

import com.google.firebase.database.FirebaseDatabase;
import com.valsarex.kabbalah.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** El diálogo de valoración que MainActivity muestra cada 30 usos hasta que el usuario decide. */
@RunWith(RobolectricTestRunner.class)
public class ValoracionTest {

    @Test
    public void siLeGustaValoraEnLaTiendaQueAquiNoExiste() {
        // Liking the app closes the first dialog and opens a second one that asks for a store
        // rating.
        AlertDialog teGusta = arrancarEnElUso30();
        pulsar(teGusta, R.id.btSi);
        assertFalse(teGusta.isShowing());
        AlertDialog laValorarias = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(laValorarias.isShowing());

        pulsar(laValorarias, R.id.btSiValorar);
        assertFalse(laValorarias.isShowing());
        // Agreeing to rate stores the decision and shows the thank-you toast, then the in-app
        // request's failure text, which ends up as the latest toast.
        assertEquals("Si", preferencias().getString("decisionValoracion", ""));
        assertTrue(ShadowToast.showedToast(laValorarias.getContext().getString(R.string.ToastFelicidadNota)));
        assertEquals("In-App Request Failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void siNoLeGustaSuOpinionLlegaALaBaseDeDatos() {
        AlertDialog teGusta = arrancarEnElUso30();
        pulsar(teGusta, R.id.btNo);
        // Disliking the app also stores "Si", so it counts as a decision like the others.
        assertEquals("Si", preferencias().getString("decisionValoracion", ""));
        AlertDialog opinion = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(teGusta, opinion);
        assertTrue(opinion.isShowing());

        // The count is taken before sending, so the later check holds whatever comentarios already
        // held.
        int antes = FirebaseDatabase.getInstance().getValues("comentarios").size();
        pulsar(opinion, R.id.btEnviar);
        // An empty comment only shows a toast, and the dialog stays open with nothing written.
        assertEquals(opinion.getContext().getString(R.string.ToastIntroduceComentario), ShadowToast.getTextOfLatestToast());
        assertTrue(opinion.isShowing());

        ((EditText) opinion.findViewById(R.id.editTextComentario)).setText("Faltan más lecciones");
        pulsar(opinion, R.id.btEnviar);
        // With text, exactly one value is added and it is the typed comment; the dialog closes
        // after the thanks toast.
        assertEquals(antes + 1, FirebaseDatabase.getInstance().getValues("comentarios").size());
        assertTrue(FirebaseDatabase.getInstance().getValues("comentarios").containsValue("Faltan más lecciones"));
        assertEquals(opinion.getContext().getString(R.string.ToastMuchasGraciasComentario), ShadowToast.getTextOfLatestToast());
        assertFalse(opinion.isShowing());
    }

    @Test
    public void masTardeVuelveAPreguntarYNoValorarYaNo() {
        AlertDialog teGusta = arrancarEnElUso30();
        pulsar(teGusta, R.id.btMasTarde);
        assertFalse(teGusta.isShowing());
        // Neither later button stores a decision, so the next thirtieth launch asks again from the
        // first dialog.
        assertFalse(preferencias().contains("decisionValoracion"));

        pulsar(arrancarEnElUso30(), R.id.btSi);
        AlertDialog laValorarias = ShadowAlertDialog.getLatestAlertDialog();
        pulsar(laValorarias, R.id.btMasTarde2);
        assertFalse(laValorarias.isShowing());
        assertFalse(preferencias().contains("decisionValoracion"));

        pulsar(arrancarEnElUso30(), R.id.btSi);
        laValorarias = ShadowAlertDialog.getLatestAlertDialog();
        // Declining to rate is a decision too and stores "Si".
        pulsar(laValorarias, R.id.btNoValorar);
        assertFalse(laValorarias.isShowing());
        assertEquals("Si", preferencias().getString("decisionValoracion", ""));

        ShadowAlertDialog.reset();
        // Same setup as arrancarEnElUso30, but without asserting a dialog, since with a stored
        // decision none may appear.
        preferencias().edit().putString("contadorUsoNuevo", "29").commit();
        arrancar();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /** Arranca la app con el contador de usos a 29, de modo que este arranque es el trigésimo. */
    private static AlertDialog arrancarEnElUso30() {
        // The reset makes getLatestAlertDialog return only a dialog from this launch, not one left
        // from an earlier call in the same test.
        ShadowAlertDialog.reset();
        // The counter is stored as a String, not an int.
        preferencias().edit().putString("contadorUsoNuevo", "29").commit();
        arrancar();
        AlertDialog teGusta = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(teGusta.isShowing());
        return teGusta;
    }

    /**
     * Clicks a view inside the dialog and then calls esperar, so every assertion after a press
     * runs after that wait.
     */
    private static void pulsar(AlertDialog dialogo, int id) {
        dialogo.findViewById(id).performClick();
        esperar();
    }
}
