/*
 * Shows, for the profile chosen in the default SharedPreferences, which numbered cards appear as
 * "-Sem=N " markers in that profile's extended data, filling up to ten prebuilt layout slots with
 * a header, caption, card image and text for each. onCreate first checks the stored profiles and,
 * if none exists or none is chosen, finishes and hands over to data entry or the profile list.
 * Otherwise it parses the name and avatar index out of the profile's basic-data string and runs
 * the card scan. The slot arrays are indexed from 1, with a duplicate at index 0, so slot and card
 * numbers serve directly as indexes. onClick routes taps by view id to other screens, sends
 * non-subscribers to Premium for the gated sections, and switches the intro text between its short
 * and expanded forms.
 */
package com.valsarex.kabbalah.secciones.arbol;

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
import com.valsarex.kabbalah.secciones.arbol.avanzado.Sobrecargas;

/**
 * View references are fields so that onClick can reach txtMostrar and nombreUsuario, which
 * onCreate fills; the per-slot arrays stay local to onCreate because only onCreate writes the
 * slots.
 */
public class Semillas extends AppCompatActivity {
    /**
     * Reused by every navigation; each branch assigns a fresh Intent just before startActivity.
     */
    Intent intent;
    LinearLayout sendero1;
    LinearLayout sendero2;
    LinearLayout sendero3;
    LinearLayout sendero4;
    LinearLayout sendero5;
    LinearLayout sendero6;
    LinearLayout sendero7;
    LinearLayout sendero8;
    LinearLayout sendero9;
    LinearLayout sendero10;
    /**
     * Alternates between 1 and -1 on each tap of txtMostrar; 1 means the short intro is showing
     * and the next tap expands it.
     */
    int contadorMostrar = 1;
    TextView txtMostrar,txtMostrar1,txtMostrar2,txtMostrar3,txtMostrar4,txtMostrar5,txtMostrar6,txtMostrar7,txtMostrar8,txtMostrar9,txtMostrar10;
    TextView txtMostrar02,txtMostrar03;
    TextView txtCabecera1,txtCabecera2,txtCabecera3,txtCabecera4,txtCabecera5,txtCabecera6,txtCabecera7,txtCabecera8,txtCabecera9,txtCabecera10;
    TextView txtInfo1,txtInfo2,txtInfo3,txtInfo4,txtInfo5,txtInfo6,txtInfo7,txtInfo8,txtInfo9,txtInfo10;
    ImageView imagen1,imagen2,imagen3,imagen4,imagen5,imagen6,imagen7,imagen8,imagen9,imagen10;
    TextView txtInfoCarta1,txtInfoCarta2,txtInfoCarta3,txtInfoCarta4,txtInfoCarta5,txtInfoCarta6,txtInfoCarta7,txtInfoCarta8,txtInfoCarta9,txtInfoCarta10;
    ImageView imagencitaMision,imagencitaDones,candadoMision,candadoDones;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    String usuarioElegido;
    String nombreUsuario;
    Button usuario;
    ImageButton imagenUsuario;
    Button btVolver;
    LinearLayout botonRetroceder;
    ImageButton inicio,perfiles,informacion;
    ViewGroup viewGroup;
    AlertDialog alertDialog;
    AlertDialog.Builder builder;
    View dialogView;
    /**
     * Number of slots filled so far by the card scan; it is pre-incremented before each use so the
     * first match lands in slot 1, and it is set to 1 when no card matches.
     */
    int contador=0;
    /**
     * The activity itself as a Context, used for every default SharedPreferences lookup in both
     * methods.
     */
    final Context contexto = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain every id looked up below; findViewById returns null for a
        // missing id, and the setVisibility call that follows would then throw
        // NullPointerException.
        setContentView(R.layout.activity_karma);

        // onClick later reassigns sharedPreferences to the same default file before reading the
        // subscription.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(contexto);
        editor = sharedPreferences.edit();

        /************************** DONES ****************************/
        /*************************************************************/
        imagencitaMision = (ImageView) findViewById(R.id.imagencitaMision);
        imagencitaDones = (ImageView) findViewById(R.id.imagencitaDones);
        candadoMision = (ImageView) findViewById(R.id.candadoMision);
        candadoDones = (ImageView) findViewById(R.id.candadoDones);

        // Both section icons start dimmed to 114 of 255 with their padlocks fully opaque; only the
        // exact stored string "Activada" under Suscripcion lifts the dim and hides the padlocks,
        // and a missing key reads as "Error" and keeps the locked look.
        imagencitaMision.setImageAlpha(114);
        imagencitaDones.setImageAlpha(114);
        candadoMision.setImageAlpha(255);
        candadoDones.setImageAlpha(255);

        String comprobar = sharedPreferences.getString("Suscripcion","Error");
        if(comprobar.equals("Activada")){
            imagencitaMision.setImageAlpha(255);
            imagencitaDones.setImageAlpha(255);
            candadoMision.setImageAlpha(0);
            candadoDones.setImageAlpha(0);
        }
        /*************************************************************/

        txtMostrar = (TextView) findViewById(R.id.txtMostrar);

        sendero1 = (LinearLayout) findViewById(R.id.sendero1);
        // Every slot and all its child views start hidden, so only the slots that the scan fills
        // below become visible.
        sendero1.setVisibility(View.GONE);
        sendero2 = (LinearLayout) findViewById(R.id.sendero2);
        sendero2.setVisibility(View.GONE);
        sendero3 = (LinearLayout) findViewById(R.id.sendero3);
        sendero3.setVisibility(View.GONE);
        sendero4 = (LinearLayout) findViewById(R.id.sendero4);
        sendero4.setVisibility(View.GONE);
        sendero5 = (LinearLayout) findViewById(R.id.sendero5);
        sendero5.setVisibility(View.GONE);
        sendero6 = (LinearLayout) findViewById(R.id.sendero6);
        sendero6.setVisibility(View.GONE);
        sendero7 = (LinearLayout) findViewById(R.id.sendero7);
        sendero7.setVisibility(View.GONE);
        sendero8 = (LinearLayout) findViewById(R.id.sendero8);
        sendero8.setVisibility(View.GONE);
        sendero9 = (LinearLayout) findViewById(R.id.sendero9);
        sendero9.setVisibility(View.GONE);
        sendero10 = (LinearLayout) findViewById(R.id.sendero10);
        sendero10.setVisibility(View.GONE);
        // Index 0 repeats sendero1 so that slot numbers 1 to 10 are the indexes; since contador
        // starts at 0 and is pre-incremented, the scan never writes index 0.
        LinearLayout arraySenderos[] = new LinearLayout[]{sendero1,sendero1,sendero2,sendero3,sendero4,sendero5,sendero6,sendero7,sendero8,sendero9,sendero10};

        txtCabecera1 = (TextView) findViewById(R.id.txtCabecera1);
        txtCabecera1.setVisibility(View.GONE);
        txtInfo1 = (TextView) findViewById(R.id.txtInfo1);
        txtInfo1.setVisibility(View.GONE);
        // The first slot's image uses the id imagen1342, unlike the other nine slots.
        imagen1 = (ImageView) findViewById(R.id.imagen1342);
        imagen1.setVisibility(View.GONE);
        txtInfoCarta1 = (TextView) findViewById(R.id.txtInfoCarta1);
        txtInfoCarta1.setVisibility(View.GONE);
        txtMostrar1 = (TextView) findViewById(R.id.txtMostrar1);
        txtMostrar1.setVisibility(View.GONE);

        txtCabecera2 = (TextView) findViewById(R.id.txtCabecera2);
        txtCabecera2.setVisibility(View.GONE);
        txtInfo2 = (TextView) findViewById(R.id.txtInfo2);
        txtInfo2.setVisibility(View.GONE);
        imagen2 = (ImageView) findViewById(R.id.imagen2);
        imagen2.setVisibility(View.GONE);
        txtInfoCarta2 = (TextView) findViewById(R.id.txtInfoCarta2);
        txtInfoCarta2.setVisibility(View.GONE);
        txtMostrar2 = (TextView) findViewById(R.id.txtMostrar2);
        txtMostrar2.setVisibility(View.GONE);

        txtCabecera3 = (TextView) findViewById(R.id.txtCabecera3);
        txtCabecera3.setVisibility(View.GONE);
        txtInfo3 = (TextView) findViewById(R.id.txtInfo3);
        txtInfo3.setVisibility(View.GONE);
        imagen3 = (ImageView) findViewById(R.id.imagen3);
        imagen3.setVisibility(View.GONE);
        txtInfoCarta3 = (TextView) findViewById(R.id.txtInfoCarta3);
        txtInfoCarta3.setVisibility(View.GONE);
        // Slot 3's text view is looked up under the id txtAmor rather than following the
        // txtMostrarN pattern.
        txtMostrar3 = (TextView) findViewById(R.id.txtAmor);
        txtMostrar3.setVisibility(View.GONE);

        txtCabecera4 = (TextView) findViewById(R.id.txtCabecera4);
        txtCabecera4.setVisibility(View.GONE);
        txtInfo4 = (TextView) findViewById(R.id.txtInfo4);
        txtInfo4.setVisibility(View.GONE);
        imagen4 = (ImageView) findViewById(R.id.imagen4);
        imagen4.setVisibility(View.GONE);
        txtInfoCarta4 = (TextView) findViewById(R.id.txtInfoCarta4);
        txtInfoCarta4.setVisibility(View.GONE);
        txtMostrar4 = (TextView) findViewById(R.id.txtMostrar4);
        txtMostrar4.setVisibility(View.GONE);

        txtCabecera5 = (TextView) findViewById(R.id.txtCabecera5);
        txtCabecera5.setVisibility(View.GONE);
        txtInfo5 = (TextView) findViewById(R.id.txtInfo5);
        txtInfo5.setVisibility(View.GONE);
        imagen5 = (ImageView) findViewById(R.id.imagen5);
        imagen5.setVisibility(View.GONE);
        txtInfoCarta5 = (TextView) findViewById(R.id.txtInfoCarta5);
        txtInfoCarta5.setVisibility(View.GONE);
        txtMostrar5 = (TextView) findViewById(R.id.txtMostrar5);
        txtMostrar5.setVisibility(View.GONE);

        txtCabecera6 = (TextView) findViewById(R.id.txtCabecera6);
        txtCabecera6.setVisibility(View.GONE);
        txtInfo6 = (TextView) findViewById(R.id.txtInfo6);
        txtInfo6.setVisibility(View.GONE);
        imagen6 = (ImageView) findViewById(R.id.imagen6);
        imagen6.setVisibility(View.GONE);
        txtInfoCarta6 = (TextView) findViewById(R.id.txtInfoCarta6);
        txtInfoCarta6.setVisibility(View.GONE);
        txtMostrar6 = (TextView) findViewById(R.id.txtMostrar6);
        txtMostrar6.setVisibility(View.GONE);

        txtCabecera7 = (TextView) findViewById(R.id.txtCabecera7);
        txtCabecera7.setVisibility(View.GONE);
        txtInfo7 = (TextView) findViewById(R.id.txtInfo7);
        txtInfo7.setVisibility(View.GONE);
        imagen7 = (ImageView) findViewById(R.id.imagen7);
        imagen7.setVisibility(View.GONE);
        txtInfoCarta7 = (TextView) findViewById(R.id.txtInfoCarta7);
        txtInfoCarta7.setVisibility(View.GONE);
        txtMostrar7 = (TextView) findViewById(R.id.txtMostrar7);
        txtMostrar7.setVisibility(View.GONE);

        txtCabecera8 = (TextView) findViewById(R.id.txtCabecera8);
        txtCabecera8.setVisibility(View.GONE);
        txtInfo8 = (TextView) findViewById(R.id.txtInfo8);
        txtInfo8.setVisibility(View.GONE);
        imagen8 = (ImageView) findViewById(R.id.imagen8);
        imagen8.setVisibility(View.GONE);
        txtInfoCarta8 = (TextView) findViewById(R.id.txtInfoCarta8);
        txtInfoCarta8.setVisibility(View.GONE);
        txtMostrar8 = (TextView) findViewById(R.id.txtMostrar8);
        txtMostrar8.setVisibility(View.GONE);

        txtCabecera9 = (TextView) findViewById(R.id.txtCabecera9);
        txtCabecera9.setVisibility(View.GONE);
        txtInfo9 = (TextView) findViewById(R.id.txtInfo9);
        txtInfo9.setVisibility(View.GONE);
        imagen9 = (ImageView) findViewById(R.id.imagen9);
        imagen9.setVisibility(View.GONE);
        txtInfoCarta9 = (TextView) findViewById(R.id.txtInfoCarta9);
        txtInfoCarta9.setVisibility(View.GONE);
        txtMostrar9 = (TextView) findViewById(R.id.txtMostrar9);
        txtMostrar9.setVisibility(View.GONE);

        txtCabecera10 = (TextView) findViewById(R.id.txtCabecera10);
        txtCabecera10.setVisibility(View.GONE);
        txtInfo10 = (TextView) findViewById(R.id.txtInfo10);
        txtInfo10.setVisibility(View.GONE);
        imagen10 = (ImageView) findViewById(R.id.imagen10);
        imagen10.setVisibility(View.GONE);
        txtInfoCarta10 = (TextView) findViewById(R.id.txtInfoCarta10);
        txtInfoCarta10.setVisibility(View.GONE);
        txtMostrar10 = (TextView) findViewById(R.id.txtMostrar10);
        txtMostrar10.setVisibility(View.GONE);

        usuario = (Button) findViewById(R.id.usuario);
        imagenUsuario = (ImageButton) findViewById(R.id.imagenUsuario);

        btVolver = (Button) findViewById(R.id.btVolver);
        botonRetroceder = (LinearLayout) findViewById(R.id.botonRetroceder);
        inicio = (ImageButton) findViewById(R.id.inicio);
        perfiles = (ImageButton) findViewById(R.id.perfiles);
        informacion = (ImageButton) findViewById(R.id.informacion);

        // Card drawables indexed by card number 1 to 22; index 0 repeats carta1 so that
        // arrayCartas[i] matches the i in a "-Sem=i " marker.
        final int[] arrayCartas = {R.drawable.carta1,R.drawable.carta1,R.drawable.carta2,R.drawable.carta3,R.drawable.carta4,R.drawable.carta5,R.drawable.carta6,R.drawable.carta7,R.drawable.carta8,R.drawable.carta9,R.drawable.carta10,R.drawable.carta11,R.drawable.carta12,R.drawable.carta13,R.drawable.carta14,R.drawable.carta15,R.drawable.carta16,R.drawable.carta17,R.drawable.carta18,R.drawable.carta19,R.drawable.carta20,R.drawable.carta21,R.drawable.carta22};
        // Same index-from-1 layout as arraySenderos, one array for each kind of child view in a
        // slot.
        TextView arrayCabeceras[] = new TextView[]{txtCabecera1,txtCabecera1,txtCabecera2,txtCabecera3,txtCabecera4,txtCabecera5,txtCabecera6,txtCabecera7,txtCabecera8,txtCabecera9,txtCabecera10};
        TextView arrayInfo[] = new TextView[]{txtInfo1,txtInfo1,txtInfo2,txtInfo3,txtInfo4,txtInfo5,txtInfo6,txtInfo7,txtInfo8,txtInfo9,txtInfo10};
        ImageView arrayImagen[] = new ImageView[]{imagen1,imagen1,imagen2,imagen3,imagen4,imagen5,imagen6,imagen7,imagen8,imagen9,imagen10};
        TextView arrayInfoCarta[] = new TextView[]{txtInfoCarta1,txtInfoCarta1,txtInfoCarta2,txtInfoCarta3,txtInfoCarta4,txtInfoCarta5,txtInfoCarta6,txtInfoCarta7,txtInfoCarta8,txtInfoCarta9,txtInfoCarta10};
        TextView arrayMostrar[] = new TextView[]{txtMostrar1,txtMostrar1,txtMostrar2,txtMostrar3,txtMostrar4,txtMostrar5,txtMostrar6,txtMostrar7,txtMostrar8,txtMostrar9,txtMostrar10};

        // Avatar drawables indexed by the profile's -imagen= value: 0 is avatar_1, 1 to 27 are the
        // letter icons in order with enie between n and o, and 28 to 33 are avatar_1 to avatar_6,
        // so valid stored values run from 0 to 33.
        final int[] arrayImagenes = {R.drawable.avatar_1,R.drawable.iconoletra_a,R.drawable.iconoletra_b,R.drawable.iconoletra_c,R.drawable.iconoletra_d,R.drawable.iconoletra_e,R.drawable.iconoletra_f,R.drawable.iconoletra_g,R.drawable.iconoletra_h,R.drawable.iconoletra_i,R.drawable.iconoletra_j,R.drawable.iconoletra_k,R.drawable.iconoletra_l,R.drawable.iconoletra_m,R.drawable.iconoletra_n,R.drawable.iconoletra_enie,R.drawable.iconoletra_o,R.drawable.iconoletra_p,R.drawable.iconoletra_q,R.drawable.iconoletra_r,R.drawable.iconoletra_s,R.drawable.iconoletra_t,R.drawable.iconoletra_u,R.drawable.iconoletra_v,R.drawable.iconoletra_w,R.drawable.iconoletra_x,R.drawable.iconoletra_y,R.drawable.iconoletra_z,R.drawable.avatar_1,R.drawable.avatar_2,R.drawable.avatar_3,R.drawable.avatar_4,R.drawable.avatar_5,R.drawable.avatar_6};

        /****************************** COMPROBAR SI HAY USUARIOS ******************************/

        SharedPreferences mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(contexto);
        // A profile number counts as empty when its UsuarioNDatosBasicos key is missing or holds
        // "0"; only when all five are empty is the user sent to data entry, with
        // activitySinUsuario set to 1 and Semilla stored under activityHaciaPerfiles. commit()
        // writes synchronously, so both values are saved before the next screen starts.
        if(mSharedPreferences.getString("Usuario1DatosBasicos","0").equals("0") && mSharedPreferences.getString("Usuario2DatosBasicos","0").equals("0") && mSharedPreferences.getString("Usuario3DatosBasicos","0").equals("0") && mSharedPreferences.getString("Usuario4DatosBasicos","0").equals("0") && mSharedPreferences.getString("Usuario5DatosBasicos","0").equals("0")){
            SharedPreferences.Editor editor2 = mSharedPreferences.edit();
            editor2.putString("activitySinUsuario","1");
            editor2.putString("activityHaciaPerfiles","Semilla");
            editor2.commit();
            Toast.makeText(this, getResources().getString(R.string.ToastParaEmpezar), Toast.LENGTH_LONG).show();
            // finish() only marks this activity to close; the next activity still starts, and
            // nothing further in onCreate touches the views, so every slot stays hidden.
            finish();
            intent = new Intent (this,MainIntroduceDatos.class);
            startActivity(intent);

        }else{

            // At least one profile exists but none is chosen (UsuarioElegido is missing or "0"),
            // so the user goes to the profile list instead, again with Semilla stored under
            // activityHaciaPerfiles.
            if(mSharedPreferences.getString("UsuarioElegido","0").equals("0")){
                SharedPreferences.Editor editor2 = mSharedPreferences.edit();
                editor2.putString("activityHaciaPerfiles","Semilla");
                editor2.commit();
                Toast.makeText(this, getResources().getString(R.string.ToastSeleccionar), Toast.LENGTH_LONG).show();
                finish();
                intent = new Intent (this,Perfiles.class);
                startActivity(intent);

            }else {

                // Card titles indexed by card number; index 0 repeats ElMago and index 22 is
                // ElLoco, giving 23 entries with valid indexes 0 to 22.
                final String[] arrayTituloCartas = {getResources().getString(R.string.ElMago), getResources().getString(R.string.ElMago),getResources().getString(R.string.LaSacerdotisa),getResources().getString(R.string.LaEmperatriz), getResources().getString(R.string.ElEmperador),getResources().getString(R.string.ElSumoSacerdote),getResources().getString(R.string.LosEnamorados)
                        ,getResources().getString(R.string.ElCarro),getResources().getString(R.string.LaJusticia),getResources().getString(R.string.ElErmitano),getResources().getString(R.string.LaRuedaDeLaFortuna),getResources().getString(R.string.LaFuerza),getResources().getString(R.string.ElColgado),getResources().getString(R.string.CartaSinNombre),getResources().getString(R.string.LaTemplanza)
                        ,getResources().getString(R.string.ElDiablo),getResources().getString(R.string.LaTorre),getResources().getString(R.string.LaEstrella),getResources().getString(R.string.LaLuna),getResources().getString(R.string.ElSol),getResources().getString(R.string.ElJuicioFinal)
                        ,getResources().getString(R.string.ElMundo),getResources().getString(R.string.ElLoco)};
                // Descriptions indexed 1 to 22 by card number; index 0 stays null and is never
                // read, because the scan starts at 1.
                final String[] arrayInfoCartas = new String[23];
                arrayInfoCartas[1] = getResources().getString(R.string.Semilla1);
                arrayInfoCartas[2] = getResources().getString(R.string.Semilla2);
                arrayInfoCartas[3] = getResources().getString(R.string.Semilla3);
                arrayInfoCartas[4] = getResources().getString(R.string.Semilla4);
                arrayInfoCartas[5] = getResources().getString(R.string.Semilla5);
                arrayInfoCartas[6] = getResources().getString(R.string.Semilla6);
                arrayInfoCartas[7] = getResources().getString(R.string.Semilla7);
                arrayInfoCartas[8] = getResources().getString(R.string.Semilla8);
                arrayInfoCartas[9] = getResources().getString(R.string.Semilla9);
                arrayInfoCartas[10] = getResources().getString(R.string.Semilla10);
                arrayInfoCartas[11] = getResources().getString(R.string.Semilla11);
                arrayInfoCartas[12] = getResources().getString(R.string.Semilla12);
                arrayInfoCartas[13] = getResources().getString(R.string.Semilla13);
                arrayInfoCartas[14] = getResources().getString(R.string.Semilla14);
                arrayInfoCartas[15] = getResources().getString(R.string.Semilla15);
                arrayInfoCartas[16] = getResources().getString(R.string.Semilla16);
                arrayInfoCartas[17] = getResources().getString(R.string.Semilla17);
                arrayInfoCartas[18] = getResources().getString(R.string.Semilla18);
                arrayInfoCartas[19] = getResources().getString(R.string.Semilla19);
                arrayInfoCartas[20] = getResources().getString(R.string.Semilla20);
                arrayInfoCartas[21] = getResources().getString(R.string.Semilla21);
                arrayInfoCartas[22] = getResources().getString(R.string.Semilla22);


                //ACCESO A LAS LLAVES DEL USUARIO ELEGIDO

                usuarioElegido = mSharedPreferences.getString("UsuarioElegido","No se ha encontrado");
                // Key names are built from the chosen profile number: for example, UsuarioElegido
                // "2" reads Usuario2DatosBasicos and Usuario2DatosAmpliados, and a missing key
                // yields the fallback text.
                String llaveCompletaBasicos = mSharedPreferences.getString("Usuario"+usuarioElegido+"DatosBasicos","No se ha encontrado");
                String llaveCompletaLargo = mSharedPreferences.getString("Usuario"+usuarioElegido+"DatosAmpliados","No se ha encontrado");

                //extraer del string con los datos básicos

                String extraerNombre = llaveCompletaBasicos.substring(llaveCompletaBasicos.indexOf("-nombre=") +8);
                nombreUsuario = extraerNombre;
                nombreUsuario = nombreUsuario.substring(0,nombreUsuario.indexOf(" -"));

                // The avatar follows the same rule: in the example above the value is "3", which
                // selects arrayImagenes[3], the letter c icon.
                String extraerImagen = llaveCompletaBasicos.substring(llaveCompletaBasicos.indexOf("-imagen=") + 8);
                String valorParaImagen = extraerImagen.substring(0,extraerImagen.indexOf(" -"));

                // The name is prefixed to the intro resource and the whole string is parsed as
                // HTML, so markup in the resource is rendered; onClick rebuilds the same text when
                // switching forms.
                txtMostrar.setText(Html.fromHtml(nombreUsuario + getResources().getString(R.string.SemillasIntro)));
                usuario.setText(nombreUsuario);
                // Slot 1's image gets card 1 up front; the scan overwrites it whenever any card
                // matches.
                arrayImagen[1].setImageResource(arrayCartas[1]);
                // parseInt throws NumberFormatException on non-numeric text, and any value outside
                // 0 to 33 throws ArrayIndexOutOfBoundsException.
                imagenUsuario.setImageResource(arrayImagenes[Integer.parseInt(valorParaImagen)]);
                // Flag set to 1 once any card matches; it decides whether the empty-state message
                // below is shown.
                int contador1 = 0;

                // Card numbers are tried in ascending order, so slots fill in card order whatever
                // order the markers have in the stored string.
                for (int i = 1;i <= 23;i++) {
                    // The trailing space makes the match exact, so "-Sem=1 " does not match inside
                    // "-Sem=12 ". Example: a string holding "-Sem=14 " and "-Sem=3 " fills slot 1
                    // with card 3 and slot 2 with card 14.
                    int comprobacion = llaveCompletaLargo.indexOf("-Sem="+i+" ");
                    if(comprobacion != -1){
                        // Pre-incrementing moves to the next free slot before writing, so contador
                        // ends equal to the number of matches; the header joins the KarmaEn text,
                        // the card number and that card's title.
                        arrayCabeceras[++contador].setText(getResources().getString(R.string.KarmaEn) +" "+ i + ", " + arrayTituloCartas[i]);
                        arrayCabeceras[contador].setVisibility(View.VISIBLE);
                        arrayInfo[contador].setText(getResources().getString(R.string.CaminoConLineaRosa));
                        arrayInfo[contador].setVisibility(View.VISIBLE);
                        arrayImagen[contador].setImageResource(arrayCartas[i]);
                        arrayImagen[contador].setVisibility(View.VISIBLE);
                        arrayMostrar[contador].setText(arrayInfoCartas[i]);
                        arrayMostrar[contador].setVisibility(View.VISIBLE);
                        arrayInfoCarta[contador].setText(arrayTituloCartas[i]);
                        arrayInfoCarta[contador].setVisibility(View.VISIBLE);
                        arraySenderos[contador].setVisibility(View.VISIBLE);
                        contador1 = 1;
                    }
                }

                // When no marker matched, slot 1 shows the no-seeds title in both its header and
                // info lines and the no-seeds body below them, while its image and card caption
                // stay hidden.
                if(contador1 == 0){
                    contador = 1;
                    arrayCabeceras[1].setText(getResources().getString(R.string.SinSemillasTitulo));
                    arrayCabeceras[contador].setVisibility(View.VISIBLE);
                    arrayInfo[contador].setText(getResources().getString(R.string.SinSemillasTitulo));
                    arrayInfo[contador].setVisibility(View.VISIBLE);
                    arrayMostrar[contador].setText(getResources().getString(R.string.SinSemillasContenido));
                    arrayMostrar[contador].setVisibility(View.VISIBLE);
                    arraySenderos[contador].setVisibility(View.VISIBLE);
                }
            }
        }

        /**********************************************************************************************/
    }

    /**
     * Dispatches taps by view id; ids that share a case, such as inicio and inicioTexto, behave
     * identically, and an id not listed does nothing.
     */
    public void onClick(View v) {

        int seleccion = v.getId();

        switch (seleccion){

            // Only an "Activada" subscription opens the gifts section. Both other branches lead to
            // Premium, whether or not contadorUso exists.
            case R.id.botonTusDones:
                // Preferences are read again at tap time, so a subscription stored after onCreate
                // is honoured here even though the icons were dimmed when the screen was built.
                sharedPreferences = PreferenceManager.getDefaultSharedPreferences(contexto);
                String comprobar =  sharedPreferences.getString("Suscripcion","Error");
                if(comprobar.equals("Activada")){
                    intent = new Intent (this,Doctorados.class);
                }else if(sharedPreferences.contains("contadorUso")){
                    intent = new Intent (this,Premium.class);
                }else{
                    intent = new Intent (this,Premium.class);
                }
                startActivity(intent);
                break;
            case R.id.botonTuKarma:
                // Starts Semillas again; the new instance's onCreate reruns the profile check and
                // card scan from a zeroed contador.
                intent = new Intent (this,Semillas.class);
                startActivity(intent);
                break;
            case R.id.botonTuEnergia:
                intent = new Intent (this,Cargas.class);
                startActivity(intent);
                break;
            // Same subscription gate as the gifts button: only "Activada" opens Mision, and every
            // other value leads to Premium.
            case R.id.botonTuMision:
                sharedPreferences = PreferenceManager.getDefaultSharedPreferences(contexto);
                comprobar =  sharedPreferences.getString("Suscripcion","Error");
                if(comprobar.equals("Activada")){
                    intent = new Intent (this,Mision.class);
                }else if(sharedPreferences.contains("contadorUso")){
                    intent = new Intent (this,Premium.class);
                }else{
                    intent = new Intent (this,Premium.class);
                }
                startActivity(intent);
                break;
            // This image and botonTusCrisis both open Crisis.
            case R.id.imagenCrisis:
                intent = new Intent (this,Crisis.class);
                startActivity(intent);
                break;
            case R.id.botonTuArbol:
                intent = new Intent (this,Arbol.class);
                startActivity(intent);
                break;
            case R.id.imagenSobrecargas:
                intent = new Intent (this,Sobrecargas.class);
                startActivity(intent);
                break;
            case R.id.botonTusCrisis:
                intent = new Intent (this,Crisis.class);
                startActivity(intent);
                break;
            case R.id.txtMostrar:

                // With contadorMostrar at 1 the expanded intro is shown; the sign flip after
                // either branch makes taps alternate expanded, short, expanded.
                if (contadorMostrar == 1) {
                    txtMostrar.setText(Html.fromHtml(nombreUsuario + getResources().getString(R.string.SemillasIntroAmpliado)));
                }else {
                    txtMostrar.setText(Html.fromHtml(nombreUsuario + getResources().getString(R.string.SemillasIntro)));
                }
                contadorMostrar = contadorMostrar * -1;
                break;

            // The home icon and its text label both open MainActivity.
            case R.id.inicio:
            case R.id.inicioTexto:
                intent = new Intent (this,MainActivity.class);
                startActivity(intent);
                break;

            case R.id.perfiles:
            case R.id.perfilesTexto:
                // The Semilla marker is committed synchronously before Perfiles starts, the same
                // value that onCreate writes when it redirects there.
                SharedPreferences mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(contexto);
                SharedPreferences.Editor editor2 = mSharedPreferences.edit();
                editor2.putString("activityHaciaPerfiles","Semilla");
                editor2.commit();
                intent = new Intent (this,Perfiles.class);
                startActivity(intent);
                break;

            // Both branches open Premium, so the presence of contadorUso does not change
            // where this button goes.
            case R.id.informacion:
            case R.id.premiumTexto:
                SharedPreferences mSharedPreferencesB = PreferenceManager.getDefaultSharedPreferences(contexto);
                if(mSharedPreferencesB.contains("contadorUso")){
                    intent = new Intent(this,Premium.class);
                }else{
                    intent = new Intent(this,Premium.class);
                }
                startActivity(intent);
                break;

            case R.id.botonRetroceder:
            case R.id.btVolver:
                // Calls the superclass's back handling directly, so these two views act like the
                // system back action for this activity.
                super.onBackPressed();
                break;

            case R.id.usuario:
            case R.id.imagenUsuario:
                // The name button and avatar lead to the profile list exactly as the perfiles case
                // does, including the stored Semilla marker.
                SharedPreferences mSharedPreferencesC = PreferenceManager.getDefaultSharedPreferences(contexto);
                SharedPreferences.Editor editor3 = mSharedPreferencesC.edit();
                editor3.putString("activityHaciaPerfiles","Semilla");
                editor3.commit();
                intent = new Intent (this,Perfiles.class);
                startActivity(intent);
                break;

        }
    }

}
