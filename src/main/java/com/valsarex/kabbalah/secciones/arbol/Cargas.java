/*
 * Shows, for the chosen profile, which of ten spheres carry a charge marked strong or weak, and
 * routes taps on this screen to other activities. onCreate first hides every result view. It then
 * probes the preference keys Usuario1DatosBasicos to Usuario5DatosBasicos to learn whether any
 * profile exists, and reads UsuarioElegido to learn whether one is selected. Without a profile it
 * opens data entry, and without a selection it opens Perfiles. Otherwise it parses name, icon code
 * and charges from the selected profile's DatosBasicos string, and -Fuer=/-Deb= markers from its
 * DatosAmpliados string, filling numbered card slots with strong results first. onClick dispatches
 * by view id and reuses nombreUsuario, which onCreate sets.
 */
package com.valsarex.kabbalah.secciones.arbol;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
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
import com.valsarex.kabbalah.secciones.arbol.avanzado.FlujosGeneral;

public class Cargas extends AppCompatActivity {
    AlertDialog alertDialog;
    AlertDialog.Builder builder;
    View dialogView;
    /**
     * Default shared preferences, assigned at the start of onCreate. onCreate reads the
     * subscription flag from it, and onClick reads it in the premiumTexto case. The profile code
     * further down fetches the same default store again through the local variable prefs.
     */
    SharedPreferences sharedPreferences;
    /**
     * Opened once in onCreate. The redirect branches declare their own local editor, which shadows
     * this field inside those blocks.
     */
    SharedPreferences.Editor editor;
    /**
     * The activity itself, passed as the Context to every getDefaultSharedPreferences call, so all
     * reads and writes here go to the package's default preference store.
     */
    final Context contexto = this;

    LinearLayout layoutFin;
    Button btVolver;
    LinearLayout botonRetroceder;
    ImageButton imagenUsuario, informacion, inicio, perfiles;
    Button usuario;

    /**
     * The numbered views form ten card slots. Slot n uses txtCabeceraN as its header, txtInfoN as
     * its charge sentence, imagenN as its image, txtInfoCartaN as its caption and txtMostrarN as
     * its explanation. txtPorcentajeCargaN shows the signed percentage and txtCargaN the raw
     * charge. The arrays built in onCreate index these views by slot number.
     */
    TextView txtCabecera1, txtCabecera2, txtCabecera3, txtCabecera4, txtCabecera5, txtCabecera6, txtCabecera7, txtCabecera8, txtCabecera9, txtCabecera10;
    TextView txtInfo1, txtInfo2, txtInfo3, txtInfo4, txtInfo5, txtInfo6, txtInfo7, txtInfo8, txtInfo9, txtInfo10;
    ImageView imagen1, imagen2, imagen3, imagen4, imagen5, imagen6, imagen7, imagen8, imagen9, imagen10;
    TextView txtInfoCarta1, txtInfoCarta2, txtInfoCarta3, txtInfoCarta4, txtInfoCarta5, txtInfoCarta6, txtInfoCarta7, txtInfoCarta8, txtInfoCarta9, txtInfoCarta10;
    /**
     * txtMostrar is the intro paragraph whose text onClick swaps between a short and an extended
     * version; txtMostrar1 to txtMostrar10 are the per-slot explanation texts.
     */
    TextView txtMostrar, txtMostrar02, txtMostrar03, txtMostrar1, txtMostrar2, txtMostrar3, txtMostrar4, txtMostrar5, txtMostrar6, txtMostrar7, txtMostrar8, txtMostrar9, txtMostrar10;
    TextView txtPorcentajeCarga1, txtPorcentajeCarga2, txtPorcentajeCarga3, txtPorcentajeCarga4, txtPorcentajeCarga5, txtPorcentajeCarga6, txtPorcentajeCarga7, txtPorcentajeCarga8, txtPorcentajeCarga9, txtPorcentajeCarga10;
    TextView txtCarga1, txtCarga2, txtCarga3, txtCarga4, txtCarga5, txtCarga6, txtCarga7, txtCarga8, txtCarga9, txtCarga10;
    /**
     * Icon and padlock images next to the mission and dones entries; onCreate sets their alpha
     * from the Suscripcion preference.
     */
    ImageView imagencitaMision, imagencitaDones, candadoMision, candadoDones;

    /**
     * Outer container of each card slot. Its visibility decides whether the whole slot takes space
     * on screen.
     */
    LinearLayout esfera1, esfera2, esfera3, esfera4, esfera5, esfera6, esfera7, esfera8, esfera9, esfera10;

    /**
     * Sign toggle for the intro text. At 1 the short intro is showing, so the next tap expands it;
     * every tap multiplies it by -1, giving 1, -1, 1 and so on.
     */
    int contadorMostrar=1;
    /**
     * Number of card slots filled so far. Strong results take slots from 1 upward, and weak
     * results continue from where the strong ones stopped, so two strong spheres put the first
     * weak one in slot 3.
     */
    int contador=0;
    ViewGroup viewGroup;
    /**
     * Reused for every navigation in this class; each use overwrites it before startActivity.
     */
    Intent intent;
    /**
     * nombreUsuario is set only on branches that parse a profile, and onClick reads it when
     * rebuilding the intro. usuarioElegido is the profile number as text, spliced into keys such
     * as "Usuario"+n+"DatosBasicos".
     */
    String nombreUsuario, usuarioElegido;

    /**
     * Builds the whole screen in one pass: it finds and hides views, builds lookup tables, then
     * either redirects or fills the result slots. No state survives to later calls except the
     * fields noted above.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call below, or every lookup returns
        // null and the first setVisibility throws.
        setContentView(R.layout.activity_cargas);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(contexto);
        // The editor is opened here, but onCreate writes through local editors inside its redirect
        // branches.
        editor = sharedPreferences.edit();

        //Datos
        imagencitaMision = (ImageView)findViewById(R.id.imagencitaMision);
        imagencitaDones = (ImageView)findViewById(R.id.imagencitaDones);
        candadoMision = (ImageView)findViewById(R.id.candadoMision);
        candadoDones = (ImageView)findViewById(R.id.candadoDones);
        // Alpha 114 of 255 draws both feature icons at about 45% opacity, with the padlocks fully
        // opaque. This locked look stays for every Suscripcion value except Activada.
        imagencitaMision.setImageAlpha(114);
        imagencitaDones.setImageAlpha(114);
        candadoMision.setImageAlpha(255);
        candadoDones.setImageAlpha(255);

        // A missing key yields the default Error, so absence counts as not subscribed. Only the
        // exact, case-sensitive string Activada unlocks the look below.
        String suscripcion = sharedPreferences.getString("Suscripcion", "Error");
        if (suscripcion.equals("Activada")){
            // Subscribed: icons go to full opacity and padlocks to alpha 0. The padlocks become
            // invisible but keep their layout space, because only alpha changes and not
            // visibility.
            imagencitaMision.setImageAlpha(255);
            imagencitaDones.setImageAlpha(255);
            candadoMision.setImageAlpha(0);
            candadoDones.setImageAlpha(0);
        }

        // All ten slot containers start GONE, so a slot appears only after the result loops set it
        // VISIBLE. Unfilled slots take no space on screen.
        esfera1 = (LinearLayout)findViewById(R.id.esfera1);esfera1.setVisibility(View.GONE);
        esfera2 = (LinearLayout)findViewById(R.id.esfera2);esfera2.setVisibility(View.GONE);
        esfera3 = (LinearLayout)findViewById(R.id.esfera3);esfera3.setVisibility(View.GONE);
        esfera4 = (LinearLayout)findViewById(R.id.esfera4);esfera4.setVisibility(View.GONE);
        esfera5 = (LinearLayout)findViewById(R.id.esfera5);esfera5.setVisibility(View.GONE);
        esfera6 = (LinearLayout)findViewById(R.id.esfera6);esfera6.setVisibility(View.GONE);
        esfera7 = (LinearLayout)findViewById(R.id.esfera7);esfera7.setVisibility(View.GONE);
        esfera8 = (LinearLayout)findViewById(R.id.esfera8);esfera8.setVisibility(View.GONE);
        esfera9 = (LinearLayout)findViewById(R.id.esfera9);esfera9.setVisibility(View.GONE);
        esfera10 = (LinearLayout)findViewById(R.id.esfera10);esfera10.setVisibility(View.GONE);

        // The intro text is the one view here that stays visible by default; it is filled once a
        // profile has been parsed.
        txtMostrar = (TextView) findViewById(R.id.txtMostrar);

        // Slot 1's views are found and hidden one by one. The image for this slot is looked up
        // under the id imagen1342, while the other slots use imagenN.
        txtCabecera1 = (TextView) findViewById(R.id.txtCabecera1);txtCabecera1.setVisibility(View.GONE);
        txtInfo1 = (TextView) findViewById(R.id.txtInfo1);txtInfo1.setVisibility(View.GONE);
        imagen1 = (ImageView) findViewById(R.id.imagen1342);imagen1.setVisibility(View.GONE);
        txtInfoCarta1 = (TextView) findViewById(R.id.txtInfoCarta1);txtInfoCarta1.setVisibility(View.GONE);
        txtMostrar1 = (TextView) findViewById(R.id.txtMostrar1);txtMostrar1.setVisibility(View.GONE);
        txtPorcentajeCarga1 = (TextView) findViewById(R.id.txtPorcentajeCarga1);txtPorcentajeCarga1.setVisibility(View.GONE);
        txtCarga1 = (TextView) findViewById(R.id.txtCarga1);txtCarga1.setVisibility(View.GONE);

        // Slot 2 follows the same find-and-hide pattern. Each view of a slot must be hidden
        // separately, because the loops reveal only the views they fill.
        txtCabecera2 = (TextView) findViewById(R.id.txtCabecera2);txtCabecera2.setVisibility(View.GONE);
        txtInfo2 = (TextView) findViewById(R.id.txtInfo2);txtInfo2.setVisibility(View.GONE);
        imagen2 = (ImageView) findViewById(R.id.imagen2);imagen2.setVisibility(View.GONE);
        txtInfoCarta2 = (TextView) findViewById(R.id.txtInfoCarta2);txtInfoCarta2.setVisibility(View.GONE);
        txtMostrar2 = (TextView) findViewById(R.id.txtMostrar2);txtMostrar2.setVisibility(View.GONE);
        txtPorcentajeCarga2 = (TextView) findViewById(R.id.txtPorcentajeCarga2);txtPorcentajeCarga2.setVisibility(View.GONE);
        txtCarga2 = (TextView) findViewById(R.id.txtCarga2);txtCarga2.setVisibility(View.GONE);

        // Slot 3, hidden the same way; the result loops make its views visible only if three or
        // more results exist.
        txtCabecera3 = (TextView) findViewById(R.id.txtCabecera3);txtCabecera3.setVisibility(View.GONE);
        txtInfo3 = (TextView) findViewById(R.id.txtInfo3);txtInfo3.setVisibility(View.GONE);
        imagen3 = (ImageView) findViewById(R.id.imagen3);imagen3.setVisibility(View.GONE);
        txtInfoCarta3 = (TextView) findViewById(R.id.txtInfoCarta3);txtInfoCarta3.setVisibility(View.GONE);
        txtMostrar3 = (TextView) findViewById(R.id.txtMostrar3);txtMostrar3.setVisibility(View.GONE);
        txtPorcentajeCarga3 = (TextView) findViewById(R.id.txtPorcentajeCarga3);txtPorcentajeCarga3.setVisibility(View.GONE);
        txtCarga3 = (TextView) findViewById(R.id.txtCarga3);txtCarga3.setVisibility(View.GONE);

        // Slot 4; the same hiding applies to every slot through 10.
        txtCabecera4 = (TextView) findViewById(R.id.txtCabecera4);txtCabecera4.setVisibility(View.GONE);
        txtInfo4 = (TextView) findViewById(R.id.txtInfo4);txtInfo4.setVisibility(View.GONE);
        imagen4 = (ImageView) findViewById(R.id.imagen4);imagen4.setVisibility(View.GONE);
        txtInfoCarta4 = (TextView) findViewById(R.id.txtInfoCarta4);txtInfoCarta4.setVisibility(View.GONE);
        txtMostrar4 = (TextView) findViewById(R.id.txtMostrar4);txtMostrar4.setVisibility(View.GONE);
        txtPorcentajeCarga4 = (TextView) findViewById(R.id.txtPorcentajeCarga4);txtPorcentajeCarga4.setVisibility(View.GONE);
        txtCarga4 = (TextView) findViewById(R.id.txtCarga4);txtCarga4.setVisibility(View.GONE);

        // Slot 5, found and hidden like the others.
        txtCabecera5 = (TextView) findViewById(R.id.txtCabecera5);txtCabecera5.setVisibility(View.GONE);
        txtInfo5 = (TextView) findViewById(R.id.txtInfo5);txtInfo5.setVisibility(View.GONE);
        imagen5 = (ImageView) findViewById(R.id.imagen5);imagen5.setVisibility(View.GONE);
        txtInfoCarta5 = (TextView) findViewById(R.id.txtInfoCarta5);txtInfoCarta5.setVisibility(View.GONE);
        txtMostrar5 = (TextView) findViewById(R.id.txtMostrar5);txtMostrar5.setVisibility(View.GONE);
        txtPorcentajeCarga5 = (TextView) findViewById(R.id.txtPorcentajeCarga5);txtPorcentajeCarga5.setVisibility(View.GONE);
        txtCarga5 = (TextView) findViewById(R.id.txtCarga5);txtCarga5.setVisibility(View.GONE);

        // Slot 6, found and hidden like the others.
        txtCabecera6 = (TextView) findViewById(R.id.txtCabecera6);txtCabecera6.setVisibility(View.GONE);
        txtInfo6 = (TextView) findViewById(R.id.txtInfo6);txtInfo6.setVisibility(View.GONE);
        imagen6 = (ImageView) findViewById(R.id.imagen6);imagen6.setVisibility(View.GONE);
        txtInfoCarta6 = (TextView) findViewById(R.id.txtInfoCarta6);txtInfoCarta6.setVisibility(View.GONE);
        txtMostrar6 = (TextView) findViewById(R.id.txtMostrar6);txtMostrar6.setVisibility(View.GONE);
        txtPorcentajeCarga6 = (TextView) findViewById(R.id.txtPorcentajeCarga6);txtPorcentajeCarga6.setVisibility(View.GONE);
        txtCarga6 = (TextView) findViewById(R.id.txtCarga6);txtCarga6.setVisibility(View.GONE);

        // Slot 7, found and hidden like the others.
        txtCabecera7 = (TextView) findViewById(R.id.txtCabecera7);txtCabecera7.setVisibility(View.GONE);
        txtInfo7 = (TextView) findViewById(R.id.txtInfo7);txtInfo7.setVisibility(View.GONE);
        imagen7 = (ImageView) findViewById(R.id.imagen7);imagen7.setVisibility(View.GONE);
        txtInfoCarta7 = (TextView) findViewById(R.id.txtInfoCarta7);txtInfoCarta7.setVisibility(View.GONE);
        txtMostrar7 = (TextView) findViewById(R.id.txtMostrar7);txtMostrar7.setVisibility(View.GONE);
        txtPorcentajeCarga7 = (TextView) findViewById(R.id.txtPorcentajeCarga7);txtPorcentajeCarga7.setVisibility(View.GONE);
        txtCarga7 = (TextView) findViewById(R.id.txtCarga7);txtCarga7.setVisibility(View.GONE);

        // Slot 8, found and hidden like the others.
        txtCabecera8 = (TextView) findViewById(R.id.txtCabecera8);txtCabecera8.setVisibility(View.GONE);
        txtInfo8 = (TextView) findViewById(R.id.txtInfo8);txtInfo8.setVisibility(View.GONE);
        imagen8 = (ImageView) findViewById(R.id.imagen8);imagen8.setVisibility(View.GONE);
        txtInfoCarta8 = (TextView) findViewById(R.id.txtInfoCarta8);txtInfoCarta8.setVisibility(View.GONE);
        txtMostrar8 = (TextView) findViewById(R.id.txtMostrar8);txtMostrar8.setVisibility(View.GONE);
        txtPorcentajeCarga8 = (TextView) findViewById(R.id.txtPorcentajeCarga8);txtPorcentajeCarga8.setVisibility(View.GONE);
        txtCarga8 = (TextView) findViewById(R.id.txtCarga8);txtCarga8.setVisibility(View.GONE);

        // Slot 9, found and hidden like the others.
        txtCabecera9 = (TextView) findViewById(R.id.txtCabecera9);txtCabecera9.setVisibility(View.GONE);
        txtInfo9 = (TextView) findViewById(R.id.txtInfo9);txtInfo9.setVisibility(View.GONE);
        imagen9 = (ImageView) findViewById(R.id.imagen9);imagen9.setVisibility(View.GONE);
        txtInfoCarta9 = (TextView) findViewById(R.id.txtInfoCarta9);txtInfoCarta9.setVisibility(View.GONE);
        txtMostrar9 = (TextView) findViewById(R.id.txtMostrar9);txtMostrar9.setVisibility(View.GONE);
        txtPorcentajeCarga9 = (TextView) findViewById(R.id.txtPorcentajeCarga9);txtPorcentajeCarga9.setVisibility(View.GONE);
        txtCarga9 = (TextView) findViewById(R.id.txtCarga9);txtCarga9.setVisibility(View.GONE);

        // Slot 10 is the last slot. The slot arrays have 11 entries, so contador can reach at most
        // 10 before an index would go past their end.
        txtCabecera10 = (TextView) findViewById(R.id.txtCabecera10);txtCabecera10.setVisibility(View.GONE);
        txtInfo10 = (TextView) findViewById(R.id.txtInfo10);txtInfo10.setVisibility(View.GONE);
        imagen10 = (ImageView) findViewById(R.id.imagen10);imagen10.setVisibility(View.GONE);
        txtInfoCarta10 = (TextView) findViewById(R.id.txtInfoCarta10);txtInfoCarta10.setVisibility(View.GONE);
        txtMostrar10 = (TextView) findViewById(R.id.txtMostrar10);txtMostrar10.setVisibility(View.GONE);
        txtPorcentajeCarga10 = (TextView) findViewById(R.id.txtPorcentajeCarga10);txtPorcentajeCarga10.setVisibility(View.GONE);
        txtCarga10 = (TextView) findViewById(R.id.txtCarga10);txtCarga10.setVisibility(View.GONE);

        //Esfera 0
        usuario = (Button)findViewById(R.id.usuario);
        imagenUsuario = (ImageButton)findViewById(R.id.imagenUsuario);

        //FIN
        layoutFin = (LinearLayout)findViewById(R.id.layoutFin);
        // btVolver and botonRetroceder both end in onBackPressed in onClick.
        btVolver = (Button)findViewById(R.id.btVolver);
        botonRetroceder = (LinearLayout) findViewById(R.id.botonRetroceder);

        //BARRA INFERIOR
        inicio = (ImageButton)findViewById(R.id.inicio);
        perfiles = (ImageButton)findViewById(R.id.perfiles);
        informacion = (ImageButton)findViewById(R.id.informacion);


        // Image per sphere number, used for strong results. Index 0 repeats the entry at index 1,
        // so indexes 1 to 10 line up with the sphere numbers in the -Fuer= markers. The array is
        // called imagenArbolYellow but holds the ...verde drawables.
        int[] imagenArbolYellow = {R.drawable.keterverde, R.drawable.keterverde, R.drawable.jokmahverde, R.drawable.binahverde, R.drawable.jesedverde,
                R.drawable.gevurahverde, R.drawable.tiferetverde, R.drawable.netzajverde, R.drawable.hodverde, R.drawable.yesodverde, R.drawable.maljutverde};

        // Same layout as the strong table, with the ...rojo drawables, used for weak results.
        // Index n is the image for sphere n.
        int[] imagenArbolRed = {R.drawable.keterrojo, R.drawable.keterrojo, R.drawable.jokmahrojo, R.drawable.binahrojo, R.drawable.jesedrojo,
                R.drawable.gevurahrojo, R.drawable.tiferetrojo, R.drawable.netzajrojo, R.drawable.hodrojo, R.drawable.yesodrojo, R.drawable.maljutrojo};

        // Slot containers indexed by slot number (contador), not by sphere number. Index 0 repeats
        // slot 1, so a contador that starts counting at 1 picks the matching container.
        LinearLayout[] sefiras = { esfera1, esfera1, esfera2, esfera3, esfera4, esfera5, esfera6, esfera7, esfera8, esfera9, esfera10 };

        // 23 entries with carta1 at both 0 and 1. Only index 1 is read, to preset slot 1's image
        // before the loops run.
        int[] imagenCartas = {
                R.drawable.carta1, R.drawable.carta1, R.drawable.carta2, R.drawable.carta3, R.drawable.carta4, R.drawable.carta5, R.drawable.carta6, R.drawable.carta7, R.drawable.carta8, R.drawable.carta9,
                R.drawable.carta10, R.drawable.carta11, R.drawable.carta12, R.drawable.carta13, R.drawable.carta14, R.drawable.carta15, R.drawable.carta16, R.drawable.carta17, R.drawable.carta18,
                R.drawable.carta19, R.drawable.carta20, R.drawable.carta21, R.drawable.carta22
        };

        // All seven per-slot view arrays share the same pattern: index 0 and index 1 both point to
        // slot 1's view, and index n points to slot n for n from 1 to 10.
        TextView[] textoSefiras = {txtCabecera1, txtCabecera1, txtCabecera2, txtCabecera3, txtCabecera4, txtCabecera5, txtCabecera6, txtCabecera7, txtCabecera8, txtCabecera9, txtCabecera10};
        TextView[] textoInfo = {txtInfo1, txtInfo1, txtInfo2, txtInfo3, txtInfo4, txtInfo5, txtInfo6, txtInfo7, txtInfo8, txtInfo9, txtInfo10};
        ImageView[] imagenes = {imagen1, imagen1, imagen2, imagen3, imagen4, imagen5, imagen6, imagen7, imagen8, imagen9, imagen10};
        TextView[] textoInfoCarta = {txtInfoCarta1, txtInfoCarta1, txtInfoCarta2, txtInfoCarta3, txtInfoCarta4, txtInfoCarta5, txtInfoCarta6, txtInfoCarta7, txtInfoCarta8, txtInfoCarta9, txtInfoCarta10 };
        TextView[] textoMostrar = {txtMostrar1, txtMostrar1, txtMostrar2, txtMostrar3, txtMostrar4, txtMostrar5, txtMostrar6, txtMostrar7, txtMostrar8, txtMostrar9, txtMostrar10};
        TextView[] textoPorcentajeCarga = {txtPorcentajeCarga1, txtPorcentajeCarga1, txtPorcentajeCarga2, txtPorcentajeCarga3, txtPorcentajeCarga4, txtPorcentajeCarga5, txtPorcentajeCarga6, txtPorcentajeCarga7, txtPorcentajeCarga8, txtPorcentajeCarga9, txtPorcentajeCarga10};
        TextView[] textoCarga = {txtCarga1, txtCarga1, txtCarga2, txtCarga3, txtCarga4, txtCarga5, txtCarga6, txtCarga7, txtCarga8, txtCarga9, txtCarga10};

        // Icon per stored icon code, 34 entries, so valid codes are 0 to 33. Codes 1 to 27 select
        // letter icons, and 28 to 33 select avatar_1 to avatar_6; code 0 also gives avatar_1. A
        // code outside 0..33 throws ArrayIndexOutOfBoundsException when it is indexed.
        int[] iconos = { R.drawable.avatar_1, R.drawable.iconoletra_a, R.drawable.iconoletra_b, R.drawable.iconoletra_c, R.drawable.iconoletra_d, R.drawable.iconoletra_e, R.drawable.iconoletra_f, R.drawable.iconoletra_g, R.drawable.iconoletra_h, R.drawable.iconoletra_i,
                R.drawable.iconoletra_j, R.drawable.iconoletra_k, R.drawable.iconoletra_l, R.drawable.iconoletra_m, R.drawable.iconoletra_n, R.drawable.iconoletra_enie, R.drawable.iconoletra_o, R.drawable.iconoletra_p, R.drawable.iconoletra_q, R.drawable.iconoletra_r,
                R.drawable.iconoletra_s, R.drawable.iconoletra_t, R.drawable.iconoletra_u, R.drawable.iconoletra_v, R.drawable.iconoletra_w, R.drawable.iconoletra_x, R.drawable.iconoletra_y, R.drawable.iconoletra_z, R.drawable.avatar_1, R.drawable.avatar_2, R.drawable.avatar_3,
                R.drawable.avatar_4, R.drawable.avatar_5, R.drawable.avatar_6};

        //CARTAS TAROT
        String[] arcanos = {getResources().getString(R.string.ElMago), getResources().getString(R.string.ElMago), getResources().getString(R.string.LaSacerdotisa), getResources().getString(R.string.LaEmperatriz),
                getResources().getString(R.string.ElEmperador), getResources().getString(R.string.ElSumoSacerdote), getResources().getString(R.string.LosEnamorados), getResources().getString(R.string.ElCarro),
                getResources().getString(R.string.LaJusticia), getResources().getString(R.string.ElErmitano), getResources().getString(R.string.LaRuedaDeLaFortuna), getResources().getString(R.string.LaFuerza),
                getResources().getString(R.string.ElColgado), getResources().getString(R.string.CartaSinNombre), getResources().getString(R.string.LaTemplanza), getResources().getString(R.string.ElDiablo),
                getResources().getString(R.string.LaTorre), getResources().getString(R.string.LaEstrella), getResources().getString(R.string.LaLuna), getResources().getString(R.string.ElSol),
                getResources().getString(R.string.ElJuicioFinal), getResources().getString(R.string.ElMundo), getResources().getString(R.string.ElLoco) };

        //INFORMACIÓN BÁSICA
        String[] infoSefiras = { getResources().getString(R.string.KeterConAtributo), getResources().getString(R.string.KeterConAtributo), getResources().getString(R.string.JokmahConAtributo), getResources().getString(R.string.BinahConAtributo), getResources().getString(R.string.JesedConAtributo),
                getResources().getString(R.string.GevurahConAtributo), getResources().getString(R.string.TiferetConAtributo), getResources().getString(R.string.NetzajConAtributo), getResources().getString(R.string.HodConAtributo),
                getResources().getString(R.string.YesodConAtributo), getResources().getString(R.string.MaljutConAtributo)
        };

        // Sphere names by sphere number, shown as each slot's caption. infoSefiras above holds the
        // longer phrase that goes into the slot header, indexed the same way.
        String[] nombreSefiras = { getResources().getString(R.string.Keter), getResources().getString(R.string.Keter), getResources().getString(R.string.Jokmah), getResources().getString(R.string.Binah), getResources().getString(R.string.Jesed),
                getResources().getString(R.string.Gevurah), getResources().getString(R.string.Tiferet), getResources().getString(R.string.Netzaj), getResources().getString(R.string.Hod),
                getResources().getString(R.string.Yesod), getResources().getString(R.string.Maljut)
        };

        //SEFIROT FUERTES Y DÉBILES
        String[] sefirotFuertes = new String[11];
        // Explanation text per sphere for strong results. Index 0 stays null; only spheres 1 to 10
        // are filled, looked up by the number taken from a -Fuer= marker.
        sefirotFuertes[1] = getResources().getString(R.string.SefirotFuerte1);
        sefirotFuertes[2] = getResources().getString(R.string.SefirotFuerte2);
        sefirotFuertes[3] = getResources().getString(R.string.SefirotFuerte3);
        sefirotFuertes[4] = getResources().getString(R.string.SefirotFuerte4);
        sefirotFuertes[5] = getResources().getString(R.string.SefirotFuerte5);
        sefirotFuertes[6] = getResources().getString(R.string.SefirotFuerte6);
        sefirotFuertes[7] = getResources().getString(R.string.SefirotFuerte7);
        sefirotFuertes[8] = getResources().getString(R.string.SefirotFuerte8);
        sefirotFuertes[9] = getResources().getString(R.string.SefirotFuerte9);
        sefirotFuertes[10]= getResources().getString(R.string.SefirotFuerte10);

        String[] sefirotDebiles = new String[11];
        // Weak-result counterpart, indexed the same way; index 0 again stays null.
        sefirotDebiles[1] = getResources().getString(R.string.SefirotDebil1);
        sefirotDebiles[2] = getResources().getString(R.string.SefirotDebil2);
        sefirotDebiles[3] = getResources().getString(R.string.SefirotDebil3);
        sefirotDebiles[4] = getResources().getString(R.string.SefirotDebil4);
        sefirotDebiles[5] = getResources().getString(R.string.SefirotDebil5);
        sefirotDebiles[6] = getResources().getString(R.string.SefirotDebil6);
        sefirotDebiles[7] = getResources().getString(R.string.SefirotDebil7);
        sefirotDebiles[8] = getResources().getString(R.string.SefirotDebil8);
        sefirotDebiles[9] = getResources().getString(R.string.SefirotDebil9);
        sefirotDebiles[10]= getResources().getString(R.string.SefirotDebil10);

        //CARGAS
        int[] cargasMaximas = new int[11];
        // Reference charge per sphere number. It is the denominator in the displayed charge/max
        // text and the base of the percentage: sphere 6 is compared against 8, spheres 1 and 10
        // against 3. Index 0 stays 0 and is never read.
        cargasMaximas[1] = 3; cargasMaximas[2] = 4; cargasMaximas[3] = 4; cargasMaximas[4] =4; cargasMaximas[5] = 4; cargasMaximas[6] = 8; cargasMaximas[7] = 5; cargasMaximas[8] = 5; cargasMaximas[9] = 4; cargasMaximas[10] = 3;

        // Same default store as sharedPreferences, fetched again under a local name.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(contexto);
        // The selected profile number, with a text default when unset. usuarioProvisional is read
        // here before any check, but it is parsed only on branches where UsuarioElegido exists.
        usuarioElegido = prefs.getString("UsuarioElegido", "No se ha encontrado");
        String usuarioProvisional = prefs.getString("Usuario"+usuarioElegido+"DatosBasicos", "No se ha encontrado");

        //PROGRAMA
        String vacio = prefs.getString("Usuario1DatosBasicos", "0");
        if(vacio.equals("0")){
            vacio = prefs.getString("Usuario2DatosBasicos", "0");
            if(vacio.equals("0")){
                vacio = prefs.getString("Usuario3DatosBasicos", "0");
                if(vacio.equals("0")){
                    vacio = prefs.getString("Usuario4DatosBasicos", "0");
                    if(vacio.equals("0")){
                        vacio = prefs.getString("Usuario5DatosBasicos", "0");
                        if(vacio.equals("0")){
                                // Reached only when all five DatosBasicos keys are missing or
                                // equal 0. The editor flags activitySinUsuario and records this
                                // screen as the origin; commit() writes synchronously, so both
                                // values are stored before the toast and activity switch.
                                SharedPreferences.Editor editor = prefs.edit();
                                editor.putString("activitySinUsuario", "1");
                                editor.putString("activityHaciaPerfiles", "Cargas");
                                editor.commit();
                                Toast.makeText(this, getResources().getString(R.string.ToastParaEmpezar), Toast.LENGTH_LONG).show();
                                // finish() does not stop onCreate. The rest of this branch still
                                // runs and starts MainIntroduceDatos.
                                finish();
                                intent = new Intent(this, MainIntroduceDatos.class);
                                startActivity(intent);
                        }else{
                            // Here profile 5 holds data and profiles 1 to 4 do not. A missing
                            // UsuarioElegido (default 0) sends the user to Perfiles to pick a
                            // profile, with this screen recorded in activityHaciaPerfiles.
                            vacio = prefs.getString("UsuarioElegido", "0");
                            if(vacio.equals("0")){
                                SharedPreferences.Editor editor = prefs.edit();
                                editor.putString("activityHaciaPerfiles", "Cargas");
                                editor.commit();
                                Toast.makeText(this, getResources().getString(R.string.ToastSeleccionar), Toast.LENGTH_LONG).show();
                                finish();
                                intent = new Intent(this, Perfiles.class);
                                startActivity(intent);
                            }else{
                                // Charge per sphere number 1 to 10. Spheres whose -CarSefN= entry
                                // is not found keep 0, which later displays as an infinite
                                // percentage.
                                int[] cargasUsuario = new int[11];
                                // The +8 skips the eight characters of -nombre=, and the name runs
                                // up to the first " -" after that point. For "-nombre=abc
                                // -imagen=3 -" this yields abc. If no " -" follows, indexOf
                                // returns -1 and substring throws StringIndexOutOfBoundsException.
                                String nombreCompletoUsuario = usuarioProvisional.substring(usuarioProvisional.indexOf("-nombre=")+8);
                                nombreUsuario = nombreCompletoUsuario.substring(0, nombreCompletoUsuario.indexOf(" -"));
                                // The icon code is read the same way after -imagen=, so "-imagen=3
                                // -" gives the text 3, which parses to 3. Non-digit text there
                                // makes parseInt throw NumberFormatException.
                                String codigoIconoUsuario = usuarioProvisional.substring(usuarioProvisional.indexOf("-imagen=")+8);
                                int codigoIcono = Integer.parseInt(codigoIconoUsuario.substring(0, codigoIconoUsuario.indexOf(" -")));

                                //CARGAS
                                String usuarioCompleto = prefs.getString("Usuario"+usuarioElegido+"DatosBasicos", "-1");
                                //Compruebo cargas
                                for (int i = 1; i <=10; i++) {
                                    // Tries every value 1 to 25 for sphere i and keeps the last
                                    // one found. Matching is by substring, so a stored
                                    // "-CarSef1=12" matches j=1 and then j=12. Ascending order
                                    // lets 12 overwrite 1. Values above 25 are never tested in
                                    // full: a stored 26 matches only j=2. The "=" after i keeps
                                    // sphere 1 from matching "-CarSef10=".
                                    for (int j=1; j<=25; j++){
                                        int buscadorSef = usuarioCompleto.indexOf("-CarSef"+i+"="+j);
                                        if (buscadorSef!=-1){
                                            cargasUsuario[i] = j;
                                            // Prints every partial match as well, so a stored 12
                                            // prints both 1 and 12.
                                            System.out.println("carguita "+i+"="+j);
                                        }
                                    }
                                }

                                usuario.setText(nombreUsuario);
                                // Presets slot 1's image. If a result fills slot 1, the image is
                                // replaced; in the no-result fallback, imagen1 stays GONE from the
                                // hiding step, so this image is not shown.
                                imagenes[1].setImageResource(imagenCartas[1]);
                                // Throws if the parsed code is outside 0 to 33, the range of the
                                // iconos table.
                                imagenUsuario.setImageResource(iconos[codigoIcono]);

                                //COMPRUEBO FUERZA
                                String usuarioCompletoFuerza = prefs.getString("Usuario"+usuarioElegido+"DatosAmpliados", "No se ha encontrado");
                                String usuarioCompletoDebilidad = prefs.getString("Usuario"+usuarioElegido+"DatosAmpliados", "No se ha encontrado");

                                // Html.fromHtml interprets markup in the name plus resource text,
                                // so tags in either are rendered rather than shown literally.
                                txtMostrar.setText(Html.fromHtml(nombreUsuario + getResources().getString(R.string.CargasIntro)));

                                //Ninguna sefirá fuerte o débil:
                                contador = 0;
                                // Stays true only if neither loop finds a marker; it then selects
                                // the fallback message below.
                                boolean ningunaFuerteTampocoDebil = true;

                                for (int i = 1; i <=10; i++) {
                                    // The trailing space keeps markers apart: "-Fuer=1 " does not
                                    // match inside "-Fuer=10 ", so sphere 1 and sphere 10 are told
                                    // apart.
                                    int buscadorSef = usuarioCompletoFuerza.indexOf("-Fuer="+i+" ");
                                    if (buscadorSef!=-1){
                                        // Claims the next slot before filling it, so the first
                                        // strong sphere lands in slot 1.
                                        contador++;
                                        // Header built from two resource strings around the
                                        // sphere's phrase from infoSefiras, in that order.
                                        textoSefiras[contador].setText(getResources().getString(R.string.TuEsferaEsta)+" "+infoSefiras[i]+" "+getResources().getString(R.string.MuyFuerte));
                                        textoSefiras[contador].setVisibility(View.VISIBLE);

                                        // Charge sentence; the charge value and the reference
                                        // value are joined to the resource texts with no space
                                        // after the charge.
                                        textoInfo[contador].setText(getResources().getString(R.string.CargaEnergeticaDe)+" "+cargasUsuario[i]+getResources().getString(R.string.PorEncimaDe)+" "+cargasMaximas[i]);
                                        textoInfo[contador].setVisibility(View.VISIBLE);

                                        // Strong results use the image table indexed by sphere
                                        // number, while the view itself is chosen by slot number.
                                        imagenes[contador].setImageResource(imagenArbolYellow[i]);
                                        imagenes[contador].setVisibility(View.VISIBLE);

                                        textoMostrar[contador].setText(sefirotFuertes[i]);
                                        textoMostrar[contador].setVisibility(View.VISIBLE);

                                        textoInfoCarta[contador].setText(nombreSefiras[i]);
                                        textoInfoCarta[contador].setVisibility(View.VISIBLE);

                                        // Charge divided by the reference value, in floating point
                                        // so fractions survive. Sphere 2 with charge 5 gives 5/4 =
                                        // 1.25; with charge 2 it gives 0.5.
                                        double porcentaje = cargasUsuario[i] / (Double.valueOf(cargasMaximas[i]));

                                        String flecha;
                                        double porcentajeCalculo;

                                        // Above 1 the excess is shown with a plus sign: 1.25
                                        // becomes (1.25-1)*100 = 25, shown as +25%. At or below 1
                                        // the shortfall is shown with a minus sign: 0.5 becomes
                                        // (1-0.5)*100 = 50, shown as -50%. An exact match such as
                                        // 4/4 = 1 is not above 1 and shows -0%.
                                        if (porcentaje>1){
                                            porcentajeCalculo = (porcentaje - 1)*100;
                                            flecha = "+";
                                        }else{
                                            porcentaje = 1-porcentaje;
                                            porcentajeCalculo = porcentaje*100;

                                            flecha = "-";
                                        }

                                        // Math.round gives a whole number, so 3 of 8 (0.375) shows
                                        // as -63% after (1-0.375)*100 = 62.5 rounds half up.
                                        textoPorcentajeCarga[contador].setText(flecha+Math.round(porcentajeCalculo)+"%");
                                        // A charge of 0 divides to 0, takes the minus sign and
                                        // replaces the number with the infinity sign, giving -∞%.
                                        if (Double.valueOf(cargasUsuario[i])==0){
                                            textoPorcentajeCarga[contador].setText(flecha.concat("\u221E").concat("%"));
                                        }

                                        if (flecha.equals("+")){
                                            textoPorcentajeCarga[contador].setTextColor(Color.parseColor("#04253d"));
                                        } else{
                                            textoPorcentajeCarga[contador].setTextColor(Color.parseColor("#04253d"));
                                        }
                                        textoPorcentajeCarga[contador].setVisibility(View.VISIBLE);

                                        // Raw charge over the reference value, such as 5/4 for
                                        // sphere 2.
                                        textoCarga[contador].setText(cargasUsuario[i]+"/"+cargasMaximas[i]);
                                        textoCarga[contador].setVisibility(View.VISIBLE);

                                        // The slot container is shown last, after all its inner
                                        // views have been filled.
                                        sefiras[contador].setVisibility(View.VISIBLE);

                                        // Sphere 3's raw charge text gets an explicit color here;
                                        // for other spheres in the strong list it keeps its layout
                                        // color.
                                        if (i==3){
                                            textoCarga[contador].setTextColor(Color.parseColor("#04253d"));
                                        }
                                        ningunaFuerteTampocoDebil = false;
                                    }
                                }
                                // The weak loop continues contador from where the strong loop
                                // stopped, so weak cards follow the strong ones. The trailing
                                // space in the marker has the same role as in the strong loop.
                                for (int i = 1; i <=23; i++) {
                                    int buscadorSef = usuarioCompletoDebilidad.indexOf("-Deb="+i+" ");
                                    if (buscadorSef!=-1){
                                        contador++;
                                        // Same header pattern as the strong loop, with the weak
                                        // resource text at the end.
                                        textoSefiras[contador].setText(getResources().getString(R.string.TuEsferaEsta)+" "+infoSefiras[i]+" "+getResources().getString(R.string.MuyDebil));
                                        textoSefiras[contador].setVisibility(View.VISIBLE);

                                        // Same sentence shape as the strong loop, with the
                                        // below-reference text in place of the above-reference
                                        // text.
                                        textoInfo[contador].setText(getResources().getString(R.string.CargaEnergeticaDe)+" "+cargasUsuario[i]+getResources().getString(R.string.PorDebajoDe)+" "+cargasMaximas[i]);
                                        textoInfo[contador].setVisibility(View.VISIBLE);

                                        // Weak results use the red image table, indexed by sphere
                                        // number.
                                        imagenes[contador].setImageResource(imagenArbolRed[i]);
                                        imagenes[contador].setVisibility(View.VISIBLE);

                                        textoMostrar[contador].setText(sefirotDebiles[i]);
                                        textoMostrar[contador].setVisibility(View.VISIBLE);

                                        textoInfoCarta[contador].setText(nombreSefiras[i]);
                                        textoInfoCarta[contador].setVisibility(View.VISIBLE);

                                        // Same ratio as in the strong loop. A weak sphere 7 with
                                        // charge 2 gives 2/5 = 0.4, shown as -60%.
                                        double porcentaje = cargasUsuario[i] / (Double.valueOf(cargasMaximas[i]));

                                        String flecha;
                                        double porcentajeCalculo;

                                        if (porcentaje>1){
                                            porcentajeCalculo = (porcentaje - 1)*100;
                                            flecha = "+";
                                        }else{
                                            porcentaje = 1-porcentaje;
                                            porcentajeCalculo = porcentaje*100;
                                            flecha = "-";
                                        }

                                        // Rounds the deviation exactly as in the strong loop, and
                                        // the zero-charge case below again shows -∞%.
                                        textoPorcentajeCarga[contador].setText(flecha+Math.round(porcentajeCalculo)+"%");
                                        if (Double.valueOf(cargasUsuario[i])==0){
                                            textoPorcentajeCarga[contador].setText(flecha.concat("\u221E").concat("%"));
                                        }

                                        // In the weak list, the raw charge text also takes the
                                        // light color whenever the sign is minus, unlike the
                                        // strong list.
                                        if (flecha.equals("+")){
                                            textoPorcentajeCarga[contador].setTextColor(Color.parseColor("#f4cca4"));
                                        } else{
                                            textoPorcentajeCarga[contador].setTextColor(Color.parseColor("#f4cca4"));
                                            textoCarga[contador].setTextColor(Color.parseColor("#f4cca4"));
                                        }
                                        textoPorcentajeCarga[contador].setVisibility(View.VISIBLE);

                                        // Raw charge over reference, such as 2/5 for a weak sphere
                                        // 7.
                                        textoCarga[contador].setText(cargasUsuario[i]+"/"+cargasMaximas[i]);
                                        textoCarga[contador].setVisibility(View.VISIBLE);

                                        sefiras[contador].setVisibility(View.VISIBLE);

                                        // Sphere 3 also gets the light charge color when its sign
                                        // is plus, which the branch above leaves unset.
                                        if (i==3){
                                            textoCarga[contador].setTextColor(Color.parseColor("#f4cca4"));
                                        }
                                        ningunaFuerteTampocoDebil = false;
                                    }
                                }

                                // No markers were found: slot 1 shows a title, subtitle and
                                // explanation text from resources. Its image, percentage and
                                // charge views keep the GONE state set at the start, so only text
                                // appears.
                                if (ningunaFuerteTampocoDebil){
                                    contador=1;
                                    textoSefiras[1].setText(getResources().getString(R.string.SinCargasTitulo));
                                    textoSefiras[contador].setVisibility(View.VISIBLE);

                                    textoInfo[contador].setText(getResources().getString(R.string.SinCargasSubtitulo));
                                    textoInfo[contador].setVisibility(View.VISIBLE);

                                    textoMostrar[contador].setText(getResources().getString(R.string.SinCargasContenido));
                                    textoMostrar[contador].setVisibility(View.VISIBLE);

                                    sefiras[contador].setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }else{
                        // Here profile 4 holds data and profiles 1 to 3 do not. What follows is
                        // the same selection check as for profile 5: no UsuarioElegido sends the
                        // user to Perfiles.
                        vacio = prefs.getString("UsuarioElegido", "0");
                        if(vacio.equals("0")){
                                SharedPreferences.Editor editor = prefs.edit();
                                editor.putString("activityHaciaPerfiles", "Cargas");
                                editor.commit();
                                Toast.makeText(this, getResources().getString(R.string.ToastSeleccionar), Toast.LENGTH_LONG).show();
                                finish();
                                intent = new Intent(this, Perfiles.class);
                                startActivity(intent);
                        }else{
                            // A fresh charge array for this branch; entries without a match stay
                            // 0.
                            int[] cargasUsuario = new int[11];
                            // The name again runs from just after -nombre= to the next " -", so
                            // the stored text must keep that delimiter after the name.
                            String nombreCompletoUsuario = usuarioProvisional.substring(usuarioProvisional.indexOf("-nombre=")+8);
                            nombreUsuario = nombreCompletoUsuario.substring(0, nombreCompletoUsuario.indexOf(" -"));
                            String codigoIconoUsuario = usuarioProvisional.substring(usuarioProvisional.indexOf("-imagen=")+8);
                            // The icon code again needs digits followed by " -" after -imagen=.
                            int codigoIcono = Integer.parseInt(codigoIconoUsuario.substring(0, codigoIconoUsuario.indexOf(" -")));

                            //CARGAS
                            String usuarioCompleto = prefs.getString("Usuario"+usuarioElegido+"DatosBasicos", "-1");
                            //Compruebo cargas
                            for (int i = 1; i <=10; i++) {
                                // Same 1 to 25 scan as in the first branch; the last matching
                                // value wins, which makes multi-digit charges such as 12 resolve
                                // correctly.
                                for (int j=1; j<=25; j++){
                                    int buscadorSef = usuarioCompleto.indexOf("-CarSef"+i+"="+j);
                                    if (buscadorSef!=-1){
                                        cargasUsuario[i] = j;
                                        System.out.println("carguita "+i+"="+j);
                                    }
                                }
                            }

                            // Header name and icon are set before the result loops, so they show
                            // even when no markers exist.
                            usuario.setText(nombreUsuario);
                            imagenes[1].setImageResource(imagenCartas[1]);
                            imagenUsuario.setImageResource(iconos[codigoIcono]);

                            //COMPRUEBO FUERZA
                            String usuarioCompletoFuerza = prefs.getString("Usuario"+usuarioElegido+"DatosAmpliados", "No se ha encontrado");
                            String usuarioCompletoDebilidad = prefs.getString("Usuario"+usuarioElegido+"DatosAmpliados", "No se ha encontrado");

                            txtMostrar.setText(Html.fromHtml(nombreUsuario + getResources().getString(R.string.CargasIntro)));

                            //Ninguna sefirá fuerte o débil:
                            contador = 0;
                            // Reset for this branch; any found marker clears it.
                            boolean ningunaFuerteTampocoDebil = true;

                            for (int i = 1; i <=10; i++) {
                                // Marker "-Fuer=N " with its trailing space, checked for spheres 1
                                // to 10.
                                int buscadorSef = usuarioCompletoFuerza.indexOf("-Fuer="+i+" ");
                                if (buscadorSef!=-1){
                                    contador++;
                                    textoSefiras[contador].setText(getResources().getString(R.string.TuEsferaEsta)+" "+infoSefiras[i]+" "+getResources().getString(R.string.MuyFuerte));
                                    textoSefiras[contador].setVisibility(View.VISIBLE);

                                    textoInfo[contador].setText(getResources().getString(R.string.CargaEnergeticaDe)+" "+cargasUsuario[i]+getResources().getString(R.string.PorEncimaDe)+" "+cargasMaximas[i]);
                                    textoInfo[contador].setVisibility(View.VISIBLE);

                                    imagenes[contador].setImageResource(imagenArbolYellow[i]);
                                    imagenes[contador].setVisibility(View.VISIBLE);

                                    textoMostrar[contador].setText(sefirotFuertes[i]);
                                    textoMostrar[contador].setVisibility(View.VISIBLE);

                                    textoInfoCarta[contador].setText(nombreSefiras[i]);
                                    textoInfoCarta[contador].setVisibility(View.VISIBLE);

                                    // Same ratio as before: for sphere 6 with charge 10, 10/8 =
                                    // 1.25 shows +25%.
                                    double porcentaje = cargasUsuario[i] / (Double.valueOf(cargasMaximas[i]));

                                    String flecha;
                                    double porcentajeCalculo;

                                    if (porcentaje>1){
                                        porcentajeCalculo = (porcentaje - 1)*100;
                                        flecha = "+";
                                    }else{
                                        porcentaje = 1-porcentaje;
                                        porcentajeCalculo = porcentaje*100;

                                        flecha = "-";
                                    }

                                    // Text is written first and then overwritten with the infinity
                                    // form when the charge is 0.
                                    textoPorcentajeCarga[contador].setText(flecha+Math.round(porcentajeCalculo)+"%");
                                    if (Double.valueOf(cargasUsuario[i])==0){
                                        textoPorcentajeCarga[contador].setText(flecha.concat("\u221E").concat("%"));
                                    }

                                    if (flecha.equals("+")){
                                        textoPorcentajeCarga[contador].setTextColor(Color.parseColor("#04253d"));
                                    } else{
                                        textoPorcentajeCarga[contador].setTextColor(Color.parseColor("#04253d"));
                                    }
                                    textoPorcentajeCarga[contador].setVisibility(View.VISIBLE);

                                    textoCarga[contador].setText(cargasUsuario[i]+"/"+cargasMaximas[i]);
                                    textoCarga[contador].setVisibility(View.VISIBLE);

                                    sefiras[contador].setVisibility(View.VISIBLE);

                                    if (i==3){
                                        textoCarga[contador].setTextColor(Color.parseColor("#04253d"));
                                    }
                                    ningunaFuerteTampocoDebil = false;
                                }
                            }
                            for (int i = 1; i <=23; i++) {
                                // Weak markers "-Deb=N " continue filling slots after the strong
                                // ones.
                                int buscadorSef = usuarioCompletoDebilidad.indexOf("-Deb="+i+" ");
                                if (buscadorSef!=-1){
                                    contador++;
                                    textoSefiras[contador].setText(getResources().getString(R.string.TuEsferaEsta)+" "+infoSefiras[i]+" "+getResources().getString(R.string.MuyDebil));
                                    textoSefiras[contador].setVisibility(View.VISIBLE);

                                    textoInfo[contador].setText(getResources().getString(R.string.CargaEnergeticaDe)+" "+cargasUsuario[i]+getResources().getString(R.string.PorDebajoDe)+" "+cargasMaximas[i]);
                                    textoInfo[contador].setVisibility(View.VISIBLE);

                                    imagenes[contador].setImageResource(imagenArbolRed[i]);
                                    imagenes[contador].setVisibility(View.VISIBLE);

                                    textoMostrar[contador].setText(sefirotDebiles[i]);
                                    textoMostrar[contador].setVisibility(View.VISIBLE);

                                    textoInfoCarta[contador].setText(nombreSefiras[i]);
                                    textoInfoCarta[contador].setVisibility(View.VISIBLE);

                                    // Ratio for a weak sphere, such as 1 of 4, gives 0.25 and then
                                    // -75%.
                                    double porcentaje = cargasUsuario[i] / (Double.valueOf(cargasMaximas[i]));

                                    String flecha;
                                    double porcentajeCalculo;

                                    if (porcentaje>1){
                                        porcentajeCalculo = (porcentaje - 1)*100;
                                        flecha = "+";
                                    }else{
                                        porcentaje = 1-porcentaje;
                                        porcentajeCalculo = porcentaje*100;
                                        flecha = "-";
                                    }

                                    textoPorcentajeCarga[contador].setText(flecha+Math.round(porcentajeCalculo)+"%");
                                    if (Double.valueOf(cargasUsuario[i])==0){
                                        textoPorcentajeCarga[contador].setText(flecha.concat("\u221E").concat("%"));
                                    }

                                    // The percentage takes the light color, and the charge text
                                    // takes it too when the sign is minus.
                                    if (flecha.equals("+")){
                                        textoPorcentajeCarga[contador].setTextColor(Color.parseColor("#f4cca4"));
                                    } else{
                                        textoPorcentajeCarga[contador].setTextColor(Color.parseColor("#f4cca4"));
                                        textoCarga[contador].setTextColor(Color.parseColor("#f4cca4"));
                                    }
                                    textoPorcentajeCarga[contador].setVisibility(View.VISIBLE);

                                    // Raw charge text, then the slot container becomes visible.
                                    textoCarga[contador].setText(cargasUsuario[i]+"/"+cargasMaximas[i]);
                                    textoCarga[contador].setVisibility(View.VISIBLE);

                                    sefiras[contador].setVisibility(View.VISIBLE);

                                    if (i==3){
                                        textoCarga[contador].setTextColor(Color.parseColor("#f4cca4"));
                                    }
                                    ningunaFuerteTampocoDebil = false;
                                }
                            }

                            // Fallback when no strong or weak marker exists for this profile: slot
                            // 1 carries the message texts.
                            if (ningunaFuerteTampocoDebil){
                                contador=1;
                                textoSefiras[1].setText(getResources().getString(R.string.SinCargasTitulo));
                                textoSefiras[contador].setVisibility(View.VISIBLE);

                                textoInfo[contador].setText(getResources().getString(R.string.SinCargasSubtitulo));
                                textoInfo[contador].setVisibility(View.VISIBLE);

                                textoMostrar[contador].setText(getResources().getString(R.string.SinCargasContenido));
                                textoMostrar[contador].setVisibility(View.VISIBLE);

                                sefiras[contador].setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }else{
                    // Here profile 3 holds data and profiles 1 and 2 do not; the same
                    // missing-selection redirect to Perfiles applies.
                    vacio = prefs.getString("UsuarioElegido", "0");
                    if(vacio.equals("0")){
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("activityHaciaPerfiles", "Cargas");
                        editor.commit();
                        Toast.makeText(this, getResources().getString(R.string.ToastSeleccionar), Toast.LENGTH_LONG).show();
                        finish();
                        intent = new Intent(this, Perfiles.class);
                        startActivity(intent);
                    }else{
                        // From here the steps match the branches above: parse name and icon, scan
                        // charges, then fill slots.
                        int[] cargasUsuario = new int[11];
                        // Requires "-nombre=" and a later " -" in usuarioProvisional, which is
                        // read from the key of the selected profile, not from profile 3's key.
                        String nombreCompletoUsuario = usuarioProvisional.substring(usuarioProvisional.indexOf("-nombre=")+8);
                        nombreUsuario = nombreCompletoUsuario.substring(0, nombreCompletoUsuario.indexOf(" -"));
                        String codigoIconoUsuario = usuarioProvisional.substring(usuarioProvisional.indexOf("-imagen=")+8);
                        int codigoIcono = Integer.parseInt(codigoIconoUsuario.substring(0, codigoIconoUsuario.indexOf(" -")));

                        //CARGAS
                        String usuarioCompleto = prefs.getString("Usuario"+usuarioElegido+"DatosBasicos", "-1");
                        //Compruebo cargas
                        for (int i = 1; i <=10; i++) {
                            // Same charge scan; only values 1 to 25 are recognized for each
                            // sphere.
                            for (int j=1; j<=25; j++){
                                int buscadorSef = usuarioCompleto.indexOf("-CarSef"+i+"="+j);
                                if (buscadorSef!=-1){
                                    cargasUsuario[i] = j;
                                    System.out.println("carguita "+i+"="+j);
                                }
                            }
                        }

                        usuario.setText(nombreUsuario);
                        imagenes[1].setImageResource(imagenCartas[1]);
                        imagenUsuario.setImageResource(iconos[codigoIcono]);

                        //COMPRUEBO FUERZA
                        String usuarioCompletoFuerza = prefs.getString("Usuario"+usuarioElegido+"DatosAmpliados", "No se ha encontrado");
                        String usuarioCompletoDebilidad = prefs.getString("Usuario"+usuarioElegido+"DatosAmpliados", "No se ha encontrado");

                        // Short intro shown first; contadorMostrar starts at 1 to match this
                        // state.
                        txtMostrar.setText(Html.fromHtml(nombreUsuario + getResources().getString(R.string.CargasIntro)));

                        //Ninguna sefirá fuerte o débil:
                        contador = 0;
                        boolean ningunaFuerteTampocoDebil = true;

                        for (int i = 1; i <=10; i++) {
                            // Checks each sphere number 1 to 10 for a strong marker.
                            int buscadorSef = usuarioCompletoFuerza.indexOf("-Fuer="+i+" ");
                            if (buscadorSef!=-1){
                                contador++;
                                textoSefiras[contador].setText(getResources().getString(R.string.TuEsferaEsta)+" "+infoSefiras[i]+" "+getResources().getString(R.string.MuyFuerte));
                                textoSefiras[contador].setVisibility(View.VISIBLE);

                                textoInfo[contador].setText(getResources().getString(R.string.CargaEnergeticaDe)+" "+cargasUsuario[i]+getResources().getString(R.string.PorEncimaDe)+" "+cargasMaximas[i]);
                                textoInfo[contador].setVisibility(View.VISIBLE);

                                imagenes[contador].setImageResource(imagenArbolYellow[i]);
                                imagenes[contador].setVisibility(View.VISIBLE);

                                textoMostrar[contador].setText(sefirotFuertes[i]);
                                textoMostrar[contador].setVisibility(View.VISIBLE);

                                textoInfoCarta[contador].setText(nombreSefiras[i]);
                                textoInfoCarta[contador].setVisibility(View.VISIBLE);

                                // Worked case: sphere 1 with charge 0 gives 0/3 = 0, which takes
                                // the minus branch and is shown as -∞% below.
                                double porcentaje = cargasUsuario[i] / (Double.valueOf(cargasMaximas[i]));

                                String flecha;
                                double porcentajeCalculo;

                                if (porcentaje>1){
                                    porcentajeCalculo = (porcentaje - 1)*100;
                                    flecha = "+";
                                }else{
                                    porcentaje = 1-porcentaje;
                                    porcentajeCalculo = porcentaje*100;

                                    flecha = "-";
                                }

                                // A non-zero charge shows a rounded whole percentage.
                                textoPorcentajeCarga[contador].setText(flecha+Math.round(porcentajeCalculo)+"%");
                                if (Double.valueOf(cargasUsuario[i])==0){
                                    textoPorcentajeCarga[contador].setText(flecha.concat("\u221E").concat("%"));
                                }

                                if (flecha.equals("+")){
                                    textoPorcentajeCarga[contador].setTextColor(Color.parseColor("#04253d"));
                                } else{
                                    textoPorcentajeCarga[contador].setTextColor(Color.parseColor("#04253d"));
                                }
                                textoPorcentajeCarga[contador].setVisibility(View.VISIBLE);

                                textoCarga[contador].setText(cargasUsuario[i]+"/"+cargasMaximas[i]);
                                textoCarga[contador].setVisibility(View.VISIBLE);

                                sefiras[contador].setVisibility(View.VISIBLE);

                                if (i==3){
                                    textoCarga[contador].setTextColor(Color.parseColor("#04253d"));
                                }
                                ningunaFuerteTampocoDebil = false;
                            }
                        }
                        for (int i = 1; i <=23; i++) {
                            // Weak markers use the same slot counter, so the total number of
                            // strong plus weak results decides the highest slot used.
                            int buscadorSef = usuarioCompletoDebilidad.indexOf("-Deb="+i+" ");
                            if (buscadorSef!=-1){
                                contador++;
                                textoSefiras[contador].setText(getResources().getString(R.string.TuEsferaEsta)+" "+infoSefiras[i]+" "+getResources().getString(R.string.MuyDebil));
                                textoSefiras[contador].setVisibility(View.VISIBLE);

                                textoInfo[contador].setText(getResources().getString(R.string.CargaEnergeticaDe)+" "+cargasUsuario[i]+getResources().getString(R.string.PorDebajoDe)+" "+cargasMaximas[i]);
                                textoInfo[contador].setVisibility(View.VISIBLE);

                                imagenes[contador].setImageResource(imagenArbolRed[i]);
                                imagenes[contador].setVisibility(View.VISIBLE);

                                textoMostrar[contador].setText(sefirotDebiles[i]);
                                textoMostrar[contador].setVisibility(View.VISIBLE);

                                textoInfoCarta[contador].setText(nombreSefiras[i]);
                                textoInfoCarta[contador].setVisibility(View.VISIBLE);

                                // Ratio computed as in every other loop.
                                double porcentaje = cargasUsuario[i] / (Double.valueOf(cargasMaximas[i]));

                                String flecha;
                                double porcentajeCalculo;

                                if (porcentaje>1){
                                    porcentajeCalculo = (porcentaje - 1)*100;
                                    flecha = "+";
                                }else{
                                    porcentaje = 1-porcentaje;
                                    porcentajeCalculo = porcentaje*100;
                                    flecha = "-";
                                }

                                textoPorcentajeCarga[contador].setText(flecha+Math.round(porcentajeCalculo)+"%");
                                if (Double.valueOf(cargasUsuario[i])==0){
                                    textoPorcentajeCarga[contador].setText(flecha.concat("\u221E").concat("%"));
                                }

                                // Light color for the weak percentage; the charge text joins it on
                                // a minus sign.
                                if (flecha.equals("+")){
                                    textoPorcentajeCarga[contador].setTextColor(Color.parseColor("#f4cca4"));
                                } else{
                                    textoPorcentajeCarga[contador].setTextColor(Color.parseColor("#f4cca4"));
                                    textoCarga[contador].setTextColor(Color.parseColor("#f4cca4"));
                                }
                                textoPorcentajeCarga[contador].setVisibility(View.VISIBLE);

                                textoCarga[contador].setText(cargasUsuario[i]+"/"+cargasMaximas[i]);
                                textoCarga[contador].setVisibility(View.VISIBLE);

                                sefiras[contador].setVisibility(View.VISIBLE);

                                if (i==3){
                                    textoCarga[contador].setTextColor(Color.parseColor("#f4cca4"));
                                }
                                ningunaFuerteTampocoDebil = false;
                            }
                        }

                        // Fallback slot 1 message when the profile has no markers.
                        if (ningunaFuerteTampocoDebil){
                                contador=1;
                                textoSefiras[1].setText(getResources().getString(R.string.SinCargasTitulo));
                                textoSefiras[contador].setVisibility(View.VISIBLE);

                                textoInfo[contador].setText(getResources().getString(R.string.SinCargasSubtitulo));
                                textoInfo[contador].setVisibility(View.VISIBLE);

                                textoMostrar[contador].setText(getResources().getString(R.string.SinCargasContenido));
                                textoMostrar[contador].setVisibility(View.VISIBLE);

                                sefiras[contador].setVisibility(View.VISIBLE);
                        }
                    }
                }
            }else{
                // Here profile 2 holds data and profile 1 does not; the same missing-selection
                // redirect applies.
                vacio = prefs.getString("UsuarioElegido", "0");
                if(vacio.equals("0")){
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("activityHaciaPerfiles", "Cargas");
                    editor.commit();
                    Toast.makeText(this, getResources().getString(R.string.ToastSeleccionar), Toast.LENGTH_LONG).show();
                    finish();
                    intent = new Intent(this, Perfiles.class);
                    startActivity(intent);
                }else{
                    // Same parse and fill steps for this branch.
                    int[] cargasUsuario = new int[11];
                    String nombreCompletoUsuario = usuarioProvisional.substring(usuarioProvisional.indexOf("-nombre=")+8);
                    nombreUsuario = nombreCompletoUsuario.substring(0, nombreCompletoUsuario.indexOf(" -"));
                    String codigoIconoUsuario = usuarioProvisional.substring(usuarioProvisional.indexOf("-imagen=")+8);
                    // The parsed code chooses the header icon from the 34-entry iconos table.
                    int codigoIcono = Integer.parseInt(codigoIconoUsuario.substring(0, codigoIconoUsuario.indexOf(" -")));

                    //CARGAS
                    String usuarioCompleto = prefs.getString("Usuario"+usuarioElegido+"DatosBasicos", "-1");
                    //Compruebo cargas
                    for (int i = 1; i <=10; i++) {
                        // Same charge scan: the inner loop runs in ascending order so the full
                        // number overwrites any shorter prefix match.
                        for (int j=1; j<=25; j++){
                            int buscadorSef = usuarioCompleto.indexOf("-CarSef"+i+"="+j);
                            if (buscadorSef!=-1){
                                cargasUsuario[i] = j;
                                System.out.println("carguita "+i+"="+j);
                            }
                        }
                    }

                    usuario.setText(nombreUsuario);
                    imagenes[1].setImageResource(imagenCartas[1]);
                    imagenUsuario.setImageResource(iconos[codigoIcono]);

                    //COMPRUEBO FUERZA
                    String usuarioCompletoFuerza = prefs.getString("Usuario"+usuarioElegido+"DatosAmpliados", "No se ha encontrado");
                    String usuarioCompletoDebilidad = prefs.getString("Usuario"+usuarioElegido+"DatosAmpliados", "No se ha encontrado");

                    txtMostrar.setText(Html.fromHtml(nombreUsuario + getResources().getString(R.string.CargasIntro)));

                    //Ninguna sefirá fuerte o débil:
                    contador = 0;
                    boolean ningunaFuerteTampocoDebil = true;

                    for (int i = 1; i <=10; i++) {
                        // A strong marker for sphere i fills the next slot.
                        int buscadorSef = usuarioCompletoFuerza.indexOf("-Fuer="+i+" ");
                        if (buscadorSef!=-1){
                            contador++;
                            textoSefiras[contador].setText(getResources().getString(R.string.TuEsferaEsta)+" "+infoSefiras[i]+" "+getResources().getString(R.string.MuyFuerte));
                            textoSefiras[contador].setVisibility(View.VISIBLE);

                            textoInfo[contador].setText(getResources().getString(R.string.CargaEnergeticaDe)+" "+cargasUsuario[i]+getResources().getString(R.string.PorEncimaDe)+" "+cargasMaximas[i]);
                            textoInfo[contador].setVisibility(View.VISIBLE);

                            imagenes[contador].setImageResource(imagenArbolYellow[i]);
                            imagenes[contador].setVisibility(View.VISIBLE);

                            textoMostrar[contador].setText(sefirotFuertes[i]);
                            textoMostrar[contador].setVisibility(View.VISIBLE);

                            textoInfoCarta[contador].setText(nombreSefiras[i]);
                            textoInfoCarta[contador].setVisibility(View.VISIBLE);

                            // Ratio of charge to reference, such as 6/5 = 1.2 for sphere 7, shown
                            // as +20%.
                            double porcentaje = cargasUsuario[i] / (Double.valueOf(cargasMaximas[i]));

                            String flecha;
                            double porcentajeCalculo;

                            if (porcentaje>1){
                                porcentajeCalculo = (porcentaje - 1)*100;
                                flecha = "+";
                            }else{
                                porcentaje = 1-porcentaje;
                                porcentajeCalculo = porcentaje*100;

                                flecha = "-";
                            }

                            // Rounded percentage, replaced below by the infinity form when the
                            // charge is 0.
                            textoPorcentajeCarga[contador].setText(flecha+Math.round(porcentajeCalculo)+"%");
                            if (Double.valueOf(cargasUsuario[i])==0){
                                textoPorcentajeCarga[contador].setText(flecha.concat("\u221E").concat("%"));
                            }

                            if (flecha.equals("+")){
                                textoPorcentajeCarga[contador].setTextColor(Color.parseColor("#04253d"));
                            } else{
                                textoPorcentajeCarga[contador].setTextColor(Color.parseColor("#04253d"));
                            }
                            textoPorcentajeCarga[contador].setVisibility(View.VISIBLE);

                            textoCarga[contador].setText(cargasUsuario[i]+"/"+cargasMaximas[i]);
                            textoCarga[contador].setVisibility(View.VISIBLE);

                            sefiras[contador].setVisibility(View.VISIBLE);

                            if (i==3){
                                textoCarga[contador].setTextColor(Color.parseColor("#04253d"));
                            }
                            ningunaFuerteTampocoDebil = false;
                        }
                    }
                    for (int i = 1; i <=23; i++) {
                        // Weak marker scan that continues the slot count.
                        int buscadorSef = usuarioCompletoDebilidad.indexOf("-Deb="+i+" ");
                        if (buscadorSef!=-1){
                            contador++;
                            textoSefiras[contador].setText(getResources().getString(R.string.TuEsferaEsta)+" "+infoSefiras[i]+" "+getResources().getString(R.string.MuyDebil));
                            textoSefiras[contador].setVisibility(View.VISIBLE);

                            textoInfo[contador].setText(getResources().getString(R.string.CargaEnergeticaDe)+" "+cargasUsuario[i]+getResources().getString(R.string.PorDebajoDe)+" "+cargasMaximas[i]);
                            textoInfo[contador].setVisibility(View.VISIBLE);

                            imagenes[contador].setImageResource(imagenArbolRed[i]);
                            imagenes[contador].setVisibility(View.VISIBLE);

                            textoMostrar[contador].setText(sefirotDebiles[i]);
                            textoMostrar[contador].setVisibility(View.VISIBLE);

                            textoInfoCarta[contador].setText(nombreSefiras[i]);
                            textoInfoCarta[contador].setVisibility(View.VISIBLE);

                            // Ratio of charge to reference; a weak sphere 10 with charge 1 gives
                            // 1/3, about 0.333, shown as -67%.
                            double porcentaje = cargasUsuario[i] / (Double.valueOf(cargasMaximas[i]));

                            String flecha;
                            double porcentajeCalculo;

                            if (porcentaje>1){
                                porcentajeCalculo = (porcentaje - 1)*100;
                                flecha = "+";
                            }else{
                                porcentaje = 1-porcentaje;
                                porcentajeCalculo = porcentaje*100;
                                flecha = "-";
                            }

                            textoPorcentajeCarga[contador].setText(flecha+Math.round(porcentajeCalculo)+"%");
                            if (Double.valueOf(cargasUsuario[i])==0){
                                textoPorcentajeCarga[contador].setText(flecha.concat("\u221E").concat("%"));
                            }

                            // Light color on the percentage, and on the charge text when the sign
                            // is minus.
                            if (flecha.equals("+")){
                                textoPorcentajeCarga[contador].setTextColor(Color.parseColor("#f4cca4"));
                            } else{
                                textoPorcentajeCarga[contador].setTextColor(Color.parseColor("#f4cca4"));
                                textoCarga[contador].setTextColor(Color.parseColor("#f4cca4"));
                            }
                            textoPorcentajeCarga[contador].setVisibility(View.VISIBLE);

                            textoCarga[contador].setText(cargasUsuario[i]+"/"+cargasMaximas[i]);
                            textoCarga[contador].setVisibility(View.VISIBLE);

                            sefiras[contador].setVisibility(View.VISIBLE);

                            if (i==3){
                                textoCarga[contador].setTextColor(Color.parseColor("#f4cca4"));
                            }
                            ningunaFuerteTampocoDebil = false;
                        }
                    }

                    // Fallback message in slot 1 when nothing was marked.
                    if (ningunaFuerteTampocoDebil){
                        contador=1;
                        textoSefiras[1].setText(getResources().getString(R.string.SinCargasTitulo));
                        textoSefiras[contador].setVisibility(View.VISIBLE);

                        textoInfo[contador].setText(getResources().getString(R.string.SinCargasSubtitulo));
                        textoInfo[contador].setVisibility(View.VISIBLE);

                        textoMostrar[contador].setText(getResources().getString(R.string.SinCargasContenido));
                        textoMostrar[contador].setVisibility(View.VISIBLE);

                        sefiras[contador].setVisibility(View.VISIBLE);
                    }
                }
            }
        }else{
            // Profile 1 holds data, which ends the probe at once. A missing UsuarioElegido still
            // sends the user to Perfiles.
            vacio = prefs.getString("UsuarioElegido", "0");
            if(vacio.equals("0")){
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("activityHaciaPerfiles", "Cargas");
                editor.commit();
                Toast.makeText(this, getResources().getString(R.string.ToastSeleccionar), Toast.LENGTH_LONG).show();
                finish();
                intent = new Intent(this, Perfiles.class);
                startActivity(intent);
            }else{
                // Same parse and fill steps as the other four branches, run with profile 1
                // present.
                int[] cargasUsuario = new int[11];
                // Name parsing depends on the " -" delimiter after the name in the stored string.
                String nombreCompletoUsuario = usuarioProvisional.substring(usuarioProvisional.indexOf("-nombre=")+8);
                nombreUsuario = nombreCompletoUsuario.substring(0, nombreCompletoUsuario.indexOf(" -"));
                String codigoIconoUsuario = usuarioProvisional.substring(usuarioProvisional.indexOf("-imagen=")+8);
                // Icon code parsing depends on digits followed by " -" after -imagen=.
                int codigoIcono = Integer.parseInt(codigoIconoUsuario.substring(0, codigoIconoUsuario.indexOf(" -")));

                //CARGAS
                String usuarioCompleto = prefs.getString("Usuario"+usuarioElegido+"DatosBasicos", "-1");
                //Compruebo cargas
                for (int i = 1; i <=10; i++) {
                    // Charge scan from 1 to 25 with the last match kept, as in the other branches.
                    for (int j=1; j<=25; j++){
                        int buscadorSef = usuarioCompleto.indexOf("-CarSef"+i+"="+j);
                        if (buscadorSef!=-1){
                            cargasUsuario[i] = j;
                            System.out.println("carguita "+i+"="+j);
                        }
                    }
                }

                // The name also feeds the intro text, and onClick reuses it later.
                usuario.setText(nombreUsuario);
                imagenes[1].setImageResource(imagenCartas[1]);
                imagenUsuario.setImageResource(iconos[codigoIcono]);

                //COMPRUEBO FUERZA
                String usuarioCompletoFuerza = prefs.getString("Usuario"+usuarioElegido+"DatosAmpliados", "No se ha encontrado");
                String usuarioCompletoDebilidad = prefs.getString("Usuario"+usuarioElegido+"DatosAmpliados", "No se ha encontrado");

                txtMostrar.setText(Html.fromHtml(nombreUsuario + getResources().getString(R.string.CargasIntro)));

                //Ninguna sefirá fuerte o débil:
                contador = 0;
                // Cleared by the first marker found in either loop.
                boolean ningunaFuerteTampocoDebil = true;

                for (int i = 1; i <=10; i++) {
                    // Trailing space in the marker separates sphere 1 from sphere 10.
                    int buscadorSef = usuarioCompletoFuerza.indexOf("-Fuer="+i+" ");
                    if (buscadorSef!=-1){
                        contador++;
                        textoSefiras[contador].setText(getResources().getString(R.string.TuEsferaEsta)+" "+infoSefiras[i]+" "+getResources().getString(R.string.MuyFuerte));
                        textoSefiras[contador].setVisibility(View.VISIBLE);

                        textoInfo[contador].setText(getResources().getString(R.string.CargaEnergeticaDe)+" "+cargasUsuario[i]+getResources().getString(R.string.PorEncimaDe)+" "+cargasMaximas[i]);
                        textoInfo[contador].setVisibility(View.VISIBLE);

                        imagenes[contador].setImageResource(imagenArbolYellow[i]);
                        imagenes[contador].setVisibility(View.VISIBLE);

                        textoMostrar[contador].setText(sefirotFuertes[i]);
                        textoMostrar[contador].setVisibility(View.VISIBLE);

                        textoInfoCarta[contador].setText(nombreSefiras[i]);
                        textoInfoCarta[contador].setVisibility(View.VISIBLE);

                        // Ratio of charge to reference; sphere 4 with charge 6 gives 1.5, shown as
                        // +50%.
                        double porcentaje = cargasUsuario[i] / (Double.valueOf(cargasMaximas[i]));

                        String flecha;
                        double porcentajeCalculo;

                        if (porcentaje>1){
                            porcentajeCalculo = (porcentaje - 1)*100;
                            flecha = "+";
                        }else{
                            porcentaje = 1-porcentaje;
                            porcentajeCalculo = porcentaje*100;

                            flecha = "-";
                        }

                        // Rounded whole percentage with its sign.
                        textoPorcentajeCarga[contador].setText(flecha+Math.round(porcentajeCalculo)+"%");
                        if (Double.valueOf(cargasUsuario[i])==0){
                            textoPorcentajeCarga[contador].setText(flecha.concat("\u221E").concat("%"));
                        }

                        if (flecha.equals("+")){
                            textoPorcentajeCarga[contador].setTextColor(Color.parseColor("#04253d"));
                        } else{
                            textoPorcentajeCarga[contador].setTextColor(Color.parseColor("#04253d"));
                        }
                        textoPorcentajeCarga[contador].setVisibility(View.VISIBLE);

                        textoCarga[contador].setText(cargasUsuario[i]+"/"+cargasMaximas[i]);
                        textoCarga[contador].setVisibility(View.VISIBLE);

                        sefiras[contador].setVisibility(View.VISIBLE);

                        if (i==3){
                            textoCarga[contador].setTextColor(Color.parseColor("#04253d"));
                        }
                        ningunaFuerteTampocoDebil = false;
                    }
                }
                for (int i = 1; i <=23; i++) {
                    // Weak marker scan continuing after the strong slots.
                    int buscadorSef = usuarioCompletoDebilidad.indexOf("-Deb="+i+" ");
                    if (buscadorSef!=-1){
                        contador++;
                        textoSefiras[contador].setText(getResources().getString(R.string.TuEsferaEsta)+" "+infoSefiras[i]+" "+getResources().getString(R.string.MuyDebil));
                        textoSefiras[contador].setVisibility(View.VISIBLE);

                        textoInfo[contador].setText(getResources().getString(R.string.CargaEnergeticaDe)+" "+cargasUsuario[i]+getResources().getString(R.string.PorDebajoDe)+" "+cargasMaximas[i]);
                        textoInfo[contador].setVisibility(View.VISIBLE);

                        imagenes[contador].setImageResource(imagenArbolRed[i]);
                        imagenes[contador].setVisibility(View.VISIBLE);

                        textoMostrar[contador].setText(sefirotDebiles[i]);
                        textoMostrar[contador].setVisibility(View.VISIBLE);

                        textoInfoCarta[contador].setText(nombreSefiras[i]);
                        textoInfoCarta[contador].setVisibility(View.VISIBLE);

                        // Ratio as above; sphere 5 with charge 3 gives 0.75, shown as -25%.
                        double porcentaje = cargasUsuario[i] / (Double.valueOf(cargasMaximas[i]));

                        String flecha;
                        double porcentajeCalculo;

                        if (porcentaje>1){
                            porcentajeCalculo = (porcentaje - 1)*100;
                            flecha = "+";
                        }else{
                            porcentaje = 1-porcentaje;
                            porcentajeCalculo = porcentaje*100;
                            flecha = "-";
                        }

                        textoPorcentajeCarga[contador].setText(flecha+Math.round(porcentajeCalculo)+"%");
                        if (Double.valueOf(cargasUsuario[i])==0){
                            textoPorcentajeCarga[contador].setText(flecha.concat("\u221E").concat("%"));
                        }

                        // Light color for the weak percentage, and for the charge text when the
                        // sign is minus.
                        if (flecha.equals("+")){
                            textoPorcentajeCarga[contador].setTextColor(Color.parseColor("#f4cca4"));
                        } else{
                            textoPorcentajeCarga[contador].setTextColor(Color.parseColor("#f4cca4"));
                            textoCarga[contador].setTextColor(Color.parseColor("#f4cca4"));
                        }
                        textoPorcentajeCarga[contador].setVisibility(View.VISIBLE);

                        textoCarga[contador].setText(cargasUsuario[i]+"/"+cargasMaximas[i]);
                        textoCarga[contador].setVisibility(View.VISIBLE);

                        sefiras[contador].setVisibility(View.VISIBLE);

                        if (i==3){
                            textoCarga[contador].setTextColor(Color.parseColor("#f4cca4"));
                        }
                        ningunaFuerteTampocoDebil = false;
                    }
                }

                // Slot 1 fallback with the three message strings when no marker matched.
                if (ningunaFuerteTampocoDebil){
                    contador=1;
                    textoSefiras[1].setText(getResources().getString(R.string.SinCargasTitulo));
                    textoSefiras[contador].setVisibility(View.VISIBLE);

                    textoInfo[contador].setText(getResources().getString(R.string.SinCargasSubtitulo));
                    textoInfo[contador].setVisibility(View.VISIBLE);

                    textoMostrar[contador].setText(getResources().getString(R.string.SinCargasContenido));
                    textoMostrar[contador].setVisibility(View.VISIBLE);

                    sefiras[contador].setVisibility(View.VISIBLE);
                }
            }
        }

    }

    /**
     * Click dispatcher for this screen, chosen by the id of the tapped view. Most cases open
     * another activity. The profile-related ones first record Cargas under activityHaciaPerfiles,
     * and the txtMostrar case swaps the intro text using nombreUsuario from onCreate. Ids not
     * listed fall through the switch and do nothing.
     */
    public void onClick(View v){
        SharedPreferences prefs;
        SharedPreferences.Editor editor;

        switch (v.getId()){
            //BARRA SUPERIOR ÁRBOL
            case R.id.imagenPilares:
                // Top bar entry that opens the FlujosGeneral screen.
                intent = new Intent(this, FlujosGeneral.class);
                startActivity(intent);
                break;

            // Both imagenArbol and botonTuArbol open Arbol.
            case R.id.imagenArbol:
                intent = new Intent(this, Arbol.class);
                startActivity(intent);
                break;

            case R.id.botonTuEnergia:
                // Starts a new instance of this same activity on top of the current one, so
                // onCreate runs again and re-reads all preferences.
                intent = new Intent(this, Cargas.class);
                startActivity(intent);
                break;

            case R.id.botonTuKarma:
                intent = new Intent(this, Semillas.class);
                startActivity(intent);
                break;
            case R.id.botonTusCrisis:
                intent = new Intent(this, Crisis.class);
                startActivity(intent);
                break;
            case R.id.botonTuArbol:
                intent = new Intent(this, Arbol.class);
                startActivity(intent);
                break;
            case R.id.botonTuMision:
                // Mission opens only with an "Activada" subscription. Every other value leads to
                // Premium, whether or not "contadorUso" exists.
                prefs = PreferenceManager.getDefaultSharedPreferences(contexto);
                String suscripcion = prefs.getString("Suscripcion", "Error");
                if (suscripcion.equals("Activada")) {
                    intent = new Intent(this, Mision.class);
                    startActivity(intent);
                }else{
                    if (prefs.contains("contadorUso")){
                        intent = new Intent(this, Premium.class);
                        startActivity(intent);
                    }else{
                        intent = new Intent(this, Premium.class);
                        startActivity(intent);
                    }
                }
                break;
            // Same gating as the mission case: Doctorados opens only with Suscripcion equal to
            // Activada, and every other value opens Premium, whether or not contadorUso exists.
            case R.id.botonTusDones:
                prefs = PreferenceManager.getDefaultSharedPreferences(contexto);
                suscripcion = prefs.getString("Suscripcion", "Error");
                if (suscripcion.equals("Activada")) {
                    intent = new Intent(this, Doctorados.class);
                    startActivity(intent);
                }else{
                    if (prefs.contains("contadorUso")){
                        intent = new Intent(this, Premium.class);
                        startActivity(intent);
                    }else{
                        intent = new Intent(this, Premium.class);
                        startActivity(intent);
                    }
                }
                break;

            //FIN
            case R.id.btVolver:
                // Both back controls leave through onBackPressed, the same path as the system back
                // button.
                onBackPressed();
                break;
            case R.id.botonRetroceder:
                onBackPressed();
                break;

            //BARRA INFERIOR
            case R.id.inicioTexto:
                // Both the home text and the home icon open MainActivity.
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
            case R.id.inicio:
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
            // Records this screen as the origin before opening Perfiles. commit() writes
            // synchronously, so the value is stored before startActivity runs.
            case R.id.perfilesTexto:
                prefs = PreferenceManager.getDefaultSharedPreferences(contexto);
                editor = prefs.edit();
                editor.putString("activityHaciaPerfiles", "Cargas");
                editor.commit();

                intent = new Intent(this, Perfiles.class);
                startActivity(intent);
                break;
            // Same origin recording as the text entry above, for the icon.
            case R.id.perfiles:
                prefs = PreferenceManager.getDefaultSharedPreferences(contexto);
                editor = prefs.edit();
                editor.putString("activityHaciaPerfiles", "Cargas");
                editor.commit();

                intent = new Intent(this, Perfiles.class);
                startActivity(intent);
                break;
            case R.id.premiumTexto:
                // Opens Premium whether or not contadorUso exists. This case reads the
                // sharedPreferences field, while the cases around it fetch prefs again.
                if (sharedPreferences.contains("contadorUso")){
                    intent = new Intent(this, Premium.class);
                    startActivity(intent);
                }else{
                    intent = new Intent(this, Premium.class);
                    startActivity(intent);
                }
                break;
            case R.id.informacion:
                prefs = PreferenceManager.getDefaultSharedPreferences(contexto);
                // Opens Premium whether or not contadorUso exists.
                if (prefs.contains("contadorUso")){
                    intent = new Intent(this, Premium.class);
                    startActivity(intent);
                }else{
                    intent = new Intent(this, Premium.class);
                    startActivity(intent);
                }
                break;

            // Tapping the header name records the origin and opens Perfiles, like the bottom bar
            // entry.
            case R.id.usuario:
                prefs = PreferenceManager.getDefaultSharedPreferences(contexto);
                editor = prefs.edit();
                editor.putString("activityHaciaPerfiles", "Cargas");
                editor.commit();

                intent = new Intent(this, Perfiles.class);
                startActivity(intent);
                break;
            // The header icon behaves exactly like the header name.
            case R.id.imagenUsuario:
                prefs = PreferenceManager.getDefaultSharedPreferences(contexto);
                editor = prefs.edit();
                editor.putString("activityHaciaPerfiles", "Cargas");
                editor.commit();

                intent = new Intent(this, Perfiles.class);
                startActivity(intent);
                break;

            case R.id.txtMostrar:
                // At 1 the extended intro is shown, and at -1 the short one returns; the sign flip
                // below alternates the two on every tap. The text is rebuilt from nombreUsuario on
                // each tap rather than stored.
                if (contadorMostrar==1){
                    txtMostrar.setText(Html.fromHtml(nombreUsuario + getResources().getString(R.string.CargasIntroAmpliado)));
                }else{
                    txtMostrar.setText(Html.fromHtml(nombreUsuario + getResources().getString(R.string.CargasIntro)));
                }
                contadorMostrar *= -1;
                break;
        }
    }
}
