/*
 * Shows, for the profile chosen in the default SharedPreferences, each stored pair of a strong and
 * a weak sefira, one pair per card ("esfera"). Each card gives both sefirot's loads as
 * "load/maximum" and a signed percentage measured against that maximum. onCreate looks up every
 * view and hides it, then builds parallel arrays indexed by sefira or card number 1 to 10. It then
 * either redirects (no profile exists, or none is chosen) or parses the profile's strings and
 * reveals one card per pair, falling back to a single explanatory card when no pair is stored.
 * onClick handles the screen's taps: it toggles the intro between short and extended text and
 * opens the related screens.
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
import com.valsarex.kabbalah.secciones.arbol.Arbol;
import com.valsarex.kabbalah.secciones.arbol.Cargas;
import com.valsarex.kabbalah.secciones.arbol.Crisis;

public class EquilibrioCargas extends AppCompatActivity {

    ImageButton inicio;
    ImageButton perfiles;
    LinearLayout layoutFin;
    ImageButton informacion;
    Button usuario;
    ImageButton imagenUsuario;
    /**
     * Profile number read from "UsuarioElegido". It is concatenated into keys such as
     * "Usuario"+number+"DatosBasicos" and "Usuario"+number+"DatosAmpliados".
     */
    String usuarioElegido;
    /**
     * Holds 1 or -1 and flips on each tap of txtMostrar. At 1 the next tap shows the extended
     * intro; at -1 it shows the short one.
     */
    int contadorMostrar = 1;

    /**
     * Each group has one widget per card, numbered 1 to 10. onCreate gathers every group into an
     * array, so card k can be filled through index k.
     */
    TextView txtCabecera1,txtCabecera2,txtCabecera3,txtCabecera4,txtCabecera5,txtCabecera6,txtCabecera7,txtCabecera8,txtCabecera9,txtCabecera10;
    TextView txtInfo1,txtInfo2,txtInfo3,txtInfo4,txtInfo5,txtInfo6,txtInfo7,txtInfo8,txtInfo9, txtInfo10;
    /**
     * Plain-numbered widgets belong to the first sefira x of a pair and the "y2" widgets to the
     * second sefira y. The parsing loop fills both halves of a card in the same iteration.
     */
    TextView txtNombreSefira1,txtNombreSefira1y2,txtNombreSefira2,txtNombreSefira2y2,txtNombreSefira3,txtNombreSefira3y2,txtNombreSefira4,txtNombreSefira4y2,txtNombreSefira5,txtNombreSefira5y2,txtNombreSefira6,txtNombreSefira6y2,txtNombreSefira7,txtNombreSefira7y2,txtNombreSefira8,txtNombreSefira8y2,txtNombreSefira9,txtNombreSefira9y2,txtNombreSefira10,txtNombreSefira10y2;
    ImageView imagen1,imagen1y2,imagenMayor1,imagen2,imagen2y2,imagenMayor2,imagen3,imagen3y2,imagenMayor3,imagen4,imagen4y2,imagenMayor4,imagen5,imagen5y2,imagenMayor5,imagen6,imagen6y2,imagenMayor6,imagen7,imagen7y2,imagenMayor7,imagen8,imagen8y2,imagenMayor8,imagen9,imagen9y2,imagenMayor9,imagen10,imagen10y2,imagenMayor10;
    TextView txtInfoCarta1,txtInfoCarta1y2,txtInfoCarta2,txtInfoCarta2y2,txtInfoCarta3,txtInfoCarta3y2,txtInfoCarta4,txtInfoCarta4y2,txtInfoCarta5,txtInfoCarta5y2,txtInfoCarta6,txtInfoCarta6y2,txtInfoCarta7,txtInfoCarta7y2,txtInfoCarta8,txtInfoCarta8y2,txtInfoCarta9,txtInfoCarta9y2,txtInfoCarta10,txtInfoCarta10y2;
    TextView txtMostrar1,txtMostrar2,txtMostrar3,txtMostrar4,txtMostrar5,txtMostrar6,txtMostrar7,txtMostrar8,txtMostrar9,txtMostrar10;
    TextView txtPorcentajeCarga1,txtPorcentajeCarga1y2,txtPorcentajeCarga2,txtPorcentajeCarga2y2,txtPorcentajeCarga3,txtPorcentajeCarga3y2,txtPorcentajeCarga4,txtPorcentajeCarga4y2,txtPorcentajeCarga5,txtPorcentajeCarga5y2,txtPorcentajeCarga6,txtPorcentajeCarga6y2,txtPorcentajeCarga7,txtPorcentajeCarga7y2,txtPorcentajeCarga8,txtPorcentajeCarga8y2,txtPorcentajeCarga9,txtPorcentajeCarga9y2,txtPorcentajeCarga10,txtPorcentajeCarga10y2;
    TextView txtCarga1,txtCarga1y2,txtCarga2,txtCarga2y2,txtCarga3,txtCarga3y2,txtCarga4,txtCarga4y2,txtCarga5,txtCarga5y2,txtCarga6,txtCarga6y2,txtCarga7,txtCarga7y2,txtCarga8,txtCarga8y2,txtCarga9,txtCarga9y2,txtCarga10,txtCarga10y2;
    /**
     * esfera1..esfera10 are the card containers; a card's content is only seen once its container
     * is made VISIBLE.
     */
    LinearLayout esfera1,esfera2,esfera3,esfera4,esfera5,esfera6,esfera7,esfera8,esfera9,esfera10,botonRetroceder;
    /**
     * Number of cards filled so far. It is also the index of the card being filled, so it starts
     * at 0 and is incremented before use, which puts the first pair in card 1.
     */
    int contador=0;
    /**
     * The activity itself, used as the Context for PreferenceManager here and in onClick.
     */
    final Context contexto=this;
    /**
     * Name parsed from the profile's basic data. onClick prepends it to the intro text; it stays
     * null if onCreate redirected before parsing.
     */
    String nombreUsuario;
    Button btVolver;
    TextView txtMostrar,txtMostrar02,txtMostrar03;
    /**
     * Shared by every navigation branch; each branch assigns a fresh Intent before calling
     * startActivity.
     */
    Intent intent;

    /**
     * The screen is built once here, and no other method in this class rereads the preferences or
     * refills the cards.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call below, or every lookup would
        // return null.
        setContentView(R.layout.activity_equilibrio_cargas);
        txtMostrar=findViewById(R.id.txtMostrar);
        //Obtenemos los componentes necesarios
        esfera1 = findViewById(R.id.esfera1);
        // Every card widget starts GONE. The pair loop makes visible only the widgets of the cards
        // it fills, so unused cards take no space in the layout.
        esfera1.setVisibility(View.GONE);
        esfera2 = findViewById(R.id.esfera2);
        esfera2.setVisibility(View.GONE);
        esfera3 = findViewById(R.id.esfera3);
        esfera3.setVisibility(View.GONE);
        esfera4 = findViewById(R.id.esfera4);
        esfera4.setVisibility(View.GONE);
        esfera5 = findViewById(R.id.esfera5);
        esfera5.setVisibility(View.GONE);
        esfera6 = findViewById(R.id.esfera6);
        esfera6.setVisibility(View.GONE);
        esfera7 = findViewById(R.id.esfera7);
        esfera7.setVisibility(View.GONE);
        esfera8 = findViewById(R.id.esfera8);
        esfera8.setVisibility(View.GONE);
        esfera9 = findViewById(R.id.esfera9);
        esfera9.setVisibility(View.GONE);
        esfera10 = findViewById(R.id.esfera10);
        esfera10.setVisibility(View.GONE);
        // Index 0 repeats entry 1 so that index k addresses card k. The drawable and string tables
        // below use the same padding, so a sefira number from 1 to 10 can index them directly.
        LinearLayout[] esferas={esfera1,esfera1,esfera2,esfera3,esfera4,esfera5,esfera6,esfera7,esfera8,esfera9,esfera10};
        txtCabecera1 = findViewById(R.id.txtCabecera1);
        txtCabecera1.setVisibility(View.GONE);

        txtInfo1 = findViewById(R.id.txtInfo1);
        txtInfo1.setVisibility(View.GONE);

        imagen1 = findViewById(R.id.imagen1);
        imagen1.setVisibility(View.GONE);

        imagenMayor1 = findViewById(R.id.imagenMayor1);
        imagenMayor1.setVisibility(View.GONE);

        imagen1y2 = findViewById(R.id.imagen1y2);
        imagenMayor1 = findViewById(R.id.imagenMayor1);
        imagenMayor1.setVisibility(View.GONE);
        imagen1y2.setVisibility(View.GONE);

        txtInfoCarta1 = findViewById(R.id.txtInfoCarta1);
        txtInfoCarta1.setVisibility(View.GONE);

        txtInfoCarta1y2 = findViewById(R.id.txtInfoCarta1y2);
        txtInfoCarta1y2.setVisibility(View.GONE);

        txtMostrar1 = findViewById(R.id.txtMostrar1);
        txtMostrar1.setVisibility(View.GONE);

        txtPorcentajeCarga1 = findViewById(R.id.txtPorcentajeCarga1);
        txtPorcentajeCarga1.setVisibility(View.GONE);

        txtCarga1 = findViewById(R.id.txtCarga1);
        txtCarga1.setVisibility(View.GONE);

        txtPorcentajeCarga1y2 = findViewById(R.id.txtPorcentajeCarga1y2);
        txtPorcentajeCarga1y2.setVisibility(View.GONE);

        txtCarga1y2 = findViewById(R.id.txtCarga1y2);
        txtCarga1y2.setVisibility(View.GONE);

        txtCabecera2 = findViewById(R.id.txtCabecera2);
        txtCabecera2.setVisibility(View.GONE);

        txtInfo2 = findViewById(R.id.txtInfo2);
        txtInfo2.setVisibility(View.GONE);

        imagen2 = findViewById(R.id.imagen2);
        imagen2.setVisibility(View.GONE);

        imagenMayor2 = findViewById(R.id.imagenMayor2);
        imagenMayor2.setVisibility(View.GONE);

        imagen2y2 = findViewById(R.id.imagen2y2);
        imagen2y2.setVisibility(View.GONE);

        txtInfoCarta2 = findViewById(R.id.txtInfoCarta2);
        txtInfoCarta2.setVisibility(View.GONE);

        txtInfoCarta2y2 = findViewById(R.id.txtInfoCarta2y2);
        txtInfoCarta2y2.setVisibility(View.GONE);

        txtMostrar2 = findViewById(R.id.txtMostrar2);
        txtMostrar2.setVisibility(View.GONE);

        txtPorcentajeCarga2 = findViewById(R.id.txtPorcentajeCarga2);
        txtPorcentajeCarga2.setVisibility(View.GONE);

        txtCarga2 = findViewById(R.id.txtCarga2);
        txtCarga2.setVisibility(View.GONE);

        txtPorcentajeCarga2y2 = findViewById(R.id.txtPorcentajeCarga2y2);
        txtPorcentajeCarga2y2.setVisibility(View.GONE);

        txtCarga2y2 = findViewById(R.id.txtCarga2y2);
        txtCarga2y2.setVisibility(View.GONE);

        txtCabecera3 = findViewById(R.id.txtCabecera3);
        txtCabecera3.setVisibility(View.GONE);

        txtInfo3 = findViewById(R.id.txtInfo3);
        txtInfo3.setVisibility(View.GONE);

        imagen3 = findViewById(R.id.imagen3);
        imagen3.setVisibility(View.GONE);

        imagenMayor3 = findViewById(R.id.imagenMayor3);
        imagenMayor3.setVisibility(View.GONE);

        imagen3y2 = findViewById(R.id.imagen3y2);
        imagen3y2.setVisibility(View.GONE);

        txtInfoCarta3 = findViewById(R.id.txtInfoCarta3);
        txtInfoCarta3.setVisibility(View.GONE);

        txtInfoCarta3y2 = findViewById(R.id.txtInfoCarta3y2);
        txtInfoCarta3y2.setVisibility(View.GONE);

        txtMostrar3 = findViewById(R.id.txtMostrar3);
        txtMostrar3.setVisibility(View.GONE);

        txtPorcentajeCarga3 = findViewById(R.id.txtPorcentajeCarga3);
        txtPorcentajeCarga3.setVisibility(View.GONE);

        txtCarga3 = findViewById(R.id.txtCarga3);
        txtCarga3.setVisibility(View.GONE);

        txtPorcentajeCarga3y2 = findViewById(R.id.txtPorcentajeCarga3y2);
        txtPorcentajeCarga3y2.setVisibility(View.GONE);

        txtCarga3y2 = findViewById(R.id.txtCarga3y2);
        txtCarga3y2.setVisibility(View.GONE);

        txtCabecera4 = findViewById(R.id.txtCabecera4);
        txtCabecera4.setVisibility(View.GONE);

        txtInfo4 = findViewById(R.id.txtInfo4);
        txtInfo4.setVisibility(View.GONE);

        imagen4 = findViewById(R.id.imagen4);
        imagen4.setVisibility(View.GONE);

        imagenMayor4 = findViewById(R.id.imagenMayor4);
        imagenMayor4.setVisibility(View.GONE);

        imagen4y2 = findViewById(R.id.imagen4y2);
        imagen4y2.setVisibility(View.GONE);

        txtInfoCarta4 = findViewById(R.id.txtInfoCarta4);
        txtInfoCarta4.setVisibility(View.GONE);

        txtInfoCarta4y2 = findViewById(R.id.txtInfoCarta4y2);
        txtInfoCarta4y2.setVisibility(View.GONE);

        txtMostrar4 = findViewById(R.id.txtMostrar4);
        txtMostrar4.setVisibility(View.GONE);

        txtPorcentajeCarga4 = findViewById(R.id.txtPorcentajeCarga4);
        txtPorcentajeCarga4.setVisibility(View.GONE);

        txtCarga4 = findViewById(R.id.txtCarga4);
        txtCarga4.setVisibility(View.GONE);

        txtPorcentajeCarga4y2 = findViewById(R.id.txtPorcentajeCarga4y2);
        txtPorcentajeCarga4y2.setVisibility(View.GONE);

        txtCarga4y2 = findViewById(R.id.txtCarga4y2);
        txtCarga4y2.setVisibility(View.GONE);

        txtCabecera5 = findViewById(R.id.txtCabecera5);
        txtCabecera5.setVisibility(View.GONE);

        txtInfo5 = findViewById(R.id.txtInfo5);
        txtInfo5.setVisibility(View.GONE);

        imagen5 = findViewById(R.id.imagen5);
        imagen5.setVisibility(View.GONE);

        imagenMayor5 = findViewById(R.id.imagenMayor5);
        imagenMayor5.setVisibility(View.GONE);

        imagen5y2 = findViewById(R.id.imagen5y2);
        imagen5y2.setVisibility(View.GONE);

        txtInfoCarta5 = findViewById(R.id.txtInfoCarta5);
        txtInfoCarta5.setVisibility(View.GONE);

        txtInfoCarta5y2 = findViewById(R.id.txtInfoCarta5y2);
        txtInfoCarta5y2.setVisibility(View.GONE);

        txtMostrar5 = findViewById(R.id.txtMostrar5);
        txtMostrar5.setVisibility(View.GONE);

        txtPorcentajeCarga5 = findViewById(R.id.txtPorcentajeCarga5);
        txtPorcentajeCarga5.setVisibility(View.GONE);

        txtCarga5 = findViewById(R.id.txtCarga5);
        txtCarga5.setVisibility(View.GONE);

        txtPorcentajeCarga5y2 = findViewById(R.id.txtPorcentajeCarga5y2);
        txtPorcentajeCarga5y2.setVisibility(View.GONE);

        txtCarga5y2 = findViewById(R.id.txtCarga5y2);
        txtCarga5y2.setVisibility(View.GONE);

        txtCabecera6 = findViewById(R.id.txtCabecera6);
        txtCabecera6.setVisibility(View.GONE);

        txtInfo6 = findViewById(R.id.txtInfo6);
        txtInfo6.setVisibility(View.GONE);

        imagen6 = findViewById(R.id.imagen6);
        imagen6.setVisibility(View.GONE);

        imagenMayor6 = findViewById(R.id.imagenMayor6);
        imagenMayor6.setVisibility(View.GONE);

        imagen6y2 = findViewById(R.id.imagen6y2);
        imagen6y2.setVisibility(View.GONE);

        txtInfoCarta6 = findViewById(R.id.txtInfoCarta6);
        txtInfoCarta6.setVisibility(View.GONE);

        txtInfoCarta6y2 = findViewById(R.id.txtInfoCarta6y2);
        txtInfoCarta6y2.setVisibility(View.GONE);

        txtMostrar6 = findViewById(R.id.txtMostrar6);
        txtMostrar6.setVisibility(View.GONE);

        txtPorcentajeCarga6 = findViewById(R.id.txtPorcentajeCarga6);
        txtPorcentajeCarga6.setVisibility(View.GONE);

        txtCarga6 = findViewById(R.id.txtCarga6);
        txtCarga6.setVisibility(View.GONE);

        txtPorcentajeCarga6y2 = findViewById(R.id.txtPorcentajeCarga6y2);
        txtPorcentajeCarga6y2.setVisibility(View.GONE);

        txtCarga6y2 = findViewById(R.id.txtCarga6y2);
        txtCarga6y2.setVisibility(View.GONE);

        txtCabecera7 = findViewById(R.id.txtCabecera7);
        txtCabecera7.setVisibility(View.GONE);

        txtInfo7 = findViewById(R.id.txtInfo7);
        txtInfo7.setVisibility(View.GONE);

        imagen7 = findViewById(R.id.imagen7);
        imagen7.setVisibility(View.GONE);

        imagenMayor7 = findViewById(R.id.imagenMayor7);
        imagenMayor7.setVisibility(View.GONE);

        imagen7y2 = findViewById(R.id.imagen7y2);
        imagen7y2.setVisibility(View.GONE);

        txtInfoCarta7 = findViewById(R.id.txtInfoCarta7);
        txtInfoCarta7.setVisibility(View.GONE);

        txtInfoCarta7y2 = findViewById(R.id.txtInfoCarta7y2);
        txtInfoCarta7y2.setVisibility(View.GONE);

        txtMostrar7 = findViewById(R.id.txtMostrar7);
        txtMostrar7.setVisibility(View.GONE);

        txtPorcentajeCarga7 = findViewById(R.id.txtPorcentajeCarga7);
        txtPorcentajeCarga7.setVisibility(View.GONE);

        txtCarga7 = findViewById(R.id.txtCarga7);
        txtCarga7.setVisibility(View.GONE);

        txtPorcentajeCarga7y2 = findViewById(R.id.txtPorcentajeCarga7y2);
        txtPorcentajeCarga7y2.setVisibility(View.GONE);

        txtCarga7y2 = findViewById(R.id.txtCarga7y2);
        txtCarga7y2.setVisibility(View.GONE);

        txtCabecera8 = findViewById(R.id.txtCabecera8);
        txtCabecera8.setVisibility(View.GONE);

        txtInfo8 = findViewById(R.id.txtInfo8);
        txtInfo8.setVisibility(View.GONE);

        imagen8 = findViewById(R.id.imagen8);
        imagen8.setVisibility(View.GONE);

        imagenMayor8 = findViewById(R.id.imagenMayor8);
        imagenMayor8.setVisibility(View.GONE);

        imagen8y2 = findViewById(R.id.imagen8y2);
        imagen8y2.setVisibility(View.GONE);

        txtInfoCarta8 = findViewById(R.id.txtInfoCarta8);
        txtInfoCarta8.setVisibility(View.GONE);

        txtInfoCarta8y2 = findViewById(R.id.txtInfoCarta8y2);
        txtInfoCarta8y2.setVisibility(View.GONE);

        txtMostrar8 = findViewById(R.id.txtMostrar8);
        txtMostrar8.setVisibility(View.GONE);

        txtPorcentajeCarga8 = findViewById(R.id.txtPorcentajeCarga8);
        txtPorcentajeCarga8.setVisibility(View.GONE);

        txtCarga8 = findViewById(R.id.txtCarga8);
        txtCarga8.setVisibility(View.GONE);

        txtPorcentajeCarga8y2 = findViewById(R.id.txtPorcentajeCarga8y2);
        txtPorcentajeCarga8y2.setVisibility(View.GONE);

        txtCarga8y2 = findViewById(R.id.txtCarga8y2);
        txtCarga8y2.setVisibility(View.GONE);

        txtCabecera9 = findViewById(R.id.txtCabecera9);
        txtCabecera9.setVisibility(View.GONE);

        txtInfo9 = findViewById(R.id.txtInfo9);
        txtInfo9.setVisibility(View.GONE);

        imagen9 = findViewById(R.id.imagen9);
        imagen9.setVisibility(View.GONE);

        imagenMayor9 = findViewById(R.id.imagenMayor9);
        imagenMayor9.setVisibility(View.GONE);

        imagen9y2 = findViewById(R.id.imagen9y2);
        imagen9y2.setVisibility(View.GONE);

        txtInfoCarta9 = findViewById(R.id.txtInfoCarta9);
        txtInfoCarta9.setVisibility(View.GONE);

        txtInfoCarta9y2 = findViewById(R.id.txtInfoCarta9y2);
        txtInfoCarta9y2.setVisibility(View.GONE);

        txtMostrar9 = findViewById(R.id.txtMostrar9);
        txtMostrar9.setVisibility(View.GONE);

        txtPorcentajeCarga9 = findViewById(R.id.txtPorcentajeCarga9);
        txtPorcentajeCarga9.setVisibility(View.GONE);

        txtCarga9 = findViewById(R.id.txtCarga9);
        txtCarga9.setVisibility(View.GONE);

        txtPorcentajeCarga9y2 = findViewById(R.id.txtPorcentajeCarga9y2);
        txtPorcentajeCarga9y2.setVisibility(View.GONE);

        txtCarga9y2 = findViewById(R.id.txtCarga9y2);
        txtCarga9y2.setVisibility(View.GONE);

        txtCabecera10 = findViewById(R.id.txtCabecera10);
        txtCabecera10.setVisibility(View.GONE);

        txtInfo10 = findViewById(R.id.txtInfo10);
        txtInfo10.setVisibility(View.GONE);

        imagen10 = findViewById(R.id.imagen10);
        imagen10.setVisibility(View.GONE);

        imagenMayor10 = findViewById(R.id.imagenMayor10);
        imagenMayor10.setVisibility(View.GONE);

        imagen10y2 = findViewById(R.id.imagen10y2);
        imagen10y2.setVisibility(View.GONE);

        txtInfoCarta10 = findViewById(R.id.txtInfoCarta10);
        txtInfoCarta10.setVisibility(View.GONE);

        txtInfoCarta10y2 = findViewById(R.id.txtInfoCarta10y2);
        txtInfoCarta10y2.setVisibility(View.GONE);

        txtMostrar10 = findViewById(R.id.txtMostrar10);
        txtMostrar10.setVisibility(View.GONE);

        txtPorcentajeCarga10 = findViewById(R.id.txtPorcentajeCarga10);
        txtPorcentajeCarga10.setVisibility(View.GONE);

        txtCarga10 = findViewById(R.id.txtCarga10);
        txtCarga10.setVisibility(View.GONE);

        txtPorcentajeCarga10y2 = findViewById(R.id.txtPorcentajeCarga10y2);
        txtPorcentajeCarga10y2.setVisibility(View.GONE);

        txtCarga10y2 = findViewById(R.id.txtCarga10y2);
        txtCarga10y2.setVisibility(View.GONE);
        usuario = findViewById(R.id.usuario);
        imagenUsuario = findViewById(R.id.imagenUsuario);
        layoutFin = findViewById(R.id.layoutFin);
        btVolver = findViewById(R.id.btVolver);
        botonRetroceder = findViewById(R.id.botonRetroceder);
        inicio = findViewById(R.id.inicio);
        perfiles = findViewById(R.id.perfiles);
        informacion = findViewById(R.id.informacion);

        // Green drawables by sefira number, shown for the first sefira x of each pair. Index 0 is
        // padding.
        int[] imgsUnicoVerdes={R.drawable.keterverde,R.drawable.keterverde,R.drawable.jokmahverde,R.drawable.binahverde,
                R.drawable.jesedverde,R.drawable.gevurahverde,R.drawable.tiferetverde,R.drawable.netzajverde,R.drawable.hodverde,
                R.drawable.yesodverde,R.drawable.maljutverde};
        // Red drawables by sefira number, shown for the second sefira y of each pair.
        int[] imgsUnicoRojas={R.drawable.keterrojo,R.drawable.keterrojo,R.drawable.jokmahrojo,R.drawable.binahrojo,
                R.drawable.jesedrojo,R.drawable.gevurahrojo,R.drawable.tiferetrojo,R.drawable.netzajrojo,R.drawable.hodrojo,
                R.drawable.yesodrojo,R.drawable.maljutrojo};
        // From here on, element k of each view array belongs to card k, with index 0 again a copy
        // of card 1.
        TextView[] arbolTitulos={txtCabecera1,txtCabecera1,txtCabecera2,txtCabecera3,txtCabecera4,txtCabecera5,txtCabecera6,
                txtCabecera7,txtCabecera8,txtCabecera9,txtCabecera10};
        TextView[] arbolInfo={txtInfo1,txtInfo1,txtInfo2,txtInfo3,txtInfo4,txtInfo5,txtInfo6,txtInfo7,txtInfo8,txtInfo9
                , txtInfo10};
        ImageView[] imgsUnico1={imagen1,imagen1,imagen2,imagen3,imagen4,imagen5,imagen6,imagen7,imagen8,imagen9,
                imagen10};
        ImageView[] imgMayor={imagenMayor1,imagenMayor1,imagenMayor2,imagenMayor3,imagenMayor4,imagenMayor5,imagenMayor6,
                imagenMayor7,imagenMayor8,imagenMayor9,imagenMayor10};
        // Second image of each card, given the red drawable of sefira y.
        ImageView[] imgs2={imagen1y2,imagen1y2,imagen2y2,imagen3y2,imagen4y2,imagen5y2,imagen6y2,imagen7y2,imagen8y2,
                imagen9y2,imagen10y2};
        // Labels under the two images. They receive the short sefira names from
        // sefirasSinAtributo.
        TextView[] txtsUnico1={txtInfoCarta1,txtInfoCarta1,txtInfoCarta2,txtInfoCarta3,txtInfoCarta4,txtInfoCarta5,
                txtInfoCarta6,txtInfoCarta7,txtInfoCarta8,txtInfoCarta9,txtInfoCarta10};
        TextView[] txtsUnico2={txtInfoCarta1y2,txtInfoCarta1y2,txtInfoCarta2y2,txtInfoCarta3y2,txtInfoCarta4y2,
                txtInfoCarta5y2,txtInfoCarta6y2,txtInfoCarta7y2,txtInfoCarta8y2,txtInfoCarta9y2,txtInfoCarta10y2};
        TextView[] txtsMostrar={txtMostrar1,txtMostrar1,txtMostrar2,txtMostrar3,txtMostrar4,txtMostrar5,txtMostrar6,
                txtMostrar7,txtMostrar8,txtMostrar9,txtMostrar10};
        // Percentage labels for x (txtsProcentaje) and for y (txtsProcentaje2). Each gets "+n%",
        // "-n%", a sign with the infinity mark, or "N".
        TextView[] txtsProcentaje={txtPorcentajeCarga1,txtPorcentajeCarga1,txtPorcentajeCarga2,txtPorcentajeCarga3,
                txtPorcentajeCarga4,txtPorcentajeCarga5,txtPorcentajeCarga6,txtPorcentajeCarga7,txtPorcentajeCarga8,txtPorcentajeCarga9,txtPorcentajeCarga10};
        TextView[] txtsProcentaje2={txtPorcentajeCarga1y2,txtPorcentajeCarga1y2,txtPorcentajeCarga2y2,
                txtPorcentajeCarga3y2,txtPorcentajeCarga4y2,txtPorcentajeCarga5y2,txtPorcentajeCarga6y2,txtPorcentajeCarga7y2,txtPorcentajeCarga8y2,txtPorcentajeCarga9y2,txtPorcentajeCarga10y2};
        TextView[] txtsCarga={txtCarga1,txtCarga1,txtCarga2,txtCarga3,txtCarga4,txtCarga5,txtCarga6,txtCarga7
                ,txtCarga8,txtCarga9,txtCarga10};
        TextView[] txtsCarga2={txtCarga1y2,txtCarga1y2,txtCarga2y2,txtCarga3y2,txtCarga4y2,txtCarga5y2,txtCarga6y2,txtCarga7y2
                ,txtCarga8y2,txtCarga9y2,txtCarga10y2};
        /*
        Formación de textos para las esferas
         */
        String[] mayoresArcanos={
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
                getResources().getString(R.string.ElLoco)};
        // Long names with attribute, used inside the card titles and the info sentences.
        String[] sefirasConAtributo={
                getResources().getString(R.string.KeterConAtributo),
                getResources().getString(R.string.KeterConAtributo),
                getResources().getString(R.string.JokmahConAtributo),
                getResources().getString(R.string.BinahConAtributo),
                getResources().getString(R.string.JesedConAtributo),
                getResources().getString(R.string.GevurahConAtributo),
                getResources().getString(R.string.TiferetConAtributo),
                getResources().getString(R.string.NetzajConAtributo),
                getResources().getString(R.string.HodConAtributo),
                getResources().getString(R.string.YesodConAtributo),
                getResources().getString(R.string.MaljutConAtributo)};
        // Short names, used as the labels beneath the card images.
        String[] sefirasSinAtributo={
                getResources().getString(R.string.Keter),
                getResources().getString(R.string.Keter),
                getResources().getString(R.string.Jokmah),
                getResources().getString(R.string.Binah),
                getResources().getString(R.string.Jesed),
                getResources().getString(R.string.Gevurah),
                getResources().getString(R.string.Tiferet),
                getResources().getString(R.string.Netzaj),
                getResources().getString(R.string.Hod),
                getResources().getString(R.string.Yesod),
                getResources().getString(R.string.Maljut)
                };
        // Warning text per ordered pair [x][y]. Exactly ten cells are filled, each pair in both
        // orders (for example [3][2] and [2][3]); every other cell stays null.
        String[][] avisosFuertesDebiles=new String[11][11];
        avisosFuertesDebiles[3][2]=getResources().getString(R.string.SefirotFuertesDebiles3_2);
        avisosFuertesDebiles[2][3]=getResources().getString(R.string.SefirotFuertesDebiles2_3);
        avisosFuertesDebiles[5][4]=getResources().getString(R.string.SefirotFuertesDebiles5_4);
        avisosFuertesDebiles[4][5]=getResources().getString(R.string.SefirotFuertesDebiles4_5);
        avisosFuertesDebiles[8][7]=getResources().getString(R.string.SefirotFuertesDebiles8_7);
        avisosFuertesDebiles[7][8]=getResources().getString(R.string.SefirotFuertesDebiles7_8);
        avisosFuertesDebiles[9][6]=getResources().getString(R.string.SefirotFuertesDebiles9_6);
        avisosFuertesDebiles[6][9]=getResources().getString(R.string.SefirotFuertesDebiles6_9);
        avisosFuertesDebiles[1][10]=getResources().getString(R.string.SefirotFuertesDebiles1_10);
        avisosFuertesDebiles[10][1]=getResources().getString(R.string.SefirotFuertesDebiles10_1);

        // Maximum load per sefira, indexed 1 to 10, with index 0 as padding. Every percentage
        // below divides a sefira's load by its entry here.
        int[] cargasMaximas={0,3,4,4,4,4,8,5,5,4,3};
        SharedPreferences prefs=PreferenceManager.getDefaultSharedPreferences(contexto);
        // All five profile slots still at the default "0" means no profile exists. The screen
        // flags that it was reached without a profile, records its name under
        // "activityHaciaPerfiles", and sends the user to data entry.
        if(prefs.getString("Usuario1DatosBasicos","0").equals("0")&&
                prefs.getString("Usuario2DatosBasicos","0").equals("0")&&
                prefs.getString("Usuario3DatosBasicos","0").equals("0")&&
                prefs.getString("Usuario4DatosBasicos","0").equals("0")&&
                prefs.getString("Usuario5DatosBasicos","0").equals("0")){
            SharedPreferences.Editor editor=prefs.edit();
            editor.putString("activitySinUsuario","1");
            editor.putString("activityHaciaPerfiles","EquilibrioCargas");
            // commit writes synchronously, so the flags are stored before this screen closes and
            // the next one starts.
            editor.commit();
            Toast.makeText(this, getResources().getString(R.string.ToastParaEmpezar),Toast.LENGTH_LONG).show();
            // finish() only schedules the close and does not stop this method, so the intent below
            // still starts.
            this.finish();
            intent = new Intent(EquilibrioCargas.this, MainIntroduceDatos.class);
            startActivity(intent);
        }else{
            // Profiles exist but none is chosen. The screen records its name under
            // "activityHaciaPerfiles" and opens the profile list instead.
            if(prefs.getString("UsuarioElegido","0").equals("0")){
                SharedPreferences.Editor editor=prefs.edit();
                editor.putString("activityHaciaPerfiles","EquilibrioCargas");
                editor.commit();
                Toast.makeText(this, getResources().getString(R.string.ToastSeleccionar),Toast.LENGTH_LONG).show();
                this.finish();
                intent = new Intent(EquilibrioCargas.this, Perfiles.class);
                startActivity(intent);
            }else{
                // From here a chosen profile exists, and its number selects which "Usuario<n>..."
                // keys are read.
                usuarioElegido=prefs.getString("UsuarioElegido","No se ha encontrado");
                String datosAmpliadosUsuario=prefs.getString("Usuario" + usuarioElegido + "sobrecargas", "No se ha encontrado");

                // Load per sefira, indexed 1 to 10. It stays 0 for any sefira whose "-CarSef"
                // entry is not found.
                int[] sefirasSobrecargor={0,0,0,0,0,0,0,0,0,0,0};
                String datosBasicos = prefs.getString("Usuario" + usuarioElegido + "DatosBasicos", "-1");
                // Each candidate value 1 to 25 is tested with indexOf, which matches substrings.
                // For a stored "-CarSef1=12", y=1 also matches because "-CarSef1=1" is a prefix,
                // but y=12 matches later and overwrites it, so 12 wins. "-CarSef1=" is never found
                // inside "-CarSef10=", because a 0 follows the 1.
                for(int x=1;x<=10;x++){
                    for(int y=1;y<=25;y++){
                        if(datosBasicos.indexOf("-CarSef"+x+"="+y)!=-1){
                            sefirasSobrecargor[x]=y;
                            // Prints each match to standard output; the printing does not affect
                            // the result.
                            System.out.println("carguita "+x+"="+y);
                        }
                    }
                }


                /*
                CÓDIGO DE CARGA DE DATOS DEL USUARIO
                 */
                usuarioElegido=prefs.getString("UsuarioElegido","No se ha encontrado");
                // Reads the same DatosBasicos key as datosBasicos above. The name and image fields
                // are cut out of this string.
                String datosDia=prefs.getString("Usuario"+usuarioElegido+"DatosBasicos", "No se ha encontrado");
                // The name is the text after "-nombre=" up to the next " -", so a name containing
                // " -" would be cut at that point.
                String imagen = datosDia.substring(datosDia.indexOf("-nombre=") + 8);
                //EL SUBSTRING DE DATOSDIA ME PILLA DEL INDEXDE Y LE SUMA 8 PORQUE QUIERO SALTARME LA PALABRA "-nombre=" QUE TIENE 8 POSICIONES
                nombreUsuario=imagen.substring(0, imagen.indexOf(" -"));

                // The name shown on the user button is the same value that onClick puts in front
                // of the intro.
                usuario.setText(nombreUsuario);

                imagen = datosDia.substring(datosDia.indexOf("-imagen=") + 8);
                //EL SUBSTRING DE DATOSDIA ME PILLA DEL INDEXDE Y LE SUMA 8 PORQUE QUIERO SALTARME LA PALABRA "-imagen=" QUE TIENE 8 POSICIONES
                imagen = imagen.substring(0, imagen.indexOf(" -"));
                // Html.fromHtml renders any markup in the intro resource. onClick restores this
                // exact text when toggling back to the short intro.
                txtMostrar.setText(Html.fromHtml(nombreUsuario+getResources().getString(R.string.EquilibrioCargasIntro)));

                contador=0;

                /*
                Busca en los datos ampliados del usuario los pares de sefirot fuerte-débil
                y muestra cada par en su propia esfera
                 */
                datosDia=prefs.getString("Usuario"+usuarioElegido+"DatosAmpliados", "No se ha encontrado");
                // Reset again because a card index must start at 0 before the first pair is
                // placed.
                contador=0;
                // Becomes true when any pair is found. If it stays false, the no-pairs card is
                // shown instead.
                boolean hallado=false;
                // Looks for "-FuerDeb=x-y " with its trailing space, which keeps "-FuerDeb=1-1 "
                // from matching inside "-FuerDeb=1-10 ". Cards are assigned in ascending x then y
                // order, not in the order the pairs appear in the string. Each matching pair gets
                // its own card.
                for(int x=1;x<=10;x++){
                    for(int y=1;y<=10;y++){
                        if(datosDia.indexOf("-FuerDeb="+x+"-"+y+" ")!=-1){
                            // Incrementing first means the first pair fills card 1, matching the
                            // padded arrays.
                            contador++;
                            // Title with sefira x in the "stronger" phrase and sefira y in the
                            // second phrase, both taken from the long names.
                            arbolTitulos[contador].setText(getResources().getString(R.string.EquilibrioEsferasMasFuerte1)+" "+sefirasConAtributo[x]+" "+
                                    getResources().getString(R.string.EquilibrioEsferasMasFuerte2)+" "+sefirasConAtributo[y]);
                            arbolTitulos[contador].setVisibility(View.VISIBLE);

                            // The strong sefira x gets its green drawable and the weak sefira y
                            // its red one on the same card.
                            imgsUnico1[contador].setImageResource(imgsUnicoVerdes[x]);
                            imgsUnico1[contador].setVisibility(View.VISIBLE);
                            imgMayor[contador].setVisibility(View.VISIBLE);

                            imgs2[contador].setImageResource(imgsUnicoRojas[y]);
                            imgs2[contador].setVisibility(View.VISIBLE);

                            // Warning text for this ordered pair, looked up as [x][y] in
                            // avisosFuertesDebiles.
                            txtsMostrar[contador].setText(avisosFuertesDebiles[x][y]);
                            txtsMostrar[contador].setVisibility(View.VISIBLE);

                            txtsUnico1[contador].setText(sefirasSinAtributo[x]);
                            txtsUnico1[contador].setVisibility(View.VISIBLE);

                            txtsUnico2[contador].setText(sefirasSinAtributo[y]);
                            txtsUnico2[contador].setVisibility(View.VISIBLE);

                            // The container is revealed last; its children were already filled and
                            // made visible above.
                            esferas[contador].setVisibility(View.VISIBLE);
                            //Antes de la información de cada Sefira, calcula el porcentaje de sobrecarga tanto si es positivo como negativo o equilibrado

                            double marcaPorcentajeFlujo=(Double.valueOf(sefirasSobrecargor[x])/Double.valueOf(cargasMaximas[x]));
                            double porcentajeFlujo;
                            String signoPorcentajeFlujo;
                            String txtPorcentajeFlujo1;

                            // Ratio above 1 means load over maximum and gives "+"; otherwise the
                            // shortfall gets "-". Example for x=6 with maximum 8: a load of 10
                            // gives ratio 1.25, shown as "+25%"; a load of 6 gives 0.75, shown as
                            // "-25%".
                            if(marcaPorcentajeFlujo>1){
                                porcentajeFlujo=(marcaPorcentajeFlujo-1)*100;
                                signoPorcentajeFlujo="+";
                            }else{
                                porcentajeFlujo=(1-marcaPorcentajeFlujo)*100;
                                signoPorcentajeFlujo="-";
                            }
                            // Math.round gives a whole number, so no decimals are shown: for
                            // example 5/3 ≈ 1.667 becomes "+67%". The same text is kept in
                            // txtPorcentajeFlujo1 for the info sentence.
                            txtsProcentaje[contador].setText(signoPorcentajeFlujo+Math.round(porcentajeFlujo)+"%");
                            txtPorcentajeFlujo1=signoPorcentajeFlujo+Math.round(porcentajeFlujo)+"%";
                            /*
                            Si la carga del usuario en esa sefira tiene valor 0, entonces su porcentaje es infinito y lo indicaré así
                             */
                            if(Double.valueOf(sefirasSobrecargor[x])==0){
                                // A load of 0 gives ratio 0, which took the "-" branch. The
                                // "-100%" just set is replaced by "-" followed by the infinity
                                // sign.
                                txtsProcentaje[contador].setText(signoPorcentajeFlujo.concat("\u221E%"));
                                txtPorcentajeFlujo1=signoPorcentajeFlujo.concat("\u221E%");
                            }

                            /*
                            Si la carga del usuario en esa Sefira es la carga máxima, no usará la palabra "sobrecarga" y dirá en su lugar N
                             */
                            if(Double.valueOf(sefirasSobrecargor[x])==cargasMaximas[x]){
                                // A load equal to the maximum gives ratio 1, which would show
                                // "-0%". The label becomes "N" and the sentence text becomes the
                                // alternative wording instead.
                                txtsProcentaje[contador].setText("N");
                                txtPorcentajeFlujo1=(getResources().getString(R.string.EquilibrioEsferasConCargaAlternativa));
                            }
                            txtsProcentaje[contador].setVisibility(View.VISIBLE);

                            // Raw load over maximum, for example "6/8".
                            txtsCarga[contador].setText(sefirasSobrecargor[x]+"/"+cargasMaximas[x]);
                            txtsCarga[contador].setVisibility(View.VISIBLE);


                            // Same calculation for sefira y, reusing marcaPorcentajeFlujo. Its
                            // results go to the "y2" label set and to txtPorcentajeFlujo2.
                            marcaPorcentajeFlujo=(Double.valueOf(sefirasSobrecargor[y])/Double.valueOf(cargasMaximas[y]));
                            String txtPorcentajeFlujo2;
                            double porcentajeFlujo2;
                            String signoPorcentajeFlujo2;
                            if(marcaPorcentajeFlujo>1){
                                porcentajeFlujo2=(marcaPorcentajeFlujo-1)*100;
                                signoPorcentajeFlujo2="+";
                            }else{
                                porcentajeFlujo2=(1-marcaPorcentajeFlujo)*100;
                                signoPorcentajeFlujo2="-";
                            }

                            txtsProcentaje2[contador].setText(signoPorcentajeFlujo2+Math.round(porcentajeFlujo2)+"%");
                            txtPorcentajeFlujo2=signoPorcentajeFlujo2+Math.round(porcentajeFlujo2)+"%";

                            /*
                            Si la carga del usuario en esa sefira tiene valor 0, entonces su porcentaje es infinito y lo indicaré así
                             */
                            if(Double.valueOf(sefirasSobrecargor[y])==0){
                                // As for x, a load of 0 keeps the "-" sign and shows infinity
                                // instead of "-100%".
                                txtsProcentaje2[contador].setText(signoPorcentajeFlujo2.concat("\u221E%"));
                                txtPorcentajeFlujo2=signoPorcentajeFlujo2.concat("\u221E%");
                            }

                            /*
                            Si la carga del usuario en esa Sefira es la carga máxima, no usará la palabra "sobrecarga" y dirá en su lugar N
                             */
                            if(Double.valueOf(sefirasSobrecargor[y])==cargasMaximas[y]){
                                // As for x, a load equal to the maximum shows "N" and puts the
                                // alternative wording into txtPorcentajeFlujo2.
                                txtsProcentaje2[contador].setText("N");
                                txtPorcentajeFlujo2=(getResources().getString(R.string.EquilibrioEsferasConCargaAlternativa));
                            }
                            txtsProcentaje2[contador].setVisibility(View.VISIBLE);

                            // Raw load over maximum for sefira y.
                            txtsCarga2[contador].setText(sefirasSobrecargor[y]+"/"+cargasMaximas[y]);
                            txtsCarga2[contador].setVisibility(View.VISIBLE);

                            // When x is at its maximum, the sentence uses the
                            // EquilibrioEsferasConCarga3 phrase followed by the alternative
                            // wording. Otherwise it uses EquilibrioEsferasConCarga1 followed by
                            // x's percentage. The y half always uses txtPorcentajeFlujo2, which
                            // already holds the alternative wording when y is at its maximum.
                            if(Double.valueOf(sefirasSobrecargor[x])==cargasMaximas[x])
                                arbolInfo[contador].setText(sefirasConAtributo[x]+", "+getResources().getString(R.string.EquilibrioEsferasConCarga3)+" "+getResources().getString(R.string.EquilibrioEsferasConCargaAlternativa)+", "
                                        +getResources().getString(R.string.EquilibrioEsferasConCarga2)+" "+sefirasConAtributo[y]+", "+getResources().getString(R.string.EquilibrioEsferasConCarga3)+" "+txtPorcentajeFlujo2);
                            else
                                arbolInfo[contador].setText(sefirasConAtributo[x]+", "+getResources().getString(R.string.EquilibrioEsferasConCarga1)+" "+txtPorcentajeFlujo1+", "+getResources().getString(R.string.EquilibrioEsferasConCarga2)+" "+sefirasConAtributo[y]+", "+getResources().getString(R.string.EquilibrioEsferasConCarga3)+" "+txtPorcentajeFlujo2);
                            arbolInfo[contador].setVisibility(View.VISIBLE);
                            // Marks that at least one card was filled, so the fallback below is
                            // skipped.
                            hallado=true;
                        }
                    }
                }
                // No "-FuerDeb=" pair matched. Card 1 is reused to show a title, subtitle and body
                // explaining that there are no pairs, with no images or loads.
                if(hallado==false){
                    contador=1;
                    // Index 1 is written literally here; it equals contador, which was just set to
                    // 1.
                    arbolTitulos[1].setText(getResources().getString(R.string.SinEquilibriCargasTitulo));
                    arbolTitulos[contador].setVisibility(View.VISIBLE);

                    arbolInfo[contador].setText(getResources().getString(R.string.SinEquilibrioCargasSubtitulo));
                    arbolInfo[contador].setVisibility(View.VISIBLE);

                    txtsMostrar[contador].setText(getResources().getString(R.string.SinEquilibrioCargasContenido));
                    txtsMostrar[contador].setVisibility(View.VISIBLE);

                    esferas[contador].setVisibility(View.VISIBLE);
                }
            }
        }
        /*
        FIN DE CONFIGURACIÓN BÁSICA DEL ACTIVITY
         */
    }

    /**
     * Tap handler shared by this screen's views, dispatching on the tapped view's id. No listener
     * is registered in this class.
     */
    public void onClick(View v){
        switch (v.getId()){
            case R.id.txtMostrar:
                // At 1 the extended intro is shown, at -1 the short one, both with the user's name
                // in front.
                if(contadorMostrar==1){
                    txtMostrar.setText(Html.fromHtml(nombreUsuario+getResources().getString(R.string.EquilibrioCargasIntroAmpliado)));
                }else{
                    txtMostrar.setText(Html.fromHtml(nombreUsuario+getResources().getString(R.string.EquilibrioCargasIntro)));
                }
                // Multiplying by -1 flips the flag between 1 and -1, so taps alternate between the
                // two texts.
                contadorMostrar*=-1;
                break;
            case R.id.btVolver:
            case R.id.botonRetroceder:
                // Both back buttons behave like the system back action and close this screen.
                super.onBackPressed();
                break;

             case R.id.premiumTexto:
                intent= new Intent(EquilibrioCargas.this, Premium.class);
                startActivity(intent);
                break;

            // Both branches open Premium, so the stored "contadorUso" does not change where this
            // button leads.
            case R.id.informacion:
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(contexto);

                if(prefs.contains("contadorUso")){
                    intent = new Intent(EquilibrioCargas.this, Premium.class);
                }else{
                    intent=new Intent(EquilibrioCargas.this, Premium.class);
                }
                startActivity(intent);
                break;

            case R.id.inicioTexto:
            // The home icon and its label both open MainActivity.
            case R.id.inicio:
                intent=new Intent(EquilibrioCargas.this, MainActivity.class);
                startActivity(intent);
                break;

            case R.id.perfilesTexto:
            case R.id.perfiles:
                // Records this screen's name under "activityHaciaPerfiles" before opening the
                // profile list, the same key onCreate writes when redirecting there.
                SharedPreferences.Editor editor=PreferenceManager.getDefaultSharedPreferences(contexto).edit();
                editor.putString("activityHaciaPerfiles","EquilibrioCargas");
                editor.commit();
                intent = new Intent(EquilibrioCargas.this, Perfiles.class);
                startActivity(intent);
                break;

            case R.id.usuario:
            case R.id.imagenUsuario:
                // Reuses the editor variable declared in the previous case; the whole switch body
                // is one scope. It writes the same key as the profiles button.
                editor=PreferenceManager.getDefaultSharedPreferences(contexto).edit();
                editor.putString("activityHaciaPerfiles","EquilibrioCargas");
                editor.commit();
                intent = new Intent(EquilibrioCargas.this, Perfiles.class);
                startActivity(intent);
                break;

            // The tree, loads and crisis images open screens from the parent arbol package.
            case R.id.imagenArbol:
                intent = new Intent(EquilibrioCargas.this, Arbol.class);
                startActivity(intent);
                break;

            case R.id.imagenCargas:
                intent = new Intent(EquilibrioCargas.this, Cargas.class);
                startActivity(intent);
                break;

            case R.id.botonTusDones:
                intent = new Intent(EquilibrioCargas.this, Crisis.class);
                startActivity(intent);
                break;

            // Two ids lead to the same Sobrecargas screen, which is in this package and needs no
            // import.
            case R.id.botonTuKarma:
            case R.id.botonSobrecargas:
                intent = new Intent(EquilibrioCargas.this, Sobrecargas.class);
                startActivity(intent);
                break;

            // The flows button and the pillars image both open FlujosGeneral.
            case R.id.botonFlujosEnergeticos:
            case R.id.imagenPilares:
                intent = new Intent(EquilibrioCargas.this, FlujosGeneral.class);
                startActivity(intent);
                break;

            case R.id.botonEquilibrioCaminos:
                intent = new Intent(EquilibrioCargas.this, EquilibrioSenderos.class);
                startActivity(intent);
                break;
        }
    }
}
