/*
 * Shows a talent-compatibility reading for two stored user profiles, all built once in onCreate
 * from the default SharedPreferences. If no profile exists it sends the user to data entry, and if
 * none is selected it sends them to profile selection. Otherwise it parses both profiles'
 * "DatosBasicos" strings for the name, the avatar index and four "-B4C" card numbers. It then
 * passes the two card sets to sumadedosbloquesIncluidosocultos and fills one card panel per number
 * from 1 to 22. onClick routes taps to other screens, records a "activityHaciaPerfiles" value
 * before opening Perfiles, and toggles the intro text.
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
 * The whole result is computed and laid out in onCreate; the int fields below act as scratch state
 * for sumadedosbloquesIncluidosocultos and for slot numbering, so they are only meaningful within
 * one onCreate pass.
 */
public class CompatibilidadTalento extends AppCompatActivity {

    SharedPreferences sharedPreferences;


    Intent intent;

    ViewGroup viewGroup;

    View dialogView;

    AlertDialog.Builder builder;
    AlertDialog alertDialog;

    LinearLayout sendero1, sendero2, sendero3, sendero4, sendero5, sendero6, sendero7, sendero8, sendero9, sendero10;

    TextView txtCabecera1, txtInfo1, txtCabecera2,  txtInfo2, txtCabecera3,  txtInfo3, txtCabecera4,  txtInfo4, txtCabecera5,  txtInfo5,
            txtCabecera6,  txtInfo6, txtCabecera7,  txtInfo7, txtCabecera8,  txtInfo8, txtCabecera9,  txtInfo9, txtCabecera10,  txtInfo10,
            txtInfoCarta1, txtInfoCarta2, txtInfoCarta3, txtInfoCarta4, txtInfoCarta5,
            txtInfoCarta6, txtInfoCarta7, txtInfoCarta8, txtInfoCarta9, txtInfoCarta10, txtMostrar, txtMostrar02, txtMostrar03;

    ImageView imagen1, imagen2, imagen3, imagen4, imagen5, imagen6, imagen7, imagen8, imagen9, imagen10;

    /**
     * Flips between 1 and -1 on each tap of txtMostrar; 1 means the next tap shows the expanded
     * intro.
     */
    int contadorMostrar = 1;

    TextView txtMostrar1, txtMostrar2, txtMostrar3, txtMostrar4, txtMostrar5, txtMostrar6, txtMostrar7, txtMostrar8, txtMostrar9, txtMostrar10;

    SharedPreferences.Editor editor;

    ImageButton inicio, perfiles,  informacion, imagenUsuario, imagenUsuario2;

    Button btVolver, usuario;

    LinearLayout botonRetroceder;

    /**
     * Scratch values written by sumadedosbloquesIncluidosocultos; auxiliar2 keeps its last value
     * between loop iterations, so a skipped pair is compared using the previous pair's sum.
     */
    int auxiliar, auxiliar2;
    int calculo;
    /**
     * Result buffer of sumadedosbloquesIncluidosocultos, reallocated on each call and returned as
     * is; only indices 1 to 3 are ever written, so indices 0 and 4 stay 0.
     */
    int[] arrayAuxiliar = new int[5];
    /**
     * Count of result panels filled so far; it is pre-incremented before use, so the first result
     * goes into slot 1 and slot 0 is never addressed.
     */
    int contador = 0;

    String usuarioElegido, usuarioElegido2, datosBasicos, datosBasicos2, nombreUsuario, nombreUsuario2, usuarioImagen, usuarioImagen2;

    final Context contexto = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compatibilidad_talento);

        txtMostrar = findViewById(R.id.txtMostrar);

        sendero1 = findViewById(R.id.sendero1);
        // Every panel and its child views start hidden; only the slots that receive a result are
        // made visible later in onCreate.
        sendero1.setVisibility(View.GONE);

        sendero2 = findViewById(R.id.sendero2);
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

        // Index 0 repeats sendero1 so that slot number k maps straight to sendero k; the same
        // 1-based layout is used by the other view arrays below.
        LinearLayout[] senderos = {sendero1, sendero1, sendero2, sendero3, sendero4, sendero5, sendero6, sendero7, sendero8, sendero9, sendero10};

        txtCabecera1  = findViewById(R.id.txtCabecera1);
        txtCabecera1.setVisibility(View.GONE);

        txtInfo1 = findViewById(R.id.txtInfo1);
        txtInfo1.setVisibility(View.GONE);

        imagen1 = findViewById(R.id.imagen1342);
        imagen1.setVisibility(View.GONE);

        txtInfoCarta1 = findViewById(R.id.txtInfoCarta1);
        txtInfoCarta1.setVisibility(View.GONE);

        txtMostrar1 = findViewById(R.id.txtMostrar1);
        txtMostrar1.setVisibility(View.GONE);

        txtCabecera2  = findViewById(R.id.txtCabecera2);
        txtCabecera2.setVisibility(View.GONE);

        txtInfo2 = findViewById(R.id.txtInfo2);
        txtInfo2.setVisibility(View.GONE);

        imagen2 = findViewById(R.id.imagen2);
        imagen2.setVisibility(View.GONE);

        txtInfoCarta2 = findViewById(R.id.txtInfoCarta2);
        txtInfoCarta2.setVisibility(View.GONE);

        txtMostrar2 = findViewById(R.id.txtMostrar2);
        txtMostrar2.setVisibility(View.GONE);

        txtCabecera3  = findViewById(R.id.txtCabecera3);
        txtCabecera3.setVisibility(View.GONE);

        txtInfo3 = findViewById(R.id.txtInfo3);
        txtInfo3.setVisibility(View.GONE);

        imagen3 = findViewById(R.id.imagen3);
        imagen3.setVisibility(View.GONE);

        txtInfoCarta3 = findViewById(R.id.txtInfoCarta3);
        txtInfoCarta3.setVisibility(View.GONE);

        txtMostrar3 = findViewById(R.id.txtAmor);
        txtMostrar3.setVisibility(View.GONE);

        txtCabecera4  = findViewById(R.id.txtCabecera4);
        txtCabecera4.setVisibility(View.GONE);

        txtInfo4 = findViewById(R.id.txtInfo4);
        txtInfo4.setVisibility(View.GONE);

        imagen4 = findViewById(R.id.imagen4);
        imagen4.setVisibility(View.GONE);

        txtInfoCarta4 = findViewById(R.id.txtInfoCarta4);
        txtInfoCarta4.setVisibility(View.GONE);

        txtMostrar4 = findViewById(R.id.txtMostrar4);
        txtMostrar4.setVisibility(View.GONE);

        txtCabecera5  = findViewById(R.id.txtCabecera5);
        txtCabecera5.setVisibility(View.GONE);

        txtInfo5 = findViewById(R.id.txtInfo5);
        txtInfo5.setVisibility(View.GONE);

        imagen5 = findViewById(R.id.imagen5);
        imagen5.setVisibility(View.GONE);

        txtInfoCarta5 = findViewById(R.id.txtInfoCarta5);
        txtInfoCarta5.setVisibility(View.GONE);

        txtMostrar5 = findViewById(R.id.txtMostrar5);
        txtMostrar5.setVisibility(View.GONE);

        txtCabecera6  = findViewById(R.id.txtCabecera6);
        txtCabecera6.setVisibility(View.GONE);

        txtInfo6  = findViewById(R.id.txtInfo6);
        txtInfo6.setVisibility(View.GONE);

        imagen6 = findViewById(R.id.imagen6);
        imagen6.setVisibility(View.GONE);

        txtInfoCarta6 = findViewById(R.id.txtInfoCarta6);
        txtInfoCarta6.setVisibility(View.GONE);

        txtMostrar6 = findViewById(R.id.txtMostrar6);
        txtMostrar6.setVisibility(View.GONE);

        txtCabecera7  = findViewById(R.id.txtCabecera7);
        txtCabecera7.setVisibility(View.GONE);

        txtInfo7 = findViewById(R.id.txtInfo7);
        txtInfo7.setVisibility(View.GONE);

        imagen7 = findViewById(R.id.imagen7);
        imagen7.setVisibility(View.GONE);

        txtInfoCarta7 = findViewById(R.id.txtInfoCarta7);
        txtInfoCarta7.setVisibility(View.GONE);

        txtMostrar7 = findViewById(R.id.txtMostrar7);
        txtMostrar7.setVisibility(View.GONE);

        txtCabecera8  = findViewById(R.id.txtCabecera8);
        txtCabecera8.setVisibility(View.GONE);

        txtInfo8 = findViewById(R.id.txtInfo8);
        txtInfo8.setVisibility(View.GONE);

        imagen8 = findViewById(R.id.imagen8);
        imagen8.setVisibility(View.GONE);

        txtInfoCarta8 = findViewById(R.id.txtInfoCarta8);
        txtInfoCarta8.setVisibility(View.GONE);

        txtMostrar8 = findViewById(R.id.txtMostrar8);
        txtMostrar8.setVisibility(View.GONE);

        txtCabecera9  = findViewById(R.id.txtCabecera9);
        txtCabecera9.setVisibility(View.GONE);

        txtInfo9 = findViewById(R.id.txtInfo9);
        txtInfo9.setVisibility(View.GONE);

        imagen9 = findViewById(R.id.imagen9);
        imagen9.setVisibility(View.GONE);

        txtInfoCarta9 = findViewById(R.id.txtInfoCarta9);
        txtInfoCarta9.setVisibility(View.GONE);

        txtMostrar9 = findViewById(R.id.txtMostrar9);
        txtMostrar9.setVisibility(View.GONE);

        txtCabecera10  = findViewById(R.id.txtCabecera10);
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

        // Card drawables indexed by card number 1 to 22; index 0 repeats carta1 only to keep the
        // indexing 1-based.
        int[] imagenesCartas = {
                R.drawable.carta1,  R.drawable.carta1, R.drawable.carta2, R.drawable.carta3, R.drawable.carta4,
                R.drawable.carta5, R.drawable.carta6, R.drawable.carta7, R.drawable.carta8, R.drawable.carta9, R.drawable.carta10,
                R.drawable.carta11, R.drawable.carta12, R.drawable.carta13, R.drawable.carta14, R.drawable.carta15,
                R.drawable.carta16, R.drawable.carta17, R.drawable.carta18, R.drawable.carta19, R.drawable.carta20, R.drawable.carta21, R.drawable.carta22 };

        TextView[] txtCabecera = {txtCabecera1, txtCabecera1, txtCabecera2, txtCabecera3, txtCabecera4, txtCabecera5, txtCabecera6, txtCabecera7, txtCabecera8, txtCabecera9, txtCabecera10};
        TextView[] txtInfointro = {txtInfo1, txtInfo1, txtInfo2, txtInfo3, txtInfo4, txtInfo5, txtInfo6, txtInfo7, txtInfo8, txtInfo9, txtInfo10};
        ImageView[] imagenes = {imagen1, imagen1, imagen2, imagen3, imagen4, imagen5, imagen6, imagen7, imagen8, imagen9, imagen10};
        TextView[] txtInfoCarta = {txtInfoCarta1, txtInfoCarta1, txtInfoCarta2, txtInfoCarta3, txtInfoCarta4, txtInfoCarta5, txtInfoCarta6, txtInfoCarta7, txtInfoCarta8, txtInfoCarta9, txtInfoCarta10};
        TextView[] txtInfoExtra = {txtMostrar1, txtMostrar1, txtMostrar2, txtMostrar3, txtMostrar4, txtMostrar5, txtMostrar6, txtMostrar7, txtMostrar8, txtMostrar9, txtMostrar10};

        // Indexed by the profile's "-imagen=" value: 0 is avatar_1, 1 to 27 are the letters a to z
        // with enie at 15, and 28 to 33 are avatar_1 to avatar_6, so valid indices run from 0 to
        // 33.
        int[] imagenesLetra = {R.drawable.avatar_1, R.drawable.iconoletra_a, R.drawable.iconoletra_b, R.drawable.iconoletra_c, R.drawable.iconoletra_d, R.drawable.iconoletra_e, R.drawable.iconoletra_f, R.drawable.iconoletra_g, R.drawable.iconoletra_h, R.drawable.iconoletra_i,
                R.drawable.iconoletra_j, R.drawable.iconoletra_k, R.drawable.iconoletra_l, R.drawable.iconoletra_m, R.drawable.iconoletra_n, R.drawable.iconoletra_enie, R.drawable.iconoletra_o, R.drawable.iconoletra_p, R.drawable.iconoletra_q, R.drawable.iconoletra_r, R.drawable.iconoletra_s, R.drawable.iconoletra_t,
                R.drawable.iconoletra_u, R.drawable.iconoletra_v, R.drawable.iconoletra_w, R.drawable.iconoletra_x, R.drawable.iconoletra_y, R.drawable.iconoletra_z, R.drawable.avatar_1, R.drawable.avatar_2, R.drawable.avatar_3, R.drawable.avatar_4, R.drawable.avatar_5, R.drawable.avatar_6  };

        // This local shadows the field of the same name; everything below reads through the local.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(contexto);

        // A profile slot counts as empty when its name key is missing, because the lookup then
        // returns the default "0"; only when all five slots are empty does the user go to data
        // entry.
        if (sharedPreferences.getString("Usuario1Nombre", "0").equals("0") && sharedPreferences.getString("Usuario2Nombre", "0").equals("0") && sharedPreferences.getString("Usuario3Nombre", "0").equals("0") && sharedPreferences.getString("Usuario4Nombre", "0").equals("0") && sharedPreferences.getString("Usuario5Nombre", "0").equals("0")){
            SharedPreferences.Editor editor = sharedPreferences.edit();

            editor.putString("activitySinUsuario", "1");
            editor.putString("activityHaciaPerfiles", "CompatibilidadTalento");
            // commit() writes synchronously, so the flags are stored before the next screen
            // starts.
            editor.commit();

            Toast.makeText(this, getResources().getString(R.string.ToastParaEmpezar), Toast.LENGTH_LONG).show();

            // finish() removes this screen from the back stack; onCreate still runs to its end,
            // but the work below is in else branches and is skipped.
            finish();

            intent = new Intent(this, MainIntroduceDatos.class);
            startActivity(intent);
        }
        else{
            // Profiles exist, but none is selected; the user is sent to Perfiles with this screen
            // recorded as the place that sent them.
            if (sharedPreferences.getString("UsuarioElegido", "0").equals("0")){
                SharedPreferences.Editor editor = sharedPreferences.edit();

                editor.putString("activityHaciaPerfiles", "CompatibilidadTalento");
                editor.commit();

                Toast.makeText(this, getResources().getString(R.string.ToastSeleccionar), Toast.LENGTH_LONG).show();

                finish();

                intent = new Intent(this, Perfiles.class);
                startActivity(intent);
            }
            else{
                // Card names by number 1 to 22; index 0 repeats the first name so that
                // nombrecartas[n] lines up with imagenesCartas[n].
                String[] nombrecartas = {getResources().getString(R.string.ElMago), getResources().getString(R.string.ElMago), getResources().getString(R.string.LaSacerdotisa), getResources().getString(R.string.LaEmperatriz), getResources().getString(R.string.ElEmperador), getResources().getString(R.string.ElSumoSacerdote), getResources().getString(R.string.LosEnamorados), getResources().getString(R.string.ElCarro),
                        getResources().getString(R.string.LaJusticia), getResources().getString(R.string.ElErmitano), getResources().getString(R.string.LaRuedaDeLaFortuna), getResources().getString(R.string.LaFuerza), getResources().getString(R.string.ElColgado), getResources().getString(R.string.CartaSinNombre),getResources().getString(R.string.LaTemplanza),
                        getResources().getString(R.string.ElDiablo), getResources().getString(R.string.LaTorre), getResources().getString(R.string.LaEstrella), getResources().getString(R.string.LaLuna), getResources().getString(R.string.ElSol), getResources().getString(R.string.ElJuicioFinal), getResources().getString(R.string.ElMundo), getResources().getString(R.string.ElLoco)};

                // Intro paragraph for each card number 1 to 22; index 0 is empty and is never
                // shown because only results above 0 are displayed.
                String[] introParrafosCompatibilidadTalento = {"", getResources().getString(R.string.TalentoCamino1), getResources().getString(R.string.TalentoCamino2), getResources().getString(R.string.TalentoCamino3), getResources().getString(R.string.TalentoCamino4),
                        getResources().getString(R.string.TalentoCamino5), getResources().getString(R.string.TalentoCamino6), getResources().getString(R.string.TalentoCamino7), getResources().getString(R.string.TalentoCamino8), getResources().getString(R.string.TalentoCamino9),
                        getResources().getString(R.string.TalentoCamino10), getResources().getString(R.string.TalentoCamino11), getResources().getString(R.string.TalentoCamino12), getResources().getString(R.string.TalentoCamino13), getResources().getString(R.string.TalentoCamino14),
                        getResources().getString(R.string.TalentoCamino15), getResources().getString(R.string.TalentoCamino16), getResources().getString(R.string.TalentoCamino17), getResources().getString(R.string.TalentoCamino18), getResources().getString(R.string.TalentoCamino19), getResources().getString(R.string.TalentoCamino20),
                        getResources().getString(R.string.TalentoCamino21), getResources().getString(R.string.TalentoCamino22)};

                try{
                    // If "UsuarioElegido" held an id with no matching "DatosBasicos" key, the
                    // fallback text has no " -" in it, so the substring(0, -1) call below throws
                    // and the catch block takes over.
                    usuarioElegido = sharedPreferences.getString("UsuarioElegido", "No se ha encontrado");

                    datosBasicos = sharedPreferences.getString("Usuario" + usuarioElegido + "DatosBasicos", "No se ha encontrado");

                    // A value is taken from just after its "-name=" marker up to the next " -";
                    // for "... -imagen=12 -..." the two steps give "12" (the +8 skips the eight
                    // characters of the marker).
                    nombreUsuario = datosBasicos.substring(datosBasicos.indexOf("-nombre=")+8);
                    nombreUsuario = nombreUsuario.substring(0, nombreUsuario.indexOf(" -"));

                    usuarioImagen = datosBasicos.substring(datosBasicos.indexOf("-imagen=")+8);
                    usuarioImagen = usuarioImagen.substring(0, usuarioImagen.indexOf(" -"));

                    // The second profile is read the same way, from the "UsuarioElegido2" key.
                    usuarioElegido2 = sharedPreferences.getString("UsuarioElegido2", "No se ha encontrado");

                    datosBasicos2 = sharedPreferences.getString("Usuario" + usuarioElegido2 + "DatosBasicos", "No se ha encontrado");

                    nombreUsuario2 = datosBasicos2.substring(datosBasicos2.indexOf("-nombre=") + 8);
                    nombreUsuario2 = nombreUsuario2.substring(0, nombreUsuario2.indexOf(" -"));

                    usuarioImagen2 = datosBasicos2.substring(datosBasicos2.indexOf("-imagen=") + 8);
                    usuarioImagen2 = usuarioImagen2.substring(0, usuarioImagen2.indexOf(" -"));
                }
                catch (Exception e){
                    // Any parsing failure for either profile ends up here: the user sees a toast
                    // and returns to MainActivity, and return stops onCreate from using the null
                    // names below.
                    Toast.makeText(this, getResources().getString(R.string.ToastProblemaTiferets), Toast.LENGTH_LONG).show();

                    finish();

                    intent = new Intent(this, MainActivity.class);
                    startActivity(intent);
                    return;
                }

                // Html.fromHtml renders the markup in the string resource; this is the short
                // intro, which a tap on txtMostrar switches to the expanded one.
                txtMostrar.setText(Html.fromHtml(getResources().getString(R.string.CompatibilidadTalentoIntro)));

                String[] nombreCompleto = null, nombreCompleto02 = null;

                // Names are split on runs of whitespace so that only the first word of each
                // profile's name appears in the header.
                nombreCompleto = nombreUsuario.split("\\s+");
                nombreCompleto02 = nombreUsuario2.split("\\s+");

                usuario.setText(nombreCompleto[0] + " " + getResources().getString(R.string.Suelta11) + " " +  nombreCompleto02[0]);

                // Slot 1 gets carta1 as an initial image; a result placed in slot 1 replaces it.
                imagenes[1].setImageResource(imagenesCartas[1]);

                // The stored "-imagen=" text is parsed as an int and used directly as an index
                // into imagenesLetra.
                imagenUsuario.setImageResource(imagenesLetra[Integer.parseInt(usuarioImagen)]);

                imagenUsuario2.setImageResource(imagenesLetra[Integer.parseInt(usuarioImagen2)]);

                String usuario1DatosBasicos, usuario2DatosBasicos;

                // These read the same keys as datosBasicos and datosBasicos2 above.
                usuario1DatosBasicos = sharedPreferences.getString("Usuario" + usuarioElegido + "DatosBasicos", "No se ha encontrado");

                usuario2DatosBasicos = sharedPreferences.getString("Usuario" + usuarioElegido2 + "DatosBasicos", "No se ha encontrado");

                // Index 0 is unused; indices 1 to 4 hold card numbers B4C1 to B4C4, and a card
                // stays 0 when its key is not found.
                int[] bloquesusuario1 = {0, 0, 0, 0, 0}, bloquesusuario2 = {0, 0, 0, 0, 0};

                // "-B4C1=1" is also a prefix of "-B4C1=12", so for a stored 12 both z=1 and z=12
                // match; z rises, so the last match, the full number, is the one kept.
                for (int i = 1; i <=  4; i++){
                    for (int z = 1; z <= 22; z++){
                        try{
                            if (usuario1DatosBasicos.indexOf("-B4C" + i + "=" + z) != -1){
                                bloquesusuario1[i] = z;
                            }
                        }
                        catch (Exception e){
                            // A failed lookup is printed and skipped, leaving that card at 0.
                            System.out.println(e.getMessage());
                        }
                    }
                }

                // Same scan for the second profile's four cards.
                for (int i = 1; i <=  4; i++){
                    for (int z = 1; z <= 22; z++){
                        try{
                            if (usuario2DatosBasicos.indexOf("-B4C" + i + "=" + z) != -1){
                                bloquesusuario2[i] = z;
                            }
                        }
                        catch (Exception e){
                            System.out.println(e.getMessage());
                        }
                    }
                }

                int[] resultado = null;
                // The returned array is the field arrayAuxiliar itself: indices 1 to 3 hold the
                // values, and 0 and 4 are 0.
                resultado = sumadedosbloquesIncluidosocultos(bloquesusuario1, bloquesusuario2);

                // Sorting all five entries ascending brings the two zeros at indices 0 and 4 to
                // the front, and every value is non-negative, so resultado[1] is always 0. For
                // example, {0,15,8,5,0} becomes {0,0,5,8,15}, and the loop then shows 5, 8 and 15
                // in slots 1 to 3.
                Arrays.sort(resultado);

                for (int i = 1; i <= 4; i++){
                    // Only values from 1 to 22 are displayed. Zero means no result, so at most
                    // four paths appear.
                    if (resultado[i] > 0 && resultado[i] <= 22){
                        // Each accepted number n fills the next slot: the header reads the talent
                        // label, n and the n-th card name, and the image, paragraph and card label
                        // all come from index n; for n=15 that is carta15 and TalentoCamino15.
                        txtCabecera[++contador].setText(getResources().getString(R.string.TalentoEn) + " " + resultado[i] + ", " + nombrecartas[resultado[i]]);
                        txtCabecera[contador].setVisibility(View.VISIBLE);
                        txtInfointro[contador].setText(getResources().getString(R.string.SubtituloCompatibilidadTalento));
                        txtInfointro[contador].setVisibility(View.VISIBLE);
                        imagenes[contador].setImageResource(imagenesCartas[resultado[i]]);
                        imagenes[contador].setVisibility(View.VISIBLE);
                        txtInfoExtra[contador].setText(introParrafosCompatibilidadTalento[resultado[i]]);
                        txtInfoExtra[contador].setVisibility(View.VISIBLE);
                        txtInfoCarta[contador].setText(nombrecartas[resultado[i]]);
                        txtInfoCarta[contador].setVisibility(View.VISIBLE);
                        // The wrapper panel is shown last; while it stays hidden, the child views
                        // made visible above cannot be seen.
                        senderos[contador].setVisibility(View.VISIBLE);

                    }
                }
            }
        }
    }

    // Combina las cartas de ambos bloques; las sumas mayores de 22 se reducen sumando sus cifras
    public int[] sumadedosbloquesIncluidosocultos(int[] bloque1, int bloque2[]){
        // Combines the two four-card sets (indices 1 to 4) into up to three distinct numbers,
        // placed at indices 1 to 3 in descending order. Any pair sum above 22 is replaced by the
        // sum of its digits, so every value stays between 0 and 22.
        arrayAuxiliar = new int[5];
        int calculo01, auxiliar010, calculo02, auxiliar020, auxiliar0200;
        // Both loops break after their first pass, so only the pair bloque1[1] + bloque2[1] is
        // computed here; for example, 15 + 20 = 35 becomes 3 + 5 = 8.
        for (int i = 1; i < 5; i++) {
            for (int z = 1; z < 5; z++) {
                calculo01 = 0;
                auxiliar010 = 0;
                auxiliar = bloque1[i] + bloque2[z];
                if (auxiliar > 22) {
                    // The digits are summed in a single pass, not repeated: 44 gives 8, and the
                    // largest possible result is 12 (from 39), so no further reduction is needed.
                    while (auxiliar != 0) {
                        auxiliar010 = auxiliar % 10;
                        calculo01 = calculo01 + auxiliar010;
                        auxiliar = (auxiliar - auxiliar010) / 10;
                    }
                    arrayAuxiliar[1] = calculo01;
                } else {
                    arrayAuxiliar[1] = auxiliar;
                }
                break;
            }
            break;
        }

        // Si alguna carta es 0, auxiliar2 conserva el valor anterior
        Loop:
        for (int i = 1; i < 5; i++) {
            // Walks the pairs row by row (bloque1 index outer, bloque2 index inner) and stores the
            // first reduced sum that differs from arrayAuxiliar[1] as arrayAuxiliar[2]. If no such
            // sum exists, index 2 stays 0.
            for (int z = 1; z < 5; z++) {
                if (bloque1[i] != 0 && bloque2[z] != 0) {
                    calculo02 = 0;
                    auxiliar =  bloque1[i] + bloque2[z];
                    if (auxiliar > 22 && auxiliar != 0){
                        while (auxiliar != 0) {
                            auxiliar0200 = auxiliar % 10;
                            calculo02 = calculo02 + auxiliar0200;
                            auxiliar = (auxiliar - auxiliar0200) / 10;
                        }
                        auxiliar2 = calculo02;
                    }
                    else{
                        auxiliar2 = auxiliar;
                    }
                }
                // This check runs even when the pair above was skipped because a card was 0, so it
                // then compares the previous auxiliar2.
                if (auxiliar2 != arrayAuxiliar[1]) {
                    arrayAuxiliar[2] = auxiliar2;
                    break Loop;
                }
            }
        }
        // The third pass starts again from the first pair and keeps the first sum that differs
        // from both earlier values. For cards {3,10} and {5,20}: pass one gives 8, pass two skips
        // 8 and finds 3+20=23, which reduces to 5, and pass three skips 8 and 5 and finds 10+5=15.
        Loop:
        for (int i = 1; i < 5; i++) {
            for (int z = 1; z < 5; z++) {
                if (bloque1[i] != 0 && bloque2[z] != 0) {
                    calculo02 = 0;
                    auxiliar =  bloque1[i] + bloque2[z];
                    if (auxiliar > 22 && auxiliar != 0){
                        while (auxiliar != 0) {
                            auxiliar0200 = auxiliar % 10;
                            calculo02 = calculo02 + auxiliar0200;
                            auxiliar = (auxiliar - auxiliar0200) / 10;
                        }
                        auxiliar2 = calculo02;
                    }
                    else{
                        auxiliar2 = auxiliar;
                    }
                }
                if (auxiliar2 != arrayAuxiliar[1] && auxiliar2 != arrayAuxiliar[2]) {
                    arrayAuxiliar[3] = auxiliar2;
                    break Loop;
                }
            }
        }
        // The three values are sorted descending through a list, so that any zeros end up in the
        // last positions; the example above becomes 15, 8, 5.
        List<Integer> tercerbloque = new ArrayList<Integer>();
        tercerbloque.add(arrayAuxiliar[1]);
        tercerbloque.add(arrayAuxiliar[2]);
        tercerbloque.add(arrayAuxiliar[3]);
        Collections.sort(tercerbloque);
        Collections.reverse(tercerbloque);
        arrayAuxiliar[1] = tercerbloque.get(0);
        arrayAuxiliar[2] = tercerbloque.get(1);
        arrayAuxiliar[3] = tercerbloque.get(2);

        // When only one distinct value was found and it has two digits, its digit sum fills index
        // 2; for example, 15 gives 6.
        if (arrayAuxiliar[2] <= 0 && arrayAuxiliar[1] > 9){
            auxiliar = arrayAuxiliar[1];
            arrayAuxiliar[2] = 0;
            while (auxiliar != 0){
                auxiliar020 = auxiliar % 10;
                arrayAuxiliar[2] = arrayAuxiliar[2] + auxiliar020;
                auxiliar = (auxiliar - auxiliar020) / 10;
            }
        }

        // Runs after the step above, so the two can chain: 19 fills index 2 with 10, and 10 then
        // fills index 3 with 1.
        if (arrayAuxiliar[3] <= 0 && arrayAuxiliar[2] > 9){
            auxiliar = arrayAuxiliar[2];
            arrayAuxiliar[3] = 0;
            while (auxiliar != 0){
                auxiliar020 = auxiliar % 10;
                arrayAuxiliar[3] = arrayAuxiliar[3] + auxiliar020;
                auxiliar = (auxiliar - auxiliar020) / 10;
            }
        }
        // Index 4 is never written and stays 0; the caller relies on this when it sorts the whole
        // array.
        return arrayAuxiliar;
    }

    /**
     * Handles taps by view id; each case either opens another screen or updates this screen's
     * intro text.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.inicioTexto:
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
            case R.id.inicio:
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
            // Unlike the other routes to Perfiles, this one stores "Arbol" as the
            // activityHaciaPerfiles value instead of "CompatibilidadTalento".
            case R.id.perfilesTexto: {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(contexto).edit();
                editor.putString("activityHaciaPerfiles", "Arbol");
                editor.commit();

                intent = new Intent(this, Perfiles.class);
                startActivity(intent);
                break;
            }
            // The profile icon, the header button and both avatar images all store this screen's
            // name before opening Perfiles.
            case R.id.perfiles: {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(contexto).edit();
                editor.putString("activityHaciaPerfiles", "CompatibilidadTalento");
                editor.commit();

                intent = new Intent(this, Perfiles.class);
                startActivity(intent);
                break;
            }
            case R.id.premiumTexto:
                intent = new Intent(this, Premium.class);
                startActivity(intent);
                break;

            case R.id.informacion:
                if (PreferenceManager.getDefaultSharedPreferences(contexto).contains("contadorUso")){
                    intent = new Intent(this, Premium.class);
                }
                else{
                    intent = new Intent(this, Premium.class);
                }
                startActivity(intent);
                break;

            // Both back controls behave like the system back action.
            case R.id.btVolver:
                onBackPressed();
                break;

            case R.id.botonRetroceder:
                onBackPressed();
                break;

            case R.id.usuario: {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(contexto).edit();
                editor.putString("activityHaciaPerfiles", "CompatibilidadTalento");
                editor.commit();

                intent = new Intent(this, Perfiles.class);
                startActivity(intent);
                break;
            }

            case R.id.imagenUsuario: {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(contexto).edit();
                editor.putString("activityHaciaPerfiles", "CompatibilidadTalento");
                editor.commit();

                intent = new Intent(this, Perfiles.class);
                startActivity(intent);
                break;
            }

            case R.id.imagenUsuario2: {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(contexto).edit();
                editor.putString("activityHaciaPerfiles", "CompatibilidadTalento");
                editor.commit();

                intent = new Intent(this, Perfiles.class);
                startActivity(intent);
                break;
            }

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

            case R.id.botonCompatibilidadPersonal:
                intent = new Intent(this, CompatibilidadTiferets.class);
                startActivity(intent);
                break;

            case R.id.botonDestino:
                intent = new Intent(this, CompatibilidadDestino.class);
                startActivity(intent);
                break;

            case R.id.botonCaracter:
                intent = new Intent(this, CompatibilidadCaracter.class);
                startActivity(intent);
                break;

            // Starts a new copy of this same screen on top of the current one; this screen is not
            // finished first.
            case R.id.botonTalento:
                intent = new Intent(this, CompatibilidadTalento.class);
                startActivity(intent);
                break;

            // With contadorMostrar at 1 the expanded text is shown, otherwise the short intro; the
            // first tap therefore expands the text and the second restores it.
            case R.id.txtMostrar:
                if (contadorMostrar == 1 ) {
                    txtMostrar.setText(Html.fromHtml(getResources().getString(R.string.CompatibilidadTalentoIntroAmpliado)));
                }
                else{
                    txtMostrar.setText(Html.fromHtml(getResources().getString(R.string.CompatibilidadTalentoIntro)));
                }
                // Multiplying by -1 alternates the counter between 1 and -1 without needing a
                // boolean.
                contadorMostrar = contadorMostrar * (-1);
                break;
        }
    }
}
