/*
 * Shows a yes/no oracle reading. onCreate draws two different cards from 22. It fills the "yes"
 * panel with the first card's image, name and yes meaning, and the "no" panel with the second
 * card's image, name and no meaning. The card images, names and both meaning lists are parallel
 * arrays indexed by card number. The panel views sit in arrays indexed by panel number, so one
 * loop fills both panels. onClick routes taps by view id to going back, to opening other screens,
 * or to toggling the intro text between its short and extended forms.
 */
package com.valsarex.kabbalah.secciones.oraculo;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valsarex.kabbalah.R;
import com.valsarex.kabbalah.mainymenusprincipales.MainActivity;
import com.valsarex.kabbalah.pago.Premium;
import com.valsarex.kabbalah.perfiles.Perfiles;
import com.valsarex.kabbalah.secciones.arbol.Crisis;
import com.valsarex.kabbalah.secciones.arbol.Semillas;
import com.valsarex.kabbalah.secciones.arbol.avanzado.Sobrecargas;

public class OraculoSiNo extends AppCompatActivity {

    TextView txtMostrar;
    Button btVolver;
    LinearLayout botonRetroceder;
    ImageButton inicio, perfiles, informacion;
    /**
     * Reused by every navigation branch in onClick; each case assigns a fresh intent before
     * calling startActivity.
     */
    Intent intent;

    LinearLayout sendero1, sendero2;
    TextView txtCabecera1, txtInfo1, txtInfoCarta1, txtMostrar1;
    ImageView imagen1;
    TextView txtCabecera2, txtInfo2, txtInfoCarta2, txtMostrar2;
    ImageView imagen2;

    TextView txtMostrar02, txtMostrar03;

    /**
     * Toggle state for txtMostrar. A value of 1 means the short intro is showing and the next tap
     * expands it; -1 means the extended text is showing and the next tap collapses it.
     */
    int contadorMostrar = 1;

    int auxiliar, auxiliar2, calculo;

    int[] arrayAuxiliar = new int[5];
    int contador = 0;

    String usuarioElegido, nombreUsuario;
    ImageButton imagenUsuario;

    String usuarioElegido2, nombreUsuario2;
    Button usuario;
    ImageButton imagenUsuario2;

    /**
     * Field initializers run before onCreate, so this holds the activity from the start; it is
     * used only as the Context for the default shared preferences.
     */
    final Context contexto = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because each findViewById below searches it and would
        // return null before it exists.
        setContentView(R.layout.activity_oraculo_si_no);

        // The app-wide default preferences file; onCreate reads the chosen users from it, and
        // onClick writes to it and checks it.
        SharedPreferences mostrarSharedPreferences = PreferenceManager.getDefaultSharedPreferences(contexto);
        String contenidoSharedPreferences;

        txtMostrar = (TextView) findViewById(R.id.txtMostrar);

        sendero1 = (LinearLayout) findViewById(R.id.sendero1);
        sendero2 = (LinearLayout) findViewById(R.id.sendero2);

        txtCabecera1 = (TextView) findViewById(R.id.txtCabecera1);
        txtInfo1 = (TextView) findViewById(R.id.txtInfo1);
        imagen1 = (ImageView) findViewById(R.id.imagen1342);
        txtInfoCarta1 = (TextView) findViewById(R.id.txtInfoCarta1);
        txtMostrar1 = (TextView) findViewById(R.id.txtMostrar1);

        txtCabecera2 = (TextView) findViewById(R.id.txtCabecera2);
        txtInfo2 = (TextView) findViewById(R.id.txtInfo2);
        imagen2 = (ImageView) findViewById(R.id.imagen2);
        txtInfoCarta2 = (TextView) findViewById(R.id.txtInfoCarta2);
        txtMostrar2 = (TextView) findViewById(R.id.txtMostrar2);

        usuario = (Button) findViewById(R.id.usuario);
        imagenUsuario = (ImageButton) findViewById(R.id.imagenUsuario);
        imagenUsuario2 = (ImageButton) findViewById(R.id.imagenUsuario2);

        btVolver = (Button) findViewById(R.id.btVolver);

        botonRetroceder = (LinearLayout) findViewById(R.id.botonRetroceder);

        inicio = (ImageButton) findViewById(R.id.inicio);
        perfiles = (ImageButton) findViewById(R.id.perfiles);
        informacion = (ImageButton) findViewById(R.id.informacion);

        // Card number of the panel being filled. The -1 start value is never used as an index,
        // because each loop branch assigns a drawn card in 1..22 before reading it.
        int cartaVuelta = -1;

        // Index 0 repeats carta1 so that card number n sits at index n; the random draw below
        // gives 1..22.
        int[] imagenes = new int[]{
                R.drawable.carta1,
                R.drawable.carta1,
                R.drawable.carta2,
                R.drawable.carta3,
                R.drawable.carta4,
                R.drawable.carta5,
                R.drawable.carta6,
                R.drawable.carta7,
                R.drawable.carta8,
                R.drawable.carta9,
                R.drawable.carta10,
                R.drawable.carta11,
                R.drawable.carta12,
                R.drawable.carta13,
                R.drawable.carta14,
                R.drawable.carta15,
                R.drawable.carta16,
                R.drawable.carta17,
                R.drawable.carta18,
                R.drawable.carta19,
                R.drawable.carta20,
                R.drawable.carta21,
                R.drawable.carta22,
        };

        // Panel lookup by loop index. Index 0 repeats panel 1, so index 1 is the yes panel
        // (imagen1) and index 2 is the no panel (imagen2). The two arrays below use the same
        // layout for the card-name and meaning views.
        ImageView[] arrayImagenes = new ImageView[]{
                imagen1,
                imagen1,
                imagen2,
        };

        TextView[] arrayNombreCarta = new TextView[]{
                txtInfoCarta1,
                txtInfoCarta1,
                txtInfoCarta2,
        };

        TextView[] arrayMostrar = new TextView[]{
                txtMostrar1,
                txtMostrar1,
                txtMostrar2,
        };

        // Card names in the same order as imagenes, so nombreCartas[n] names the card shown by
        // imagenes[n], with index 0 again repeating card 1. The yes and no meaning arrays that
        // follow keep the same 23-entry order.
        String[] nombreCartas = new String[]{
                getResources().getString(R.string.ElMago),
                getResources().getString(R.string.ElMago),
                getResources().getString(R.string.LaSacerdotisa),
                getResources().getString(R.string.LaEmperatriz),
                getResources().getString(R.string.ElEmperador),
                getResources().getString(R.string.ElSumoSacerdote),
                getResources().getString(R.string.LosEnamorados),
                getResources().getString(R.string.ElCarro),
                getResources().getString(R.string.LaJusticia),
                getResources().getString(R.string.ElErmitano),
                getResources().getString(R.string.LaRuedaDeLaFortuna),
                getResources().getString(R.string.LaFuerza),
                getResources().getString(R.string.ElColgado),
                getResources().getString(R.string.CartaSinNombre),
                getResources().getString(R.string.LaTemplanza),
                getResources().getString(R.string.ElDiablo),
                getResources().getString(R.string.LaTorre),
                getResources().getString(R.string.LaEstrella),
                getResources().getString(R.string.LaLuna),
                getResources().getString(R.string.ElSol),
                getResources().getString(R.string.ElJuicioFinal),
                getResources().getString(R.string.ElMundo),
                getResources().getString(R.string.ElLoco),
        };

        String[] significadoCartasEnSi = new String[]{
                getResources().getString(R.string.OraculoSi1),
                getResources().getString(R.string.OraculoSi1),
                getResources().getString(R.string.OraculoSi2),
                getResources().getString(R.string.OraculoSi3),
                getResources().getString(R.string.OraculoSi4),
                getResources().getString(R.string.OraculoSi5),
                getResources().getString(R.string.OraculoSi6),
                getResources().getString(R.string.OraculoSi7),
                getResources().getString(R.string.OraculoSi8),
                getResources().getString(R.string.OraculoSi9),
                getResources().getString(R.string.OraculoSi10),
                getResources().getString(R.string.OraculoSi11),
                getResources().getString(R.string.OraculoSi12),
                getResources().getString(R.string.OraculoSi13),
                getResources().getString(R.string.OraculoSi14),
                getResources().getString(R.string.OraculoSi15),
                getResources().getString(R.string.OraculoSi16),
                getResources().getString(R.string.OraculoSi17),
                getResources().getString(R.string.OraculoSi18),
                getResources().getString(R.string.OraculoSi19),
                getResources().getString(R.string.OraculoSi20),
                getResources().getString(R.string.OraculoSi21),
                getResources().getString(R.string.OraculoSi22),
        };

        String[] significadoCartasEnNo = new String[]{
                getResources().getString(R.string.OraculoNo1),
                getResources().getString(R.string.OraculoNo1),
                getResources().getString(R.string.OraculoNo2),
                getResources().getString(R.string.OraculoNo3),
                getResources().getString(R.string.OraculoNo4),
                getResources().getString(R.string.OraculoNo5),
                getResources().getString(R.string.OraculoNo6),
                getResources().getString(R.string.OraculoNo7),
                getResources().getString(R.string.OraculoNo8),
                getResources().getString(R.string.OraculoNo9),
                getResources().getString(R.string.OraculoNo10),
                getResources().getString(R.string.OraculoNo11),
                getResources().getString(R.string.OraculoNo12),
                getResources().getString(R.string.OraculoNo13),
                getResources().getString(R.string.OraculoNo14),
                getResources().getString(R.string.OraculoNo15),
                getResources().getString(R.string.OraculoNo16),
                getResources().getString(R.string.OraculoNo17),
                getResources().getString(R.string.OraculoNo18),
                getResources().getString(R.string.OraculoNo19),
                getResources().getString(R.string.OraculoNo20),
                getResources().getString(R.string.OraculoNo21),
                getResources().getString(R.string.OraculoNo22),
        };


        // Ids of the chosen users, each falling back to the text "No se ha encontrado" when the
        // key is missing. The per-user keys below are built as "Usuario" + id + suffix; for
        // example, id 3 gives "Usuario3Nombre".
        usuarioElegido = mostrarSharedPreferences.getString("UsuarioElegido", "No se ha encontrado");
        usuarioElegido2 = mostrarSharedPreferences.getString("UsuarioElegido2", "No se ha encontrado");
        String doctorados = mostrarSharedPreferences.getString("Usuario" + usuarioElegido + "doctorados", "No se ha encontrado");
        nombreUsuario = mostrarSharedPreferences.getString("Usuario" + usuarioElegido + "Nombre", "No se ha encontrado");
        nombreUsuario2 = mostrarSharedPreferences.getString("Usuario" + usuarioElegido2 + "Nombre", "No se ha encontrado");

        // Html.fromHtml renders the markup held in the string resource. The screen starts with the
        // short intro, which matches contadorMostrar starting at 1.
        txtMostrar.setText(Html.fromHtml(getResources().getString(R.string.OraculoIntro)));

        String[] separado = nombreUsuario.split("\\s+");

        String[] separado2 = nombreUsuario2.split("\\s+");

        arrayImagenes[1].setImageResource(imagenes[1]);
        contenidoSharedPreferences = mostrarSharedPreferences.getString("Usuario" + usuarioElegido + "Imagen", "No se ha encontrado");

        contenidoSharedPreferences = mostrarSharedPreferences.getString("Usuario" + usuarioElegido2 + "Imagen", "No se ha encontrado");

        String datos = "Usuario" + usuarioElegido + "Datos";
        String datos2 = "Usuario" + usuarioElegido2 + "Datos";
        contenidoSharedPreferences = mostrarSharedPreferences.getString(datos, "No se ha encontrado");
        String contenidoSharedPreferences2 = mostrarSharedPreferences.getString(datos2, "No se ha encontrado");


        //Cogemos dos números aleatorios distintos para elegir
        //la carta del sí y la carta del no
        int auxiliarInt1 = (int) (Math.random() * 22 + 1);
        // Math.random() is in [0,1), so (int)(x*22+1) gives 1..22; for example 0.999*22+1 =
        // 22.978, which truncates to 22.
        int auxiliarInt2 = (int) (Math.random() * 22 + 1);
        // Redraws until the "no" card differs from the "yes" card, so both panels never show the
        // same card; with 22 values each pass repeats with probability 1/22.
        while (auxiliarInt2 == auxiliarInt1) {
            auxiliarInt2 = (int) (Math.random() * 22 + 1);
        }

        //Cargamos finalmente las imagenes (y textos) en su sitio
        for (int i = 1; i <= 2; i++) {
            arrayImagenes[i].setImageResource(imagenes[i]);

            // i = 1 fills the yes panel from the first draw and the yes meanings; i = 2 fills the
            // no panel from the second draw and the no meanings. For example, draws 7 and 15 give
            // imagen1 carta7 with nombreCartas[7] and OraculoSi7, and imagen2 carta15 with
            // nombreCartas[15] and OraculoNo15.
            if (i == 1) {
                arrayMostrar[i].setText(significadoCartasEnSi[auxiliarInt1]);

                cartaVuelta = auxiliarInt1;
                // Setting the image here, after the generic one set at the top of the pass, leaves
                // the drawn card as the visible image.
                arrayImagenes[i].setImageResource(imagenes[cartaVuelta]);
                arrayNombreCarta[i].setText(nombreCartas[cartaVuelta]);

            } else if (i == 2) {
                arrayMostrar[i].setText(significadoCartasEnNo[auxiliarInt2]);

                cartaVuelta = auxiliarInt2;
                arrayImagenes[i].setImageResource(imagenes[cartaVuelta]);
                arrayNombreCarta[i].setText(nombreCartas[cartaVuelta]);

            }
        }
    }


    /**
     * One handler for every clickable view wired to it; it picks the action from the tapped view's
     * id. Any id not listed falls through the switch and does nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btVolver:
            case R.id.botonRetroceder:
                // Runs the default back behaviour, which finishes this activity and returns to the
                // previous screen.
                super.onBackPressed();
                break;
            case R.id.inicioTexto:
            case R.id.inicio:
                // Opens MainActivity with an explicit intent; this activity is not finished here.
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
            // Before opening Perfiles, stores which screen it was opened from; this text entry
            // and the icon below both record "OraculoSiNo".
            case R.id.perfilesTexto: {
                SharedPreferences mostrarSharedPreferences = PreferenceManager.getDefaultSharedPreferences(contexto);
                SharedPreferences.Editor editor2 = mostrarSharedPreferences.edit();
                editor2.putString("activityHaciaPerfiles", "OraculoSiNo");
                // commit() writes synchronously and returns only when done, so the entry is stored
                // before Perfiles is started.
                editor2.commit();
                intent = new Intent(this, Perfiles.class);
                startActivity(intent);
                break;
            }
            case R.id.perfiles: {
                SharedPreferences mostrarSharedPreferences = PreferenceManager.getDefaultSharedPreferences(contexto);
                SharedPreferences.Editor editor2 = mostrarSharedPreferences.edit();
                editor2.putString("activityHaciaPerfiles", "OraculoSiNo");
                editor2.commit();
                intent = new Intent(this, Perfiles.class);
                startActivity(intent);
                break;
            }
            // Both the premium text entry and the information icon open Premium; the intent is the
            // same whichever way the contadorUso check goes.
            case R.id.premiumTexto:
            case R.id.informacion:

                if(PreferenceManager.getDefaultSharedPreferences(contexto).contains("contadorUso")){
                    intent = new Intent(this, Premium.class);
                } else {
                    intent = new Intent(this, Premium.class);
                }
                startActivity(intent);
                break;
            // The three image ids below each open their section screen (Crisis, Semillas,
            // Sobrecargas) with an explicit intent, leaving this activity running.
            case R.id.imagenCrisis:

                intent = new Intent(this, Crisis.class);
                startActivity(intent);
                break;
            case R.id.imagenDones:

                intent = new Intent(this, Semillas.class);
                startActivity(intent);
                break;
            case R.id.imagenSobrecargas:

                intent = new Intent(this, Sobrecargas.class);
                startActivity(intent);
                break;
            case R.id.txtMostrar:

                // At 1 the tap shows the extended intro; at -1 it restores the short one that
                // onCreate set.
                if (contadorMostrar == 1) {
                    txtMostrar.setText(Html.fromHtml(getResources().getString(R.string.OraculoIntroAmpliado)));
                } else {
                    txtMostrar.setText(Html.fromHtml(getResources().getString(R.string.OraculoIntro)));
                }
                // Multiplying by -1 alternates the state: 1 becomes -1 after expanding, and -1
                // becomes 1 after collapsing, so each tap switches the text.
                contadorMostrar *= -1;
                break;

        }
    }
}
