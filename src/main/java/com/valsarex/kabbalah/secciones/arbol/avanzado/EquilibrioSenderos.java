/*
 * Builds a screen that lists, for the selected profile, the tarot card pairs flagged as polar or
 * crossing in that profile's stored extended data. Each pair fills one of ten pre-laid-out blocks
 * with both card images, both card names and an explanatory text. onCreate first hides every
 * block, then reads the default SharedPreferences. With no stored profile it sends the user to
 * data entry, and with no selected profile it sends the user to the profile list. Otherwise it
 * parses the profile's name and icon and fills blocks in order through the shared counter
 * contador, polar pairs first and crossing pairs after them. onClick handles taps on the header,
 * the navigation buttons and the intro text, dispatching on view id.
 */
package com.valsarex.kabbalah.secciones.arbol.avanzado;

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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.valsarex.kabbalah.R;
import com.valsarex.kabbalah.mainymenusprincipales.MainActivity;
import com.valsarex.kabbalah.pago.Premium;
import com.valsarex.kabbalah.onboarding.introducedatos.MainIntroduceDatos;
import com.valsarex.kabbalah.perfiles.Perfiles;
import com.valsarex.kabbalah.secciones.arbol.Crisis;

import java.lang.reflect.Array;

/**
 * The numbered fields come in groups, one group for each display block 1 to 10: a container, a
 * header, a subtitle, three images, two card-name labels and a body text.
 */
public class EquilibrioSenderos extends AppCompatActivity {

    /**
     * Both are set only in the branch where a selected profile exists; onClick reads nombreUsuario
     * again when it toggles the intro text.
     */
    String usuarioElegido, nombreUsuario;
    /**
     * A single holder for whichever Intent is about to be started; every navigation overwrites it,
     * so it carries nothing from one click to the next.
     */
    Intent intent;
    /**
     * txtMostrar is the intro text at the top. The other numbered views belong to blocks 1 to 10
     * and are gathered into index-aligned arrays in onCreate.
     */
    TextView txtMostrar, txtMostrar02, txtMostrar03, txtCabecera1, txtInfo1, txtInfoCarta1, txtInfoCarta1y2, txtMostrar1, txtCabecera2, txtInfo2, txtInfoCarta2,
            txtInfoCarta2y2, txtMostrar2, txtCabecera3, txtInfo3, txtInfoCarta3, txtInfoCarta3y2, txtMostrar3,
            txtCabecera4, txtInfo4, txtInfoCarta4, txtInfoCarta4y2, txtMostrar4, txtCabecera5, txtInfo5, txtInfoCarta5,
            txtInfoCarta5y2, txtMostrar5, txtCabecera6, txtInfo6, txtInfoCarta6, txtInfoCarta6y2,
            txtMostrar6, txtCabecera7, txtInfo7, txtInfoCarta7, txtInfoCarta7y2, txtMostrar7,
            txtCabecera8, txtInfo8, txtInfoCarta8, txtInfoCarta8y2, txtMostrar8, txtCabecera9,
            txtInfo9, txtInfoCarta9, txtInfoCarta9y2, txtMostrar9, txtCabecera10, txtInfo10, txtInfoCarta10,
            txtInfoCarta10y2, txtMostrar10;
    /**
     * For each block there is a first card image, an imagenMayor image and a second card image
     * (the y2 variant).
     */
    ImageView imagen1, imagenMayor1, imagen1y2, imagen2, imagenMayor2, imagen2y2, imagen3, imagenMayor3, imagen3y2, imagen4, imagenMayor4,
            imagen4y2, imagen5, imagenMayor5, imagen5y2, imagen6, imagenMayor6, imagen6y2, imagen7, imagenMayor7,
            imagen7y2, imagen8, imagenMayor8, imagen8y2, imagen9, imagenMayor9, imagen9y2, imagen10, imagenMayor10, imagen10y2;
    /**
     * The ten block containers; a block is visible only while its container is visible.
     */
    LinearLayout senderos1, senderos2, senderos3, senderos4, senderos5, senderos6, senderos7, senderos8, senderos9, senderos10;
    /**
     * contadorMostrar switches between 1 and -1 to track which intro text is showing. contador
     * counts the blocks filled so far, and because it is incremented before use it is also the
     * index of the last filled block.
     */
    int contadorMostrar = 1, contador = 0;
    Button usuario, btVolver;
    /**
     * Header buttons. Like the Button fields above, they are looked up in onCreate but get no
     * listener in this class's code.
     */
    ImageButton imagenUsuario, inicio, perfiles, informacion;
    LinearLayout botonRetroceder;
    /**
     * Captured when the activity is constructed; onCreate and onClick both use it to open the
     * default SharedPreferences.
     */
    final Context contexto = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be inflated first, because every findViewById below searches it.
        // Without it each lookup would return null and the first setVisibility call would throw.
        setContentView(R.layout.activity_equilibrio_senderos);

        txtMostrar =      (TextView)findViewById(R.id.txtMostrar);
        senderos1 =         (LinearLayout)findViewById(R.id.senderos1);
        // All ten blocks start hidden. Only the blocks that the matching code fills are revealed,
        // so an unused block never shows an empty frame.
        senderos1.setVisibility(View.GONE);
        senderos2 =         (LinearLayout)findViewById(R.id.senderos2);
        senderos2.setVisibility(View.GONE);
        senderos3 =         (LinearLayout)findViewById(R.id.senderos3);
        senderos3.setVisibility(View.GONE);
        senderos4 =         (LinearLayout)findViewById(R.id.senderos4);
        senderos4.setVisibility(View.GONE);
        senderos5 =         (LinearLayout)findViewById(R.id.senderos5);
        senderos5.setVisibility(View.GONE);
        senderos6 =         (LinearLayout)findViewById(R.id.senderos6);
        senderos6.setVisibility(View.GONE);
        senderos7 =         (LinearLayout)findViewById(R.id.senderos7);
        senderos7.setVisibility(View.GONE);
        senderos8 =         (LinearLayout)findViewById(R.id.senderos8);
        senderos8.setVisibility(View.GONE);
        senderos9 =         (LinearLayout)findViewById(R.id.senderos9);
        senderos9.setVisibility(View.GONE);
        senderos10 =         (LinearLayout)findViewById(R.id.senderos10);
        senderos10.setVisibility(View.GONE);
        // Index 0 repeats block 1, so block n sits at index n. The fill loops pre-increment
        // contador and so never touch index 0. Every other per-block array below uses the same
        // padding.
        LinearLayout[] contenedoresTemporal = {senderos1, senderos1, senderos2, senderos3, senderos4, senderos5, senderos6, senderos7, senderos8, senderos9, senderos10};
        // This name refers to the same array, not to a copy.
        LinearLayout[] contenedores = contenedoresTemporal;
        txtCabecera1 =      (TextView)findViewById(R.id.txtCabecera1);
        // Each child is hidden one by one as well as its container. Making a container visible
        // later then reveals only the children that were explicitly made visible, as in the
        // fallback case, where the images stay hidden.
        txtCabecera1.setVisibility(View.GONE);
        txtInfo1 =          (TextView)findViewById(R.id.txtInfo1);
        txtInfo1.setVisibility(View.GONE);
        imagen1 =           (ImageView)findViewById(R.id.imagen1342);
        imagen1.setVisibility(View.GONE);
        imagenMayor1 =           (ImageView)findViewById(R.id.imagenMayor1);
        imagenMayor1.setVisibility(View.GONE);
        imagen1y2 =         (ImageView)findViewById(R.id.imagen1y2);
        imagen1y2.setVisibility(View.GONE);
        txtInfoCarta1 =     (TextView)findViewById(R.id.txtInfoCarta1);
        txtInfoCarta1.setVisibility(View.GONE);
        txtInfoCarta1y2 =   (TextView)findViewById(R.id.txtInfoCartaCentral1);
        txtInfoCarta1y2.setVisibility(View.GONE);
        txtMostrar1 =       (TextView)findViewById(R.id.txtMostrar1);
        txtMostrar1.setVisibility(View.GONE);
        txtCabecera2 =      (TextView)findViewById(R.id.txtCabecera2);
        txtCabecera2.setVisibility(View.GONE);
        txtInfo2 =          (TextView)findViewById(R.id.txtInfo2);
        txtInfo2.setVisibility(View.GONE);
        imagen2 =           (ImageView)findViewById(R.id.imagen2);
        imagen2.setVisibility(View.GONE);
        imagenMayor2 =           (ImageView)findViewById(R.id.imagenMayor2);
        imagenMayor2.setVisibility(View.GONE);
        imagen2y2 =         (ImageView)findViewById(R.id.imagen2y2);
        imagen2y2.setVisibility(View.GONE);
        txtInfoCarta2 =     (TextView)findViewById(R.id.txtInfoCarta2);
        txtInfoCarta2.setVisibility(View.GONE);
        txtInfoCarta2y2 =   (TextView)findViewById(R.id.txtInfoCarta2y2);
        txtInfoCarta2y2.setVisibility(View.GONE);
        txtMostrar2 =       (TextView)findViewById(R.id.txtMostrar2);
        txtMostrar2.setVisibility(View.GONE);
        txtCabecera3 =      (TextView)findViewById(R.id.txtCabecera3);
        txtCabecera3.setVisibility(View.GONE);
        txtInfo3 =          (TextView)findViewById(R.id.txtInfo3);
        txtInfo3.setVisibility(View.GONE);
        imagen3 =           (ImageView)findViewById(R.id.imagen3);
        imagen3.setVisibility(View.GONE);
        imagenMayor3 =           (ImageView)findViewById(R.id.imagenMayor3);
        imagenMayor3.setVisibility(View.GONE);
        imagen3y2 =         (ImageView)findViewById(R.id.imagen3y2);
        imagen3y2.setVisibility(View.GONE);
        txtInfoCarta3 =     (TextView)findViewById(R.id.txtInfoCarta3);
        txtInfoCarta3.setVisibility(View.GONE);
        txtInfoCarta3y2 =   (TextView)findViewById(R.id.txtInfoCarta3y2);
        txtInfoCarta3y2.setVisibility(View.GONE);
        // Block 3's body text is bound to the layout id txtAmor rather than a numbered id, so a
        // rename in the layout has to be mirrored here.
        txtMostrar3 =       (TextView)findViewById(R.id.txtAmor);
        txtMostrar3.setVisibility(View.GONE);
        txtCabecera4 =      (TextView)findViewById(R.id.txtCabecera4);
        txtCabecera4.setVisibility(View.GONE);
        txtInfo4 =          (TextView)findViewById(R.id.txtInfo4);
        txtInfo4.setVisibility(View.GONE);
        imagen4 =           (ImageView)findViewById(R.id.imagen4);
        imagen4.setVisibility(View.GONE);
        imagenMayor4 =           (ImageView)findViewById(R.id.imagenMayor4);
        imagenMayor4.setVisibility(View.GONE);
        imagen4y2 =         (ImageView)findViewById(R.id.imagen4y2);
        imagen4y2.setVisibility(View.GONE);
        txtInfoCarta4 =     (TextView)findViewById(R.id.txtInfoCarta4);
        txtInfoCarta4.setVisibility(View.GONE);
        txtInfoCarta4y2 =   (TextView)findViewById(R.id.txtInfoCarta4y2);
        txtInfoCarta4y2.setVisibility(View.GONE);
        txtMostrar4 =       (TextView)findViewById(R.id.txtMostrar4);
        txtMostrar4.setVisibility(View.GONE);
        txtCabecera5 =      (TextView)findViewById(R.id.txtCabecera5);
        txtCabecera5.setVisibility(View.GONE);
        txtInfo5 =          (TextView)findViewById(R.id.txtInfo5);
        txtInfo5.setVisibility(View.GONE);
        imagen5 =           (ImageView)findViewById(R.id.imagen5);
        imagen5.setVisibility(View.GONE);
        imagenMayor5 =           (ImageView)findViewById(R.id.imagenMayor5);
        imagenMayor5.setVisibility(View.GONE);
        imagen5y2 =         (ImageView)findViewById(R.id.imagen5y2);
        imagen5y2.setVisibility(View.GONE);
        txtInfoCarta5 =     (TextView)findViewById(R.id.txtInfoCarta5);
        txtInfoCarta5.setVisibility(View.GONE);
        txtInfoCarta5y2 =   (TextView)findViewById(R.id.txtInfoCarta5y2);
        txtInfoCarta5y2.setVisibility(View.GONE);
        txtMostrar5 =       (TextView)findViewById(R.id.txtMostrar5);
        txtMostrar5.setVisibility(View.GONE);
        txtCabecera6 =      (TextView)findViewById(R.id.txtCabecera6);
        txtCabecera6.setVisibility(View.GONE);
        txtInfo6 =          (TextView)findViewById(R.id.txtInfo6);
        txtInfo6.setVisibility(View.GONE);
        imagen6 =           (ImageView)findViewById(R.id.imagen6);
        imagen6.setVisibility(View.GONE);
        imagenMayor6 =           (ImageView)findViewById(R.id.imagenMayor6);
        imagenMayor6.setVisibility(View.GONE);
        imagen6y2 =         (ImageView)findViewById(R.id.imagen6y2);
        imagen6y2.setVisibility(View.GONE);
        txtInfoCarta6 =     (TextView)findViewById(R.id.txtInfoCarta6);
        txtInfoCarta6.setVisibility(View.GONE);
        txtInfoCarta6y2 =   (TextView)findViewById(R.id.txtInfoCarta6y2);
        txtInfoCarta6y2.setVisibility(View.GONE);
        txtMostrar6 =       (TextView)findViewById(R.id.txtMostrar6);
        txtMostrar6.setVisibility(View.GONE);
        txtCabecera7 =      (TextView)findViewById(R.id.txtCabecera7);
        txtCabecera7.setVisibility(View.GONE);
        txtInfo7 =          (TextView)findViewById(R.id.txtInfo7);
        txtInfo7.setVisibility(View.GONE);
        imagen7 =           (ImageView)findViewById(R.id.imagen7);
        imagen7.setVisibility(View.GONE);
        imagenMayor7 =           (ImageView)findViewById(R.id.imagenMayor7);
        imagenMayor7.setVisibility(View.GONE);
        imagen7y2 =         (ImageView)findViewById(R.id.imagen7y2);
        imagen7y2.setVisibility(View.GONE);
        txtInfoCarta7 =     (TextView)findViewById(R.id.txtInfoCarta7);
        txtInfoCarta7.setVisibility(View.GONE);
        txtInfoCarta7y2 =   (TextView)findViewById(R.id.txtInfoCarta7y2);
        txtInfoCarta7y2.setVisibility(View.GONE);
        txtMostrar7 =       (TextView)findViewById(R.id.txtMostrar7);
        txtMostrar7.setVisibility(View.GONE);
        txtCabecera8 =      (TextView)findViewById(R.id.txtCabecera8);
        txtCabecera8.setVisibility(View.GONE);
        txtInfo8 =          (TextView)findViewById(R.id.txtInfo8);
        txtInfo8.setVisibility(View.GONE);
        imagen8 =           (ImageView)findViewById(R.id.imagen8);
        imagen8.setVisibility(View.GONE);
        imagenMayor8 =           (ImageView)findViewById(R.id.imagenMayor8);
        imagenMayor8.setVisibility(View.GONE);
        imagen8y2 =         (ImageView)findViewById(R.id.imagen8y2);
        imagen8y2.setVisibility(View.GONE);
        txtInfoCarta8 =     (TextView)findViewById(R.id.txtInfoCarta8);
        txtInfoCarta8.setVisibility(View.GONE);
        txtInfoCarta8y2 =   (TextView)findViewById(R.id.txtInfoCarta8y2);
        txtInfoCarta8y2.setVisibility(View.GONE);
        txtMostrar8 =       (TextView)findViewById(R.id.txtMostrar8);
        txtMostrar8.setVisibility(View.GONE);
        txtCabecera9 =      (TextView)findViewById(R.id.txtCabecera9);
        txtCabecera9.setVisibility(View.GONE);
        txtInfo9 =          (TextView)findViewById(R.id.txtInfo9);
        txtInfo9.setVisibility(View.GONE);
        imagen9 =           (ImageView)findViewById(R.id.imagen9);
        imagen9.setVisibility(View.GONE);
        imagenMayor9 =           (ImageView)findViewById(R.id.imagenMayor9);
        imagenMayor9.setVisibility(View.GONE);
        imagen9y2 =         (ImageView)findViewById(R.id.imagen9y2);
        imagen9y2.setVisibility(View.GONE);
        txtInfoCarta9 =     (TextView)findViewById(R.id.txtInfoCarta9);
        txtInfoCarta9.setVisibility(View.GONE);
        txtInfoCarta9y2 =   (TextView)findViewById(R.id.txtInfoCarta9y2);
        txtInfoCarta9y2.setVisibility(View.GONE);
        txtMostrar9 =       (TextView)findViewById(R.id.txtMostrar9);
        txtMostrar9.setVisibility(View.GONE);
        txtCabecera10 =      (TextView)findViewById(R.id.txtCabecera10);
        txtCabecera10.setVisibility(View.GONE);
        txtInfo10 =          (TextView)findViewById(R.id.txtInfo10);
        txtInfo10.setVisibility(View.GONE);
        imagen10 =           (ImageView)findViewById(R.id.imagen10);
        imagen10.setVisibility(View.GONE);
        imagenMayor10 =           (ImageView)findViewById(R.id.imagenMayor10);
        imagenMayor10.setVisibility(View.GONE);
        imagen10y2 =         (ImageView)findViewById(R.id.imagen10y2);
        imagen10y2.setVisibility(View.GONE);
        txtInfoCarta10 =     (TextView)findViewById(R.id.txtInfoCarta10);
        txtInfoCarta10.setVisibility(View.GONE);
        txtInfoCarta10y2 =   (TextView)findViewById(R.id.txtInfoCarta10y2);
        txtInfoCarta10y2.setVisibility(View.GONE);
        txtMostrar10 =       (TextView)findViewById(R.id.txtMostrar10);
        txtMostrar10.setVisibility(View.GONE);

        // Header and navigation views. They are neither hidden nor filled, except that usuario and
        // imagenUsuario later get the profile's name and icon.
        usuario =           (Button)findViewById(R.id.usuario);
        imagenUsuario =     (ImageButton)findViewById(R.id.imagenUsuario);
        btVolver =          (Button)findViewById(R.id.btVolver);
        botonRetroceder =     (LinearLayout)findViewById(R.id.botonRetroceder);
        inicio =            (ImageButton) findViewById(R.id.inicio);
        perfiles =          (ImageButton) findViewById(R.id.perfiles);
        informacion =       (ImageButton) findViewById(R.id.informacion);


        // Card drawables indexed by card number. Index 0 repeats carta1, so figuras[n] is cartaN
        // for n from 1 to 22, the same numbers the search loops produce.
        int[] figurasTemp = {R.drawable.carta1, R.drawable.carta1, R.drawable.carta2, R.drawable.carta3,
                R.drawable.carta4, R.drawable.carta5, R.drawable.carta6, R.drawable.carta7,
                R.drawable.carta8, R.drawable.carta9, R.drawable.carta10, R.drawable.carta11,
                R.drawable.carta12, R.drawable.carta13, R.drawable.carta14, R.drawable.carta15,
                R.drawable.carta16, R.drawable.carta17, R.drawable.carta18, R.drawable.carta19,
                R.drawable.carta20, R.drawable.carta21, R.drawable.carta22};
        int[] figuras = figurasTemp;
        // Header views per block, laid out like contenedores, so cabeceras[n] belongs to block n.
        TextView[] cabecerasTemp = {txtCabecera1, txtCabecera1, txtCabecera2, txtCabecera3,
                txtCabecera4, txtCabecera5, txtCabecera6, txtCabecera7,
                txtCabecera8, txtCabecera9, txtCabecera10};
        TextView[] cabeceras = cabecerasTemp;
        // Subtitles per block, with the same 1-based layout.
        TextView[] subtitulosTemp = {txtInfo1, txtInfo1, txtInfo2, txtInfo3,
                txtInfo4, txtInfo5, txtInfo6, txtInfo7,
                txtInfo8, txtInfo9, txtInfo10};
        TextView[] subtitulos = subtitulosTemp;
        ImageView[] imagenesTemp = {imagen1, imagen1, imagen2, imagen3, imagen4,
                imagen5, imagen6, imagen7, imagen8, imagen9, imagen10};
        ImageView[] imagenes = imagenesTemp;
        ImageView[] imagenesMayoresTemp = {imagenMayor1, imagenMayor1, imagenMayor2, imagenMayor3, imagenMayor4,
                imagenMayor5, imagenMayor6, imagenMayor7, imagenMayor8, imagenMayor9, imagenMayor10};
        ImageView[] imagenesMayores = imagenesMayoresTemp;
        // Second card images per block. The loops set them from the second number of a matched
        // pair.
        ImageView[] imagenes2Temp = {imagen1y2, imagen1y2, imagen2y2, imagen3y2, imagen4y2, imagen5y2,
                imagen6y2, imagen7y2, imagen8y2, imagen9y2, imagen10y2};
        ImageView[] imagenes2 = imagenes2Temp;
        TextView[] infosCartaTemp = {txtInfoCarta1, txtInfoCarta1, txtInfoCarta2, txtInfoCarta3,
                txtInfoCarta4, txtInfoCarta5, txtInfoCarta6, txtInfoCarta7,
                txtInfoCarta8, txtInfoCarta9, txtInfoCarta10};
        TextView[] infosCarta = infosCartaTemp;
        TextView[] infosCarta2Temp = {txtInfoCarta1y2, txtInfoCarta1y2, txtInfoCarta2y2, txtInfoCarta3y2,
                txtInfoCarta4y2, txtInfoCarta5y2, txtInfoCarta6y2, txtInfoCarta7y2,
                txtInfoCarta8y2, txtInfoCarta9y2, txtInfoCarta10y2};
        TextView[] infosCarta2 = infosCarta2Temp;
        // Body text per block. The loops fill it from the polar or crossing tables.
        TextView[] mostradosTemp = {txtMostrar1, txtMostrar1, txtMostrar2, txtMostrar3, txtMostrar4, txtMostrar5,
                txtMostrar6, txtMostrar7, txtMostrar8, txtMostrar9, txtMostrar10};
        TextView[] mostrados = mostradosTemp;

        // Profile icons indexed by the number stored after "-imagen=". Index 0 is avatar_1, 1 to
        // 27 are the letter icons a to z with enie after n, and 28 to 33 are avatar_1 to avatar_6.
        // A stored number outside 0 to 33 makes the lookup throw ArrayIndexOutOfBoundsException.
        int[] iconos = {R.drawable.avatar_1, R.drawable.iconoletra_a, R.drawable.iconoletra_b, R.drawable.iconoletra_c,
                R.drawable.iconoletra_d, R.drawable.iconoletra_e, R.drawable.iconoletra_f, R.drawable.iconoletra_g,
                R.drawable.iconoletra_h, R.drawable.iconoletra_i, R.drawable.iconoletra_j, R.drawable.iconoletra_k,
                R.drawable.iconoletra_l, R.drawable.iconoletra_m, R.drawable.iconoletra_n, R.drawable.iconoletra_enie,
                R.drawable.iconoletra_o, R.drawable.iconoletra_p, R.drawable.iconoletra_q, R.drawable.iconoletra_r,
                R.drawable.iconoletra_s, R.drawable.iconoletra_t, R.drawable.iconoletra_u, R.drawable.iconoletra_v,
                R.drawable.iconoletra_w, R.drawable.iconoletra_x, R.drawable.iconoletra_y, R.drawable.iconoletra_z,
                R.drawable.avatar_1, R.drawable.avatar_2, R.drawable.avatar_3, R.drawable.avatar_4, R.drawable.avatar_5,
                R.drawable.avatar_6};
        // Profiles are stored under the keys Usuario1DatosBasicos to Usuario5DatosBasicos. A
        // missing key reads as "0", the same as a slot stored as "0".
        final SharedPreferences usuarios = PreferenceManager.getDefaultSharedPreferences(contexto);
        // No profile exists only when all five slots read "0".
        if (usuarios.getString("Usuario1DatosBasicos", "0").equals("0") && usuarios.getString("Usuario2DatosBasicos", "0").equals("0") &&
                usuarios.getString("Usuario3DatosBasicos", "0").equals("0") && usuarios.getString("Usuario4DatosBasicos", "0").equals("0") &&
                usuarios.getString("Usuario5DatosBasicos", "0").equals("0")) {
            SharedPreferences.Editor editor = usuarios.edit();
            // activitySinUsuario is set to "1" and this screen's name is recorded under
            // activityHaciaPerfiles. commit writes synchronously, so both values are stored before
            // the data-entry screen starts.
            editor.putString("activitySinUsuario", "1");
            editor.putString("activityHaciaPerfiles", "EquilibrioSenderos");
            editor.commit();
            Toast.makeText(EquilibrioSenderos.this, getResources().getString(R.string.ToastParaEmpezar), Toast.LENGTH_LONG).show();
            // finish only marks the activity to close. onCreate goes on to the end of this branch,
            // and the if/else gives it nothing more to run.
            finish();
            intent = new Intent(EquilibrioSenderos.this, MainIntroduceDatos.class);
            startActivity(intent);
        } else if (usuarios.getString("UsuarioElegido", "0").equals("0")) {
            SharedPreferences.Editor editor = usuarios.edit();
            editor.putString("activityHaciaPerfiles", "EquilibrioSenderos");
            editor.commit();
            Toast.makeText(EquilibrioSenderos.this, getResources().getString(R.string.ToastSeleccionar), Toast.LENGTH_LONG).show();
            // Same order as above: close this screen, then open the profile list so a profile can
            // be chosen.
            finish();
            intent = new Intent(EquilibrioSenderos.this, Perfiles.class);
            startActivity(intent);
        } else {
            // Card names follow the 1-based layout of figuras. Slot 0 repeats slot 1, and slot n
            // is the name of card n, up to 22.
            String[] nombreCartasTemp = new String[23];
            nombreCartasTemp[0] = getResources().getString(R.string.ElMago); nombreCartasTemp[1] = getResources().getString(R.string.ElMago);
            nombreCartasTemp[2] = getResources().getString(R.string.LaSacerdotisa); nombreCartasTemp[3] = getResources().getString(R.string.LaEmperatriz);
            nombreCartasTemp[4] = getResources().getString(R.string.ElEmperador); nombreCartasTemp[5] = getResources().getString(R.string.ElSumoSacerdote);
            nombreCartasTemp[6] = getResources().getString(R.string.LosEnamorados); nombreCartasTemp[7] = getResources().getString(R.string.ElCarro);
            nombreCartasTemp[8] = getResources().getString(R.string.LaJusticia); nombreCartasTemp[9] = getResources().getString(R.string.ElErmitano);
            nombreCartasTemp[10] = getResources().getString(R.string.LaRuedaDeLaFortuna); nombreCartasTemp[11] = getResources().getString(R.string.LaFuerza);
            nombreCartasTemp[12] = getResources().getString(R.string.ElColgado); nombreCartasTemp[13] = getResources().getString(R.string.CartaSinNombre);
            nombreCartasTemp[14] = getResources().getString(R.string.LaTemplanza); nombreCartasTemp[15] = getResources().getString(R.string.ElDiablo);
            nombreCartasTemp[16] = getResources().getString(R.string.LaTorre); nombreCartasTemp[17] = getResources().getString(R.string.LaEstrella);
            nombreCartasTemp[18] = getResources().getString(R.string.LaLuna); nombreCartasTemp[19] = getResources().getString(R.string.ElSol);
            nombreCartasTemp[20] = getResources().getString(R.string.ElJuicioFinal); nombreCartasTemp[21] = getResources().getString(R.string.ElMundo);
            nombreCartasTemp[22] = getResources().getString(R.string.ElLoco);
            final String[] nombresCartas = nombreCartasTemp;
            // A 23 by 23 table of polar texts, indexed as [first card][second card]. Only the
            // pairs listed below get text; every other entry stays null.
            String[][] secundariosPolares = (String[][]) Array.newInstance(String.class, 23, 23);
            secundariosPolares[22][1] = getResources().getString(R.string.SenderosPolares22_1);
            secundariosPolares[22][6] = getResources().getString(R.string.SenderosPolares22_6);
            secundariosPolares[1][22] = getResources().getString(R.string.SenderosPolares1_22);
            secundariosPolares[1][4] = getResources().getString(R.string.SenderosPolares1_4);
            secundariosPolares[3][8] = getResources().getString(R.string.SenderosPolares3_8);
            secundariosPolares[4][1] = getResources().getString(R.string.SenderosPolares4_1);
            secundariosPolares[4][6] = getResources().getString(R.string.SenderosPolares4_6);
            secundariosPolares[5][7] = getResources().getString(R.string.SenderosPolares5_7);
            secundariosPolares[5][10] = getResources().getString(R.string.SenderosPolares5_10);
            secundariosPolares[6][22] = getResources().getString(R.string.SenderosPolares6_22);
            secundariosPolares[6][4] = getResources().getString(R.string.SenderosPolares6_4);
            secundariosPolares[7][5] = getResources().getString(R.string.SenderosPolares7_5);
            secundariosPolares[7][12] = getResources().getString(R.string.SenderosPolares7_12);
            secundariosPolares[8][3] = getResources().getString(R.string.SenderosPolares8_3);
            secundariosPolares[8][16] = getResources().getString(R.string.SenderosPolares8_16);
            secundariosPolares[9][11] = getResources().getString(R.string.SenderosPolares9_11);
            secundariosPolares[9][15] = getResources().getString(R.string.SenderosPolares9_15);
            secundariosPolares[9][13] = getResources().getString(R.string.SenderosPolares9_13);
            secundariosPolares[10][12] = getResources().getString(R.string.SenderosPolares10_12);
            secundariosPolares[10][5] = getResources().getString(R.string.SenderosPolares10_5);
            secundariosPolares[11][9] = getResources().getString(R.string.SenderosPolares11_9);
            secundariosPolares[11][13] = getResources().getString(R.string.SenderosPolares11_13);
            secundariosPolares[11][15] = getResources().getString(R.string.SenderosPolares11_15);
            secundariosPolares[12][10] = getResources().getString(R.string.SenderosPolares12_10);
            secundariosPolares[12][7] = getResources().getString(R.string.SenderosPolares12_7);
            secundariosPolares[13][9] = getResources().getString(R.string.SenderosPolares13_9);
            secundariosPolares[13][11] = getResources().getString(R.string.SenderosPolares13_11);
            secundariosPolares[13][15] = getResources().getString(R.string.SenderosPolares13_15);
            secundariosPolares[15][9] = getResources().getString(R.string.SenderosPolares15_9);
            secundariosPolares[15][11] = getResources().getString(R.string.SenderosPolares15_11);
            secundariosPolares[15][13] = getResources().getString(R.string.SenderosPolares15_13);
            secundariosPolares[16][8] = getResources().getString(R.string.SenderosPolares16_8);
            secundariosPolares[17][19] = getResources().getString(R.string.SenderosPolares17_19);
            secundariosPolares[18][20] = getResources().getString(R.string.SenderosPolares18_20);
            secundariosPolares[19][17] = getResources().getString(R.string.SenderosPolares19_17);
            secundariosPolares[20][18] = getResources().getString(R.string.SenderosPolares20_18);
            // Crossing texts use the same [first][second] indexing. Each pair given here is stored
            // in both orders, for example [2][3] and [3][2].
            String[][] secundariosCruces = (String[][]) Array.newInstance(String.class, 23, 23);
            secundariosCruces[2][3] = getResources().getString(R.string.SenderosCruce2_3);
            secundariosCruces[3][2] = getResources().getString(R.string.SenderosCruce3_2);
            secundariosCruces[4][8] = getResources().getString(R.string.SenderosCruce4_8);
            secundariosCruces[8][4] = getResources().getString(R.string.SenderosCruce8_4);
            secundariosCruces[2][8] = getResources().getString(R.string.SenderosCruce2_8);
            secundariosCruces[8][2] = getResources().getString(R.string.SenderosCruce8_2);
            secundariosCruces[6][8] = getResources().getString(R.string.SenderosCruce6_8);
            secundariosCruces[8][6] = getResources().getString(R.string.SenderosCruce8_6);
            secundariosCruces[14][16] = getResources().getString(R.string.SenderosCruce14_16);
            secundariosCruces[16][14] = getResources().getString(R.string.SenderosCruce16_14);

            // The fallback value cannot come back here, because the else-if above already required
            // UsuarioElegido to be present and not "0".
            usuarioElegido = usuarios.getString("UsuarioElegido", "No se ha encontrado");
            // The selected number picks which profile entry is read: for example, "2" reads
            // Usuario2DatosBasicos.
            String datosBasicosUsuario = usuarios.getString("Usuario" + usuarioElegido + "DatosBasicos", "No se ha encontrado");
            // 8 is the length of both markers "-nombre=" and "-imagen=", so adding it to the
            // result of indexOf moves past the marker to the start of the value.
            int inicioNombreUsuario = 8, inicioImagenUsuario = 8;
            // For stored data such as "-nombre=Ana -imagen=3 -x", this yields "Ana -imagen=3 -x".
            // The next line cuts it at the first " -", leaving "Ana".
            nombreUsuario = datosBasicosUsuario.substring(datosBasicosUsuario.indexOf("-nombre=") + inicioNombreUsuario);
            // If no " -" follows the name, indexOf returns -1 and substring(0, -1) throws
            // StringIndexOutOfBoundsException, so the stored format must close every value with "
            // -".
            nombreUsuario = nombreUsuario.substring(0, nombreUsuario.indexOf(" -"));
            String imagenLetraUsuario = datosBasicosUsuario.substring(datosBasicosUsuario.indexOf("-imagen=") + inicioImagenUsuario);
            // The icon value is parsed the same way: with the example above, "3 -x" becomes "3",
            // which selects iconos[3], the letter c icon.
            String ajustIconoUsuario = imagenLetraUsuario.substring(0, imagenLetraUsuario.indexOf(" -"));
            // The name and the resource string are joined and parsed as HTML, so any markup in
            // them is rendered rather than shown as text.
            txtMostrar.setText(Html.fromHtml(nombreUsuario + getResources().getString(R.string.EquilibrioSenderosIntro))); usuario.setText(nombreUsuario);
            imagenes[1].setImageResource(figuras[1]);
            // parseInt throws NumberFormatException if the stored icon value is not a plain
            // integer.
            imagenUsuario.setImageResource(iconos[Integer.parseInt(ajustIconoUsuario)]);
            // The extended data holds the pair markers, such as "-Polar=a-b " and "-Cruc=a-b ",
            // that the loops below search for.
            String datosAmpliadosUsuario = usuarios.getString("Usuario" + usuarioElegido + "DatosAmpliados", "No se ha encontrado");
            System.out.println("PolaridadesOk: " + datosAmpliadosUsuario);

            // Either loop sets this on any match. It stays false only when no pair at all is
            // found, and then the fallback block is shown.
            boolean polaresEncontrados = false;
            // Every ordered pair from 1-1 to 22-22 is tried, 484 searches per loop, in ascending
            // order of the first number and then the second. This order fixes which block each
            // pair lands in.
            for (int dato1 = 1; dato1 <= 22; dato1++) {
                for (int dato2 = 1; dato2 <= 22; dato2++) {
                    // The "=" before the first number and the space after the second anchor the
                    // numbers: "-Polar=1-2 " does not match inside "-Polar=1-22 ", and "-Polar=1-"
                    // does not match inside "-Polar=11-". A pair repeated in the data still fills
                    // only one block, because each pair is tested once.
                    if (datosAmpliadosUsuario.indexOf("-Polar=" + dato1 + "-" + dato2 + " ") != -1) {
                        // The first match fills block 1. The counter is shared with the crossing
                        // loop and only indices 1 to 10 exist, so an eleventh match overall would
                        // throw ArrayIndexOutOfBoundsException.
                        contador++;
                        // The header joins three resource strings with both numbers and names. For
                        // pair 1-22 it reads: the Polar string, " 1, ", the name of card 1, the
                        // middle string, " 22, ", the name of card 22, then the polar ending.
                        cabeceras[contador].setText(getResources().getString(R.string.EquilibrioSenderosPolar) + " " + dato1 + ", " + nombresCartas[dato1] +
                                getResources().getString(R.string.EquilibrioSenderosTieneMuchaMas) + " " + dato2 + ", " + nombresCartas[dato2] + getResources().getString(R.string.EquilibrioSenderosRespectoPolar));
                        cabeceras[contador].setVisibility(View.VISIBLE);
                        // Every filled block gets the same subtitle; only the header, the images,
                        // the names and the body text vary by pair.
                        subtitulos[contador].setText(getResources().getString(R.string.EquilibriSenderosSubtitulo));
                        subtitulos[contador].setVisibility(View.VISIBLE);
                        // The first card's image comes from dato1 and the second card's image,
                        // below, from dato2, so the images keep the order of the pair.
                        imagenes[contador].setImageResource(figuras[dato1]);
                        imagenes[contador].setVisibility(View.VISIBLE);
                        // The imagenMayor view gets no image here; only its visibility changes, so
                        // it shows whatever the layout sets.
                        imagenesMayores[contador].setVisibility(View.VISIBLE);
                        imagenes2[contador].setImageResource(figuras[dato2]);
                        imagenes2[contador].setVisibility(View.VISIBLE);
                        // Body text comes from the polar table at [dato1][dato2]. A flagged pair
                        // that is not listed there gets null.
                        mostrados[contador].setText(secundariosPolares[dato1][dato2]);
                        mostrados[contador].setVisibility(View.VISIBLE);
                        // The two labels repeat the card names under the matching images.
                        infosCarta[contador].setText(nombresCartas[dato1]);
                        infosCarta[contador].setVisibility(View.VISIBLE);
                        infosCarta2[contador].setText(nombresCartas[dato2]);
                        infosCarta2[contador].setVisibility(View.VISIBLE);
                        // The container is made visible after its children are set.
                        contenedores[contador].setVisibility(View.VISIBLE);
                        polaresEncontrados = true;
                    }
                }
            }
            // Crossing pairs are scanned only after all polar pairs and continue from the current
            // contador, so they take the blocks that follow the polar ones.
            for (int dato1 = 1; dato1 <= 22; dato1++) {
                for (int dato2 = 1; dato2 <= 22; dato2++) {
                    // The same anchoring as the polar search, with the "-Cruc=" marker instead.
                    if (datosAmpliadosUsuario.indexOf("-Cruc=" + dato1 + "-" + dato2 + " ") != -1) {
                        contador++;
                        // The header is built from the same pieces as in the polar case, except
                        // that the ending uses the crossing string.
                        cabeceras[contador].setText(getResources().getString(R.string.EquilibrioSenderosPolar) + " " + dato1 + ", " + nombresCartas[dato1] +
                                getResources().getString(R.string.EquilibrioSenderosTieneMuchaMas) + " " + dato2 + ", " + nombresCartas[dato2] + getResources().getString(R.string.EquilibrioSenderosRespectoCruce));
                        cabeceras[contador].setVisibility(View.VISIBLE);
                        subtitulos[contador].setText(getResources().getString(R.string.EquilibriSenderosSubtitulo));
                        subtitulos[contador].setVisibility(View.VISIBLE);
                        imagenes[contador].setImageResource(figuras[dato1]);
                        imagenes[contador].setVisibility(View.VISIBLE);
                        imagenesMayores[contador].setVisibility(View.VISIBLE);
                        imagenes2[contador].setImageResource(figuras[dato2]);
                        imagenes2[contador].setVisibility(View.VISIBLE);
                        // Body text comes from the crossing table, which has entries for only five
                        // pairs, each in both orders. Any other flagged crossing pair gets null.
                        mostrados[contador].setText(secundariosCruces[dato1][dato2]);
                        mostrados[contador].setVisibility(View.VISIBLE);
                        infosCarta[contador].setText(nombresCartas[dato1]);
                        infosCarta[contador].setVisibility(View.VISIBLE);
                        infosCarta2[contador].setText(nombresCartas[dato2]);
                        infosCarta2[contador].setVisibility(View.VISIBLE);
                        contenedores[contador].setVisibility(View.VISIBLE);
                        // A crossing match also counts as a found pair, so crossing matches alone
                        // are enough to skip the fallback.
                        polaresEncontrados = true;
                    }
                }
            }
            // Fallback when neither loop matched. Block 1 shows a fixed title, subtitle and body,
            // while its images and name labels stay hidden from the initial pass.
            if (polaresEncontrados == false) {
                // contador is still 0 at this point, so setting it to 1 selects block 1, as a
                // first increment would.
                contador = 1;
                cabeceras[contador].setText(getResources().getString(R.string.SinEquilibriSenderosTitulo));
                cabeceras[contador].setVisibility(View.VISIBLE);
                subtitulos[contador].setText(getResources().getString(R.string.SinEquilibrioSenderosSubtitulo));
                subtitulos[contador].setVisibility(View.VISIBLE);
                mostrados[contador].setText(getResources().getString(R.string.SinEquilibrioSenderosContenido));
                mostrados[contador].setVisibility(View.VISIBLE);
                contenedores[contador].setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Dispatches on the id of the tapped view; any id not listed falls through to default and does
     * nothing. Navigation cases start the target screen without finishing this one.
     */
    public void onClick(View v){
        switch (v.getId()){
            case R.id.inicioTexto:
            case R.id.inicio:
                // Returns to the main screen as a new activity on top of this one.
                intent = new Intent(EquilibrioSenderos.this, MainActivity.class);
                startActivity(intent);
                break;
            case R.id.perfilesTexto:
            case R.id.perfiles:
            case R.id.imagenUsuario:
            case R.id.usuario:
                // Records this screen under activityHaciaPerfiles before the profile list opens,
                // just as when no profile is selected.
                SharedPreferences usuarios0 = PreferenceManager.getDefaultSharedPreferences(contexto);
                SharedPreferences.Editor editor0 = usuarios0.edit();
                editor0.putString("activityHaciaPerfiles", "EquilibrioSenderos");
                editor0.commit();
                intent = new Intent(EquilibrioSenderos.this, Perfiles.class);
                startActivity(intent);
                break;
            case R.id.premiumTexto:
            // Both the text and the icon open the Premium screen.
            case R.id.informacion:
                if (PreferenceManager.getDefaultSharedPreferences(contexto).contains("contadorUso")){
                    intent = new Intent(EquilibrioSenderos.this, Premium.class);
                } else {intent = new Intent(EquilibrioSenderos.this, Premium.class);}
                startActivity(intent);
                break;
            case R.id.botonRetroceder:
            case R.id.btVolver:
                // This class defines no onBackPressed, so this is the ordinary back handling of
                // AppCompatActivity, which closes this screen.
                EquilibrioSenderos.super.onBackPressed();
                break;
            case R.id.txtMostrar:
                // At 1 the expanded intro is shown, otherwise the short one. Multiplying by -1
                // flips the state, so starting from the short text set in onCreate, taps alternate
                // between expanded and short.
                if(contadorMostrar == 1){
                    txtMostrar.setText(Html.fromHtml(nombreUsuario + getResources().getString(R.string.EquilibrioSenderosIntroAmpliado)));
                }else{txtMostrar.setText(Html.fromHtml(nombreUsuario + getResources().getString(R.string.EquilibrioSenderosIntro)));}
                contadorMostrar *= -1;
                break;
            case R.id.botonTuKarma:
            // Two different ids lead to the same Sobrecargas screen.
            case R.id.botonSobrecargas:
                intent = new Intent(EquilibrioSenderos.this, Sobrecargas.class);
                startActivity(intent);
                break;
            case R.id.botonEquilibrioCaminos:
                // Starts a new instance of this same screen on top of the current one. Its
                // onCreate runs again and reads the preferences afresh.
                intent = new Intent(EquilibrioSenderos.this, EquilibrioSenderos.class);
                startActivity(intent);
                break;
            case R.id.botonEquilibrioEsferas:
                // Opens EquilibrioCargas, another screen in this package.
                intent = new Intent(EquilibrioSenderos.this, EquilibrioCargas.class);
                startActivity(intent);
                break;
            case R.id.botonFlujosEnergeticos:
                // Opens FlujosGeneral, also in this package.
                intent = new Intent(EquilibrioSenderos.this, FlujosGeneral.class);
                startActivity(intent);
                break;
            case R.id.botonTusDones:
                // Opens the Crisis screen imported from the parent arbol package.
                intent = new Intent(EquilibrioSenderos.this, Crisis.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
