/*
 * Shows a character compatibility reading for two chosen profiles. onCreate hides all ten result
 * panels, dims or unlocks two premium icons from the Suscripcion preference, and redirects to
 * profile creation or profile selection when no profile exists or none is selected. Otherwise it
 * parses both profiles' DatosBasicos strings from the default SharedPreferences to get a name, an
 * avatar index and four B7 card numbers. It passes the two four-card blocks to
 * sumadedosbloquesIncluidosocultos and fills one panel for each resulting card from 1 to 22.
 * onClick sends the screen's controls to other activities and gates two of them on the
 * subscription value.
 */
package com.valsarex.kabbalah.secciones.compatibilidad;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.valsarex.kabbalah.R;
import com.valsarex.kabbalah.mainymenusprincipales.MainActivity;
import com.valsarex.kabbalah.pago.Premium;
import com.valsarex.kabbalah.onboarding.introducedatos.MainIntroduceDatos;
import com.valsarex.kabbalah.perfiles.Perfiles;
import com.valsarex.kabbalah.secciones.arbol.Crisis;
import com.valsarex.kabbalah.secciones.arbol.Semillas;
import com.valsarex.kabbalah.secciones.arbol.avanzado.Sobrecargas;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Activity whose panel views are kept in fields and reached through parallel arrays built in
 * onCreate. Each array repeats its first element, so array index n is panel n.
 */
public class CompatibilidadCaracter extends AppCompatActivity {

    Intent intent;
    SharedPreferences sharedPreferences;
    /**
     * Ten result rows. Each holds one card's heading, subtitle, image, card name and text, and all
     * start hidden.
     */
    LinearLayout botonRetroceder,  sendero1, sendero2, sendero3, sendero4, sendero5, sendero6, sendero7, sendero8, sendero9, sendero10;
    TextView  txtMostrar, txtMostrar02, txtMostrar03, txtCabecera1, txtInfo1, txtInfoCarta1, txtCabecera2, txtInfo2, txtInfoCarta2, txtCabecera3, txtInfo3, txtInfoCarta3, txtCabecera4, txtInfo4, txtInfoCarta4,
            txtCabecera5, txtInfo5, txtInfoCarta5, txtCabecera6, txtInfo6, txtInfoCarta6, txtCabecera7, txtInfo7, txtInfoCarta7, txtCabecera8, txtInfo8, txtInfoCarta8,
            txtCabecera9, txtInfo9, txtInfoCarta9, txtCabecera10, txtInfo10, txtInfoCarta10, txtMostrar1, txtMostrar2, txtMostrar3, txtMostrar4, txtMostrar5, txtMostrar6, txtMostrar7, txtMostrar8, txtMostrar9, txtMostrar10;
    ImageView imagen1, imagen2, imagen3, imagen4, imagen5, imagen6, imagen7, imagen8, imagen9, imagen10, imagencitaTalento, imagencitaDestino, candadoTalento, candadoDestino;
    AlertDialog.Builder builder;
    AlertDialog alertDialog ;
    View dialogView;
    ViewGroup viewGroup;
    ImageButton informacion, perfiles, inicio, imagenUsuario, imagenUsuario2;
    Button usuario, btVolver;
    /**
     * Toggle for the intro text. At 1 the short intro is showing, so the next tap on txtMostrar
     * shows the extended one. onClick multiplies it by -1 on every tap.
     */
    int contadorMostrar = 1;
    /**
     * Same object as this. It is only used once the activity is running, to look up the default
     * preferences.
     */
    final Context contexto = this;
    SharedPreferences.Editor editor;

    /**
     * Result buffer of sumadedosbloquesIncluidosocultos. That method replaces it with a new array
     * on each call and returns it, so the caller's array and this field are the same object, and
     * onCreate then sorts it in place.
     */
    int [] arrayAuxiliar = new int [5];
    /**
     * contador counts the panels filled so far and is pre-incremented, so the first shown card
     * lands in panel 1. auxiliar and auxiliar2 hold digit-sum scratch values. auxiliar2 keeps its
     * last value between loop steps and between calls.
     */
    int contador = 0, auxiliar, auxiliar2, calculo;

    String usuarioElegido, datosBasicos, usuarioElegido2, datosBasicos2, usuarioImagen, usuarioImagen2, nombreUsuario, nombreUsuario2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compatibilidad_caracter);


        // This local shadows the field of the same name, which stays null until onClick assigns
        // it.
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(contexto);

        txtMostrar = findViewById(R.id.txtMostrar);;

        // Every panel part starts hidden. Only the rows the fill loop reaches are made visible
        // again.
        sendero1 = findViewById(R.id.sendero1);
        sendero1.setVisibility(View.GONE);
        sendero2= findViewById(R.id.sendero2);
        sendero2.setVisibility(View.GONE);
        sendero3 = findViewById(R.id.sendero3);
        sendero3.setVisibility(View.GONE);
        sendero4 = findViewById(R.id.sendero4);
        sendero4.setVisibility(View.GONE);
        sendero5 = findViewById(R.id.sendero5);
        sendero5.setVisibility(View.GONE);
        sendero6 = findViewById(R.id.sendero6);
        sendero6.setVisibility(View.GONE);
        sendero7 = findViewById(R.id.sendero7);
        sendero7.setVisibility(View.GONE);
        sendero8 = findViewById(R.id.sendero8);
        sendero8.setVisibility(View.GONE);
        sendero9 = findViewById(R.id.sendero9);
        sendero9.setVisibility(View.GONE);
        sendero10 = findViewById(R.id.sendero10);
        sendero10.setVisibility(View.GONE);
        // Index 0 repeats sendero1 so that senderos[n] is row n, matching the 1-based contador.
        LinearLayout [] senderos ={sendero1, sendero1, sendero2, sendero3, sendero4, sendero5, sendero6, sendero7, sendero8, sendero9, sendero10};

        txtCabecera1 = findViewById(R.id.txtCabecera1);
        txtCabecera1.setVisibility(View.GONE);
        txtInfo1 = findViewById(R.id.txtInfo1);
        txtInfo1.setVisibility(View.GONE);
        imagen1 = findViewById(R.id.imagen1342);
        imagen1.setVisibility(View.GONE);
        txtInfoCarta1 = findViewById(R.id.txtInfoCarta1);
        txtInfoCarta1.setVisibility(View.GONE);
        txtMostrar1 = findViewById(R.id.txtMostrar1);
        txtMostrar1.setVisibility(View.GONE);

        txtCabecera2 = findViewById(R.id.txtCabecera2);
        txtCabecera2.setVisibility(View.GONE);
        txtInfo2 = findViewById(R.id.txtInfo2);
        txtInfo2.setVisibility(View.GONE);
        imagen2 = findViewById(R.id.imagen2);
        imagen2.setVisibility(View.GONE);
        txtInfoCarta2 = findViewById(R.id.txtInfoCarta2);
        txtInfoCarta2.setVisibility(View.GONE);
        txtMostrar2 = findViewById(R.id.txtMostrar2);
        txtMostrar2.setVisibility(View.GONE);

        txtCabecera3 = findViewById(R.id.txtCabecera3);
        txtCabecera3.setVisibility(View.GONE);
        txtInfo3 = findViewById(R.id.txtInfo3);
        txtInfo3.setVisibility(View.GONE);
        imagen3 = findViewById(R.id.imagen3);
        imagen3.setVisibility(View.GONE);
        txtInfoCarta3 = findViewById(R.id.txtInfoCarta3);
        txtInfoCarta3.setVisibility(View.GONE);
        txtMostrar3 = findViewById(R.id.txtAmor);
        txtMostrar3.setVisibility(View.GONE);

        txtCabecera4 = findViewById(R.id.txtCabecera4);
        txtCabecera4.setVisibility(View.GONE);
        txtInfo4 = findViewById(R.id.txtInfo4);
        txtInfo4.setVisibility(View.GONE);
        imagen4 = findViewById(R.id.imagen4);
        imagen4.setVisibility(View.GONE);
        txtInfoCarta4 = findViewById(R.id.txtInfoCarta4);
        txtInfoCarta4.setVisibility(View.GONE);
        txtMostrar4 = findViewById(R.id.txtMostrar4);
        txtMostrar4.setVisibility(View.GONE);

        txtCabecera5 = findViewById(R.id.txtCabecera5);
        txtCabecera5.setVisibility(View.GONE);
        txtInfo5 = findViewById(R.id.txtInfo5);
        txtInfo5.setVisibility(View.GONE);
        imagen5 = findViewById(R.id.imagen5);
        imagen5.setVisibility(View.GONE);
        txtInfoCarta5 = findViewById(R.id.txtInfoCarta5);
        txtInfoCarta5.setVisibility(View.GONE);
        txtMostrar5 = findViewById(R.id.txtMostrar5);
        txtMostrar5.setVisibility(View.GONE);

        txtCabecera6 = findViewById(R.id.txtCabecera6);
        txtCabecera6.setVisibility(View.GONE);
        txtInfo6 = findViewById(R.id.txtInfo6);
        txtInfo6.setVisibility(View.GONE);
        imagen6 = findViewById(R.id.imagen6);
        imagen6.setVisibility(View.GONE);
        txtInfoCarta6 = findViewById(R.id.txtInfoCarta6);
        txtInfoCarta6.setVisibility(View.GONE);
        txtMostrar6 = findViewById(R.id.txtMostrar6);
        txtMostrar6.setVisibility(View.GONE);

        txtCabecera7 = findViewById(R.id.txtCabecera7);
        txtCabecera7.setVisibility(View.GONE);
        txtInfo7 = findViewById(R.id.txtInfo7);
        txtInfo7.setVisibility(View.GONE);
        imagen7 = findViewById(R.id.imagen7);
        imagen7.setVisibility(View.GONE);
        txtInfoCarta7 = findViewById(R.id.txtInfoCarta7);
        txtInfoCarta7.setVisibility(View.GONE);
        txtMostrar7 = findViewById(R.id.txtMostrar7);
        txtMostrar7.setVisibility(View.GONE);

        txtCabecera8 = findViewById(R.id.txtCabecera8);
        txtCabecera8.setVisibility(View.GONE);
        txtInfo8 = findViewById(R.id.txtInfo8);
        txtInfo8.setVisibility(View.GONE);
        imagen8 = findViewById(R.id.imagen8);
        imagen8.setVisibility(View.GONE);
        txtInfoCarta8 = findViewById(R.id.txtInfoCarta8);
        txtInfoCarta8.setVisibility(View.GONE);
        txtMostrar8 = findViewById(R.id.txtMostrar8);
        txtMostrar8.setVisibility(View.GONE);

        txtCabecera9 = findViewById(R.id.txtCabecera9);
        txtCabecera9.setVisibility(View.GONE);
        txtInfo9 = findViewById(R.id.txtInfo9);
        txtInfo9.setVisibility(View.GONE);
        imagen9 = findViewById(R.id.imagen9);
        imagen9.setVisibility(View.GONE);
        txtInfoCarta9 = findViewById(R.id.txtInfoCarta9);
        txtInfoCarta9.setVisibility(View.GONE);
        txtMostrar9 = findViewById(R.id.txtMostrar9);
        txtMostrar9.setVisibility(View.GONE);

        txtCabecera10 = findViewById(R.id.txtCabecera10);
        txtCabecera10.setVisibility(View.GONE);
        txtInfo10 = findViewById(R.id.txtInfo10);
        txtInfo10.setVisibility(View.GONE);
        imagen10 = findViewById(R.id.imagen10);
        imagen10.setVisibility(View.GONE);
        txtInfoCarta10 = findViewById(R.id.txtInfoCarta10);
        txtInfoCarta10.setVisibility(View.GONE);
        txtMostrar10 = findViewById(R.id.txtMostrar10);
        txtMostrar10.setVisibility(View.GONE);

        usuario = findViewById(R.id.usuario);
        imagenUsuario = findViewById(R.id.imagenUsuario);
        imagenUsuario2 = findViewById(R.id.imagenUsuario2);
        btVolver = findViewById(R.id.btVolver);
        botonRetroceder = findViewById(R.id.botonRetroceder);
        inicio = findViewById(R.id.inicio);
        perfiles = findViewById(R.id.perfiles);
        informacion = findViewById(R.id.informacion);

        imagencitaTalento = findViewById(R.id.imagencitaTalento);
        imagencitaDestino = findViewById(R.id.imagencitaDestino);
        candadoTalento = findViewById(R.id.candadoTalento);
        candadoDestino = findViewById(R.id.candadoDestino);

        // Premium icons start dimmed (alpha 114 of 255), with their lock icons fully opaque.
        imagencitaTalento.setImageAlpha(114);
        imagencitaDestino.setImageAlpha(114);
        candadoTalento.setImageAlpha(255);
        candadoDestino.setImageAlpha(255);

        // A missing Suscripcion key reads as "Error". Only the exact value "Activada" brightens
        // both icons and hides the locks with alpha 0.
        if (sharedPreferences.getString("Suscripcion", "Error").equals("Activada")){
            imagencitaTalento.setImageAlpha(255);
            imagencitaDestino.setImageAlpha(255);
            candadoTalento.setImageAlpha(0);
            candadoDestino.setImageAlpha(0);
        }

        // Index 0 repeats carta1 so that imagenesCartas[n] is the image of card n, for n from 1 to
        // 22.
        final int[] imagenesCartas = new int[]{R.drawable.carta1, R.drawable.carta1, R.drawable.carta2, R.drawable.carta3, R.drawable.carta4, R.drawable.carta5, R.drawable.carta6, R.drawable.carta7,
                R.drawable.carta8, R.drawable.carta9, R.drawable.carta10, R.drawable.carta11, R.drawable.carta12, R.drawable.carta13, R.drawable.carta14, R.drawable.carta15, R.drawable.carta16,
                R.drawable.carta17, R.drawable.carta18, R.drawable.carta19, R.drawable.carta20, R.drawable.carta21, R.drawable.carta22};

        //Inicialización de los arrays

        TextView  [] arrayInicializadorTextviews1 = { txtCabecera1, txtCabecera1, txtCabecera2, txtCabecera3, txtCabecera4, txtCabecera5, txtCabecera6, txtCabecera7, txtCabecera8, txtCabecera9, txtCabecera10};
        // Like senderos, these arrays duplicate panel 1 at index 0 so index n addresses panel n.
        TextView  [] arrayInicializadorTextviews2 = { txtInfo1, txtInfo1, txtInfo2, txtInfo3, txtInfo4, txtInfo5, txtInfo6, txtInfo7, txtInfo8, txtInfo9, txtInfo10};
        ImageView [] arrayInicializadorTextviews3 = { imagen1, imagen1, imagen2, imagen3, imagen4, imagen5, imagen6, imagen7, imagen8, imagen9, imagen10};
        TextView  [] arrayInicializadorTextviews4 = { txtInfoCarta1, txtInfoCarta1, txtInfoCarta2, txtInfoCarta3, txtInfoCarta4, txtInfoCarta5, txtInfoCarta6, txtInfoCarta7, txtInfoCarta8, txtInfoCarta9, txtInfoCarta10};
        TextView  [] arrayInicializadorTextviews5 = { txtMostrar1, txtMostrar1, txtMostrar2, txtMostrar3, txtMostrar4, txtMostrar5, txtMostrar6, txtMostrar7, txtMostrar8, txtMostrar9, txtMostrar10};

        // Avatar table indexed by the stored -imagen= value. Index 0 is avatar_1, 1 to 27 are the
        // letter icons a to z with enie after n, and 28 to 33 are avatar_1 to avatar_6, so valid
        // stored values run from 0 to 33.
        final int[] imagenesUsuarios = new int[]{R.drawable.avatar_1, R.drawable.iconoletra_a, R.drawable.iconoletra_b, R.drawable.iconoletra_c, R.drawable.iconoletra_d, R.drawable.iconoletra_e, R.drawable.iconoletra_f, R.drawable.iconoletra_g, R.drawable.iconoletra_h, R.drawable.iconoletra_i,
                R.drawable.iconoletra_j, R.drawable.iconoletra_k, R.drawable.iconoletra_l, R.drawable.iconoletra_m, R.drawable.iconoletra_n, R.drawable.iconoletra_enie, R.drawable.iconoletra_o, R.drawable.iconoletra_p,
                R.drawable.iconoletra_q, R.drawable.iconoletra_r, R.drawable.iconoletra_s, R.drawable.iconoletra_t, R.drawable.iconoletra_u, R.drawable.iconoletra_v, R.drawable.iconoletra_w, R.drawable.iconoletra_x, R.drawable.iconoletra_y, R.drawable.iconoletra_z, R.drawable.avatar_1, R.drawable.avatar_2, R.drawable.avatar_3, R.drawable.avatar_4, R.drawable.avatar_5, R.drawable.avatar_6};


        //Si no hay nada en las bases de datos de ningún usuario, te manda a crear perfil
        if  (sharedPreferences.getString("Usuario1Nombre", "0").equals("0") && sharedPreferences.getString("Usuario2Nombre", "0").equals("0") && sharedPreferences.getString("Usuario3Nombre", "0").equals("0")
                && sharedPreferences.getString("Usuario4Nombre", "0").equals("0") && sharedPreferences.getString("Usuario5Nombre", "0").equals("0")){
            // Reached when all five keys Usuario1Nombre to Usuario5Nombre are absent or "0".
            // commit() writes synchronously, so both flags are stored before MainIntroduceDatos
            // starts.
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("activitySinUsuario", "1");
            editor.putString("activityHaciaPerfiles", "CompatibilidadCaracter");
            editor.commit();
            Toast toast = Toast.makeText(this, getResources().getString(R.string.ToastParaEmpezar), Toast.LENGTH_LONG);
            toast.show();
            // finish() only schedules this screen to close, so the next line still starts the new
            // screen. The remaining branches are skipped, so nothing else in onCreate runs.
            finish();
            startActivity(intent = new Intent (CompatibilidadCaracter.this, MainIntroduceDatos.class));

            //Si hay algo en las bases de datos, pero no está seleccionado el perfil, va a Perfiles a elegir
        }else if (sharedPreferences.getString("UsuarioElegido", "0").equals("0")) {
            // Only UsuarioElegido is checked here. UsuarioElegido2 is first read inside the try
            // block below.
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("activityHaciaPerfiles", "CompatibilidadCaracter");
            editor.commit();
            Toast toast = Toast.makeText(this, getResources().getString(R.string.ToastSeleccionar), Toast.LENGTH_LONG);
            toast.show();
            finish();
            startActivity(intent = new Intent (CompatibilidadCaracter.this, Perfiles.class));
        }else {

            // 23 slots so that card n's text is at caminos[n]. caminos[0] is left null, and the
            // fill loop never reads it because it only shows values from 1 to 22.
            String[] caminos = new String[23];
            caminos[1] = getResources().getString(R.string.CaracterCamino1);
            caminos[2] = getResources().getString(R.string.CaracterCamino2);
            caminos[3] = getResources().getString(R.string.CaracterCamino3);
            caminos[4] = getResources().getString(R.string.CaracterCamino4);
            caminos[5] = getResources().getString(R.string.CaracterCamino5);
            caminos[6] = getResources().getString(R.string.CaracterCamino6);
            caminos[7] = getResources().getString(R.string.CaracterCamino7);
            caminos[8] = getResources().getString(R.string.CaracterCamino8);
            caminos[9] = getResources().getString(R.string.CaracterCamino9);
            caminos[10] = getResources().getString(R.string.CaracterCamino10);
            caminos[11] = getResources().getString(R.string.CaracterCamino11);
            caminos[12] = getResources().getString(R.string.CaracterCamino12);
            caminos[13] = getResources().getString(R.string.CaracterCamino13);
            caminos[14] = getResources().getString(R.string.CaracterCamino14);
            caminos[15] = getResources().getString(R.string.CaracterCamino15);
            caminos[16] = getResources().getString(R.string.CaracterCamino16);
            caminos[17] = getResources().getString(R.string.CaracterCamino17);
            caminos[18] = getResources().getString(R.string.CaracterCamino18);
            caminos[19] = getResources().getString(R.string.CaracterCamino19);
            caminos[20] = getResources().getString(R.string.CaracterCamino20);
            caminos[21] = getResources().getString(R.string.CaracterCamino21);
            caminos[22] = getResources().getString(R.string.CaracterCamino22);

            String[] nombresCartas = new String[23];
            // Index 0 repeats the first name, so nombresCartas[n] is the name of card n, in the
            // same numbering as imagenesCartas and caminos.
            nombresCartas[0] = getResources().getString(R.string.ElMago);
            nombresCartas[1] = getResources().getString(R.string.ElMago);
            nombresCartas[2] = getResources().getString(R.string.LaSacerdotisa);
            nombresCartas[3] = getResources().getString(R.string.LaEmperatriz);
            nombresCartas[4] = getResources().getString(R.string.ElEmperador);
            nombresCartas[5] = getResources().getString(R.string.ElSumoSacerdote);
            nombresCartas[6] = getResources().getString(R.string.LosEnamorados);
            nombresCartas[7] = getResources().getString(R.string.ElCarro);
            nombresCartas[8] = getResources().getString(R.string.LaJusticia);
            nombresCartas[9] = getResources().getString(R.string.ElErmitano);
            nombresCartas[10] = getResources().getString(R.string.LaRuedaDeLaFortuna);
            nombresCartas[11] = getResources().getString(R.string.LaFuerza);
            nombresCartas[12] = getResources().getString(R.string.ElColgado);
            nombresCartas[13] = getResources().getString(R.string.CartaSinNombre);
            nombresCartas[14] = getResources().getString(R.string.LaTemplanza);
            nombresCartas[15] = getResources().getString(R.string.ElDiablo);
            nombresCartas[16] = getResources().getString(R.string.LaTorre);
            nombresCartas[17] = getResources().getString(R.string.LaEstrella);
            nombresCartas[18] = getResources().getString(R.string.LaLuna);
            nombresCartas[19] = getResources().getString(R.string.ElSol);
            nombresCartas[20] = getResources().getString(R.string.ElJuicioFinal);
            nombresCartas[21] = getResources().getString(R.string.ElMundo);
            nombresCartas[22] = getResources().getString(R.string.ElLoco);

            //Ahora buscamos el nombre y la imagen de los dos usuarios elegidos

            try {
                // Each DatosBasicos string is read as fields separated by " -". A value starts 8
                // characters after its tag (the length of "-nombre=" and "-imagen=") and ends
                // before the next " -". For "... -nombre=Name Surname -imagen=3 -..." this yields
                // "Name Surname" and "3". A string with no " -" after the tag, such as the
                // default, makes substring(0, -1) throw, and the catch below handles it.
                usuarioElegido = sharedPreferences.getString("UsuarioElegido", "No se ha encontrado");
                datosBasicos = sharedPreferences.getString ("Usuario"+ usuarioElegido +"DatosBasicos", "No se ha encontrado");
                nombreUsuario = datosBasicos.substring(datosBasicos.indexOf("-nombre=") + 8);
                nombreUsuario = nombreUsuario.substring(0, nombreUsuario.indexOf(" -"));
                usuarioImagen = datosBasicos.substring(datosBasicos.indexOf("-imagen=") + 8);
                usuarioImagen = usuarioImagen.substring(0, usuarioImagen.indexOf(" -"));

                // The second profile is parsed the same way, starting from the UsuarioElegido2
                // key.
                usuarioElegido2 = sharedPreferences.getString("UsuarioElegido2", "No se ha encontrado");
                datosBasicos2 = sharedPreferences.getString ("Usuario"+ usuarioElegido2 +"DatosBasicos", "No se ha encontrado");
                nombreUsuario2 = datosBasicos2.substring(datosBasicos2.indexOf("-nombre=") + 8);
                nombreUsuario2 = nombreUsuario2.substring(0, nombreUsuario2.indexOf(" -"));
                usuarioImagen2 = datosBasicos2.substring(datosBasicos2.indexOf("-imagen=") + 8);
                usuarioImagen2 = usuarioImagen2.substring(0, usuarioImagen2.indexOf(" -"));

                //Si no encuentra la base de datos te devuelve a mainactivity
            }catch (Exception exception){
                // Any exception while parsing either profile shows a toast and returns to
                // MainActivity. The return is needed because the code below reads the name and
                // image fields this block failed to set.
                Toast toast = Toast.makeText(this, getResources().getString(R.string.ToastProblemaTiferets), Toast.LENGTH_LONG);
                toast.show();
                finish();
                startActivity(intent = new Intent (CompatibilidadCaracter.this, MainActivity.class));
                return;
            }

            // Html.fromHtml renders the markup held in the string resource. onClick swaps this
            // text with the extended version.
            txtMostrar.setText(Html.fromHtml(getResources().getString(R.string.CompatibilidadCaracterIntro)));

            // Only the first whitespace-separated word of each name is shown, so "Name Surname"
            // becomes "Name".
            String[] partesUsuario = nombreUsuario.split("\\s+");
            String[] partesUsuario2 = nombreUsuario2.split("\\s+");


            usuario.setText(partesUsuario[0] + " " + getResources().getString(R.string.Suelta11) + " " + partesUsuario2[0]);
            // Preloads card 1's image into panel 1. The fill loop overwrites it whenever panel 1
            // gets a card.
            arrayInicializadorTextviews3[1].setImageResource(imagenesCartas[1]);
            // parseInt runs outside the try above, so each stored image value must be a decimal
            // string within the 0 to 33 range of imagenesUsuarios.
            imagenUsuario.setImageResource(imagenesUsuarios[Integer.parseInt(usuarioImagen)]);
            imagenUsuario2.setImageResource(imagenesUsuarios[Integer.parseInt(usuarioImagen2)]);

            // These read the same keys as datosBasicos and datosBasicos2 above, a second time.
            String datosBasicosPersonaCompatibilidad1 = sharedPreferences.getString ("Usuario"+ usuarioElegido +"DatosBasicos", "No se ha encontrado");
            String datosBasicosPersonaCompatibilidad2 = sharedPreferences.getString ("Usuario"+ usuarioElegido2 +"DatosBasicos", "No se ha encontrado");



            // Index i (1 to 4) receives the card at B7 position i. Index 0 is never written, and a
            // position with no match stays 0.
            int[] arrayAuxiliarDatosPersona1 = new int [5];
            int[] arrayAuxiliarDatosPersona2 = new int [5];

            //Busca qué carta (1 a 22) ocupa cada una de las posiciones 1 a 4 del bloque B7

            for (int i=1; i<=4; i++){
                // indexOf also matches a prefix, so "-B7C2=1" is found inside "-B7C2=15". Because
                // j rises from 1 to 22 and each match overwrites, the last match (15) is kept. A
                // stored 1 followed by a space matches only j = 1.
                for (int j=1; j<=22; j++){
                    try {
                        if (datosBasicosPersonaCompatibilidad1.indexOf("-B7C" + i + "=" + j) != -1){
                            arrayAuxiliarDatosPersona1[i] = j;
                        }
                    }catch (Exception exception){
                        System.out.println(exception.getMessage());
                    }
                }
            }

            // Same position scan for the second profile.
            for (int i=1; i<=4; i++){
                for (int j=1; j<=22; j++){
                    try {
                        if (datosBasicosPersonaCompatibilidad2.indexOf("-B7C" + i + "=" + j) != -1){
                            arrayAuxiliarDatosPersona2[i] = j;
                        }
                    }catch (Exception exception){
                        System.out.println(exception.getMessage());
                    }
                }
            }


            //Llamada a la función que me calcula los arcanos

            int [] posicionArcanosMayoresNormal = sumadedosbloquesIncluidosocultos (arrayAuxiliarDatosPersona1, arrayAuxiliarDatosPersona2);

            // The returned array is the arrayAuxiliar field itself, so this ascending sort
            // reorders that field too. Slots 0 and 4 are always 0, so zeros move to the front. For
            // example, [0, 16, 12, 7, 0] becomes [0, 0, 7, 12, 16], and the loop over indices 1 to
            // 4 then shows 7, 12 and 16.
            Arrays.sort(posicionArcanosMayoresNormal);

            //Ahora rellenamos los textviews del i=1 al 4

            for (int i = 1; i <=4 ; i++) {
                // Only values from 1 to 22 get a panel. 0 means an empty slot.
                if (posicionArcanosMayoresNormal[i]>0 && posicionArcanosMayoresNormal[i]<=22){
                    // ++contador advances only for shown values, so cards fill panels 1, 2, 3 in
                    // order with no gaps when a 0 is skipped. At most three panels open, because
                    // at most three slots of the result can be non-zero.
                    arrayInicializadorTextviews1[++contador].setText(getResources().getString(R.string.CaracterEn)+ " " + posicionArcanosMayoresNormal[i] + ", " + nombresCartas[posicionArcanosMayoresNormal[i]]);
                    arrayInicializadorTextviews1[contador].setVisibility(View.VISIBLE);
                    arrayInicializadorTextviews2[contador].setText(getResources().getString(R.string.SubtituloCompatibilidadCaracter));
                    arrayInicializadorTextviews2[contador].setVisibility(View.VISIBLE);
                    arrayInicializadorTextviews3[contador].setImageResource(imagenesCartas[posicionArcanosMayoresNormal[i]]);
                    arrayInicializadorTextviews3[contador].setVisibility(View.VISIBLE);
                    arrayInicializadorTextviews5[contador].setText(caminos[posicionArcanosMayoresNormal[i]]);
                    arrayInicializadorTextviews5[contador].setVisibility(View.VISIBLE);
                    arrayInicializadorTextviews4[contador].setText(nombresCartas[posicionArcanosMayoresNormal[i]]);
                    arrayInicializadorTextviews4[contador].setVisibility(View.VISIBLE);
                    // The row container is shown last. Rows past the number of shown cards stay
                    // hidden.
                    senderos[contador].setVisibility(View.VISIBLE);
                }
            }
        }
    }

    //Suma las cartas de los dos bloques; las sumas mayores de 22 se reducen a la suma de sus dígitos
    public int[] sumadedosbloquesIncluidosocultos(int[] bloque1, int[] bloque2) {


        // A fresh buffer on each call keeps values from an earlier call out. Slots 0 and 4 are
        // never written and stay 0.
        arrayAuxiliar = new int [5];

        // Slot 1 is the sum of both first cards, reduced once to its digit sum when above 22. For
        // example, 15 + 18 = 33 becomes 6. With cards up to 22 the sum stops at 44, and digit sums
        // of 23 to 44 range from 2 to 12. Two zero first cards leave slot 1 at 0. This local
        // calculo shadows the field.
        int calculo = bloque1[1] + bloque2[1];
        auxiliar = calculo;
        if (calculo > 22) {
            while (auxiliar != 0) {
                arrayAuxiliar[1] = arrayAuxiliar[1] + (auxiliar % 10);
                auxiliar = auxiliar / 10;
            }
        } else arrayAuxiliar[1] = calculo;

        // Slot 2 takes the first reduced pair sum that differs from slot 1, scanning bloque1 index
        // i in the outer loop and bloque2 index j in the inner loop. The comparison sits outside
        // the non-zero check, so a pair containing 0 compares the auxiliar2 left from earlier. If
        // nothing differs, slot 2 stays 0.
        busqueda2:
        for (int i = 1; i < 5; i++) {
            for (int j = 1; j < 5; j++) {
                if (bloque1[i] != 0 && bloque2[j] != 0) {
                    auxiliar = bloque1[i] + bloque2[j];
                    auxiliar2 = 0;
                    if (auxiliar > 22) {
                        while (auxiliar != 0) {
                            auxiliar2 = auxiliar2 + (auxiliar % 10);
                            auxiliar = auxiliar / 10;
                        }
                    } else auxiliar2 = auxiliar;
                }
                if (auxiliar2 != arrayAuxiliar[1]) {
                    arrayAuxiliar[2] = auxiliar2;
                    break busqueda2;
                }
            }
        }

        // Slot 3 takes the first reduced pair sum in the same order that differs from slots 1 and
        // 2. Example with blocks 5, 9, 0, 0 and 7, 20, 0, 0: slot 1 = 12, slot 2 = 5 + 20 = 25
        // which reduces to 7, and slot 3 = 9 + 7 = 16. The zero pairs (1,3) and (1,4) reuse the
        // stale 7 and are passed over.
        busqueda3:
        for (int i = 1; i < 5; i++) {
            for (int j = 1; j < 5; j++) {
                if (bloque1[i] != 0 && bloque2[j] != 0) {
                    auxiliar = bloque1[i] + bloque2[j];
                    auxiliar2 = 0;
                    if (auxiliar > 22) {
                        while (auxiliar != 0) {
                            auxiliar2 = auxiliar2 + (auxiliar % 10);
                            auxiliar = auxiliar / 10;
                        }
                    } else auxiliar2 = auxiliar;
                }
                if (auxiliar2 != arrayAuxiliar[1] && auxiliar2 != arrayAuxiliar[2]) {
                    arrayAuxiliar[3] = auxiliar2;
                    break busqueda3;
                }
            }
        }

        // Orders slots 1 to 3 from largest to smallest, so a 0 left by a failed search moves to
        // slot 3, or to slots 2 and 3. In the example above the slots become 16, 12, 7.
        List<Integer> lista = new ArrayList<Integer>();
        lista.add(arrayAuxiliar[1]);
        lista.add(arrayAuxiliar[2]);
        lista.add(arrayAuxiliar[3]);
        Collections.sort(lista);
        Collections.reverse(lista);
        arrayAuxiliar[1] = lista.get(0);
        arrayAuxiliar[2] = lista.get(1);
        arrayAuxiliar[3] = lista.get(2);

        // When only one value was found, slot 2 gets the digit sum of a two-digit slot 1. For
        // example, a lone 19 gives 10 here and then 1 in slot 3 below. A lone 8 leaves slots 2 and
        // 3 at 0.
        if (arrayAuxiliar[2] <= 0 && arrayAuxiliar[1] > 9) {
            auxiliar = arrayAuxiliar[1];
            arrayAuxiliar[2] = 0;
            while (auxiliar != 0) {

                arrayAuxiliar[2] = arrayAuxiliar[2] + (auxiliar % 10);
                auxiliar = auxiliar / 10;
            }
        }

        // This also runs when two values were found: with slots 16 and 12 and slot 3 empty, slot 3
        // becomes 1 + 2 = 3.
        if (arrayAuxiliar[3] <= 0 && arrayAuxiliar[2] > 9) {
            auxiliar = arrayAuxiliar[2];
            arrayAuxiliar[3] = 0;
            while (auxiliar != 0) {
                arrayAuxiliar[3] = arrayAuxiliar[3] + (auxiliar % 10);
                auxiliar = auxiliar / 10;
            }
        }
        return arrayAuxiliar;
    }

    /**
     * Dispatches on the clicked view's id. An id with no matching case does nothing.
     */
    public void onClick(View view){
        switch (view.getId()){
            // Both back controls use the standard back behaviour instead of starting another
            // screen.
            case R.id.btVolver: super.onBackPressed(); break;
            case R.id.botonRetroceder: super.onBackPressed(); break;
            // Starts this same activity again. Its onCreate recomputes the reading from whatever
            // profiles the preferences hold now.
            case R.id.botonCaracter:
                startActivity( intent = new Intent(this, CompatibilidadCaracter.class));
                break;
            case R.id.botonTalento:
                // The field is assigned here because onCreate only used a local. Only the exact
                // value "Activada" opens CompatibilidadTalento; anything else opens Premium.
                sharedPreferences = PreferenceManager.getDefaultSharedPreferences(contexto);
                if  (sharedPreferences.getString("Suscripcion", "Error").equals("Activada")) startActivity( intent = new Intent(this, CompatibilidadTalento.class));
                else startActivity( intent = new Intent(this, Premium.class));
                break;
            case R.id.botonDestino:
                // The same subscription gate applies to CompatibilidadDestino.
                sharedPreferences = PreferenceManager.getDefaultSharedPreferences(contexto);
                if  (sharedPreferences.getString("Suscripcion", "Error").equals("Activada")) startActivity( intent = new Intent(this, CompatibilidadDestino.class));
                else startActivity( intent = new Intent(this, Premium.class));
                break;
            case R.id.botonCompatibilidadPersonal:
                startActivity( intent = new Intent(this, CompatibilidadTiferets.class));
                break;
            case R.id.perfiles:
                // Stores this screen's name under activityHaciaPerfiles before opening Perfiles,
                // as the redirect in onCreate does.
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(contexto).edit();
                editor.putString("activityHaciaPerfiles", "CompatibilidadCaracter");
                editor.commit();
                startActivity( intent = new Intent(this, Perfiles.class));
                break;
            case R.id.perfilesTexto:
                SharedPreferences.Editor editorPerfiles = PreferenceManager.getDefaultSharedPreferences(contexto).edit();
                // The profiles text label stores "Arbol" under activityHaciaPerfiles instead of
                // this screen's name.
                editorPerfiles.putString("activityHaciaPerfiles", "Arbol");
                editorPerfiles.commit();
                startActivity( intent = new Intent(this, Perfiles.class));
                break;
            case R.id.inicio:
                startActivity( intent = new Intent(this, MainActivity.class));
                break;
            case R.id.inicioTexto:
                startActivity( intent = new Intent(this, MainActivity.class));
                break;
            case R.id.informacion:
                // Both branches open Premium, so the contadorUso check does not change which
                // screen starts.
                if (PreferenceManager.getDefaultSharedPreferences(contexto).contains("contadorUso")) startActivity( intent = new Intent(this, Premium.class));
                else startActivity( intent = new Intent(this, Premium.class));
                break;
            case R.id.premiumTexto:
                startActivity( intent = new Intent(this, Premium.class));
                break;
            case R.id.txtMostrar:
                // At 1 the extended intro is shown, otherwise the short one. The sign flip below
                // makes consecutive taps alternate between the two.
                if (contadorMostrar==1){
                    txtMostrar.setText(Html.fromHtml(getResources().getString(R.string.CompatibilidadCaracterIntroAmpliado)));
                }else txtMostrar.setText(Html.fromHtml(getResources().getString(R.string.CompatibilidadCaracterIntro)));
                contadorMostrar = contadorMostrar*-1; break;
            case R.id.usuario:
                // Tapping the pair label or either avatar records this screen as the return target
                // and opens Perfiles.
                SharedPreferences.Editor editorUsuario = PreferenceManager.getDefaultSharedPreferences(contexto).edit();
                editorUsuario.putString("activityHaciaPerfiles", "CompatibilidadCaracter");
                editorUsuario.commit();
                startActivity( intent = new Intent(this, Perfiles.class));
                break;
            case R.id.imagenUsuario:
                SharedPreferences.Editor editorusuarioimagen = PreferenceManager.getDefaultSharedPreferences(contexto).edit();
                editorusuarioimagen.putString("activityHaciaPerfiles", "CompatibilidadCaracter");
                editorusuarioimagen.commit();
                startActivity( intent = new Intent(this, Perfiles.class));
                break;
            case R.id.imagenUsuario2:
                SharedPreferences.Editor editorimagenusuario2 = PreferenceManager.getDefaultSharedPreferences(contexto).edit();
                editorimagenusuario2.putString("activityHaciaPerfiles", "CompatibilidadCaracter");
                editorimagenusuario2.commit();
                startActivity( intent = new Intent(this, Perfiles.class));
                break;
            // These three open the tree sections directly, with no subscription check.
            case R.id.imagenCrisis:
                startActivity( intent = new Intent(this, Crisis.class));
                break;
            case R.id.imagenDones:
                startActivity( intent = new Intent(this, Semillas.class));
                break;
            case R.id.imagenSobrecargas:
                startActivity( intent = new Intent(this, Sobrecargas.class));
                break;
        }
    }

}
