/*
 * Builds a personal report screen from the chosen profile's stored data: a block of pillars, a
 * block of elements and one evolution level, each shown in one of ten panels that all start
 * hidden. onCreate first checks the default SharedPreferences. With no saved profile it opens the
 * data-entry screen, and with profiles but none chosen it opens the profile picker; in both cases
 * it closes itself. Otherwise it takes the name, the avatar index and an extended data string from
 * the chosen profile. It searches that string for tagged values and fills and reveals the matching
 * panels through parallel arrays indexed by panel slot 1 to 10. onClick routes taps by view id to
 * other screens, and it flips three intro texts between a short and an expanded version using the
 * name parsed in onCreate.
 */
package com.valsarex.kabbalah.secciones.arbol.avanzado;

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
import com.valsarex.kabbalah.secciones.arbol.Arbol;
import com.valsarex.kabbalah.secciones.arbol.Cargas;
import com.valsarex.kabbalah.secciones.arbol.Crisis;

/**
 * All of the setup happens in onCreate. Views, toggle counters and the user's name are kept in
 * fields so the click handler can still reach them after onCreate has returned.
 */
public class Pilares extends AppCompatActivity {

    /**
     * Display name cut out of the chosen profile's basic-data string in onCreate. onClick puts it
     * in front of every intro text it swaps in. It stays null when onCreate redirects to another
     * screen instead of filling the panels.
     */
    String nombreUsuario;
    /**
     * Value of the UsuarioElegido preference, used as the number inside the keys
     * Usuario<n>DatosBasicos and Usuario<n>DatosAmpliados; for example "3" selects
     * Usuario3DatosBasicos.
     */
    String usuarioElegido;
    /**
     * Each panel slot has four text views: a header, a subtitle, an image caption and a
     * description, numbered 1 to 10 to match the panels. txtMostrar, txtMostrar21 and txtMostrar22
     * are the three tappable section intros.
     */
    TextView txtMostrar, txtInfo1, txtInfo2, txtInfo3, txtInfo4, txtInfo5, txtInfo6, txtInfo7, txtInfo8, txtInfo9, txtInfo10,
            txtCabecera1, txtCabecera2, txtCabecera3, txtCabecera4, txtCabecera5, txtCabecera6, txtCabecera7, txtCabecera8, txtCabecera9, txtCabecera10,
            txtInfoCarta1, txtInfoCarta2, txtInfoCarta3, txtInfoCarta4, txtInfoCarta5, txtInfoCarta6, txtInfoCarta7, txtInfoCarta8, txtInfoCarta9, txtInfoCarta10,
            txtMostrar1, txtMostrar2, txtMostrar3, txtMostrar4, txtMostrar5, txtMostrar6, txtMostrar7, txtMostrar8, txtMostrar9, txtMostrar10, txtMostrar21, txtMostrar22, txtMostrar02, txtMostrar03;
    /**
     * Toggle state for the first intro text: 1 means the short text is showing and -1 the expanded
     * one. onClick multiplies it by -1 on every tap. The two fields below do the same for
     * txtMostrar21 and txtMostrar22, each independent of the others.
     */
    int contadorMostrar = 1;
    int contadorMostrar21 = 1;
    int contadorMostrar22 = 1;
    /**
     * Slot cursor for the panel arrays in onCreate. It is set to 7 before the element loop so that
     * the first matched element lands in slot 8.
     */
    int contador = 0;
    /**
     * Image view of each panel slot. onCreate gives it a drawable and makes it visible only when
     * that slot's entry matched.
     */
    ImageView imagen1,imagen2,imagen3,imagen4,imagen5,imagen6, imagen7, imagen8, imagen9, imagen10;
    Button usuario, btVolver;
    ImageButton imagenUsuario, inicio, perfiles, informacion;
    /**
     * Containers of panel slots 1 to 10; a slot becomes visible only when onCreate writes content
     * into it. botonRetroceder is a separate back control handled in onClick.
     */
    LinearLayout pilares1, pilares2, pilares3, pilares4, pilares5, pilares6, pilares7, pilares8, pilares9, pilares10, botonRetroceder;
    /**
     * Shared by every navigation branch. Each branch creates a fresh Intent before starting it, so
     * no extras or flags carry over between taps.
     */
    Intent intent;
    /**
     * The activity itself, kept as a final field so that preference lookups in onCreate and
     * onClick use the same Context.
     */
    final Context contexto = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires the superclass call. setContentView must then come before every
        // findViewById, which returns null until the layout has been inflated.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pilares);

        //Instaciamos los objetos del layout
        txtMostrar = (TextView)findViewById(R.id.txtMostrar);

        // Every panel container is hidden up front, and the same is done for all the inner views
        // below. A slot shows only if later code in onCreate sets it VISIBLE, and a panel with no
        // matching data takes no space because GONE removes it from layout.
        pilares1 = (LinearLayout)findViewById(R.id.pilares1);
        pilares1.setVisibility(View.GONE);
        pilares2 = (LinearLayout)findViewById(R.id.pilares2);
        pilares2.setVisibility(View.GONE);
        pilares3 = (LinearLayout)findViewById(R.id.pilares3);
        pilares3.setVisibility(View.GONE);
        pilares4 = (LinearLayout)findViewById(R.id.pilares4);
        pilares4.setVisibility(View.GONE);
        pilares5 = (LinearLayout)findViewById(R.id.pilares5);
        pilares5.setVisibility(View.GONE);
        pilares6 = (LinearLayout)findViewById(R.id.pilares6);
        pilares6.setVisibility(View.GONE);

        pilares7 = (LinearLayout)findViewById(R.id.pilares7);
        pilares7.setVisibility(View.GONE);
        pilares8 = (LinearLayout)findViewById(R.id.pilares8);
        pilares8.setVisibility(View.GONE);
        pilares9 = (LinearLayout)findViewById(R.id.pilares9);
        pilares9.setVisibility(View.GONE);
        pilares10 = (LinearLayout)findViewById(R.id.pilares10);
        pilares10.setVisibility(View.GONE);
        // Index 0 repeats pilares1 so that panel n sits at index n and the code can address slots
        // 1 to 10 directly. Nothing below reads index 0. The five view arrays further down use the
        // same padding.
        final LinearLayout[] botonPilares = {pilares1,pilares1,pilares2,pilares3,pilares4,pilares5,pilares6,pilares7,pilares8, pilares9, pilares10};

        txtCabecera1 = (TextView)findViewById(R.id.txtCabecera1);
        txtCabecera1.setVisibility(View.GONE);
        txtInfo1 = (TextView)findViewById(R.id.txtInfo1);
        txtInfo1.setVisibility(View.GONE);
        // This image is looked up by id imagen1342, while its siblings use the ids imagen2 to
        // imagen10, so renaming layout ids must keep this pairing.
        imagen1 = (ImageView)findViewById(R.id.imagen1342);
        imagen1.setVisibility(View.GONE);
        txtInfoCarta1 = (TextView)findViewById(R.id.txtInfoCarta1);
        txtInfoCarta1.setVisibility(View.GONE);
        txtMostrar1 = (TextView)findViewById(R.id.txtMostrar1);
        txtMostrar1.setVisibility(View.GONE);

        txtCabecera2 = (TextView)findViewById(R.id.txtCabecera2);
        txtCabecera2.setVisibility(View.GONE);
        txtInfo2 = (TextView)findViewById(R.id.txtInfo2);
        txtInfo2.setVisibility(View.GONE);
        imagen2 = (ImageView)findViewById(R.id.imagen2);
        imagen2.setVisibility(View.GONE);
        txtInfoCarta2 = (TextView)findViewById(R.id.txtInfoCarta2);
        txtInfoCarta2.setVisibility(View.GONE);
        txtMostrar2= (TextView)findViewById(R.id.txtMostrar2);
        txtMostrar2.setVisibility(View.GONE);

        txtCabecera3 = (TextView)findViewById(R.id.txtCabecera3);
        txtCabecera3.setVisibility(View.GONE);
        txtInfo3 = (TextView)findViewById(R.id.txtInfo3);
        txtInfo3.setVisibility(View.GONE);
        imagen3 = (ImageView)findViewById(R.id.imagen3);
        imagen3.setVisibility(View.GONE);
        txtInfoCarta3 = (TextView)findViewById(R.id.txtInfoCarta3);
        txtInfoCarta3.setVisibility(View.GONE);
        // The description view of slot 3 comes from the layout id txtAmor; the other slots use
        // txtMostrarN ids.
        txtMostrar3= (TextView)findViewById(R.id.txtAmor);
        txtMostrar3.setVisibility(View.GONE);


        txtCabecera4 = (TextView)findViewById(R.id.txtCabecera4);
        txtCabecera4.setVisibility(View.GONE);
        txtInfo4 = (TextView)findViewById(R.id.txtInfo4);
        txtInfo4.setVisibility(View.GONE);
        imagen4 = (ImageView)findViewById(R.id.imagen4);
        imagen4.setVisibility(View.GONE);
        txtInfoCarta4 = (TextView)findViewById(R.id.txtInfoCarta4);
        txtInfoCarta4.setVisibility(View.GONE);
        txtMostrar4= (TextView)findViewById(R.id.txtMostrar4);
        txtMostrar4.setVisibility(View.GONE);

        txtCabecera5 = (TextView)findViewById(R.id.txtCabecera5);
        txtCabecera5.setVisibility(View.GONE);
        txtInfo5 = (TextView)findViewById(R.id.txtInfo5);
        txtInfo5.setVisibility(View.GONE);
        imagen5 = (ImageView)findViewById(R.id.imagen5);
        imagen5.setVisibility(View.GONE);
        txtInfoCarta5 = (TextView)findViewById(R.id.txtInfoCarta5);
        txtInfoCarta5.setVisibility(View.GONE);
        txtMostrar5= (TextView)findViewById(R.id.txtMostrar5);
        txtMostrar5.setVisibility(View.GONE);


        txtCabecera6 = (TextView)findViewById(R.id.txtCabecera6);
        txtCabecera6.setVisibility(View.GONE);
        txtInfo6 = (TextView)findViewById(R.id.txtInfo6);
        txtInfo6.setVisibility(View.GONE);
        imagen6 = (ImageView)findViewById(R.id.imagen6);
        imagen6.setVisibility(View.GONE);
        txtInfoCarta6 = (TextView)findViewById(R.id.txtInfoCarta6);
        txtInfoCarta6.setVisibility(View.GONE);
        txtMostrar6= (TextView)findViewById(R.id.txtMostrar6);
        txtMostrar6.setVisibility(View.GONE);

        txtCabecera7 = (TextView)findViewById(R.id.txtCabecera7);
        txtCabecera7.setVisibility(View.GONE);
        txtInfo7 = (TextView)findViewById(R.id.txtInfo7);
        txtInfo7.setVisibility(View.GONE);
        imagen7 = (ImageView)findViewById(R.id.imagen7);
        imagen7.setVisibility(View.GONE);
        txtInfoCarta7 = (TextView)findViewById(R.id.txtInfoCarta7);
        txtInfoCarta7.setVisibility(View.GONE);
        txtMostrar7 = (TextView)findViewById(R.id.txtMostrar7);
        txtMostrar7.setVisibility(View.GONE);

        txtCabecera8 = (TextView)findViewById(R.id.txtCabecera8);
        txtCabecera8.setVisibility(View.GONE);
        txtInfo8 = (TextView)findViewById(R.id.txtInfo8);
        txtInfo8.setVisibility(View.GONE);
        imagen8 = (ImageView)findViewById(R.id.imagen8);
        imagen8.setVisibility(View.GONE);
        txtInfoCarta8 = (TextView)findViewById(R.id.txtInfoCarta8);
        txtInfoCarta8.setVisibility(View.GONE);
        txtMostrar8= (TextView)findViewById(R.id.txtMostrar8);
        txtMostrar8.setVisibility(View.GONE);

        txtCabecera9 = (TextView)findViewById(R.id.txtCabecera9);
        txtCabecera9.setVisibility(View.GONE);
        txtInfo9 = (TextView)findViewById(R.id.txtInfo9);
        txtInfo9.setVisibility(View.GONE);
        imagen9 = (ImageView)findViewById(R.id.imagen9);
        imagen9.setVisibility(View.GONE);
        txtInfoCarta9 = (TextView)findViewById(R.id.txtInfoCarta9);
        txtInfoCarta9.setVisibility(View.GONE);
        txtMostrar9 = (TextView)findViewById(R.id.txtMostrar9);
        txtMostrar9.setVisibility(View.GONE);

        txtCabecera10 = (TextView)findViewById(R.id.txtCabecera10);
        txtCabecera10.setVisibility(View.GONE);
        txtInfo10 = (TextView)findViewById(R.id.txtInfo10);
        txtInfo10.setVisibility(View.GONE);
        imagen10 = (ImageView)findViewById(R.id.imagen10);
        imagen10.setVisibility(View.GONE);
        txtInfoCarta10 = (TextView)findViewById(R.id.txtInfoCarta10);
        txtInfoCarta10.setVisibility(View.GONE);
        txtMostrar10 = (TextView)findViewById(R.id.txtMostrar10);
        txtMostrar10.setVisibility(View.GONE);

        // Unlike the panel views, these two intros are not hidden here. They keep the visibility
        // set in the layout and receive their text once a chosen profile is confirmed.
        txtMostrar21 = (TextView)findViewById(R.id.txtMostrar21);
        txtMostrar22 = (TextView)findViewById(R.id.txtMostrar22);

        // No listeners are attached in onCreate; onClick below switches on these same ids to
        // decide what a tap does.
        usuario = (Button)findViewById(R.id.usuario);
        imagenUsuario = (ImageButton)findViewById(R.id.imagenUsuario);
        btVolver = (Button)findViewById(R.id.btVolver);
        // botonRetroceder and btVolver both lead to the same back action in onClick.
        botonRetroceder = (LinearLayout)findViewById(R.id.botonRetroceder);
        inicio = (ImageButton)findViewById(R.id.inicio);
        perfiles = (ImageButton)findViewById(R.id.perfiles);
        informacion = (ImageButton)findViewById(R.id.informacion);

        //Arrays con variables que necesitaremos más adelante
        final int[] imagenes = {R.drawable.pilares0,R.drawable.pilares1,R.drawable.pilares2,
                R.drawable.pilares3,R.drawable.pilares4,R.drawable.pilares5,R.drawable.pilares6};
        // Parallel arrays over the ten panel slots: the same index picks the header, subtitle,
        // image, caption and description of one panel, matching botonPilares, so writing a slot
        // means touching all six arrays at that index. imagenes above holds the seven pillar
        // drawables, indexed by pillar number 0 to 6.
        final TextView[] textoCabecera = {txtCabecera1, txtCabecera1, txtCabecera2, txtCabecera3, txtCabecera4, txtCabecera5, txtCabecera6, txtCabecera7, txtCabecera8, txtCabecera9, txtCabecera10};
        final TextView[] textoInfo = {txtInfo1, txtInfo1, txtInfo2, txtInfo3, txtInfo4, txtInfo5, txtInfo6, txtInfo7, txtInfo8, txtInfo9, txtInfo10};
        final ImageView[] textoImagen = {imagen1, imagen1, imagen2, imagen3, imagen4, imagen5, imagen6, imagen7, imagen8, imagen9, imagen10};
        final TextView[] textoInfoCarta = {txtInfoCarta1, txtInfoCarta1, txtInfoCarta2, txtInfoCarta3, txtInfoCarta4, txtInfoCarta5, txtInfoCarta6, txtInfoCarta7, txtInfoCarta8, txtInfoCarta9, txtInfoCarta10};
        final TextView[] textoMostrar = {txtMostrar1, txtMostrar1, txtMostrar2, txtMostrar3, txtMostrar4, txtMostrar5, txtMostrar6, txtMostrar7, txtMostrar8, txtMostrar9, txtMostrar10};
        // Avatar drawables indexed by the number stored in a profile's -imagen= field. There are
        // 34 entries, so valid values are 0 to 33. Index 0 holds avatar_1, indices 1 to 27 are the
        // lettered icons including enie, and 28 to 33 hold avatar_1 to avatar_6.
        final int[] iconos = {R.drawable.avatar_1, R.drawable.iconoletra_a,R.drawable.iconoletra_b,R.drawable.iconoletra_c,
                R.drawable.iconoletra_d,R.drawable.iconoletra_e,R.drawable.iconoletra_f,R.drawable.iconoletra_g,R.drawable.iconoletra_h,
                R.drawable.iconoletra_i,R.drawable.iconoletra_j,R.drawable.iconoletra_k,R.drawable.iconoletra_l,R.drawable.iconoletra_m,
                R.drawable.iconoletra_n,R.drawable.iconoletra_enie,R.drawable.iconoletra_o,R.drawable.iconoletra_p,R.drawable.iconoletra_q,
                R.drawable.iconoletra_r,R.drawable.iconoletra_s,R.drawable.iconoletra_t,R.drawable.iconoletra_u,R.drawable.iconoletra_v,
                R.drawable.iconoletra_w,R.drawable.iconoletra_x,R.drawable.iconoletra_y,R.drawable.iconoletra_z,R.drawable.avatar_1,
                R.drawable.avatar_2,R.drawable.avatar_3,R.drawable.avatar_4,R.drawable.avatar_5,R.drawable.avatar_6};
        // Element drawables indexed by element number. Element n uses imagenes2[n] for n from 1 to
        // 13, and index 0 repeats elementos1 as padding.
        final int[] imagenes2 = {R.drawable.elementos1,R.drawable.elementos1,R.drawable.elementos2,
                R.drawable.elementos3,R.drawable.elementos4,R.drawable.elementos5,R.drawable.elementos6,R.drawable.elementos7,
                R.drawable.elementos8,R.drawable.elementos9,R.drawable.elementos10,R.drawable.elementos11,R.drawable.elementos12,
                R.drawable.elementos13};

        // A missing key reads as "0", so the check below treats an absent profile and a stored "0"
        // the same. All five profile slots, 1 to 5, must be empty before the first redirect
        // happens.
        final SharedPreferences preferencias = PreferenceManager.getDefaultSharedPreferences(contexto);

        //Si no hay usuario mandamos a crear perfil
        if (preferencias.getString("Usuario1DatosBasicos", "0").equals("0") && preferencias.getString("Usuario2DatosBasicos", "0").equals("0") && preferencias.getString("Usuario3DatosBasicos", "0").equals("0") && preferencias.getString("Usuario4DatosBasicos", "0").equals("0") && preferencias.getString("Usuario5DatosBasicos", "0").equals("0")) {
            //Guardamos la activity de origen para perfiles
            SharedPreferences.Editor editor = preferencias.edit();
            // Marks that this screen was opened with no profile, and records "Pilares" as the
            // screen to return to. commit() writes synchronously, so both values are stored before
            // MainIntroduceDatos starts and reads them.
            editor.putString("activitySinUsuario", "1");
            editor.putString("activityHaciaPerfiles", "Pilares");
            editor.commit();
            // The long toast is shown before finish(). A toast is not tied to the activity's
            // window, so it stays visible while the next screen opens.
            Toast toast1 =
                    Toast.makeText(this, getResources().getString(R.string.ToastParaEmpezar), Toast.LENGTH_LONG);
            toast1.show();
            // finish() only schedules this activity to close, so startActivity below still runs.
            // Pressing back from MainIntroduceDatos will not return here.
            finish();
            intent = new Intent(this, MainIntroduceDatos.class);
            startActivity(intent);
        }
        //En caso contrario, si hay usuario pero no se ha elegido, mandamos a elegir perfil
        else if (preferencias.getString("UsuarioElegido","0").equals("0")) {
            //Guardamos la activity de origen para perfiles
            SharedPreferences.Editor editor = preferencias.edit();
            // Only the return target is stored in this branch; activitySinUsuario is left
            // untouched because profiles already exist here.
            editor.putString("activityHaciaPerfiles", "Pilares");
            editor.commit();
            Toast toast1 =
                    Toast.makeText(this, getResources().getString(R.string.ToastSeleccionar), Toast.LENGTH_LONG);
            toast1.show();
            finish();
            // Both redirect branches skip the else block below. The panels therefore stay hidden,
            // and nombreUsuario and usuarioElegido stay null for this instance.
            intent = new Intent(this, Perfiles.class);
            startActivity(intent);
        }
        //En caso de que haya usuario seleccionado
        else {
            findViewById(R.id.imagen1342);

            //Obtenemos el nombre del usuario elegido
            usuarioElegido = preferencias.getString("UsuarioElegido","No se ha encontrado");
            // Builds the key from the chosen number; for example "2" gives Usuario2DatosBasicos.
            // The fallback text contains neither tag nor " -", so the parsing below needs the
            // record to exist.
            String datosBasicos = preferencias.getString("Usuario" + usuarioElegido + "DatosBasicos","No se ha encontrado");
            // "-nombre=" has 8 characters, so adding 8 starts the cut right after the tag.
            // Example: for "... -nombre=Ana -imagen=4 -...", this line gives "Ana -imagen=4 -..."
            // and the next line keeps "Ana".
            nombreUsuario = datosBasicos.substring(datosBasicos.indexOf("-nombre=")+8);
            // Cuts at the first " -" after the name, so the stored record must have a space and a
            // dash after the value. Without one, indexOf returns -1 and substring throws
            // StringIndexOutOfBoundsException. A name that itself contains " -" is cut short at
            // that point.
            nombreUsuario = nombreUsuario.substring(0, nombreUsuario.indexOf(" -"));

            //Obtenemos la imagen elegida por el usuario
            String imagenElegida = datosBasicos.substring(datosBasicos.indexOf("-imagen=")+8);
            // Uses the same two-step cut as the name, since "-imagen=" is also 8 characters long.
            // With the example record above this yields "4", which is parsed as an int further
            // down.
            String numImagenUsuario = imagenElegida.substring(0, imagenElegida.indexOf(" -"));

            //Ponemos datos de usuario en todos los textos
            txtMostrar.setText(Html.fromHtml(nombreUsuario + getResources().getString(R.string.PilaresIntro)));
            txtMostrar21.setText(Html.fromHtml(nombreUsuario + getResources().getString(R.string.ElementosIntro)));
            txtMostrar22.setText(Html.fromHtml(nombreUsuario + getResources().getString(R.string.EvolucionIntro)));
            usuario.setText(nombreUsuario);
            // parseInt throws NumberFormatException on a non-numeric value, and any value outside
            // 0 to 33 is out of bounds for iconos. Example: "4" selects iconoletra_d.
            imagenUsuario.setImageResource(iconos[Integer.parseInt(numImagenUsuario)]);

            // Extended record holding the tags searched below: -Pila=<n> for pillars, -Ele=<n> for
            // elements and -Evo=<level> for evolution. If the key is missing, the fallback text
            // matches none of these tags, so only the default texts and the evolution panel
            // appear.
            String datosAmpliados = preferencias.getString("Usuario" + usuarioElegido + "DatosAmpliados", "No se ha encontrado");

            contador = 0;
            //Mostramos cada pilar que corresponda para el usuario, cada uno en su posición fija
            boolean algunoMarcado = false;
            // Each pillar number is searched with a trailing space, so one tag cannot match
            // another that starts with the same digits: "-Pila=1 " is not found inside "-Pila=12
            // ". A tag at the very end of the string without a following space is not found
            // either. Pillars 0 to 6 are checked in order, and more than one may match.
            for (int i = 0;i<=6;i++) {
                if (datosAmpliados.indexOf("-Pila=" + i + " ") != -1) {
                    // Pillar slots are fixed rather than taken from a cursor: pillar i always
                    // fills panel i+1, so pillar 0 uses slot 1 and pillar 6 uses slot 7. Example:
                    // tags for pillars 2 and 5 reveal slots 3 and 6 and leave slots 1, 2, 4, 5 and
                    // 7 hidden.
                    if (i == 0) {
                        contador = contador + 1;
                        textoCabecera[1].setText(getResources().getString(R.string.PilaresTitulo0));
                        textoCabecera[1].setVisibility(View.VISIBLE);
                        textoInfo[1].setText(getResources().getString(R.string.PilaresSubtitulo0));
                        textoInfo[1].setVisibility(View.VISIBLE);
                        // imagenes is indexed by pillar number, one step below the slot index, so
                        // pillar 0 puts imagenes[0] into slot 1.
                        textoImagen[1].setImageResource(imagenes[0]);
                        textoImagen[1].setVisibility(View.VISIBLE);
                        textoMostrar[1].setText(getResources().getString(R.string.PilaresDescripcion0));
                        textoMostrar[1].setVisibility(View.VISIBLE);
                        textoInfoCarta[1].setText(getResources().getString(R.string.PilaresSub0));
                        textoInfoCarta[1].setVisibility(View.VISIBLE);
                        botonPilares[1].setVisibility(View.VISIBLE);
                        // Every matched pillar sets this flag. It decides whether the default
                        // pillar text appears, and it carries into the element section without
                        // being reset.
                        algunoMarcado = true;
                    }
                    if (i == 1) {
                        contador = contador + 1;
                        textoCabecera[2].setText(getResources().getString(R.string.PilaresTitulo1));
                        textoCabecera[2].setVisibility(View.VISIBLE);
                        textoInfo[2].setText(getResources().getString(R.string.PilaresSubtitulo1));
                        textoInfo[2].setVisibility(View.VISIBLE);
                        textoImagen[2].setImageResource(imagenes[1]);
                        textoImagen[2].setVisibility(View.VISIBLE);
                        textoMostrar[2].setText(getResources().getString(R.string.PilaresDescripcion1));
                        textoMostrar[2].setVisibility(View.VISIBLE);
                        textoInfoCarta[2].setText(getResources().getString(R.string.PilaresSub1));
                        textoInfoCarta[2].setVisibility(View.VISIBLE);
                        botonPilares[2].setVisibility(View.VISIBLE);
                        algunoMarcado = true;
                    }
                    // Follows the same pattern: pillar 2 goes into slot 3 with the drawable
                    // pilares2.
                    if (i == 2) {
                        contador = contador + 1;
                        textoCabecera[3].setText(getResources().getString(R.string.PilaresTitulo2));
                        textoCabecera[3].setVisibility(View.VISIBLE);
                        textoInfo[3].setText(getResources().getString(R.string.PilaresSubtitulo2));
                        textoInfo[3].setVisibility(View.VISIBLE);
                        textoImagen[3].setImageResource(imagenes[2]);
                        textoImagen[3].setVisibility(View.VISIBLE);
                        textoMostrar[3].setText(getResources().getString(R.string.PilaresDescripcion2));
                        textoMostrar[3].setVisibility(View.VISIBLE);
                        textoInfoCarta[3].setText(getResources().getString(R.string.PilaresSub2));
                        textoInfoCarta[3].setVisibility(View.VISIBLE);
                        botonPilares[3].setVisibility(View.VISIBLE);
                        algunoMarcado = true;
                    }
                    if (i == 3) {
                        contador = contador + 1;
                        textoCabecera[4].setText(getResources().getString(R.string.PilaresTitulo3));
                        textoCabecera[4].setVisibility(View.VISIBLE);
                        textoInfo[4].setText(getResources().getString(R.string.PilaresSubtitulo3));
                        textoInfo[4].setVisibility(View.VISIBLE);
                        textoImagen[4].setImageResource(imagenes[3]);
                        textoImagen[4].setVisibility(View.VISIBLE);
                        textoMostrar[4].setText(getResources().getString(R.string.PilaresDescripcion3));
                        textoMostrar[4].setVisibility(View.VISIBLE);
                        textoInfoCarta[4].setText(getResources().getString(R.string.PilaresSub3));
                        textoInfoCarta[4].setVisibility(View.VISIBLE);
                        botonPilares[4].setVisibility(View.VISIBLE);
                        algunoMarcado = true;
                    }
                    if (i == 4) {
                        contador = contador + 1;
                        textoCabecera[5].setText(getResources().getString(R.string.PilaresTitulo4));
                        textoCabecera[5].setVisibility(View.VISIBLE);
                        textoInfo[5].setText(getResources().getString(R.string.PilaresSubtitulo4));
                        textoInfo[5].setVisibility(View.VISIBLE);
                        textoImagen[5].setImageResource(imagenes[4]);
                        textoImagen[5].setVisibility(View.VISIBLE);
                        textoMostrar[5].setText(getResources().getString(R.string.PilaresDescripcion4));
                        textoMostrar[5].setVisibility(View.VISIBLE);
                        textoInfoCarta[5].setText(getResources().getString(R.string.PilaresSub4));
                        textoInfoCarta[5].setVisibility(View.VISIBLE);
                        botonPilares[5].setVisibility(View.VISIBLE);
                        algunoMarcado = true;
                    }
                    if (i == 5) {
                        contador = contador + 1;
                        textoCabecera[6].setText(getResources().getString(R.string.PilaresTitulo5));
                        textoCabecera[6].setVisibility(View.VISIBLE);
                        textoInfo[6].setText(getResources().getString(R.string.PilaresSubtitulo5));
                        textoInfo[6].setVisibility(View.VISIBLE);
                        textoImagen[6].setImageResource(imagenes[5]);
                        textoImagen[6].setVisibility(View.VISIBLE);
                        textoMostrar[6].setText(getResources().getString(R.string.PilaresDescripcion5));
                        textoMostrar[6].setVisibility(View.VISIBLE);
                        textoInfoCarta[6].setText(getResources().getString(R.string.PilaresSub5));
                        textoInfoCarta[6].setVisibility(View.VISIBLE);
                        botonPilares[6].setVisibility(View.VISIBLE);
                        algunoMarcado = true;
                    }
                    // This is the last pillar. Slot 7 is the highest slot this loop touches, which
                    // leaves slots 8 to 10 for the element and evolution sections.
                    if (i == 6) {
                        contador = contador + 1;
                        textoCabecera[7].setText(getResources().getString(R.string.PilaresTitulo6));
                        textoCabecera[7].setVisibility(View.VISIBLE);
                        textoInfo[7].setText(getResources().getString(R.string.PilaresSubtitulo6));
                        textoInfo[7].setVisibility(View.VISIBLE);
                        textoImagen[7].setImageResource(imagenes[6]);
                        textoImagen[7].setVisibility(View.VISIBLE);
                        textoMostrar[7].setText(getResources().getString(R.string.PilaresDescripcion6));
                        textoMostrar[7].setVisibility(View.VISIBLE);
                        textoInfoCarta[7].setText(getResources().getString(R.string.PilaresSub6));
                        textoInfoCarta[7].setVisibility(View.VISIBLE);
                        botonPilares[7].setVisibility(View.VISIBLE);
                        algunoMarcado = true;
                    }
                }
            }
            //Si no hay pilares mostramos uno por defecto
            if (!algunoMarcado) {
                // When no pillar tag was found, slot 1 shows the default title, subtitle and
                // description. Its image and caption stay hidden because nothing here makes them
                // visible.
                contador = 1;
                textoCabecera[contador].setText(getResources().getString(R.string.PilaresTitulo00));
                textoCabecera[contador].setVisibility(View.VISIBLE);
                textoInfo[contador].setText(getResources().getString(R.string.PilaresSubtitulo00));
                textoInfo[contador].setVisibility(View.VISIBLE);
                textoMostrar[contador].setText(getResources().getString(R.string.PilaresDescripcion00));
                textoMostrar[contador].setVisibility(View.VISIBLE);
                botonPilares[contador].setVisibility(View.VISIBLE);
            }

            ///////////////////////////////////////////
            //Ahora rellenamos datos sobre los elementos
            contador = 7;
            //Mostramos cada elemento que corresponda para el usuario
            for (int i = 1;i<=14;i++) {
                // Elements 1 to 14 use the same trailing-space match, so "-Ele=1 " does not match
                // "-Ele=11 ". Unlike pillars, each match takes the next slot from contador, which
                // starts at 7.
                if (datosAmpliados.indexOf("-Ele="+i+" ") != -1) {
                    // Element slots are assigned in order of element number, not fixed. Example:
                    // with tags for elements 2 and 9 only, element 2 lands in slot 8 and element 9
                    // in slot 9.
                    if (i == 1){
                        contador = contador + 1;
                        textoCabecera[contador].setText(getResources().getString(R.string.ElementosTitulo1));
                        textoCabecera[contador].setVisibility(View.VISIBLE);
                        textoInfo[contador].setText(getResources().getString(R.string.ElementosSubtitulo1));
                        textoInfo[contador].setVisibility(View.VISIBLE);
                        // Element n draws imagenes2[n], so this case uses index 1, which is
                        // elementos1.
                        textoImagen[contador].setImageResource(imagenes2[1]);
                        textoImagen[contador].setVisibility(View.VISIBLE);
                        textoMostrar[contador].setText(getResources().getString(R.string.ElementosDescripcion1));
                        textoMostrar[contador].setVisibility(View.VISIBLE);
                        textoInfoCarta[contador].setText(getResources().getString(R.string.ElementosSub1));
                        textoInfoCarta[contador].setVisibility(View.VISIBLE);
                        botonPilares[contador].setVisibility(View.VISIBLE);
                        // This stays true if any pillar matched earlier, since the flag is not
                        // reset between the two loops.
                        algunoMarcado = true;
                    }
                    if (i == 2){
                        contador = contador + 1;
                        textoCabecera[contador].setText(getResources().getString(R.string.ElementosTitulo2));
                        textoCabecera[contador].setVisibility(View.VISIBLE);
                        textoInfo[contador].setText(getResources().getString(R.string.ElementosSubtitulo2));
                        textoInfo[contador].setVisibility(View.VISIBLE);
                        textoImagen[contador].setImageResource(imagenes2[2]);
                        textoImagen[contador].setVisibility(View.VISIBLE);
                        textoMostrar[contador].setText(getResources().getString(R.string.ElementosDescripcion2));
                        textoMostrar[contador].setVisibility(View.VISIBLE);
                        textoInfoCarta[contador].setText(getResources().getString(R.string.ElementosSub2));
                        textoInfoCarta[contador].setVisibility(View.VISIBLE);
                        botonPilares[contador].setVisibility(View.VISIBLE);
                        algunoMarcado = true;
                    }
                    if (i == 3){
                        contador = contador + 1;
                        textoCabecera[contador].setText(getResources().getString(R.string.ElementosTitulo3));
                        textoCabecera[contador].setVisibility(View.VISIBLE);
                        textoInfo[contador].setText(getResources().getString(R.string.ElementosSubtitulo3));
                        textoInfo[contador].setVisibility(View.VISIBLE);
                        textoImagen[contador].setImageResource(imagenes2[3]);
                        textoImagen[contador].setVisibility(View.VISIBLE);
                        textoMostrar[contador].setText(getResources().getString(R.string.ElementosDescripcion3));
                        textoMostrar[contador].setVisibility(View.VISIBLE);
                        textoInfoCarta[contador].setText(getResources().getString(R.string.ElementosSub3));
                        textoInfoCarta[contador].setVisibility(View.VISIBLE);
                        botonPilares[contador].setVisibility(View.VISIBLE);
                        algunoMarcado = true;
                    }
                    if (i == 4){
                        contador = contador + 1;
                        textoCabecera[contador].setText(getResources().getString(R.string.ElementosTitulo4));
                        textoCabecera[contador].setVisibility(View.VISIBLE);
                        textoInfo[contador].setText(getResources().getString(R.string.ElementosSubtitulo4));
                        textoInfo[contador].setVisibility(View.VISIBLE);
                        textoImagen[contador].setImageResource(imagenes2[4]);
                        textoImagen[contador].setVisibility(View.VISIBLE);
                        textoMostrar[contador].setText(getResources().getString(R.string.ElementosDescripcion4));
                        textoMostrar[contador].setVisibility(View.VISIBLE);
                        textoInfoCarta[contador].setText(getResources().getString(R.string.ElementosSub4));
                        textoInfoCarta[contador].setVisibility(View.VISIBLE);
                        botonPilares[contador].setVisibility(View.VISIBLE);
                        algunoMarcado = true;
                    }
                    if (i == 5){
                        contador = contador + 1;
                        textoCabecera[contador].setText(getResources().getString(R.string.ElementosTitulo5));
                        textoCabecera[contador].setVisibility(View.VISIBLE);
                        textoInfo[contador].setText(getResources().getString(R.string.ElementosSubtitulo5));
                        textoInfo[contador].setVisibility(View.VISIBLE);
                        textoImagen[contador].setImageResource(imagenes2[5]);
                        textoImagen[contador].setVisibility(View.VISIBLE);
                        textoMostrar[contador].setText(getResources().getString(R.string.ElementosDescripcion5));
                        textoMostrar[contador].setVisibility(View.VISIBLE);
                        textoInfoCarta[contador].setText(getResources().getString(R.string.ElementosSub5));
                        textoInfoCarta[contador].setVisibility(View.VISIBLE);
                        botonPilares[contador].setVisibility(View.VISIBLE);
                        algunoMarcado = true;
                    }
                    if (i == 6){
                        contador = contador + 1;
                        textoCabecera[contador].setText(getResources().getString(R.string.ElementosTitulo6));
                        textoCabecera[contador].setVisibility(View.VISIBLE);
                        textoInfo[contador].setText(getResources().getString(R.string.ElementosSubtitulo6));
                        textoInfo[contador].setVisibility(View.VISIBLE);
                        textoImagen[contador].setImageResource(imagenes2[6]);
                        textoImagen[contador].setVisibility(View.VISIBLE);
                        textoMostrar[contador].setText(getResources().getString(R.string.ElementosDescripcion6));
                        textoMostrar[contador].setVisibility(View.VISIBLE);
                        textoInfoCarta[contador].setText(getResources().getString(R.string.ElementosSub6));
                        textoInfoCarta[contador].setVisibility(View.VISIBLE);
                        botonPilares[contador].setVisibility(View.VISIBLE);
                        algunoMarcado = true;
                    }
                    if (i == 7){
                        contador = contador + 1;
                        textoCabecera[contador].setText(getResources().getString(R.string.ElementosTitulo7));
                        textoCabecera[contador].setVisibility(View.VISIBLE);
                        textoInfo[contador].setText(getResources().getString(R.string.ElementosSubtitulo7));
                        textoInfo[contador].setVisibility(View.VISIBLE);
                        textoImagen[contador].setImageResource(imagenes2[7]);
                        textoImagen[contador].setVisibility(View.VISIBLE);
                        //Ajustamos la altura de la imagen
                        ViewGroup.LayoutParams layoutEscalaGirada = textoImagen[contador].getLayoutParams();
                        // LayoutParams.height is in pixels, so elements 7 to 12 get a fixed image
                        // height of 500 px whatever the screen density. The params object is
                        // changed in place and set again so the view picks up the new size.
                        layoutEscalaGirada.height = 500;
                        textoImagen[contador].setLayoutParams(layoutEscalaGirada);
                        textoMostrar[contador].setText(getResources().getString(R.string.ElementosDescripcion7));
                        textoMostrar[contador].setVisibility(View.VISIBLE);
                        textoInfoCarta[contador].setText(getResources().getString(R.string.ElementosSub7));
                        textoInfoCarta[contador].setVisibility(View.VISIBLE);
                        botonPilares[contador].setVisibility(View.VISIBLE);
                        algunoMarcado = true;
                    }
                    if (i == 8){
                        contador = contador + 1;
                        textoCabecera[contador].setText(getResources().getString(R.string.ElementosTitulo8));
                        textoCabecera[contador].setVisibility(View.VISIBLE);
                        textoInfo[contador].setText(getResources().getString(R.string.ElementosSubtitulo8));
                        textoInfo[contador].setVisibility(View.VISIBLE);
                        textoImagen[contador].setImageResource(imagenes2[8]);
                        textoImagen[contador].setVisibility(View.VISIBLE);
                        //Ajustamos la altura de la imagen
                        ViewGroup.LayoutParams layoutEscalaGirada = textoImagen[contador].getLayoutParams();
                        layoutEscalaGirada.height = 500;
                        textoImagen[contador].setLayoutParams(layoutEscalaGirada);
                        textoMostrar[contador].setText(getResources().getString(R.string.ElementosDescripcion8));
                        textoMostrar[contador].setVisibility(View.VISIBLE);
                        textoInfoCarta[contador].setText(getResources().getString(R.string.ElementosSub8));
                        textoInfoCarta[contador].setVisibility(View.VISIBLE);
                        botonPilares[contador].setVisibility(View.VISIBLE);
                        algunoMarcado = true;
                    }
                    if (i == 9){
                        contador = contador + 1;
                        textoCabecera[contador].setText(getResources().getString(R.string.ElementosTitulo9));
                        textoCabecera[contador].setVisibility(View.VISIBLE);
                        textoInfo[contador].setText(getResources().getString(R.string.ElementosSubtitulo9));
                        textoInfo[contador].setVisibility(View.VISIBLE);
                        textoImagen[contador].setImageResource(imagenes2[9]);
                        textoImagen[contador].setVisibility(View.VISIBLE);
                        //Ajustamos la altura de la imagen
                        ViewGroup.LayoutParams layoutEscalaGirada = textoImagen[contador].getLayoutParams();
                        layoutEscalaGirada.height = 500;
                        textoImagen[contador].setLayoutParams(layoutEscalaGirada);
                        textoMostrar[contador].setText(getResources().getString(R.string.ElementosDescripcion9));
                        textoMostrar[contador].setVisibility(View.VISIBLE);
                        textoInfoCarta[contador].setText(getResources().getString(R.string.ElementosSub9));
                        textoInfoCarta[contador].setVisibility(View.VISIBLE);
                        botonPilares[contador].setVisibility(View.VISIBLE);
                        algunoMarcado = true;
                    }
                    if (i == 10){
                        contador = contador + 1;
                        textoCabecera[contador].setText(getResources().getString(R.string.ElementosTitulo10));
                        textoCabecera[contador].setVisibility(View.VISIBLE);
                        textoInfo[contador].setText(getResources().getString(R.string.ElementosSubtitulo10));
                        textoInfo[contador].setVisibility(View.VISIBLE);
                        textoImagen[contador].setImageResource(imagenes2[10]);
                        textoImagen[contador].setVisibility(View.VISIBLE);
                        //Ajustamos la altura de la imagen
                        ViewGroup.LayoutParams layoutEscalaGirada = textoImagen[contador].getLayoutParams();
                        layoutEscalaGirada.height = 500;
                        textoImagen[contador].setLayoutParams(layoutEscalaGirada);
                        textoMostrar[contador].setText(getResources().getString(R.string.ElementosDescripcion10));
                        textoMostrar[contador].setVisibility(View.VISIBLE);
                        textoInfoCarta[contador].setText(getResources().getString(R.string.ElementosSub10));
                        textoInfoCarta[contador].setVisibility(View.VISIBLE);
                        botonPilares[contador].setVisibility(View.VISIBLE);
                        algunoMarcado = true;
                    }
                    if (i == 11){
                        contador = contador + 1;
                        textoCabecera[contador].setText(getResources().getString(R.string.ElementosTitulo11));
                        textoCabecera[contador].setVisibility(View.VISIBLE);
                        textoInfo[contador].setText(getResources().getString(R.string.ElementosSubtitulo11));
                        textoInfo[contador].setVisibility(View.VISIBLE);
                        textoImagen[contador].setImageResource(imagenes2[11]);
                        textoImagen[contador].setVisibility(View.VISIBLE);
                        //Ajustamos la altura de la imagen
                        ViewGroup.LayoutParams layoutEscalaGirada = textoImagen[contador].getLayoutParams();
                        layoutEscalaGirada.height = 500;
                        textoImagen[contador].setLayoutParams(layoutEscalaGirada);
                        textoMostrar[contador].setText(getResources().getString(R.string.ElementosDescripcion11));
                        textoMostrar[contador].setVisibility(View.VISIBLE);
                        textoInfoCarta[contador].setText(getResources().getString(R.string.ElementosSub11));
                        textoInfoCarta[contador].setVisibility(View.VISIBLE);
                        botonPilares[contador].setVisibility(View.VISIBLE);
                        algunoMarcado = true;
                    }
                    if (i == 12){
                        contador = contador + 1;
                        textoCabecera[contador].setText(getResources().getString(R.string.ElementosTitulo12));
                        textoCabecera[contador].setVisibility(View.VISIBLE);
                        textoInfo[contador].setText(getResources().getString(R.string.ElementosSubtitulo12));
                        textoInfo[contador].setVisibility(View.VISIBLE);
                        textoImagen[contador].setImageResource(imagenes2[12]);
                        textoImagen[contador].setVisibility(View.VISIBLE);
                        //Ajustamos la altura de la imagen
                        ViewGroup.LayoutParams layoutEscalaGirada = textoImagen[contador].getLayoutParams();
                        layoutEscalaGirada.height = 500;
                        textoImagen[contador].setLayoutParams(layoutEscalaGirada);
                        textoMostrar[contador].setText(getResources().getString(R.string.ElementosDescripcion12));
                        textoMostrar[contador].setVisibility(View.VISIBLE);
                        textoInfoCarta[contador].setText(getResources().getString(R.string.ElementosSub12));
                        textoInfoCarta[contador].setVisibility(View.VISIBLE);
                        botonPilares[contador].setVisibility(View.VISIBLE);
                        algunoMarcado = true;
                    }
                    if (i == 13){
                        contador = contador + 1;
                        textoCabecera[contador].setText(getResources().getString(R.string.ElementosTitulo13));
                        textoCabecera[contador].setVisibility(View.VISIBLE);
                        textoInfo[contador].setText(getResources().getString(R.string.ElementosSubtitulo13));
                        textoInfo[contador].setVisibility(View.VISIBLE);
                        textoImagen[contador].setImageResource(imagenes2[13]);
                        // Elements 13 and 14 get an ARGB colour filter drawn over the drawable.
                        // The first two hex digits set the filter's alpha, making it partially
                        // transparent.
                        textoImagen[contador].setColorFilter(Color.parseColor("#45F4CCA4"));
                        textoImagen[contador].setVisibility(View.VISIBLE);
                        //Ajustamos la altura de la imagen
                        ViewGroup.LayoutParams layoutEscalaGirada = textoImagen[contador].getLayoutParams();
                        // Elements 13 and 14 use a shorter image height of 350 px, compared with
                        // 500 px for elements 7 to 12.
                        layoutEscalaGirada.height = 350;
                        textoImagen[contador].setLayoutParams(layoutEscalaGirada);
                        textoMostrar[contador].setText(getResources().getString(R.string.ElementosDescripcion13));
                        textoMostrar[contador].setVisibility(View.VISIBLE);
                        textoInfoCarta[contador].setText(getResources().getString(R.string.ElementosSub13));
                        textoInfoCarta[contador].setVisibility(View.VISIBLE);
                        botonPilares[contador].setVisibility(View.VISIBLE);
                        algunoMarcado = true;
                    }
                    if (i == 14){
                        contador = contador + 1;
                        textoCabecera[contador].setText(getResources().getString(R.string.ElementosTitulo14));
                        textoCabecera[contador].setVisibility(View.VISIBLE);
                        textoInfo[contador].setText(getResources().getString(R.string.ElementosSubtitulo14));
                        textoInfo[contador].setVisibility(View.VISIBLE);
                        // Element 14 shows the same drawable as element 13, imagenes2[13], with
                        // the same tint and height; only its texts differ.
                        textoImagen[contador].setImageResource(imagenes2[13]);
                        textoImagen[contador].setColorFilter(Color.parseColor("#45F4CCA4"));
                        textoImagen[contador].setVisibility(View.VISIBLE);
                        textoImagen[contador].requestLayout();
                        //Ajustamos la altura de la imagen
                        ViewGroup.LayoutParams layoutEscalaGirada = textoImagen[contador].getLayoutParams();
                        layoutEscalaGirada.height = 350;
                        textoImagen[contador].setLayoutParams(layoutEscalaGirada);
                        textoMostrar[contador].setText(getResources().getString(R.string.ElementosDescripcion14));
                        textoMostrar[contador].setVisibility(View.VISIBLE);
                        textoInfoCarta[contador].setText(getResources().getString(R.string.ElementosSub14));
                        textoInfoCarta[contador].setVisibility(View.VISIBLE);
                        botonPilares[contador].setVisibility(View.VISIBLE);
                        algunoMarcado = true;
                    }
                }
            }
            //Si no se ha mostrado nada mostramos el elemento por defecto
            if (!algunoMarcado) {
                // The flag still holds the pillar result, so this default appears only when
                // neither a pillar nor an element tag matched. It fills the header, subtitle and
                // description of slot 1.
                contador = 1;
                textoCabecera[contador].setText(getResources().getString(R.string.ElementosTitulo0));
                textoCabecera[contador].setVisibility(View.VISIBLE);
                textoInfo[contador].setText(getResources().getString(R.string.ElementosSubtitulo0));
                textoInfo[contador].setVisibility(View.VISIBLE);
                textoMostrar[contador].setText(getResources().getString(R.string.ElementosDescripcion0));
                textoMostrar[contador].setVisibility(View.VISIBLE);
                botonPilares[contador].setVisibility(View.VISIBLE);
            }

            ///////////////////////////////////////////
            //Ahora rellenamos datos sobre tu evolución
            String evolucion = "";

            //Mostramos la evolución del usuario
            if (datosAmpliados.contains("-Evo=muy bajo")) {
                // Each level is matched by its full tag. "-Evo=bajo" is not contained in "-Evo=muy
                // bajo" because of the extra word in between, so one stored level triggers exactly
                // one branch. If several tags were present, later checks overwrite earlier ones.
                // With no -Evo tag, evolucion stays empty and the description keeps the text it
                // already had.
                evolucion = getResources().getString(R.string.MuyBajo);
                textoMostrar[10].setText(getResources().getString(R.string.EvolucionMuyBajo));
            }
            if (datosAmpliados.contains("-Evo=bajo")) {
                evolucion = getResources().getString(R.string.Bajo);
                textoMostrar[10].setText(getResources().getString(R.string.EvolucionBajo));
            }
            if (datosAmpliados.contains("-Evo=medio")) {
                evolucion = getResources().getString(R.string.Medio);
                textoMostrar[10].setText(getResources().getString(R.string.EvolucionMedio));
            }
            if (datosAmpliados.contains("-Evo=alto")) {
                evolucion = getResources().getString(R.string.Alto);
                textoMostrar[10].setText(getResources().getString(R.string.EvolucionAlto));
            }
            // "-Evo=muy alto" likewise does not contain "-Evo=alto", so this branch and the "alto"
            // branch never both fire for a single stored level.
            if (datosAmpliados.contains("-Evo=muy alto")) {
                evolucion = getResources().getString(R.string.MuyAlto);
                textoMostrar[10].setText(getResources().getString(R.string.EvolucionMuyAlto));
            }
            // The level word is appended after a space. With no level found, the header is the
            // title followed by a trailing space.
            textoCabecera[10].setText(getResources().getString(R.string.EvolucionTitulo) + " " + evolucion);
            textoCabecera[10].setVisibility(View.VISIBLE);
            textoInfo[10].setText(getResources().getString(R.string.EvolucionSubtitulo));
            textoInfo[10].setVisibility(View.VISIBLE);
            // No drawable is set for slot 10's image here, so it shows whatever the view already
            // holds.
            textoImagen[10].setVisibility(View.VISIBLE);
            textoMostrar[10].setVisibility(View.VISIBLE);
            textoInfoCarta[10].setText(getResources().getString(R.string.EvolucionImagenSubtitulo));
            textoInfoCarta[10].setVisibility(View.VISIBLE);
            // Slot 10 is always revealed once a profile is chosen, even when no -Evo tag exists.
            botonPilares[10].setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called with the tapped view. The switch on getId picks one action per id, and ids that are
     * not listed do nothing. Navigation cases start a new activity on top of this one and leave
     * this screen in the back stack; the two back controls close it instead.
     */
    public void onClick (View v) {
        switch (v.getId()) {
            case R.id.botonRetroceder:
                // super.onBackPressed runs the default back behaviour, which finishes this
                // activity and returns to the previous screen. The btVolver case below does the
                // same.
                super.onBackPressed();
                break;
            // The home icon and its text label both open MainActivity with a plain Intent, so it
            // is stacked above this screen rather than replacing it.
            case R.id.inicio:
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
            case R.id.inicioTexto:
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
            // Stores Pilares under activityHaciaPerfiles, the same key and value that onCreate's
            // redirects write. commit completes the write before startActivity runs. The text
            // label, the avatar and the name button repeat this case.
            case R.id.perfiles:
                //Editamos para que vuelva a esta activity
                SharedPreferences.Editor editor2 = PreferenceManager.getDefaultSharedPreferences(contexto).edit();
                editor2.putString("activityHaciaPerfiles", "Pilares");
                editor2.commit();

                intent = new Intent(this, Perfiles.class);
                startActivity(intent);
                break;
            case R.id.perfilesTexto:
                //Editamos para que vuelva a esta activity
                SharedPreferences.Editor editor3 = PreferenceManager.getDefaultSharedPreferences(contexto).edit();
                editor3.putString("activityHaciaPerfiles", "Pilares");
                editor3.commit();

                intent = new Intent(this, Perfiles.class);
                startActivity(intent);
                break;
            // Opens Premium. The premiumTexto case below behaves the same way.
            case R.id.informacion:
                final SharedPreferences cont = PreferenceManager.getDefaultSharedPreferences(contexto);
                if (cont.contains("contadorUso")) {
                    intent = new Intent(this, Premium.class);
                } else {
                    intent = new Intent(this, Premium.class);
                }
                startActivity(intent);
                break;
            case R.id.premiumTexto:
                final SharedPreferences cont2 = PreferenceManager.getDefaultSharedPreferences(contexto);
                if (cont2.contains("contadorUso")) {
                    intent = new Intent(this, Premium.class);
                } else {
                    intent = new Intent(this, Premium.class);
                }
                startActivity(intent);
                break;
            case R.id.imagenUsuario:
                //Editamos para que vuelva a esta activity
                SharedPreferences.Editor editor4 = PreferenceManager.getDefaultSharedPreferences(contexto).edit();
                editor4.putString("activityHaciaPerfiles", "Pilares");
                editor4.commit();

                intent = new Intent(this, Perfiles.class);
                startActivity(intent);
                break;
            case R.id.usuario:
                //Editamos para que vuelva a esta activity
                SharedPreferences.Editor editor5 = PreferenceManager.getDefaultSharedPreferences(contexto).edit();
                editor5.putString("activityHaciaPerfiles", "Pilares");
                editor5.commit();

                intent = new Intent(this, Perfiles.class);
                startActivity(intent);
                break;
            // Cargas, Crisis and Arbol come from the parent arbol package imported above.
            case R.id.imagenCargas:
                intent = new Intent(this, Cargas.class);
                startActivity(intent);
                break;
            case R.id.btVolver:
                super.onBackPressed();
                break;
            case R.id.botonTusDones:
                intent = new Intent(this, Crisis.class);
                startActivity(intent);
                break;
            case R.id.imagenArbol:
                intent = new Intent(this, Arbol.class);
                startActivity(intent);
                break;
            // botonTuKarma and botonSobrecargas both open Sobrecargas. Sobrecargas,
            // EquilibrioCargas and EquilibrioSenderos have no import because they are in this
            // class's own package.
            case R.id.botonTuKarma:
                intent = new Intent(this, Sobrecargas.class);
                startActivity(intent);
                break;
            case R.id.botonSobrecargas:
                intent = new Intent(this, Sobrecargas.class);
                startActivity(intent);
                break;
            case R.id.botonEquilibrioEsferas:
                intent = new Intent(this, EquilibrioCargas.class);
                startActivity(intent);
                break;
            case R.id.botonEquilibrioCaminos:
                intent = new Intent(this, EquilibrioSenderos.class);
                startActivity(intent);
                break;

            // Tapping the first intro swaps between the short and the expanded text. Trace:
            // contadorMostrar starts at 1, so the first tap shows PilaresIntroAmpliado and sets it
            // to -1, and the second tap shows PilaresIntro and sets it back to 1.
            case R.id.txtMostrar:
                if (contadorMostrar == 1) {
                    txtMostrar.setText(Html.fromHtml(nombreUsuario + getResources().getString(R.string.PilaresIntroAmpliado)));
                } else {
                    txtMostrar.setText(Html.fromHtml(nombreUsuario + getResources().getString(R.string.PilaresIntro)));
                }
                // Multiplying by -1 flips the sign on each tap, so the value only ever alternates
                // between 1 and -1, and the if above reads it as a two-state flag.
                contadorMostrar = contadorMostrar * (-1);
                break;
            // Same toggle for the elements intro. It has its own counter, so each intro keeps its
            // state independently of the others.
            case R.id.txtMostrar21:
                if (contadorMostrar21 == 1) {
                    txtMostrar21.setText(Html.fromHtml(nombreUsuario + getResources().getString(R.string.ElementosIntroAmpliado)));
                } else {
                    txtMostrar21.setText(Html.fromHtml(nombreUsuario + getResources().getString(R.string.ElementosIntro)));
                }
                contadorMostrar21 = contadorMostrar21 * (-1);
                break;
            // Same toggle for the evolution intro. All three rebuild their text from
            // nombreUsuario, which onCreate fills when a profile is chosen.
            case R.id.txtMostrar22:
                if (contadorMostrar22 == 1) {
                    txtMostrar22.setText(Html.fromHtml(nombreUsuario + getResources().getString(R.string.EvolucionIntroAmpliado)));
                } else {
                    txtMostrar22.setText(Html.fromHtml(nombreUsuario + getResources().getString(R.string.EvolucionIntro)));
                }
                contadorMostrar22 = contadorMostrar22 * (-1);
                break;
        }
    }
}
