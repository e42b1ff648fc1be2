/*
 * Shows the selected user's "crisis" cards on a tree screen and routes the screen's buttons to
 * other screens. onCreate hides every card slot, then reads the chosen user's records from the
 * default SharedPreferences. If no user data exists it opens MainIntroduceDatos, and if no user is
 * chosen it opens Perfiles. Otherwise it parses the name, avatar, crisis periods and card numbers
 * from those records and fills numbered slots in order, short-duration cards first and long-only
 * cards after. onClick switches on the clicked view's id to start other activities, open Premium,
 * go back or toggle the intro text.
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
 * Screen that lays out up to six crisis card slots, each built from a header, an info line, a card
 * image, a companion image, a card name, a description and a path layout.
 */
public class Crisis extends AppCompatActivity {

    Intent intent;

    /**
     * Index of the last filled card slot. It starts at 0 and is pre-incremented, so the first card
     * goes into slot 1. Both fill loops in onCreate share it, so the long-only cards continue
     * numbering after the short ones.
     */
    int contador=0 ;
    /**
     * Toggle for the intro text, flipped between 1 and -1 on each click of txtMostrar. A value of
     * 1 means the next click shows the expanded intro.
     */
    int contadorMostrar = 1;

    ImageView imagen1, imagen11, imagen2, imagen3, imagen4, imagen5, imagen6, imagen12, imagen13, imagen14, imagen15, imagen16;
    LinearLayout sendero1, sendero2, sendero3, sendero4, sendero5, sendero6, sendero7, sendero8, sendero9, sendero10;
    TextView txtCabecera1, txtCabecera2, txtCabecera3, txtCabecera4, txtCabecera5, txtCabecera6, txtInfo1, txtInfo2, txtInfo3, txtInfo4, txtInfo5, txtInfo6, txtInfoCarta1, txtInfoCarta2, txtInfoCarta3, txtInfoCarta4, txtInfoCarta5, txtInfoCarta6, txtMostrar1, txtMostrar2, txtMostrar3, txtMostrar4, txtMostrar5, txtMostrar6;
    TextView txtMostrar;
    TextView txtMostrar02;
    TextView txtMostrar03;
    Button usuario;
    ImageButton imagenUsuario, perfiles, informacion;
    Button btVolver;
    LinearLayout botonRetroceder;
    ImageButton inicio;

    /**
     * The activity itself, used as the Context for reading the default SharedPreferences.
     */
    final Context contexto = this;
    View dialogView;
    ViewGroup viewGroup;
    AlertDialog.Builder builder;
    AlertDialog alertDialog;

    SharedPreferences sharedPreferences;
    /**
     * Shared editor. Each write path re-creates it from sharedPreferences and commits
     * synchronously before starting the next activity.
     */
    SharedPreferences.Editor editor ;

    /**
     * usuarioElegido holds the number stored under "UsuarioElegido". nombreUsuario is parsed from
     * that user's DatosBasicos record and reused when toggling the intro text in onClick.
     */
    String usuarioElegido, nombreUsuario;

    ImageView imagencitaMision, imagencitaDones, candadoMision, candadoDones;



    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crisis);

        sharedPreferences= PreferenceManager.getDefaultSharedPreferences(contexto);
        editor = sharedPreferences.edit();

        // IMAGEN EN LA CABECERA PARA VER A DONDE TIENES QUE IR
        imagencitaMision = (ImageView) findViewById(R.id.imagencitaMision);
        imagencitaDones = (ImageView) findViewById(R.id.imagencitaDones);
        candadoMision = (ImageView) findViewById(R.id.candadoMision);
        candadoDones = (ImageView) findViewById(R.id.candadoDones);

        // Starting state is locked: the header icons are dimmed to 114 of 255 alpha and the
        // padlocks are fully opaque. The subscription check below reverses both.
        imagencitaMision.setImageAlpha(114);
        imagencitaDones.setImageAlpha(114);
        candadoMision.setImageAlpha(255);
        candadoDones.setImageAlpha(255);

        // Only the exact string "Activada" unlocks the header. A missing key yields "Error" and
        // leaves the locked look in place.
        if(sharedPreferences.getString("Suscripcion", "Error").equals("Activada")) {
            imagencitaMision.setImageAlpha(255);
            imagencitaDones.setImageAlpha(255);
            candadoMision.setImageAlpha(0);
            candadoDones.setImageAlpha(0);
        }

        txtMostrar = (TextView) findViewById(R.id.txtMostrar);

        // Every path layout starts hidden. The fill loops make visible only those at used slot
        // indices.
        sendero1 = (LinearLayout) findViewById(R.id.sendero1); sendero1.setVisibility(View.GONE);
        sendero2 = (LinearLayout) findViewById(R.id.sendero2); sendero2.setVisibility(View.GONE);
        sendero3 = (LinearLayout) findViewById(R.id.sendero3); sendero3.setVisibility(View.GONE);
        sendero4 = (LinearLayout) findViewById(R.id.sendero4); sendero4.setVisibility(View.GONE);
        sendero5 = (LinearLayout) findViewById(R.id.sendero5); sendero5.setVisibility(View.GONE);
        sendero6 = (LinearLayout) findViewById(R.id.sendero6); sendero6.setVisibility(View.GONE);
        sendero7 = (LinearLayout) findViewById(R.id.sendero7); sendero7.setVisibility(View.GONE);
        sendero8 = (LinearLayout) findViewById(R.id.sendero8); sendero8.setVisibility(View.GONE);
        sendero9 = (LinearLayout) findViewById(R.id.sendero9); sendero9.setVisibility(View.GONE);
        sendero10 = (LinearLayout) findViewById(R.id.sendero10); sendero10.setVisibility(View.GONE);

        // Index 0 repeats sendero1 so slot numbers can start at 1 and line up with contador.
        LinearLayout[] senderos = {sendero1, sendero1, sendero2, sendero3, sendero4, sendero5, sendero6, sendero7, sendero8, sendero9, sendero10};

        txtCabecera1 = (TextView) findViewById(R.id.txtCabecera1);
        txtCabecera1.setVisibility(View.GONE);
        txtInfo1 = (TextView) findViewById(R.id.txtInfo1)  ;
        txtInfo1.setVisibility(View.GONE);
        // Slot 1's card image comes from the view id imagen1342, not imagen1.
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
        // Slot 3's description view is bound to R.id.txtAmor, unlike the txtMostrarN ids of the
        // other slots.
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

        // These six images are the companions of card slots 1 to 6. The fill loops reach them at
        // index contador + 10 in imagenesCartas.
        imagen11 = (ImageView) findViewById(R.id.imagen11);
        imagen11.setVisibility(View.GONE);
        imagen12 = (ImageView) findViewById(R.id.imagen12);
        imagen12.setVisibility(View.GONE);
        imagen13 = (ImageView) findViewById(R.id.imagen13);
        imagen13.setVisibility(View.GONE);
        imagen14 = (ImageView) findViewById(R.id.imagen14);
        imagen14.setVisibility(View.GONE);
        imagen15 = (ImageView) findViewById(R.id.imagen15);
        imagen15.setVisibility(View.GONE);
        imagen16 = (ImageView) findViewById(R.id.imagen16);
        imagen16.setVisibility(View.GONE);

        usuario = (Button) findViewById(R.id.usuario);
        imagenUsuario = (ImageButton) findViewById(R.id.imagenUsuario);
        btVolver = (Button) findViewById(R.id.btVolver);
        botonRetroceder =  (LinearLayout) findViewById(R.id.botonRetroceder);
        inicio = (ImageButton) findViewById(R.id.inicio);
        perfiles = (ImageButton) findViewById(R.id.perfiles);
        informacion = (ImageButton) findViewById(R.id.informacion);

        // Card drawables indexed by card number 1 to 22. Index 0 repeats carta1 so that cartas[i]
        // matches the number found in the user's record.
        int[] cartas = {R.drawable.carta1, R.drawable.carta1, R.drawable.carta2, R.drawable.carta3, R.drawable.carta4, R.drawable.carta5, R.drawable.carta6,
                R.drawable.carta7, R.drawable.carta8, R.drawable.carta9, R.drawable.carta10, R.drawable.carta11, R.drawable.carta12, R.drawable.carta13, R.drawable.carta14,
                R.drawable.carta15, R.drawable.carta16, R.drawable.carta17, R.drawable.carta18, R.drawable.carta19, R.drawable.carta20, R.drawable.carta21, R.drawable.carta22};

        // Per-slot view arrays, all 1-based with a duplicated entry at index 0. Each holds six
        // usable slots, so contador indexes all of them at once.
        TextView[] cabecerasSemillas = {txtCabecera1, txtCabecera1, txtCabecera2, txtCabecera3, txtCabecera4, txtCabecera5, txtCabecera6};
        TextView[] infoCabecerasSemillas = {txtInfo1, txtInfo1, txtInfo2, txtInfo3, txtInfo4, txtInfo5, txtInfo6};
        // Indices 1 to 6 are the card images and 11 to 16 their companion images. Indices 7 to 10
        // are filler copies of imagen1, so that slot n's companion sits at n + 10. For example,
        // slot 2 pairs imagen2 with imagen12.
        ImageView[] imagenesCartas = {imagen1, imagen1, imagen2, imagen3, imagen4, imagen5, imagen6, imagen1, imagen1, imagen1, imagen1, imagen11, imagen12, imagen13, imagen14, imagen15, imagen16};
        TextView[] infoCartas = {txtInfoCarta1, txtInfoCarta1, txtInfoCarta2, txtInfoCarta3, txtInfoCarta4, txtInfoCarta5, txtInfoCarta6};
        TextView[] txtInfoCartasSemillas = {txtMostrar1, txtMostrar1, txtMostrar2, txtMostrar3, txtMostrar4, txtMostrar5, txtMostrar6};

        // Avatar icons indexed by the number stored after "-imagen=" in the user's basic data.
        // Index 0 is avatar_1, 1 to 27 are letter icons, and 28 to 33 are avatar_1 to avatar_6.
        int iconos[] = {R.drawable.avatar_1, R.drawable.iconoletra_a, R.drawable.iconoletra_b, R.drawable.iconoletra_c, R.drawable.iconoletra_d, R.drawable.iconoletra_e,
                R.drawable.iconoletra_f, R.drawable.iconoletra_g, R.drawable.iconoletra_h, R.drawable.iconoletra_i, R.drawable.iconoletra_j, R.drawable.iconoletra_k, R.drawable.iconoletra_l,
                R.drawable.iconoletra_m, R.drawable.iconoletra_n, R.drawable.iconoletra_enie, R.drawable.iconoletra_o, R.drawable.iconoletra_p, R.drawable.iconoletra_q,
                R.drawable.iconoletra_r, R.drawable.iconoletra_s, R.drawable.iconoletra_t, R.drawable.iconoletra_u, R.drawable.iconoletra_v, R.drawable.iconoletra_w,
                R.drawable.iconoletra_x, R.drawable.iconoletra_y, R.drawable.iconoletra_z, R.drawable.avatar_1, R.drawable.avatar_2, R.drawable.avatar_3,
                R.drawable.avatar_4, R.drawable.avatar_5, R.drawable.avatar_6};



        // Re-reads the same default preferences object that was loaded at the top of onCreate.
        sharedPreferences= PreferenceManager.getDefaultSharedPreferences(contexto);

        // SI NO HAY NINGÚN DATO, HAY QUE IR A USUARIOS A CREAR UNO
        if(sharedPreferences.getString("Usuario1DatosBasicos", "0").equals("0") && sharedPreferences.getString("Usuario2DatosBasicos", "0").equals("0") && sharedPreferences.getString("Usuario3DatosBasicos", "0").equals("0") && sharedPreferences.getString("Usuario4DatosBasicos", "0").equals("0") && sharedPreferences.getString("Usuario5DatosBasicos", "0").equals("0")) {

            // The user has no stored data. Setting "activitySinUsuario" and recording "Crisis" as
            // the origin are committed before the toast and the switch to data entry.
            editor = sharedPreferences.edit();
            editor.putString("activitySinUsuario", "1");
            editor.putString("activityHaciaPerfiles", "Crisis");
            editor.commit();

            Toast.makeText(this, getResources().getString(R.string.ToastParaEmpezar), Toast.LENGTH_LONG).show();
            // The activity finishes here. The else branches below are skipped, so no parsing is
            // attempted without a user record.
            finish();
            intent = new Intent(this, MainIntroduceDatos.class);
            startActivity(intent);
        }

        // SI HAY DATOS, PERO SIN HABER SELECCIONADO UN USUARIO, VA A USUARIOS PARA QUE ELIJA UNO
        else if(sharedPreferences.getString("UsuarioElegido", "0").equals("0")) {

            // Users exist but none is chosen. "Crisis" is recorded under "activityHaciaPerfiles"
            // before opening Perfiles.
            editor = sharedPreferences.edit();
            editor.putString("activityHaciaPerfiles", "Crisis");
            editor.commit();

            Toast.makeText(this, getResources().getString(R.string.ToastSeleccionar), Toast.LENGTH_LONG).show();
            finish();
            intent = new Intent(this, Perfiles.class);
            startActivity(intent);
        }

        else {

            // VECTOR QUE ALMACENA LOS NOMBRES DE LAS CARTAS
            String[] nombresCartas = { getResources().getString(R.string.ElMago), getResources().getString(R.string.ElMago), getResources().getString(R.string.LaSacerdotisa), getResources().getString(R.string.LaEmperatriz), getResources().getString(R.string.ElEmperador), getResources().getString(R.string.ElSumoSacerdote), getResources().getString(R.string.LosEnamorados), getResources().getString(R.string.ElCarro),
                    getResources().getString(R.string.LaJusticia), getResources().getString(R.string.ElErmitano), getResources().getString(R.string.LaRuedaDeLaFortuna), getResources().getString(R.string.LaFuerza), getResources().getString(R.string.ElColgado), getResources().getString(R.string.CartaSinNombre), getResources().getString(R.string.LaTemplanza),
                    getResources().getString(R.string.ElDiablo), getResources().getString(R.string.LaTorre), getResources().getString(R.string.LaEstrella), getResources().getString(R.string.LaLuna), getResources().getString(R.string.ElSol), getResources().getString(R.string.ElJuicioFinal), getResources().getString(R.string.ElMundo),
                    getResources().getString(R.string.ElLoco)};

            // VECTOR QUE ALMACENA LAS DESCRIPCIÓNES DE LAS CRISIS
            String[] descripcionesCrisis = new String[23];
            // Index 0 stays null. Descriptions are only read at the card numbers 1 to 22 matched
            // by the loops.
            descripcionesCrisis[1]= getResources().getString(R.string.Crisis1);
            descripcionesCrisis[2]= getResources().getString(R.string.Crisis2);
            descripcionesCrisis[3]= getResources().getString(R.string.Crisis3);
            descripcionesCrisis[4]= getResources().getString(R.string.Crisis4);
            descripcionesCrisis[5]= getResources().getString(R.string.Crisis5);
            descripcionesCrisis[6]= getResources().getString(R.string.Crisis6);
            descripcionesCrisis[7]= getResources().getString(R.string.Crisis7);
            descripcionesCrisis[8]= getResources().getString(R.string.Crisis8);
            descripcionesCrisis[9]= getResources().getString(R.string.Crisis9);
            descripcionesCrisis[10]= getResources().getString(R.string.Crisis10);
            descripcionesCrisis[11]= getResources().getString(R.string.Crisis11);
            descripcionesCrisis[12]= getResources().getString(R.string.Crisis12);
            descripcionesCrisis[13]= getResources().getString(R.string.Crisis13);
            descripcionesCrisis[14]= getResources().getString(R.string.Crisis14);
            descripcionesCrisis[15]= getResources().getString(R.string.Crisis15);
            descripcionesCrisis[16]= getResources().getString(R.string.Crisis16);
            descripcionesCrisis[17]= getResources().getString(R.string.Crisis17);
            descripcionesCrisis[18]= getResources().getString(R.string.Crisis18);
            descripcionesCrisis[19]= getResources().getString(R.string.Crisis19);
            descripcionesCrisis[20]= getResources().getString(R.string.Crisis20);
            descripcionesCrisis[21]= getResources().getString(R.string.Crisis21);
            descripcionesCrisis[22]= getResources().getString(R.string.Crisis22);

            usuarioElegido =  sharedPreferences.getString("UsuarioElegido", "No se ha encontrado");
            // Builds the key of the chosen user's basic record. For example, UsuarioElegido "2"
            // gives "Usuario2DatosBasicos".
            String usuarioAux = "Usuario" + usuarioElegido + "DatosBasicos";
            String usuarioDatos = sharedPreferences.getString(usuarioAux, "No se ha encontrado");


            // "-nombre=" is 8 characters long, so the +8 skips the marker itself. The name then
            // runs up to the next " -". For example, "-nombre=Ana -imagen=3 -" gives "Ana".
            nombreUsuario = usuarioDatos.substring(usuarioDatos.indexOf("-nombre=")+8);
            nombreUsuario = nombreUsuario.substring(0, nombreUsuario.indexOf(" -"));
            // Same cut for the avatar: "-imagen=3 -" yields "3". The value is later parsed as an
            // int to index iconos.
            String numeroImagen = usuarioDatos.substring(usuarioDatos.indexOf("-imagen=")+8);
            numeroImagen = numeroImagen.substring(0, numeroImagen.indexOf(" -"));

            // The text goes through Html.fromHtml, so the CrisisIntro resource may carry HTML
            // markup after the user's name.
            txtMostrar.setText(Html.fromHtml(nombreUsuario + getResources().getString(R.string.CrisisIntro)));

            // The crisis data lives in a separate "DatosAmpliados" record for the same user
            // number.
            usuarioAux = "Usuario" + usuarioElegido + "DatosAmpliados";
            usuarioDatos = sharedPreferences.getString(usuarioAux, "No se ha encontrado");

            int mesesCorta = 0;

            // Scans 1 to 100 for "-CrisCD=i ". The trailing space keeps "-CrisCD=1 " from matching
            // inside "-CrisCD=12 ". A later match overwrites an earlier one, so the largest
            // present value wins and 0 means none was found.
            for (int i=1; i<=100; i++) {
                if(usuarioDatos.indexOf("-CrisCD=" + i + " ") != -1) {
                    mesesCorta = i;
                }
            }

            usuarioAux = "Usuario" + usuarioElegido + "DatosAmpliados";
            usuarioDatos = sharedPreferences.getString(usuarioAux, "No se ha encontrado");

            int aniosLarga = 0;

            // Same scan for the long-crisis period in years under "-CrisLD=". For example, a
            // record containing "-CrisLD=7 " sets aniosLarga to 7.
            for (int i=1; i<=100; i++) {
                if(usuarioDatos.indexOf("-CrisLD=" + i + " ") != -1) {
                    aniosLarga = i;
                }
            }

            usuario.setText(nombreUsuario);
            // Slot 1's image gets card 1 as a default. It is still hidden and is replaced if a
            // crisis fills that slot.
            imagenesCartas[1].setImageResource(cartas[1]);
            imagenUsuario.setImageResource(iconos[Integer.parseInt(numeroImagen)]);

            // First pass: every card number i present as "-CrisC=i " takes the next free slot, in
            // ascending card order.
            for (int i=1; i<=22; i++) {

                if(usuarioDatos.indexOf("-CrisC=" + i + " ") != -1) {
                    // Writes the short-duration header from mesesCorta, the card number and its
                    // name. For example, with mesesCorta 3 and "-CrisC=5 ", slot 1 reads
                    // "<CrisisDeCortaDuracion> 3 <CadaXMeses> 5, <name of card 5>".
                    cabecerasSemillas[++contador].setText(getResources().getString(R.string.CrisisDeCortaDuracion) + " " + mesesCorta + " " + getResources().getString(R.string.CadaXMeses) + " " + i + ", " + nombresCartas[i]);


                    // When the same card is also a long crisis, the header is overwritten with the
                    // combined text holding both periods. The second pass skips such cards, so
                    // they appear only once.
                    if(usuarioDatos.indexOf("-CrisL=" + i + " ") != -1) {
                        cabecerasSemillas[contador].setText(getResources().getString(R.string.CrisisDeCortaYLargaDuracion) + " " + mesesCorta + " " + getResources().getString(R.string.MesesYCada) + " " + aniosLarga + " " + getResources().getString(R.string.CadaXAnios) + " " + i + ", " + nombresCartas[i]);
                    }

                    cabecerasSemillas[contador].setVisibility(View.VISIBLE);
                    // Short and combined crises both use the small-dash info text. Long-only ones
                    // below use a different resource.
                    infoCabecerasSemillas[contador].setText(getResources().getString(R.string.CaminoConLineaDePuntosDiscontinuosPequenios));
                    infoCabecerasSemillas[contador].setVisibility(View.VISIBLE);
                    // The slot's image shows card i, and its companion image at contador + 10
                    // becomes visible with it.
                    imagenesCartas[contador].setImageResource(cartas[i]);
                    imagenesCartas[contador].setVisibility(View.VISIBLE);
                    imagenesCartas[contador+10].setVisibility(View.VISIBLE);
                    // The description view gets the crisis text for card i, while infoCartas gets
                    // only the card's name.
                    txtInfoCartasSemillas[contador].setText(descripcionesCrisis[i]);
                    txtInfoCartasSemillas[contador].setVisibility(View.VISIBLE);
                    infoCartas[contador].setText(nombresCartas[i]);
                    infoCartas[contador].setVisibility(View.VISIBLE);
                    senderos[contador].setVisibility(View.VISIBLE);
                }
            }

            // Second pass: long-only crises, "-CrisL=i " without a matching "-CrisC=i ", fill the
            // slots after those used by the first pass. For example, C=5, C=9, L=9 and L=14 fill
            // slot 1 with card 5, slot 2 with card 9 (combined) and slot 3 with card 14.
            for (int i=1; i<=23; i++) {

                // Re-reads the same DatosAmpliados record on each iteration, so the value matches
                // the one used in the first pass.
                usuarioAux = "Usuario" + usuarioElegido + "DatosAmpliados";
                usuarioDatos = sharedPreferences.getString(usuarioAux, "No se ha encontrado");

                if (usuarioDatos.indexOf("-CrisL=" + i + " ") != -1 && usuarioDatos.indexOf("-CrisC=" + i + " ") == -1) {
                    // Long-only header with aniosLarga as the period, followed by the card number
                    // and name.
                    cabecerasSemillas[++contador].setText(getResources().getString(R.string.CrisisDeLargaDuracion) + " " + aniosLarga + " " + getResources().getString(R.string.CadaXAnios) + " " + i + ", " + nombresCartas[i]);
                    cabecerasSemillas[contador].setVisibility(View.VISIBLE);
                    infoCabecerasSemillas[contador].setText(getResources().getString(R.string.CaminoConLineaDePuntosDiscontinuosGrandes));
                    infoCabecerasSemillas[contador].setVisibility(View.VISIBLE);
                    imagenesCartas[contador].setImageResource(cartas[i]);
                    imagenesCartas[contador].setVisibility(View.VISIBLE);
                    imagenesCartas[contador + 10].setVisibility(View.VISIBLE);
                    txtInfoCartasSemillas[contador].setText(descripcionesCrisis[i]);
                    txtInfoCartasSemillas[contador].setVisibility(View.VISIBLE);
                    infoCartas[contador].setText(nombresCartas[i]);
                    infoCartas[contador].setVisibility(View.VISIBLE);
                    senderos[contador].setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Click handler keyed on the view id. Cases that share a body fall through to the same
     * navigation, and ids not listed are ignored.
     */
    public void onClick (View v) {

        switch (v.getId()) {

            case R.id.botonTuArbol:
                // Each navigation case starts the target activity without finishing this one, so
                // going back returns to this screen.
                intent = new Intent(this, Arbol.class);
                startActivity(intent);

                sharedPreferences = PreferenceManager.getDefaultSharedPreferences(contexto);
                break;


            case R.id.botonTusDones:

                // Gifts and mission open only with an active subscription. Otherwise both paths of
                // the "contadorUso" check open Premium.
                if(sharedPreferences.getString("Suscripcion", "Error").equals("Activada")) {
                    intent = new Intent(this, Doctorados.class);
                    startActivity(intent);
                }
                else {
                    if (sharedPreferences.contains("contadorUso")) {
                        intent = new Intent(this, Premium.class);
                    }
                    else {
                        intent = new Intent(this, Premium.class);
                    }
                    startActivity(intent);
                }


                sharedPreferences = PreferenceManager.getDefaultSharedPreferences(contexto);
                break;

            case R.id.botonTusCrisis:
                // Starts a new instance of this same screen on top of the current one.
                intent = new Intent(this, Crisis.class);
                startActivity(intent);

                sharedPreferences = PreferenceManager.getDefaultSharedPreferences(contexto);
                break;

            case R.id.botonTuKarma:

                intent = new Intent(this, Semillas.class);
                startActivity(intent);

                sharedPreferences = PreferenceManager.getDefaultSharedPreferences(contexto);
                break;

            case R.id.botonTuEnergia:

                intent = new Intent(this, Cargas.class);
                startActivity(intent);

                sharedPreferences = PreferenceManager.getDefaultSharedPreferences(contexto);
                break;

            case R.id.botonTuMision:

                // Same subscription gate as the gifts button, here leading to Mision.
                if(sharedPreferences.getString("Suscripcion", "Error").equals("Activada")) {
                    intent = new Intent(this, Mision.class);
                    startActivity(intent);
                }
                else {
                    if (sharedPreferences.contains("contadorUso")) {
                        intent = new Intent(this, Premium.class);
                    }
                    else {
                        intent = new Intent(this, Premium.class);
                    }
                    startActivity(intent);
                }

                break;

            case R.id.imagenDones:

                // The gifts image opens Semillas, the same screen as the karma button, not
                // Doctorados.
                intent = new Intent(this, Semillas.class);
                startActivity(intent);

                break;


            case R.id.imagenSobrecargas:
                intent = new Intent(this, Sobrecargas.class);
                startActivity(intent);
                break;

            case R.id.inicio:
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;

            case R.id.perfilesTexto:
            case R.id.perfiles:

            case R.id.usuario:
            case R.id.imagenUsuario:
                // All four profile views record "Crisis" under "activityHaciaPerfiles" and commit
                // it before Perfiles starts.
                sharedPreferences = PreferenceManager.getDefaultSharedPreferences(contexto);
                editor = sharedPreferences.edit();
                editor.putString("activityHaciaPerfiles", "Crisis");
                editor.commit();

                intent = new Intent(this, Perfiles.class);
                startActivity(intent);
                break;

            case R.id.informacion:

                sharedPreferences = PreferenceManager.getDefaultSharedPreferences(contexto);

                // Both branches open Premium, so the info button leads to Premium whether or not
                // "contadorUso" exists.
                if (sharedPreferences.contains("contadorUso")) {
                    intent = new Intent(this, Premium.class);
                }
                else {
                    intent = new Intent(this, Premium.class);
                }

                startActivity(intent);
                break;

            case R.id.btVolver:
            case R.id.botonRetroceder:
                // Both back views call the superclass back handling directly.
                super.onBackPressed();
                break;

            case R.id.txtMostrar:

                // With contadorMostrar at 1 the expanded intro is shown, otherwise the short one.
                // The sign flip after the check makes consecutive clicks alternate between them.
                if(contadorMostrar==1) {
                    txtMostrar.setText(Html.fromHtml(nombreUsuario + getResources().getString(R.string.CrisisIntroAmpliado)));
                }
                else {
                    txtMostrar.setText(Html.fromHtml(nombreUsuario + getResources().getString(R.string.CrisisIntro)));
                }

                contadorMostrar = contadorMostrar*(-1);
                break;

            case R.id.premiumTexto:
                // Like the info button, the premium text opens Premium on either branch.
                if (sharedPreferences.contains("contadorUso")) {
                    intent = new Intent(this, Premium.class);
                }
                else {
                    intent = new Intent(this, Premium.class);
                }
                startActivity(intent);
                break;


            case R.id.inicioTexto:
                // The start text goes to MainActivity, like the inicio button.
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);

                break;

        }
    }

}
