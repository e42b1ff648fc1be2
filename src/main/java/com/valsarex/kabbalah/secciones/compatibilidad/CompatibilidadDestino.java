/*
 * Shows a destiny-compatibility reading for two chosen profiles. onCreate reads both profiles'
 * stored data from the default SharedPreferences and pulls up to four numbers per profile out of
 * it. sumadedosbloquesIncluidosocultos combines them pairwise into at most three values, and
 * onCreate fills one card panel per nonzero value. Before any of that, it sends the user to
 * profile creation when no profile name is stored, or to the profile list when none is selected,
 * closing this screen with finish(). The combining step works through the scratch fields auxiliar,
 * auxiliar2 and calculo, and it returns the arrayAuxiliar field itself. onClick routes taps by
 * view id to sibling screens, the profile list, Premium or back, and swaps the intro text between
 * a short and an expanded version.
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

/**
 * All view and parse state lives in instance fields, and onCreate runs the whole computation once
 * per instance. Each new instance, including the one botonDestino starts, therefore begins with
 * contador at 0 and contadorMostrar at 1.
 */
public class CompatibilidadDestino extends AppCompatActivity {

    Button btVolver;
    TextView txtMostrar, txtMostrar02, txtMostrar03;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    /**
     * contador counts the panels filled so far and is also the index of the last filled panel; it
     * is incremented before use, which is why the 1-based view arrays below work. auxiliar,
     * auxiliar2 and calculo are scratch values for the digit sums in
     * sumadedosbloquesIncluidosocultos, and they keep their values from one step of that method to
     * the next.
     */
    int contador=0, auxiliar,auxiliar2,calculo;
    String datosBasicos,datosBasicos2,nombreUsuario,nombreUsuario2,usuarioElegido,usuarioElegido2,usuarioImagen,usuarioImagen2;
    Intent intent;
    Button usuario;
    ImageButton imagenUsuario,imagenUsuario2;
    ImageView imagen1,imagen2,imagen3,imagen4,imagen5,imagen6,imagen7,imagen8,imagen9,imagen10;
    final Context contexto = this;
    AlertDialog alertDialog;
    AlertDialog.Builder builder;
    View dialogView;
    ViewGroup viewGroup;
    TextView txtCabecera1,txtInfo1,txtInfoCarta1;
    TextView txtCabecera2,txtInfo2,txtInfoCarta2;
    TextView txtCabecera3,txtInfo3,txtInfoCarta3;
    TextView txtCabecera4,txtInfo4,txtInfoCarta4;
    TextView txtCabecera5,txtInfo5,txtInfoCarta5;
    TextView txtCabecera6,txtInfo6,txtInfoCarta6;
    TextView txtCabecera7,txtInfo7,txtInfoCarta7;
    TextView txtCabecera8,txtInfo8,txtInfoCarta8;
    TextView txtCabecera9,txtInfo9,txtInfoCarta9;
    TextView txtCabecera10,txtInfo10,txtInfoCarta10;
    LinearLayout sendero1,sendero2,sendero3,sendero4,sendero5,sendero6,sendero7,sendero8,sendero9,sendero10;
    LinearLayout botonRetroceder;
    TextView txtMostrar1,txtMostrar2,txtMostrar3,txtMostrar4,txtMostrar5,txtMostrar6,txtMostrar7,txtMostrar8,txtMostrar9,txtMostrar10;
    ImageButton inicio, informacion,perfiles;
    /**
     * 1 means the short intro is showing and -1 the expanded one; onClick flips the sign on every
     * tap of txtMostrar.
     */
    int contadorMostrar=1;
    /**
     * Replaced by a new array on each call of sumadedosbloquesIncluidosocultos and then returned
     * as is, so the Arrays.sort in onCreate reorders this field's contents. Slots 0 and 4 are
     * never written and stay 0.
     */
    int[] arrayAuxiliar = new int[5];


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every id looked up below must exist in this layout; findViewById returns null for a
        // missing id, and the setVisibility call that follows would then throw.
        setContentView(R.layout.activity_compatibilidad_destino);


        txtMostrar=(TextView) findViewById(R.id.txtMostrar);


        // All ten panels start hidden. Only panels that receive a computed value are made visible
        // at the end of onCreate, so a pair of profiles that yields fewer values leaves the rest
        // hidden.
        sendero1=(LinearLayout)findViewById(R.id.sendero1);
        sendero1.setVisibility(View.GONE);
        sendero2=(LinearLayout)findViewById(R.id.sendero2);
        sendero2.setVisibility(View.GONE);
        sendero3=(LinearLayout)findViewById(R.id.sendero3);
        sendero3.setVisibility(View.GONE);
        sendero4=(LinearLayout)findViewById(R.id.sendero4);
        sendero4.setVisibility(View.GONE);
        sendero5=(LinearLayout)findViewById(R.id.sendero5);
        sendero5.setVisibility(View.GONE);
        sendero6=(LinearLayout)findViewById(R.id.sendero6);
        sendero6.setVisibility(View.GONE);
        sendero7=(LinearLayout)findViewById(R.id.sendero7);
        sendero7.setVisibility(View.GONE);
        sendero8=(LinearLayout)findViewById(R.id.sendero8);
        sendero8.setVisibility(View.GONE);
        sendero9=(LinearLayout)findViewById(R.id.sendero9);
        sendero9.setVisibility(View.GONE);
        sendero10=(LinearLayout)findViewById(R.id.sendero10);
        sendero10.setVisibility(View.GONE);

        // Index 0 repeats sendero1 so that index n means panel n. Because contador is incremented
        // before it is used, index 0 is never read.
        LinearLayout senderos[]={sendero1,sendero1,sendero2,sendero3,sendero4,sendero5
                ,sendero6,sendero7,sendero8,sendero9,sendero10};

        txtCabecera1=(TextView)findViewById(R.id.txtCabecera1);
        txtCabecera1.setVisibility(View.GONE);
        txtInfo1=(TextView)findViewById(R.id.txtInfo1);
        txtInfo1.setVisibility(View.GONE);
        imagen1=(ImageView)findViewById(R.id.imagen1342);
        imagen1.setVisibility(View.GONE);
        txtInfoCarta1=(TextView)findViewById(R.id.txtInfoCarta1);
        txtInfoCarta1.setVisibility(View.GONE);
        txtMostrar1=(TextView)findViewById(R.id.txtMostrar1);
        txtMostrar1.setVisibility(View.GONE);
        txtCabecera2=(TextView)findViewById(R.id.txtCabecera2);
        txtCabecera2.setVisibility(View.GONE);
        txtInfo2=(TextView)findViewById(R.id.txtInfo2);
        txtInfo2.setVisibility(View.GONE);
        imagen2=(ImageView)findViewById(R.id.imagen2);
        imagen2.setVisibility(View.GONE);
        txtInfoCarta2=(TextView)findViewById(R.id.txtInfoCarta2);
        txtInfoCarta2.setVisibility(View.GONE);
        txtMostrar2=(TextView)findViewById(R.id.txtMostrar2);
        txtMostrar2.setVisibility(View.GONE);
        txtCabecera3=(TextView)findViewById(R.id.txtCabecera3);
        txtCabecera3.setVisibility(View.GONE);
        txtInfo3=(TextView)findViewById(R.id.txtInfo3);
        txtInfo3.setVisibility(View.GONE);
        imagen3=(ImageView)findViewById(R.id.imagen3);
        imagen3.setVisibility(View.GONE);
        txtInfoCarta3=(TextView)findViewById(R.id.txtInfoCarta3);
        txtInfoCarta3.setVisibility(View.GONE);
        // Panel 3's text view is found under the id txtAmor rather than txtMostrar3, so a change
        // to that id in the layout has to be made here too.
        txtMostrar3=(TextView)findViewById(R.id.txtAmor);
        txtMostrar3.setVisibility(View.GONE);
        txtCabecera4=(TextView)findViewById(R.id.txtCabecera4);
        txtCabecera4.setVisibility(View.GONE);
        txtInfo4=(TextView)findViewById(R.id.txtInfo4);
        txtInfo4.setVisibility(View.GONE);
        imagen4=(ImageView)findViewById(R.id.imagen4);
        imagen4.setVisibility(View.GONE);
        txtInfoCarta4=(TextView)findViewById(R.id.txtInfoCarta4);
        txtInfoCarta4.setVisibility(View.GONE);
        txtMostrar4=(TextView)findViewById(R.id.txtMostrar4);
        txtMostrar4.setVisibility(View.GONE);
        txtCabecera5=(TextView)findViewById(R.id.txtCabecera5);
        txtCabecera5.setVisibility(View.GONE);
        txtInfo5=(TextView)findViewById(R.id.txtInfo5);
        txtInfo5.setVisibility(View.GONE);
        imagen5=(ImageView)findViewById(R.id.imagen5);
        imagen5.setVisibility(View.GONE);
        txtInfoCarta5=(TextView)findViewById(R.id.txtInfoCarta5);
        txtInfoCarta5.setVisibility(View.GONE);
        txtMostrar5=(TextView)findViewById(R.id.txtMostrar5);
        txtMostrar5.setVisibility(View.GONE);
        txtCabecera6=(TextView)findViewById(R.id.txtCabecera6);
        txtCabecera6.setVisibility(View.GONE);
        txtInfo6=(TextView)findViewById(R.id.txtInfo6);
        txtInfo6.setVisibility(View.GONE);
        imagen6=(ImageView)findViewById(R.id.imagen6);
        imagen6.setVisibility(View.GONE);
        txtInfoCarta6=(TextView)findViewById(R.id.txtInfoCarta6);
        txtInfoCarta6.setVisibility(View.GONE);
        txtMostrar6=(TextView)findViewById(R.id.txtMostrar6);
        txtMostrar6.setVisibility(View.GONE);
        txtCabecera7=(TextView)findViewById(R.id.txtCabecera7);
        txtCabecera7.setVisibility(View.GONE);
        txtInfo7=(TextView)findViewById(R.id.txtInfo7);
        txtInfo7.setVisibility(View.GONE);
        imagen7=(ImageView)findViewById(R.id.imagen7);
        imagen7.setVisibility(View.GONE);
        txtInfoCarta7=(TextView)findViewById(R.id.txtInfoCarta7);
        txtInfoCarta7.setVisibility(View.GONE);
        txtMostrar7=(TextView)findViewById(R.id.txtMostrar7);
        txtMostrar7.setVisibility(View.GONE);
        txtCabecera8=(TextView)findViewById(R.id.txtCabecera8);
        txtCabecera8.setVisibility(View.GONE);
        txtInfo8=(TextView)findViewById(R.id.txtInfo8);
        txtInfo8.setVisibility(View.GONE);
        imagen8=(ImageView)findViewById(R.id.imagen8);
        imagen8.setVisibility(View.GONE);
        txtInfoCarta8=(TextView)findViewById(R.id.txtInfoCarta8);
        txtInfoCarta8.setVisibility(View.GONE);
        txtMostrar8=(TextView)findViewById(R.id.txtMostrar8);
        txtMostrar8.setVisibility(View.GONE);
        txtCabecera9=(TextView)findViewById(R.id.txtCabecera9);
        txtCabecera9.setVisibility(View.GONE);
        txtInfo9=(TextView)findViewById(R.id.txtInfo9);
        txtInfo9.setVisibility(View.GONE);
        imagen9=(ImageView)findViewById(R.id.imagen9);
        imagen9.setVisibility(View.GONE);
        txtInfoCarta9=(TextView)findViewById(R.id.txtInfoCarta9);
        txtInfoCarta9.setVisibility(View.GONE);
        txtMostrar9=(TextView)findViewById(R.id.txtMostrar9);
        txtMostrar9.setVisibility(View.GONE);
        txtCabecera10=(TextView)findViewById(R.id.txtCabecera10);
        txtCabecera10.setVisibility(View.GONE);
        txtInfo10=(TextView)findViewById(R.id.txtInfo10);
        txtInfo10.setVisibility(View.GONE);
        imagen10=(ImageView)findViewById(R.id.imagen10);
        imagen10.setVisibility(View.GONE);
        txtInfoCarta10=(TextView)findViewById(R.id.txtInfoCarta10);
        txtInfoCarta10.setVisibility(View.GONE);
        txtMostrar10=(TextView)findViewById(R.id.txtMostrar10);
        txtMostrar10.setVisibility(View.GONE);




        usuario = (Button)findViewById(R.id.usuario);
        imagenUsuario = (ImageButton)findViewById(R.id.imagenUsuario);
        imagenUsuario2 = (ImageButton)findViewById(R.id.imagenUsuario2);
        btVolver=(Button)findViewById(R.id.btVolver);
        botonRetroceder=(LinearLayout)findViewById(R.id.botonRetroceder);
        inicio=(ImageButton)findViewById(R.id.inicio);
        perfiles=(ImageButton)findViewById(R.id.perfiles);
        informacion=(ImageButton)findViewById(R.id.informacion);


        // Index 0 repeats carta1 so that a value n from 1 to 22 maps straight to cartaN.
        int imagenesCarta[]={R.drawable.carta1,R.drawable.carta1,R.drawable.carta2,R.drawable.carta3, R.drawable.carta4,
                R.drawable.carta5, R.drawable.carta6, R.drawable.carta7, R.drawable.carta8, R.drawable.carta9,
                R.drawable.carta10, R.drawable.carta11, R.drawable.carta12, R.drawable.carta13, R.drawable.carta14,
                R.drawable.carta15, R.drawable.carta16, R.drawable.carta17, R.drawable.carta18, R.drawable.carta19,
                R.drawable.carta20, R.drawable.carta21, R.drawable.carta22};

        // Like senderos, these arrays repeat panel 1's view at index 0, so contador can index them
        // directly from 1 to 10.
        TextView txtCabeceras[] = {txtCabecera1,txtCabecera1,txtCabecera2,txtCabecera3,txtCabecera4,
        txtCabecera5,txtCabecera6,txtCabecera7,txtCabecera8,txtCabecera9,txtCabecera10};
        TextView txtInfos[] = {txtInfo1,txtInfo1,txtInfo2,txtInfo3,txtInfo4,
                txtInfo5,txtInfo6,txtInfo7,txtInfo8,txtInfo9,txtInfo10};
        ImageView imagenes[] = {imagen1,imagen1,imagen2,imagen3,imagen4,
                imagen5,imagen6,imagen7,imagen8,imagen9,imagen10};
        TextView txtInfoCartas[] = {txtInfoCarta1,txtInfoCarta1,txtInfoCarta2,txtInfoCarta3,txtInfoCarta4,
                txtInfoCarta5,txtInfoCarta6,txtInfoCarta7,txtInfoCarta8,txtInfoCarta9,txtInfoCarta10};
        TextView txtMostrars[] = {txtMostrar1,txtMostrar1,txtMostrar2,txtMostrar3,txtMostrar4,txtMostrar5,
                txtMostrar6, txtMostrar7,txtMostrar8,txtMostrar9,txtMostrar10};



        // Indexed by the number stored after "-imagen=". Index 0 is avatar_1, 1 to 27 are the
        // letter icons a to z with enie after n, and 28 to 33 are avatar_1 to avatar_6. For
        // example, 3 gives iconoletra_c. The stored number must lie in 0..33.
        int imagenesUsuario[]={R.drawable.avatar_1,R.drawable.iconoletra_a,R.drawable.iconoletra_b,R.drawable.iconoletra_c,R.drawable.iconoletra_d,R.drawable.iconoletra_e,
                R.drawable.iconoletra_f,R.drawable.iconoletra_g,
                R.drawable.iconoletra_h,R.drawable.iconoletra_i,R.drawable.iconoletra_j,R.drawable.iconoletra_k,R.drawable.iconoletra_l,
                R.drawable.iconoletra_m,R.drawable.iconoletra_n,R.drawable.iconoletra_enie,R.drawable.iconoletra_o,R.drawable.iconoletra_p,
                R.drawable.iconoletra_q,R.drawable.iconoletra_r,R.drawable.iconoletra_s,R.drawable.iconoletra_t,R.drawable.iconoletra_u,
                R.drawable.iconoletra_v,R.drawable.iconoletra_w,R.drawable.iconoletra_x,R.drawable.iconoletra_y,R.drawable.iconoletra_z,
                R.drawable.avatar_1,R.drawable.avatar_2,R.drawable.avatar_3,R.drawable.avatar_4,R.drawable.avatar_5,R.drawable.avatar_6};

        //Comprobamos si existe algun usuario y si hay alguno seleccionado
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(contexto);
        // "0" is the default meaning "no such profile". Only when all five name slots are unset
        // does the flow go to profile creation.
        if(sp.getString("Usuario1Nombre","0").equals("0") && sp.getString("Usuario2Nombre","0").equals("0")
                && sp.getString("Usuario3Nombre","0").equals("0") && sp.getString("Usuario4Nombre","0").equals("0")
                && sp.getString("Usuario5Nombre","0").equals("0")) {
            // Stores activitySinUsuario and names this activity under activityHaciaPerfiles for
            // other screens to read. commit() writes synchronously, so both values are saved
            // before the next activity starts.
            editor = sp.edit();
            editor.putString("activitySinUsuario", "1");
            editor.putString("activityHaciaPerfiles", "CompatibilidadDestino");
            editor.commit();
            Toast.makeText(this, getResources().getString(R.string.ToastParaEmpezar), Toast.LENGTH_LONG).show();
            // finish() only marks this activity to close; the lines after it still run, so
            // startActivity is reached. The finished screen is not left behind the new one.
            finish();
            intent = new Intent(this, MainIntroduceDatos.class);
            startActivity(intent);
        } else if(sp.getString("UsuarioElegido","0").equals("0")) {
            // Profiles exist here but UsuarioElegido is still "0", so only the return marker is
            // written before the profile list opens.
            editor = sp.edit();
            editor.putString("activityHaciaPerfiles","CompatibilidadDestino");
            editor.commit();
            Toast.makeText(this, getResources().getString(R.string.ToastSeleccionar),Toast.LENGTH_LONG).show();
            finish();
            intent = new Intent(this, Perfiles.class);
            startActivity(intent);
        } else {
            // Index 0 repeats ElMago so that a value n maps to its card name. For example, 14
            // gives LaTemplanza and 22 gives ElLoco.
            String nombreCarta[] = {getResources().getString(R.string.ElMago), getResources().getString(R.string.ElMago),
                    getResources().getString(R.string.LaSacerdotisa), getResources().getString(R.string.LaEmperatriz),
                    getResources().getString(R.string.ElEmperador), getResources().getString(R.string.ElSumoSacerdote),
                    getResources().getString(R.string.LosEnamorados), getResources().getString(R.string.ElCarro),
                    getResources().getString(R.string.LaJusticia), getResources().getString(R.string.ElErmitano),
                    getResources().getString(R.string.LaRuedaDeLaFortuna), getResources().getString(R.string.LaFuerza),
                    getResources().getString(R.string.ElColgado), getResources().getString(R.string.CartaSinNombre),
                    getResources().getString(R.string.LaTemplanza), getResources().getString(R.string.ElDiablo),
                    getResources().getString(R.string.LaTorre), getResources().getString(R.string.LaEstrella),
                    getResources().getString(R.string.LaLuna), getResources().getString(R.string.ElSol),
                    getResources().getString(R.string.ElJuicioFinal), getResources().getString(R.string.ElMundo), getResources().getString(R.string.ElLoco)};

            // Index 0 is an empty string and is never shown, because a value of 0 is filtered out
            // before this array is indexed.
            String camino[]={"",getResources().getString(R.string.DestinoCamino1),getResources().getString(R.string.DestinoCamino2),getResources().getString(R.string.DestinoCamino3),getResources().getString(R.string.DestinoCamino4),
            getResources().getString(R.string.DestinoCamino5),getResources().getString(R.string.DestinoCamino6),getResources().getString(R.string.DestinoCamino7),
            getResources().getString(R.string.DestinoCamino8),getResources().getString(R.string.DestinoCamino9),getResources().getString(R.string.DestinoCamino10),
            getResources().getString(R.string.DestinoCamino11),getResources().getString(R.string.DestinoCamino12),getResources().getString(R.string.DestinoCamino13),
            getResources().getString(R.string.DestinoCamino14),getResources().getString(R.string.DestinoCamino15),getResources().getString(R.string.DestinoCamino16),
            getResources().getString(R.string.DestinoCamino17),getResources().getString(R.string.DestinoCamino18),getResources().getString(R.string.DestinoCamino19),
            getResources().getString(R.string.DestinoCamino20),getResources().getString(R.string.DestinoCamino21),getResources().getString(R.string.DestinoCamino22)
            };

            // Any exception while parsing either profile shows a toast, closes this screen, opens
            // MainActivity and returns. Nothing below this block runs with unparsed names.
            try {
                // obtenemos el usuario elegido y su nombre e imagen a partir de sus datos basicos
                usuarioElegido = sp.getString("UsuarioElegido", "No se ha encontrado");
                // UsuarioElegido holds a profile number that is used to build the key; for
                // example, "2" reads "Usuario2DatosBasicos".
                datosBasicos = sp.getString("Usuario" + usuarioElegido + "DatosBasicos", "No se ha encontrado");
                // 8 is the length of "-nombre=". For "... -nombre=Ana Maria -imagen=3 -...", the
                // name becomes "Ana Maria", cut at the first " -", so a name can contain single
                // spaces. If no " -" follows, indexOf gives -1 and substring(0, -1) throws into
                // the catch.
                nombreUsuario = datosBasicos.substring(datosBasicos.indexOf("-nombre=") + 8);
                nombreUsuario = nombreUsuario.substring(0, nombreUsuario.indexOf(" -"));
                // The same cut gives the image number as text, "3" in the example above; the
                // parseInt below turns it into an index.
                usuarioImagen = datosBasicos.substring(datosBasicos.indexOf("-imagen=") + 8);
                usuarioImagen = usuarioImagen.substring(0, usuarioImagen.indexOf(" -"));

                // lo mismo para el segundo usuario elegido
                usuarioElegido2 = sp.getString("UsuarioElegido2", "No se ha encontrado");
                datosBasicos2 = sp.getString("Usuario" + usuarioElegido2 + "DatosBasicos", "No se ha encontrado");
                nombreUsuario2 = datosBasicos2.substring(datosBasicos2.indexOf("-nombre=") + 8);
                nombreUsuario2 = nombreUsuario2.substring(0, nombreUsuario2.indexOf(" -"));
                usuarioImagen2 = datosBasicos2.substring(datosBasicos2.indexOf("-imagen=") + 8);
                usuarioImagen2 = usuarioImagen2.substring(0, usuarioImagen2.indexOf(" -"));
            } catch (Exception e) {
                Toast.makeText(this, getResources().getString(R.string.ToastProblemaTiferets), Toast.LENGTH_LONG).show();
                finish();
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                return;
            }
            // Html.fromHtml renders the markup in the string resource; onClick later swaps this
            // text for the expanded version and back.
            txtMostrar.setText(Html.fromHtml(getResources().getString(R.string.CompatibilidadDestinoIntro)));
            // Only the first word of each name goes on the button. For "Ana Maria" and "Luis
            // Perez", the label is "Ana", then the Suelta11 text, then "Luis".
            String[] compuestoNombreUno = nombreUsuario.split("\\s+");
            String[] compuestoNombreDos = nombreUsuario2.split("\\s+");
            usuario.setText(compuestoNombreUno[0]+" "+getResources().getString(R.string.Suelta11)+" "+compuestoNombreDos[0]);

            // contador is still 0 here, so this puts carta1 on panel 1's image. That image stays
            // hidden unless a value fills panel 1, which replaces the picture.
            imagenes[1].setImageResource(imagenesCarta[contador+1]);
            // The parsed number picks the icon from imagenesUsuario; see the index ranges above
            // that array.
            int iconoInt = Integer.parseInt(usuarioImagen);
            imagenUsuario.setImageResource(imagenesUsuario[iconoInt]);
            int iconoInt2 = Integer.parseInt(usuarioImagen2);
            imagenUsuario2.setImageResource(imagenesUsuario[iconoInt2]);


            //obtenemos los datos de destino de ambos usuarios
            String datosDestinoUsuario = sp.getString("Usuario" + usuarioElegido + "DatosBasicos", "No se ha encontrado");
            // The same DatosBasicos strings are read again. The destiny numbers sit inside them as
            // entries of the form "-B8C<i>=<n>".
            String datosDestinoUsuario2 = sp.getString("Usuario" + usuarioElegido2 + "DatosBasicos", "No se ha encontrado");

            // Slot 0 is unused, and slots 1 to 4 hold the entries B8C1 to B8C4. A missing entry
            // leaves its slot at 0.
            int arrayDestinoUsuario[] = new int[5];
            int arrayDestinoUsuario2[] = new int[5];
            // Trying x in ascending order lets a longer match overwrite a shorter prefix match.
            // For "-B8C1=15", x = 1 matches first, because "-B8C1=1" is a prefix, and x = 15 then
            // overwrites it, leaving 15. "-B8C2=7" matches only x = 7.
            for (int i = 1; i <= 4; i++) {
                for (int x = 1; x <= 22; x++) {
                    try {
                        if (datosDestinoUsuario.indexOf("-B8C" + i + "=" + x) != -1) {
                            arrayDestinoUsuario[i] = x;
                        }
                    } catch (Exception e) {
                        System.out.println(e.getMessage());
                    }
                }
            }
            // Same scan for the second profile, with the same prefix-overwrite behaviour.
            for (int i = 1; i <= 4; i++) {
                for (int x = 1; x <= 22; x++) {
                    try {
                        if (datosDestinoUsuario2.indexOf("-B8C" + i + "=" + x) != -1) {
                            arrayDestinoUsuario2[i] = x;
                        }
                    } catch (Exception e) {
                        System.out.println(e.getMessage());
                    }
                }
            }

            //ahora vamos a ponder todos los datos posibles de la combinacion
            int[] combinacionDosBloques;
            // The result is the arrayAuxiliar field itself: descending values in slots 1 to 3,
            // with 0 meaning no value.
            combinacionDosBloques = sumadedosbloquesIncluidosocultos(arrayDestinoUsuario, arrayDestinoUsuario2);
            // Prints only the first profile's first number to standard output.
            System.out.println("Combinacion: " + arrayDestinoUsuario[1]);

            // Sorts all five slots ascending, including slots 0 and 4, which are always 0. For
            // example, [0,22,15,6,0] becomes [0,0,6,15,22], so the loop below meets the values
            // from smallest to largest. At least two slots are 0, so index 1 is always 0 after
            // sorting and at most three panels get filled.
            Arrays.sort(combinacionDosBloques);

            //ahora le asignamos los Strings a los TxtViews que necesitemos
            for (int u = 1; u <=4; u++) {
                // Index 0 is never read here; after the sort it always holds 0.
                int array=combinacionDosBloques[u];
                // Only 1..22 are shown, and 0 means "no value". Each accepted value fills the
                // next panel, so panels are used in order with no gaps.
                if(array>0 && array<=22) {
                    contador++;
                    // For the value 14, the header reads the DestinoEn text, then "14, " and then
                    // the LaTemplanza name.
                    txtCabeceras[contador].setText(getResources().getString(R.string.DestinoEn)+" "+array+", "+nombreCarta[array]);
                    txtCabeceras[contador].setVisibility(View.VISIBLE);
                    txtInfos[contador].setText(getResources().getString(R.string.SubtituloCompatibilidadDestino));
                    txtInfos[contador].setVisibility(View.VISIBLE);

                    imagenes[contador].setImageResource(imagenesCarta[array]);
                    imagenes[contador].setVisibility(View.VISIBLE);
                    txtMostrars[contador].setText(camino[array]);
                    txtMostrars[contador].setVisibility(View.VISIBLE);
                    txtInfoCartas[contador].setText(nombreCarta[array]);
                    txtInfoCartas[contador].setVisibility(View.VISIBLE);
                    // The container is made visible last; its children were each hidden on their
                    // own in onCreate, so each one is shown again individually above.
                    senderos[contador].setVisibility(View.VISIBLE);
                }
            }

        }
    }


    //metodo para devolver una combinacion especifica para las sumas hechas con los arrays provenientes de los bloques
    public int[] sumadedosbloquesIncluidosocultos(int[] primer, int[] segundo) {


        //instanción del array que se va a devolver una vez ya calculada
        arrayAuxiliar = new int[5];

        //AQUI CALCULAMOS SU BLOQUE1 UNO POR UNO (TANTO BASICO/PRINCIPAL COMO OCULTO)


            auxiliar = primer[1] + segundo[1];
            // This is the first value: the sum of both profiles' first entries. A sum above 22
            // becomes its digit sum, so 15 + 18 = 33 gives 6 and 20 + 22 = 42 gives 6. A sum of 22
            // or less is kept, so 9 + 13 = 22 stays 22.
            if (auxiliar > 22) {
                // Each pass adds the last digit and drops it; for a value above 22 the loop runs
                // twice. The digit sum is not reduced again, so 19 + 20 = 39 gives 12.
                do {
                    calculo = auxiliar % 10;
                    arrayAuxiliar[1] += calculo;
                    auxiliar /= 10;
                }
                while (auxiliar != 0);
            } else {
                arrayAuxiliar[1] = auxiliar;
            }




            //buscamos la primera suma distinta de la primera combinacion
            busquedaSegunda:
            for (int x = 1; x < 5; x++) {
                // Tries pairs with x as the outer index: primer[1] against segundo[1..4], then
                // primer[2], and so on. It keeps the first reduced sum that differs from
                // arrayAuxiliar[1]. When both first entries are nonzero, pair (1,1) always equals
                // that value. If no pair differs, slot 2 stays 0.
                for (int y = 1; y < 5; y++) {
                    // A pair with a 0 entry skips the computation, but the comparison below still
                    // runs on whatever auxiliar2 holds from the last computed pair.
                    if (primer[x] != 0 && segundo[y] != 0) {
                        auxiliar = primer[x] + segundo[y];
                        auxiliar2 = 0;
                        if (auxiliar > 22) {
                            do {
                                calculo = auxiliar % 10;
                                auxiliar2 += calculo;
                                auxiliar /= 10;
                            }
                            while (auxiliar != 0);
                        } else {
                            auxiliar2 = auxiliar;
                        }
                    }
                    if (auxiliar2 != arrayAuxiliar[1]) {
                        arrayAuxiliar[2] = auxiliar2;
                        // The labeled break leaves both loops at once.
                        break busquedaSegunda;
                    }
                }
            }






        //buscamos la primera suma distinta de las dos combinaciones anteriores
        busquedaTercera:
        for (int x = 1; x < 5; x++) {
            // Same pair order and reduction as the previous search, but the value must differ from
            // both slot 1 and slot 2. If no pair qualifies, slot 3 stays 0.
            for (int y = 1; y < 5; y++) {
                if (primer[x] != 0 && segundo[y] != 0) {
                    auxiliar = primer[x] + segundo[y];
                    auxiliar2 = 0;
                    if (auxiliar > 22) {
                        do {
                            calculo = auxiliar % 10;
                            auxiliar2 += calculo;
                            auxiliar /= 10;
                        }
                        while (auxiliar != 0);
                    } else {
                        auxiliar2 = auxiliar;
                    }
                }
                if (auxiliar2 != arrayAuxiliar[1] && auxiliar2 != arrayAuxiliar[2]) {
                    arrayAuxiliar[3] = auxiliar2;
                    break busquedaTercera;
                }
            }
        }



        // DESPUES DE CALCULAR LOS DOS BLOQUES ORGANIZAMOS LAS FUERZAS DECRECIENTEMENTE

        ArrayList<Integer> rse = new ArrayList<Integer>();
        // Sorting ascending and then reversing orders the three values descending; for example,
        // 15, 22 and 6 become 22, 15 and 6.
        rse.add(arrayAuxiliar[1]);
        rse.add(arrayAuxiliar[2]);
        rse.add(arrayAuxiliar[3]);
        Collections.sort(rse);
        Collections.reverse(rse);
        arrayAuxiliar[1]=rse.get(0);
        arrayAuxiliar[2]=rse.get(1);
        arrayAuxiliar[3]=rse.get(2);

        //REALIZAMOS LOS ULTIMOS CALCULOS PARA ASIGNAR LA POSIBILIDAD DE QUE UNO DE LOS NUMEROS TENGA UNA CIFRA Y LOS OTROS DOS
        //VALGAN 0.
        if(arrayAuxiliar[2]<=0 && arrayAuxiliar[1]>9) {
            // When there is only one value (slot 2 is 0) and it has two digits, slot 2 becomes its
            // digit sum: 19 gives 10. Because slot 3 is not above slot 2 after the sort, it is
            // also 0 in this case.
            auxiliar=arrayAuxiliar[1];
            arrayAuxiliar[2]=0;
            do {
                calculo = auxiliar % 10;
                arrayAuxiliar[2] += calculo;
                auxiliar /= 10;
            }while(auxiliar!=0);
        }


        // Trace for first entries {5,12,0,0} and second {10,0,0,0}: slot 1 = 15; the second search
        // finds 12 + 10 = 22; the third finds nothing new, so slot 3 is 0. After sorting the slots
        // are 22, 15, 0, and this step sets slot 3 to 1 + 5 = 6. From the chain 19 → 10 above, it
        // gives 19, 10, 1.
        if(arrayAuxiliar[3]<=0 && arrayAuxiliar[2]>9) {
            auxiliar=arrayAuxiliar[2];
            arrayAuxiliar[3]=0;
            do {
                calculo = auxiliar % 10;
                arrayAuxiliar[3] += calculo;
                auxiliar /= 10;
            }while(auxiliar!=0);
        }




        //Y AHORA DEVOLVEMOS LAS TRES COMBINACIONES
        return arrayAuxiliar;
    }


    /**
     * Dispatches on the id of the tapped view. Apart from the two back cases, each branch starts
     * another activity and leaves this one in place beneath it.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.botonCaracter:
                intent = new Intent(this, CompatibilidadCaracter.class);
                startActivity(intent);
                break;
            case R.id.botonCompatibilidadPersonal:
                intent = new Intent(this, CompatibilidadTiferets.class);
                startActivity(intent);
                break;
            // Starts a fresh instance of this same activity on top. Its fields begin from their
            // defaults, and it recomputes everything from the stored preferences.
            case R.id.botonDestino:
                intent = new Intent(this, CompatibilidadDestino.class);
                startActivity(intent);
                break;
            case R.id.botonRetroceder:
                super.onBackPressed();
                break;
            case R.id.botonTalento:
                intent = new Intent(this, CompatibilidadTalento.class);
                startActivity(intent);
                break;
            case R.id.usuario:
            case R.id.imagenUsuario:
            case R.id.imagenUsuario2:
                // sp is declared in this case but is in scope for every later case of the switch
                // without being assigned there. That is why the perfiles, perfilesTexto and
                // informacion cases assign it again before use.
                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(contexto);
                editor = sp.edit();
                // Names this activity under activityHaciaPerfiles before the profile list opens;
                // commit() makes the write synchronous.
                editor.putString("activityHaciaPerfiles","CompatibilidadDestino");
                editor.commit();
                intent = new Intent(this, Perfiles.class);
                startActivity(intent);
                break;
            case R.id.btVolver:
                super.onBackPressed();
                break;
            case R.id.txtMostrar:
                // Starting from 1, the first tap shows the expanded intro and sets -1; the next
                // tap shows the short intro and sets 1 again.
                if(contadorMostrar==1) {
                    txtMostrar.setText(Html.fromHtml(getResources().getString(R.string.CompatibilidadDestinoIntroAmpliado)));

                } else {
                    txtMostrar.setText(Html.fromHtml(getResources().getString(R.string.CompatibilidadDestinoIntro)));
                }
                contadorMostrar=contadorMostrar*-1;
                break;
            case R.id.premiumTexto:
                intent = new Intent(this, Premium.class);
                startActivity(intent);
                break;
            case R.id.inicioTexto:
            case R.id.inicio:
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
            case R.id.perfiles:
                sp = PreferenceManager.getDefaultSharedPreferences(contexto);
                editor = sp.edit();
                editor.putString("activityHaciaPerfiles","CompatibilidadDestino");
                editor.commit();
                intent = new Intent(this, Perfiles.class);
                startActivity(intent);
                break;
            case R.id.perfilesTexto:
                sp = PreferenceManager.getDefaultSharedPreferences(contexto);
                editor = sp.edit();
                // Same as the perfiles case except that it stores "Arbol" instead of this
                // activity's name.
                editor.putString("activityHaciaPerfiles","Arbol");
                editor.commit();
                intent = new Intent(this, Perfiles.class);
                startActivity(intent);
                break;
            case R.id.informacion:
                sp = PreferenceManager.getDefaultSharedPreferences(contexto);
                // Both branches open Premium, so whether "contadorUso" is present does not
                // change where the user goes.
                if (sp.contains("contadorUso")) {
                    intent = new Intent(this, Premium.class);
                } else {
                    intent = new Intent(this, Premium.class);
                }
                startActivity(intent);
                break;
            // The last three cases open Crisis, Semillas and Sobrecargas; ids with no case fall to
            // default and do nothing.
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
            default:
                break;
        }
    }

}
