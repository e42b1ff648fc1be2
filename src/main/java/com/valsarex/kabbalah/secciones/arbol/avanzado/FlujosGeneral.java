/*
 * Builds a card-style report for the selected profile from tagged text kept in the default
 * SharedPreferences, and routes taps to other screens. onCreate first checks that at least one of
 * five profile slots has basic data and that a profile is chosen. If not, it stores navigation
 * flags, shows a toast, finishes and opens data entry or Perfiles. Otherwise it parses the name
 * and avatar index, then scans the extended data for "-Pila=", "-Ele=" and "-Evo=" tags and fills
 * up to ten hidden card slots through parallel 1-based view arrays. onClick dispatches on view id
 * and reads nombreUsuario, which only that normal onCreate path sets.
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

public class FlujosGeneral extends AppCompatActivity {

    /**
     * btVolver and the name button are both handled in onClick by id: btVolver goes back, and
     * usuario is relabelled with nombreUsuario in onCreate and opens Perfiles when tapped.
     */
    Button btVolver,usuario;
    /**
     * Containers for the ten card slots (pilaresN is slot N) plus the back row. Each slot
     * container starts GONE and is made VISIBLE only when onCreate writes content into it.
     */
    LinearLayout pilares1,pilares2,pilares3,pilares4,pilares5,pilares6,pilares7,pilares8,pilares9,pilares10,  botonRetroceder;
    /**
     * For slot N, txtCabeceraN is the header, txtInfoN the subtitle, txtInfoCartaN the caption
     * under the image and txtMostrarN the description. txtMostrar, txtMostrar21 and txtMostrar22
     * hold the three intro paragraphs that onClick expands and shrinks.
     */
    TextView txtMostrar, txtCabecera1, txtInfo1, txtInfoCarta1,txtCabecera2,txtInfo2, txtInfoCarta2, txtCabecera3, txtInfo3, txtInfoCarta3,
            txtCabecera4, txtInfo4, txtInfoCarta4, txtCabecera5, txtInfo5, txtInfoCarta5, txtCabecera6, txtInfo6, txtInfoCarta6, txtCabecera7, txtInfo7, txtInfoCarta7,
            txtCabecera8, txtInfo8, txtInfoCarta8, txtCabecera9, txtInfo9, txtInfoCarta9, txtCabecera10, txtInfo10, txtInfoCarta10, txtMostrar1, txtMostrar2, txtMostrar3,
            txtMostrar4,txtMostrar5,txtMostrar6,txtMostrar7,txtMostrar8,txtMostrar9,txtMostrar10, txtMostrar21, txtMostrar22, txtMostrar02, txtMostrar03;
    /**
     * Reused for every screen launch; each branch assigns it right before startActivity, so no
     * value carries over between taps.
     */
    Intent intent;
    /**
     * contadorMostrar, contadorMostrar21 and contadorMostrar22 flip between 1 and -1 on each tap,
     * where 1 means the short intro is showing so the next tap expands it. contador is the slot
     * cursor used while filling cards in onCreate.
     */
    int contadorMostrar = 1, contadorMostrar21 = 1, contadorMostrar22 = 1, contador=0;
    /**
     * Card images, one per slot; slot 1 is bound to the view with id imagen1342.
     */
    ImageView imagen1, imagen2, imagen3, imagen4, imagen5, imagen6, imagen7, imagen8, imagen9, imagen10;
    /**
     * Avatar button and bottom navigation buttons, all routed through onClick by id.
     */
    ImageButton imagenUsuario, inicio, perfiles, informacion;
    /**
     * nombreUsuario is parsed from the profile's basic data in onCreate and is prefixed again to
     * the intro texts whenever onClick toggles them.
     */
    String nombreUsuario,usuarioElegido;
    /**
     * Activity context used to open the default SharedPreferences, both in onCreate and in every
     * onClick case that stores the Perfiles flag.
     */
    final Context contexto = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be inflated before any findViewById call below; otherwise each lookup
        // returns null and the first setVisibility call throws.
        setContentView(R.layout.activity_flujos_general);

        // Pillar intro paragraph. It stays visible and only gets its text in the normal data path
        // further down.
        txtMostrar=(TextView)findViewById(R.id.txtMostrar);


        // All ten slot containers start hidden, so only the slots that the data fills later
        // appear, in slot order.
        pilares1=(LinearLayout)findViewById(R.id.pilares1);
        pilares1.setVisibility(View.GONE);
        pilares2=(LinearLayout)findViewById(R.id.pilares2);
        pilares2.setVisibility(View.GONE);
        pilares3=(LinearLayout)findViewById(R.id.pilares3);
        pilares3.setVisibility(View.GONE);
        pilares4=(LinearLayout)findViewById(R.id.pilares4);
        pilares4.setVisibility(View.GONE);
        pilares5=(LinearLayout)findViewById(R.id.pilares5);
        pilares5.setVisibility(View.GONE);
        pilares6=(LinearLayout)findViewById(R.id.pilares6);
        pilares6.setVisibility(View.GONE);
        pilares7=(LinearLayout)findViewById(R.id.pilares7);
        pilares7.setVisibility(View.GONE);
        pilares8=(LinearLayout)findViewById(R.id.pilares8);
        pilares8.setVisibility(View.GONE);
        pilares9=(LinearLayout)findViewById(R.id.pilares9);
        pilares9.setVisibility(View.GONE);
        pilares10=(LinearLayout)findViewById(R.id.pilares10);
        pilares10.setVisibility(View.GONE);

        // Index 0 repeats pilares1 so the array can be read with 1-based slot numbers:
        // linearLayout[1] is pilares1 and linearLayout[10] is pilares10. The view arrays built
        // below follow the same layout, so index N addresses the same slot in each of them.
        LinearLayout[] linearLayout={pilares1,pilares1,pilares2,pilares3,pilares4,pilares5,pilares6,pilares7,pilares8,pilares9,pilares10};

        // Each part of a slot is hidden separately because the fill code below turns the parts on
        // one by one, and the fallback cards leave the image and caption hidden.
        txtCabecera1=(TextView)findViewById(R.id.txtCabecera1);
        txtCabecera1.setVisibility(View.GONE);
        txtInfo1=(TextView)findViewById(R.id.txtInfo1);
        txtInfo1.setVisibility(View.GONE);
        // Slot 1's image comes from the id imagen1342, not an imagen1 id.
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
        // Slot 3's description view is bound to the id txtAmor rather than a txtMostrar3 id, so
        // layout edits must keep that id.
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

        // The element and evolution intro paragraphs are not hidden; like txtMostrar, they toggle
        // between short and expanded text in onClick.
        txtMostrar21=(TextView)findViewById(R.id.txtMostrar21);
        txtMostrar22=(TextView)findViewById(R.id.txtMostrar22);

        // ----------------------------------------------------------- Foto Usuario
        usuario=(Button)findViewById(R.id.usuario);
        // Both the name button and the avatar open Perfiles through onClick after setting the
        // activityHaciaPerfiles flag.
        imagenUsuario=(ImageButton)findViewById(R.id.imagenUsuario);

        // ----------------------------------------------------------- Botones
        btVolver=(Button) findViewById(R.id.btVolver);

        // The back row behaves like btVolver: onClick sends both to onBackPressed.
        botonRetroceder=(LinearLayout)findViewById(R.id.botonRetroceder);

        // Bottom navigation: inicio opens MainActivity, perfiles opens Perfiles and informacion
        // opens Premium.
        inicio=(ImageButton) findViewById(R.id.inicio);
        perfiles=(ImageButton) findViewById(R.id.perfiles);
        informacion=(ImageButton) findViewById(R.id.informacion);

        // ----------------------------------------------------------- Imagenes y Titulos

        int[] imagenesPilares = {R.drawable.pilares0,R.drawable.pilares1,R.drawable.pilares2,R.drawable.pilares3,R.drawable.pilares4,R.drawable.pilares5,R.drawable.pilares6};

        // Header array. As with linearLayout, index 0 duplicates slot 1, so card N is
        // txtCabeceras[N].
        TextView[] txtCabeceras = {txtCabecera1,txtCabecera1,txtCabecera2,txtCabecera3,txtCabecera4,txtCabecera5,txtCabecera6,txtCabecera7,txtCabecera8,txtCabecera9,txtCabecera10};
        // Subtitle view per slot, with the same 1-based layout.
        TextView[] txtInfo = {txtInfo1,txtInfo1,txtInfo2,txtInfo3,txtInfo4,txtInfo5,txtInfo6,txtInfo7,txtInfo8,txtInfo9,txtInfo10};
        // Image view per slot, with the same 1-based layout. The element cards below also change
        // its height and colour filter.
        ImageView[] imagenCabeceras = {imagen1,imagen1,imagen2,imagen3,imagen4,imagen5,imagen6,imagen7,imagen8,imagen9,imagen10};
        // Caption under each slot image. Both fallback cards leave it hidden.
        TextView[] txtInfoCarta = {txtInfoCarta1,txtInfoCarta1,txtInfoCarta2,txtInfoCarta3,txtInfoCarta4,txtInfoCarta5,txtInfoCarta6,txtInfoCarta7,txtInfoCarta8,txtInfoCarta9,txtInfoCarta10};
        // Description text per slot. txtMostrara[10] also receives the evolution text chosen near
        // the end of onCreate.
        TextView[] txtMostrara = {txtMostrar1,txtMostrar1,txtMostrar2,txtMostrar3,txtMostrar4,txtMostrar5,txtMostrar6,txtMostrar7,txtMostrar8,txtMostrar9,txtMostrar10};

        // ----------------------------------------------------------- Imagenes Usuario
        int[] fotoUsuario = {R.drawable.avatar_1,R.drawable.iconoletra_a,R.drawable.iconoletra_b,R.drawable.iconoletra_c,R.drawable.iconoletra_d,R.drawable.iconoletra_e,R.drawable.iconoletra_f,R.drawable.iconoletra_g,R.drawable.iconoletra_h,R.drawable.iconoletra_i,R.drawable.iconoletra_j,R.drawable.iconoletra_k,R.drawable.iconoletra_l,R.drawable.iconoletra_m,R.drawable.iconoletra_n,R.drawable.iconoletra_enie,R.drawable.iconoletra_o,R.drawable.iconoletra_p,R.drawable.iconoletra_q,R.drawable.iconoletra_r,R.drawable.iconoletra_s,R.drawable.iconoletra_t,R.drawable.iconoletra_u,R.drawable.iconoletra_v,R.drawable.iconoletra_w,R.drawable.iconoletra_x,R.drawable.iconoletra_y,R.drawable.iconoletra_z,R.drawable.avatar_1,R.drawable.avatar_2,R.drawable.avatar_3,R.drawable.avatar_4,R.drawable.avatar_5,R.drawable.avatar_6};

        // Element drawables. Index 0 repeats elementos1 so element i uses imagenesElementos[i] for
        // i from 1 to 13; element 14 reuses index 13, the last entry.
        int[] imagenesElementos = {R.drawable.elementos1,R.drawable.elementos1,R.drawable.elementos2,R.drawable.elementos3,R.drawable.elementos4,R.drawable.elementos5,R.drawable.elementos6,R.drawable.elementos7,R.drawable.elementos8,R.drawable.elementos9,R.drawable.elementos10,R.drawable.elementos11,R.drawable.elementos12,R.drawable.elementos13};

        //----------------------- Guardar o Obtener datos ----------------------------
        SharedPreferences prefs= PreferenceManager.getDefaultSharedPreferences(contexto);

        // No profile exists when all five keys, Usuario1DatosBasicos to Usuario5DatosBasicos, are
        // absent or hold "0", since "0" is also the fallback passed to getString. Example: if only
        // Usuario3DatosBasicos is stored with real data, the third test fails and the else branch
        // runs.
        if(prefs.getString("Usuario1DatosBasicos","0").equals("0") && prefs.getString("Usuario2DatosBasicos","0").equals("0") && prefs.getString("Usuario3DatosBasicos","0").equals("0") && prefs.getString("Usuario4DatosBasicos","0").equals("0") && prefs.getString("Usuario5DatosBasicos","0").equals("0")) {

            SharedPreferences.Editor editor = prefs.edit();

            // These two values are written before MainIntroduceDatos starts. commit() is synchronous, so
            // they are already stored when the next screen reads them.
            editor.putString("activitySinUsuario","1");
            editor.putString("activityHaciaPerfiles", "Pilares");

            editor.commit();


            // The toast is created and shown before finish(), and it stays on screen while the
            // next activity starts.
            Toast toast=Toast.makeText(this,getResources().getString(R.string.ToastParaEmpezar),Toast.LENGTH_LONG);
            toast.show();

            // finish() does not stop onCreate; the rest of the method is skipped only because the
            // view-filling code sits in the else branches. Finishing first keeps this screen off
            // the back stack, so backing out of data entry does not return here.
            finish();
            intent=new Intent(this, MainIntroduceDatos.class);
            startActivity(intent);

        }else{

            // UsuarioElegido holds the number of the selected profile as text. A value of "0",
            // which is also the fallback, means no profile is selected.
            String usuarioAnterior=prefs.getString("UsuarioElegido","0");
            if(usuarioAnterior.equals("0")){

                SharedPreferences.Editor editor = prefs.edit();
                // All five Perfiles launches in this class write this same key and value first, so
                // Perfiles is always opened with activityHaciaPerfiles set to "Pilares".
                editor.putString("activityHaciaPerfiles", "Pilares");
                // commit writes synchronously, so the flag is stored before Perfiles is started a
                // few lines below.
                editor.commit();

                Toast toast=Toast.makeText(this,getResources().getString(R.string.ToastSeleccionar),Toast.LENGTH_LONG);
                toast.show();

                // As in the branch above, finishing before the launch keeps this activity off the
                // back stack and leaves onCreate without filling any card.
                finish();
                intent=new Intent(this,Perfiles.class);
                startActivity(intent);

            }else{

                // ----------------------- Se obtiene los datos de los pilares --------------------------------

                ImageView imagenCabecera=(ImageView) findViewById(R.id.imagen1342);
                // The key was just read with a value other than "0", so the "No se ha encontrado"
                // fallback is not used here.
                String numeroUsuario = prefs.getString("UsuarioElegido","No se ha encontrado");
                // Builds the per-profile key. For example, numeroUsuario "3" gives
                // "Usuario3DatosBasicos".
                String datosUsuario=prefs.getString("Usuario"+numeroUsuario+"DatosBasicos","No se ha encontrado");

                // 8 is the length of "-nombre=", so parsing starts right after the marker, and the
                // name runs up to the next " -". Example: "... -nombre=Ana -imagen=4 -..." gives
                // nombreUsuario "Ana". If the marker is absent, indexOf returns -1 and parsing
                // starts at index 7; if no " -" follows, substring throws
                // StringIndexOutOfBoundsException.
                String nombre=datosUsuario.substring(datosUsuario.indexOf("-nombre=")+8);
                nombreUsuario = nombre.substring(0,nombre.indexOf(" -"));
                // The avatar uses the same scheme, and "-imagen=" is also 8 characters. Example:
                // "-imagen=4 -" gives 4, which selects fotoUsuario[4], the iconoletra_d drawable.
                // A non-numeric value throws NumberFormatException, and a number outside 0 to 33
                // overruns the 34-entry fotoUsuario array.
                String imagen=datosUsuario.substring(datosUsuario.indexOf("-imagen=")+8);
                int fotoUsuario02=Integer.parseInt(imagen.substring(0,imagen.indexOf(" -")));

                // The profile name is prefixed to each intro string and the result is parsed as
                // HTML, so markup in the string resources is rendered as styling rather than
                // printed.
                txtMostrar.setText(Html.fromHtml(nombreUsuario+getResources().getString(R.string.PilaresIntro)));
                txtMostrar21.setText(Html.fromHtml(nombreUsuario+getResources().getString(R.string.ElementosIntro)));
                txtMostrar22.setText(Html.fromHtml(nombreUsuario+getResources().getString(R.string.EvolucionIntro)));

                // Shows the parsed name on the profile button.
                usuario.setText(nombreUsuario);

                // fotoUsuario02 is used directly as an index into fotoUsuario; indexes 0 and 28
                // both map to avatar_1.
                imagenUsuario.setImageResource(fotoUsuario[fotoUsuario02]);

                // The extended data holds the tags scanned below, such as "-Pila=3 ", "-Ele=12 "
                // and "-Evo=medio". If the key is missing, the fallback text contains none of
                // them, so only the fallback cards and the evolution card appear.
                String datosCalculos=prefs.getString("Usuario"+numeroUsuario+"DatosAmpliados","No se ha encontrado");

                contador=0;

                // Set when any of pillars 0 to 6 is found. It decides whether the pillar fallback
                // card is shown, and it seeds the element check below.
                Boolean hayAlgoPilares=false;

                // Cada pilar ocupa siempre su propio hueco (pilar i -> hueco i+1)
                for (int i = 0; i <= 6; i++) {

                    // The trailing space makes the match exact: "-Pila=1 " does not occur inside
                    // "-Pila=12 ". Several pillars can be present, and each one found fills its
                    // own slot.
                    if (datosCalculos.indexOf("-Pila="+i+" ")!=-1) {
                        // Pillar 0 fills slot 1 with its title, subtitle, image pilares0,
                        // description and caption, then shows the container.
                        if (i==0) {
                            contador++;
                            txtCabeceras[1].setText(getResources().getString(R.string.PilaresTitulo0));
                            txtCabeceras[1].setVisibility(View.VISIBLE);
                            txtInfo[1].setText(getResources().getString(R.string.PilaresSubtitulo0));
                            txtInfo[1].setVisibility(View.VISIBLE);
                            imagenCabeceras[1].setImageResource(imagenesPilares[0]);
                            imagenCabeceras[1].setVisibility(View.VISIBLE);
                            txtMostrara[1].setText(getResources().getString(R.string.PilaresDescripcion0));
                            txtMostrara[1].setVisibility(View.VISIBLE);
                            txtInfoCarta[1].setText(getResources().getString(R.string.PilaresSub0));
                            txtInfoCarta[1].setVisibility(View.VISIBLE);
                            linearLayout[1].setVisibility(View.VISIBLE);

                            // Setting this flag for even one pillar is enough to skip both
                            // fallback cards.
                            hayAlgoPilares=true;

                        }
                        // Pillar 1 goes to slot 2 and uses imagenesPilares[1]. The blocks for
                        // pillars 2 to 6 repeat this pattern, each with the next slot and
                        // drawable.
                        if (i==1){
                            contador++;
                            txtCabeceras[2].setText(getResources().getString(R.string.PilaresTitulo1));
                            txtCabeceras[2].setVisibility(View.VISIBLE);
                            txtInfo[2].setText(getResources().getString(R.string.PilaresSubtitulo1));
                            txtInfo[2].setVisibility(View.VISIBLE);
                            imagenCabeceras[2].setImageResource(imagenesPilares[1]);
                            imagenCabeceras[2].setVisibility(View.VISIBLE);
                            txtMostrara[2].setText(getResources().getString(R.string.PilaresDescripcion1));
                            txtMostrara[2].setVisibility(View.VISIBLE);
                            txtInfoCarta[2].setText(getResources().getString(R.string.PilaresSub1));
                            txtInfoCarta[2].setVisibility(View.VISIBLE);
                            linearLayout[2].setVisibility(View.VISIBLE);

                            hayAlgoPilares=true;

                        }if (i==2){
                            contador++;
                            txtCabeceras[3].setText(getResources().getString(R.string.PilaresTitulo2));
                            txtCabeceras[3].setVisibility(View.VISIBLE);
                            txtInfo[3].setText(getResources().getString(R.string.PilaresSubtitulo2));
                            txtInfo[3].setVisibility(View.VISIBLE);
                            imagenCabeceras[3].setImageResource(imagenesPilares[2]);
                            imagenCabeceras[3].setVisibility(View.VISIBLE);
                            txtMostrara[3].setText(getResources().getString(R.string.PilaresDescripcion2));
                            txtMostrara[3].setVisibility(View.VISIBLE);
                            txtInfoCarta[3].setText(getResources().getString(R.string.PilaresSub2));
                            txtInfoCarta[3].setVisibility(View.VISIBLE);
                            linearLayout[3].setVisibility(View.VISIBLE);
                            hayAlgoPilares=true;

                        }if (i==3){
                            contador++;
                            txtCabeceras[4].setText(getResources().getString(R.string.PilaresTitulo3));
                            txtCabeceras[4].setVisibility(View.VISIBLE);
                            txtInfo[4].setText(getResources().getString(R.string.PilaresSubtitulo3));
                            txtInfo[4].setVisibility(View.VISIBLE);
                            imagenCabeceras[4].setImageResource(imagenesPilares[3]);
                            imagenCabeceras[4].setVisibility(View.VISIBLE);
                            txtMostrara[4].setText(getResources().getString(R.string.PilaresDescripcion3));
                            txtMostrara[4].setVisibility(View.VISIBLE);
                            txtInfoCarta[4].setText(getResources().getString(R.string.PilaresSub3));
                            txtInfoCarta[4].setVisibility(View.VISIBLE);
                            linearLayout[4].setVisibility(View.VISIBLE);

                            hayAlgoPilares=true;

                        }if (i==4){
                            contador++;
                            txtCabeceras[5].setText(getResources().getString(R.string.PilaresTitulo4));
                            txtCabeceras[5].setVisibility(View.VISIBLE);
                            txtInfo[5].setText(getResources().getString(R.string.PilaresSubtitulo4));
                            txtInfo[5].setVisibility(View.VISIBLE);
                            imagenCabeceras[5].setImageResource(imagenesPilares[4]);
                            imagenCabeceras[5].setVisibility(View.VISIBLE);
                            txtMostrara[5].setText(getResources().getString(R.string.PilaresDescripcion4));
                            txtMostrara[5].setVisibility(View.VISIBLE);
                            txtInfoCarta[5].setText(getResources().getString(R.string.PilaresSub4));
                            txtInfoCarta[5].setVisibility(View.VISIBLE);
                            linearLayout[5].setVisibility(View.VISIBLE);

                            hayAlgoPilares=true;

                        }if (i==5){
                            contador++;
                            txtCabeceras[6].setText(getResources().getString(R.string.PilaresTitulo5));
                            txtCabeceras[6].setVisibility(View.VISIBLE);
                            txtInfo[6].setText(getResources().getString(R.string.PilaresSubtitulo5));
                            txtInfo[6].setVisibility(View.VISIBLE);
                            imagenCabeceras[6].setImageResource(imagenesPilares[5]);
                            imagenCabeceras[6].setVisibility(View.VISIBLE);
                            txtMostrara[6].setText(getResources().getString(R.string.PilaresDescripcion5));
                            txtMostrara[6].setVisibility(View.VISIBLE);
                            txtInfoCarta[6].setText(getResources().getString(R.string.PilaresSub5));
                            txtInfoCarta[6].setVisibility(View.VISIBLE);
                            linearLayout[6].setVisibility(View.VISIBLE);

                            hayAlgoPilares=true;

                        }if (i==6){
                            contador++;
                            txtCabeceras[7].setText(getResources().getString(R.string.PilaresTitulo6));
                            txtCabeceras[7].setVisibility(View.VISIBLE);
                            txtInfo[7].setText(getResources().getString(R.string.PilaresSubtitulo6));
                            txtInfo[7].setVisibility(View.VISIBLE);
                            imagenCabeceras[7].setImageResource(imagenesPilares[6]);
                            imagenCabeceras[7].setVisibility(View.VISIBLE);
                            txtMostrara[7].setText(getResources().getString(R.string.PilaresDescripcion6));
                            txtMostrara[7].setVisibility(View.VISIBLE);
                            txtInfoCarta[7].setText(getResources().getString(R.string.PilaresSub6));
                            txtInfoCarta[7].setVisibility(View.VISIBLE);
                            // Pillar 6 uses slot 7, the last fixed pillar slot. Element cards
                            // start right after it.
                            linearLayout[7].setVisibility(View.VISIBLE);

                            hayAlgoPilares=true;

                        }

                    }
                }

                // No pillar tag was found, so slot 1 gets the "00" title, subtitle and description
                // while its image and caption stay hidden.
                if (hayAlgoPilares==false) {
                    contador=1;

                    txtCabeceras[contador].setText(getResources().getString(R.string.PilaresTitulo00));
                    txtCabeceras[contador].setVisibility(View.VISIBLE);
                    txtInfo[contador].setText(getResources().getString(R.string.PilaresSubtitulo00));
                    txtInfo[contador].setVisibility(View.VISIBLE);
                    txtMostrara[contador].setText(getResources().getString(R.string.PilaresDescripcion00));
                    txtMostrara[contador].setVisibility(View.VISIBLE);
                    linearLayout[contador].setVisibility(View.VISIBLE);
                }
                // Moves the cursor to the last pillar slot. After contador++, the first element
                // found lands in slot 8 and the next in slot 9.
                contador=7;

                // El aviso sin elementos solo se muestra si tampoco hay pilares
                Boolean hayAlgoElementos=hayAlgoPilares;


                // Elements are checked in number order from 1 to 14, so slot order follows element
                // numbers, not the order of the tags in the stored text.
                for (int i = 1; i <= 14; i++) {

                    // This is an exact match, as with the pillars. For i = 1, "-Ele=13 " does not
                    // contain "-Ele=1 " because a 3 follows the 1.
                    if (datosCalculos.indexOf("-Ele="+i+" ")!=-1) {
                        // Each element block takes the next slot from contador before writing, so
                        // the slot it uses depends on how many lower-numbered elements were found
                        // first.
                        if (i==1) {
                            contador++;
                            txtCabeceras[contador].setText(getResources().getString(R.string.ElementosTitulo1));
                            txtCabeceras[contador].setVisibility(View.VISIBLE);
                            txtInfo[contador].setText(getResources().getString(R.string.ElementosSubtitulo1));
                            txtInfo[contador].setVisibility(View.VISIBLE);
                            imagenCabeceras[contador].setImageResource(imagenesElementos[1]);
                            imagenCabeceras[contador].setVisibility(View.VISIBLE);
                            txtMostrara[contador].setText(getResources().getString(R.string.ElementosDescripcion1));
                            txtMostrara[contador].setVisibility(View.VISIBLE);
                            txtInfoCarta[contador].setText(getResources().getString(R.string.ElementosSub1));
                            txtInfoCarta[contador].setVisibility(View.VISIBLE);
                            linearLayout[contador].setVisibility(View.VISIBLE);

                            // Marks that at least one element card was filled, which suppresses
                            // the fallback below.
                            hayAlgoElementos=true;

                        }
                        if (i==2){
                            contador++;
                            txtCabeceras[contador].setText(getResources().getString(R.string.ElementosTitulo2));
                            txtCabeceras[contador].setVisibility(View.VISIBLE);
                            txtInfo[contador].setText(getResources().getString(R.string.ElementosSubtitulo2));
                            txtInfo[contador].setVisibility(View.VISIBLE);
                            imagenCabeceras[contador].setImageResource(imagenesElementos[2]);
                            imagenCabeceras[contador].setVisibility(View.VISIBLE);
                            txtMostrara[contador].setText(getResources().getString(R.string.ElementosDescripcion2));
                            txtMostrara[contador].setVisibility(View.VISIBLE);
                            txtInfoCarta[contador].setText(getResources().getString(R.string.ElementosSub2));
                            txtInfoCarta[contador].setVisibility(View.VISIBLE);
                            linearLayout[contador].setVisibility(View.VISIBLE);

                            hayAlgoElementos=true;

                        }if (i==3){
                            contador++;
                            txtCabeceras[contador].setText(getResources().getString(R.string.ElementosTitulo3));
                            txtCabeceras[contador].setVisibility(View.VISIBLE);
                            txtInfo[contador].setText(getResources().getString(R.string.ElementosSubtitulo3));
                            txtInfo[contador].setVisibility(View.VISIBLE);
                            imagenCabeceras[contador].setImageResource(imagenesElementos[3]);
                            imagenCabeceras[contador].setVisibility(View.VISIBLE);
                            txtMostrara[contador].setText(getResources().getString(R.string.ElementosDescripcion3));
                            txtMostrara[contador].setVisibility(View.VISIBLE);
                            txtInfoCarta[contador].setText(getResources().getString(R.string.ElementosSub3));
                            txtInfoCarta[contador].setVisibility(View.VISIBLE);
                            linearLayout[contador].setVisibility(View.VISIBLE);

                            hayAlgoElementos=true;

                        }if (i==4){
                            contador++;
                            txtCabeceras[contador].setText(getResources().getString(R.string.ElementosTitulo4));
                            txtCabeceras[contador].setVisibility(View.VISIBLE);
                            txtInfo[contador].setText(getResources().getString(R.string.ElementosSubtitulo4));
                            txtInfo[contador].setVisibility(View.VISIBLE);
                            imagenCabeceras[contador].setImageResource(imagenesElementos[4]);
                            imagenCabeceras[contador].setVisibility(View.VISIBLE);
                            txtMostrara[contador].setText(getResources().getString(R.string.ElementosDescripcion4));
                            txtMostrara[contador].setVisibility(View.VISIBLE);
                            txtInfoCarta[contador].setText(getResources().getString(R.string.ElementosSub4));
                            txtInfoCarta[contador].setVisibility(View.VISIBLE);
                            linearLayout[contador].setVisibility(View.VISIBLE);

                            hayAlgoElementos=true;

                        }if (i==5){
                            contador++;
                            txtCabeceras[contador].setText(getResources().getString(R.string.ElementosTitulo5));
                            txtCabeceras[contador].setVisibility(View.VISIBLE);
                            txtInfo[contador].setText(getResources().getString(R.string.ElementosSubtitulo5));
                            txtInfo[contador].setVisibility(View.VISIBLE);
                            imagenCabeceras[contador].setImageResource(imagenesElementos[5]);
                            imagenCabeceras[contador].setVisibility(View.VISIBLE);
                            txtMostrara[contador].setText(getResources().getString(R.string.ElementosDescripcion5));
                            txtMostrara[contador].setVisibility(View.VISIBLE);
                            txtInfoCarta[contador].setText(getResources().getString(R.string.ElementosSub5));
                            txtInfoCarta[contador].setVisibility(View.VISIBLE);
                            linearLayout[contador].setVisibility(View.VISIBLE);

                            hayAlgoElementos=true;

                        }if (i==6){
                            contador++;
                            txtCabeceras[contador].setText(getResources().getString(R.string.ElementosTitulo6));
                            txtCabeceras[contador].setVisibility(View.VISIBLE);
                            txtInfo[contador].setText(getResources().getString(R.string.ElementosSubtitulo6));
                            txtInfo[contador].setVisibility(View.VISIBLE);
                            imagenCabeceras[contador].setImageResource(imagenesElementos[6]);
                            imagenCabeceras[contador].setVisibility(View.VISIBLE);
                            txtMostrara[contador].setText(getResources().getString(R.string.ElementosDescripcion6));
                            txtMostrara[contador].setVisibility(View.VISIBLE);
                            txtInfoCarta[contador].setText(getResources().getString(R.string.ElementosSub6));
                            txtInfoCarta[contador].setVisibility(View.VISIBLE);
                            linearLayout[contador].setVisibility(View.VISIBLE);

                            hayAlgoElementos=true;

                        }if (i==7){
                            contador++;
                            txtCabeceras[contador].setText(getResources().getString(R.string.ElementosTitulo7));
                            txtCabeceras[contador].setVisibility(View.VISIBLE);
                            txtInfo[contador].setText(getResources().getString(R.string.ElementosSubtitulo7));
                            txtInfo[contador].setVisibility(View.VISIBLE);
                            imagenCabeceras[contador].setImageResource(imagenesElementos[7]);
                            imagenCabeceras[contador].setVisibility(View.VISIBLE);
                            // For elements 7 to 12, the image view's layout height is set to 500
                            // pixels. setLayoutParams is needed so the changed params are applied
                            // and the view is laid out again.
                            ViewGroup.LayoutParams layoutParams7 = imagenCabeceras[contador].getLayoutParams();
                            layoutParams7.height = 500;
                            imagenCabeceras[contador].setLayoutParams(layoutParams7);
                            txtMostrara[contador].setText(getResources().getString(R.string.ElementosDescripcion7));
                            txtMostrara[contador].setVisibility(View.VISIBLE);
                            txtInfoCarta[contador].setText(getResources().getString(R.string.ElementosSub7));
                            txtInfoCarta[contador].setVisibility(View.VISIBLE);
                            linearLayout[contador].setVisibility(View.VISIBLE);

                            hayAlgoElementos=true;

                        }if (i==8){
                            contador++;
                            txtCabeceras[contador].setText(getResources().getString(R.string.ElementosTitulo8));
                            txtCabeceras[contador].setVisibility(View.VISIBLE);
                            txtInfo[contador].setText(getResources().getString(R.string.ElementosSubtitulo8));
                            txtInfo[contador].setVisibility(View.VISIBLE);
                            imagenCabeceras[contador].setImageResource(imagenesElementos[8]);
                            imagenCabeceras[contador].setVisibility(View.VISIBLE);
                            ViewGroup.LayoutParams layoutParams8 = imagenCabeceras[contador].getLayoutParams();
                            layoutParams8.height = 500;
                            imagenCabeceras[contador].setLayoutParams(layoutParams8);
                            txtMostrara[contador].setText(getResources().getString(R.string.ElementosDescripcion8));
                            txtMostrara[contador].setVisibility(View.VISIBLE);
                            txtInfoCarta[contador].setText(getResources().getString(R.string.ElementosSub8));
                            txtInfoCarta[contador].setVisibility(View.VISIBLE);
                            linearLayout[contador].setVisibility(View.VISIBLE);

                            hayAlgoElementos=true;

                        }if (i==9){
                            contador++;
                            txtCabeceras[contador].setText(getResources().getString(R.string.ElementosTitulo9));
                            txtCabeceras[contador].setVisibility(View.VISIBLE);
                            txtInfo[contador].setText(getResources().getString(R.string.ElementosSubtitulo9));
                            txtInfo[contador].setVisibility(View.VISIBLE);
                            imagenCabeceras[contador].setImageResource(imagenesElementos[9]);
                            imagenCabeceras[contador].setVisibility(View.VISIBLE);
                            ViewGroup.LayoutParams layoutParams9 = imagenCabeceras[contador].getLayoutParams();
                            layoutParams9.height = 500;
                            imagenCabeceras[contador].setLayoutParams(layoutParams9);
                            txtMostrara[contador].setText(getResources().getString(R.string.ElementosDescripcion9));
                            txtMostrara[contador].setVisibility(View.VISIBLE);
                            txtInfoCarta[contador].setText(getResources().getString(R.string.ElementosSub9));
                            txtInfoCarta[contador].setVisibility(View.VISIBLE);
                            linearLayout[contador].setVisibility(View.VISIBLE);

                            hayAlgoElementos=true;

                        }if (i==10){
                            contador++;
                            txtCabeceras[contador].setText(getResources().getString(R.string.ElementosTitulo10));
                            txtCabeceras[contador].setVisibility(View.VISIBLE);
                            txtInfo[contador].setText(getResources().getString(R.string.ElementosSubtitulo10));
                            txtInfo[contador].setVisibility(View.VISIBLE);
                            imagenCabeceras[contador].setImageResource(imagenesElementos[10]);
                            imagenCabeceras[contador].setVisibility(View.VISIBLE);
                            ViewGroup.LayoutParams layoutParams10 = imagenCabeceras[contador].getLayoutParams();
                            layoutParams10.height = 500;
                            imagenCabeceras[contador].setLayoutParams(layoutParams10);
                            txtMostrara[contador].setText(getResources().getString(R.string.ElementosDescripcion10));
                            txtMostrara[contador].setVisibility(View.VISIBLE);
                            txtInfoCarta[contador].setText(getResources().getString(R.string.ElementosSub10));
                            txtInfoCarta[contador].setVisibility(View.VISIBLE);
                            linearLayout[contador].setVisibility(View.VISIBLE);

                            hayAlgoElementos=true;

                        }if (i==11){
                            contador++;
                            txtCabeceras[contador].setText(getResources().getString(R.string.ElementosTitulo11));
                            txtCabeceras[contador].setVisibility(View.VISIBLE);
                            txtInfo[contador].setText(getResources().getString(R.string.ElementosSubtitulo11));
                            txtInfo[contador].setVisibility(View.VISIBLE);
                            imagenCabeceras[contador].setImageResource(imagenesElementos[11]);
                            imagenCabeceras[contador].setVisibility(View.VISIBLE);
                            ViewGroup.LayoutParams layoutParams11 = imagenCabeceras[contador].getLayoutParams();
                            layoutParams11.height = 500;
                            imagenCabeceras[contador].setLayoutParams(layoutParams11);
                            txtMostrara[contador].setText(getResources().getString(R.string.ElementosDescripcion11));
                            txtMostrara[contador].setVisibility(View.VISIBLE);
                            txtInfoCarta[contador].setText(getResources().getString(R.string.ElementosSub11));
                            txtInfoCarta[contador].setVisibility(View.VISIBLE);
                            linearLayout[contador].setVisibility(View.VISIBLE);

                            hayAlgoElementos=true;

                        }if (i==12){
                            contador++;
                            txtCabeceras[contador].setText(getResources().getString(R.string.ElementosTitulo12));
                            txtCabeceras[contador].setVisibility(View.VISIBLE);
                            txtInfo[contador].setText(getResources().getString(R.string.ElementosSubtitulo12));
                            txtInfo[contador].setVisibility(View.VISIBLE);
                            imagenCabeceras[contador].setImageResource(imagenesElementos[12]);
                            imagenCabeceras[contador].setVisibility(View.VISIBLE);
                            ViewGroup.LayoutParams layoutParams12 = imagenCabeceras[contador].getLayoutParams();
                            layoutParams12.height = 500;
                            imagenCabeceras[contador].setLayoutParams(layoutParams12);
                            txtMostrara[contador].setText(getResources().getString(R.string.ElementosDescripcion12));
                            txtMostrara[contador].setVisibility(View.VISIBLE);
                            txtInfoCarta[contador].setText(getResources().getString(R.string.ElementosSub12));
                            txtInfoCarta[contador].setVisibility(View.VISIBLE);
                            linearLayout[contador].setVisibility(View.VISIBLE);

                            hayAlgoElementos=true;

                        }if (i==13){
                            contador++;
                            txtCabeceras[contador].setText(getResources().getString(R.string.ElementosTitulo13));
                            txtCabeceras[contador].setVisibility(View.VISIBLE);
                            txtInfo[contador].setText(getResources().getString(R.string.ElementosSubtitulo13));
                            txtInfo[contador].setVisibility(View.VISIBLE);
                            imagenCabeceras[contador].setImageResource(imagenesElementos[13]);
                            // Elements 13 and 14 also get a colour filter on the image and a
                            // height of 350 pixels instead of 500.
                            imagenCabeceras[contador].setColorFilter(Color.parseColor("#45F4CCA4"));
                            imagenCabeceras[contador].setVisibility(View.VISIBLE);
                            ViewGroup.LayoutParams layoutParams13 = imagenCabeceras[contador].getLayoutParams();
                            layoutParams13.height = 350;
                            imagenCabeceras[contador].setLayoutParams(layoutParams13);
                            txtMostrara[contador].setText(getResources().getString(R.string.ElementosDescripcion13));
                            txtMostrara[contador].setVisibility(View.VISIBLE);
                            txtInfoCarta[contador].setText(getResources().getString(R.string.ElementosSub13));
                            txtInfoCarta[contador].setVisibility(View.VISIBLE);
                            linearLayout[contador].setVisibility(View.VISIBLE);

                            hayAlgoElementos=true;

                        }if (i==14){
                            contador++;
                            txtCabeceras[contador].setText(getResources().getString(R.string.ElementosTitulo14));
                            txtCabeceras[contador].setVisibility(View.VISIBLE);
                            txtInfo[contador].setText(getResources().getString(R.string.ElementosSubtitulo14));
                            txtInfo[contador].setVisibility(View.VISIBLE);
                            // Element 14 reuses the element 13 drawable, since index 13 is the
                            // last entry of imagenesElementos.
                            imagenCabeceras[contador].setImageResource(imagenesElementos[13]);
                            imagenCabeceras[contador].setColorFilter(Color.parseColor("#45F4CCA4"));
                            imagenCabeceras[contador].setVisibility(View.VISIBLE);
                            // This requestLayout runs before the height change; setLayoutParams
                            // below requests layout again with the new height.
                            imagenCabeceras[contador].requestLayout();
                            ViewGroup.LayoutParams layoutParams14 = imagenCabeceras[contador].getLayoutParams();
                            layoutParams14.height = 350;
                            imagenCabeceras[contador].setLayoutParams(layoutParams14);
                            txtMostrara[contador].setText(getResources().getString(R.string.ElementosDescripcion14));
                            txtMostrara[contador].setVisibility(View.VISIBLE);
                            txtInfoCarta[contador].setText(getResources().getString(R.string.ElementosSub14));
                            txtInfoCarta[contador].setVisibility(View.VISIBLE);
                            linearLayout[contador].setVisibility(View.VISIBLE);

                            hayAlgoElementos=true;

                        }

                    }
                }

                // Because hayAlgoElementos started as hayAlgoPilares, this runs only when neither
                // a pillar nor an element was found. Slot 1 then already holds the pillar
                // fallback, and these lines replace its title, subtitle and description with the
                // element fallback texts.
                if (hayAlgoElementos==false) {
                    contador=1;

                    txtCabeceras[contador].setText(getResources().getString(R.string.ElementosTitulo0));
                    txtCabeceras[contador].setVisibility(View.VISIBLE);
                    txtInfo[contador].setText(getResources().getString(R.string.ElementosSubtitulo0));
                    txtInfo[contador].setVisibility(View.VISIBLE);
                    txtMostrara[contador].setText(getResources().getString(R.string.ElementosDescripcion0));
                    txtMostrara[contador].setVisibility(View.VISIBLE);
                    linearLayout[contador].setVisibility(View.VISIBLE);
                }

                // Level word added to the evolution header. It stays empty when no "-Evo=" value
                // below matches, which leaves the header as the title followed by a trailing
                // space.
                String nivel="";

                // The five checks are independent ifs, so when several tags are present the last
                // one that matches sets the text and level. The plain tags do not match the
                // compound ones: "-Evo=muy bajo" does not contain "-Evo=bajo", because "muy " sits
                // between "=" and "bajo".
                if (datosCalculos.contains("-Evo=muy bajo")) {

                    // txtMostrara[10] is the slot 10 description, so the evolution text goes to
                    // the last card.
                    txtMostrara[10].setText(getResources().getString(R.string.EvolucionMuyBajo));
                    nivel=getResources().getString(R.string.MuyBajo);

                }if (datosCalculos.contains("-Evo=bajo")) {

                    txtMostrara[10].setText(getResources().getString(R.string.EvolucionBajo));
                    nivel=getResources().getString(R.string.Bajo);

                }if (datosCalculos.contains("-Evo=medio")) {

                    txtMostrara[10].setText(getResources().getString(R.string.EvolucionMedio));
                    nivel=getResources().getString(R.string.Medio);

                }if (datosCalculos.contains("-Evo=alto")) {

                    txtMostrara[10].setText(getResources().getString(R.string.EvolucionAlto));
                    nivel=getResources().getString(R.string.Alto);

                }if (datosCalculos.contains("-Evo=muy alto")) {

                    txtMostrara[10].setText(getResources().getString(R.string.EvolucionMuyAlto));
                    nivel=getResources().getString(R.string.MuyAlto);

                }

                    // The evolution card in slot 10 is shown whatever the level. Its image view
                    // gets no resource here, so it shows the drawable it already holds.
                    txtCabeceras[10].setText(getResources().getString(R.string.EvolucionTitulo)+" "+nivel);
                    txtCabeceras[10].setVisibility(View.VISIBLE);
                    txtInfo[10].setText(getResources().getString(R.string.EvolucionSubtitulo));
                    txtInfo[10].setVisibility(View.VISIBLE);
                    imagenCabeceras[10].setVisibility(View.VISIBLE);
                    txtMostrara[10].setVisibility(View.VISIBLE);
                    // The caption is always the fixed evolution image text and does not depend on
                    // the level.
                    txtInfoCarta[10].setText(getResources().getString(R.string.EvolucionImagenSubtitulo));
                    txtInfoCarta[10].setVisibility(View.VISIBLE);
                    linearLayout[10].setVisibility(View.VISIBLE);

            }
        }

    }



    /**
     * Single click handler for this screen. It switches on the clicked view's id, and each case
     * goes back, records the Perfiles flag and opens a screen, opens a screen directly, or toggles
     * an intro text.
     */
    public void onClick(android.view.View v) {
        switch (v.getId()) {
            // Both back controls call the superclass onBackPressed, so they behave like the system
            // back button.
            case R.id.botonRetroceder:
                super.onBackPressed();
                break;
            case R.id.btVolver:
                super.onBackPressed();
                break;

            // The flag is committed before startActivity, so it is stored by the time Perfiles
            // starts.
            case R.id.usuario:
                SharedPreferences.Editor editorInicio= PreferenceManager.getDefaultSharedPreferences(contexto).edit();
                editorInicio.putString("activityHaciaPerfiles", "Pilares");
                editorInicio.commit();

                intent=new Intent(this,Perfiles.class);
                startActivity(intent);
                break;
            // Tapping the avatar does the same as tapping the name button.
            case R.id.imagenUsuario:
                SharedPreferences.Editor editorInicio2= PreferenceManager.getDefaultSharedPreferences(contexto).edit();
                editorInicio2.putString("activityHaciaPerfiles", "Pilares");
                editorInicio2.commit();

                intent=new Intent(this, Perfiles.class);
                startActivity(intent);
                break;
            // Navigation launches in this handler do not call finish(), so this screen stays in
            // the back stack beneath the new one.
            case R.id.inicio:
                intent=new Intent(this,MainActivity.class);
                startActivity(intent);
                break;
            case R.id.perfiles:

                SharedPreferences.Editor editorInicio3= PreferenceManager.getDefaultSharedPreferences(contexto).edit();
                editorInicio3.putString("activityHaciaPerfiles", "Pilares");
                editorInicio3.commit();

                intent=new Intent(this, Perfiles.class);
                startActivity(intent);
                break;
            // Opens Premium whether or not contadorUso is stored.
            case R.id.informacion:
                if(PreferenceManager.getDefaultSharedPreferences(contexto).contains("contadorUso")) {
                    intent = new Intent(this, Premium.class);
                }else{
                    intent = new Intent(this, Premium.class);
                }
                startActivity(intent);
                break;
            // The bottom bar's text labels act like their icons: inicioTexto like inicio,
            // perfilesTexto like perfiles and premiumTexto like informacion.
            case R.id.inicioTexto:

                    intent=new Intent(this,MainActivity.class);
                    startActivity(intent);

                break;

            case R.id.perfilesTexto:

                SharedPreferences.Editor editorInicio4= PreferenceManager.getDefaultSharedPreferences(contexto).edit();
                editorInicio4.putString("activityHaciaPerfiles", "Pilares");
                editorInicio4.commit();

                intent=new Intent(this, Perfiles.class);
                startActivity(intent);
                break;

            case R.id.premiumTexto:
                if(PreferenceManager.getDefaultSharedPreferences(contexto).contains("contadorUso")) {
                    intent = new Intent(this, Premium.class);
                }else{
                    intent = new Intent(this, Premium.class);
                }
                startActivity(intent);
                break;

            // Toggles the pillar intro. With contadorMostrar at 1, the expanded text is shown and
            // the counter becomes -1; the next tap shows the short text and sets it back to 1.
            // Each tap rebuilds the HTML with nombreUsuario.
            case R.id.txtMostrar:

                if (contadorMostrar==1) {
                    txtMostrar.setText(Html.fromHtml(nombreUsuario+getResources().getString(R.string.PilaresIntroAmpliado)));
                }else{
                    txtMostrar.setText(Html.fromHtml(nombreUsuario+getResources().getString(R.string.PilaresIntro)));
                }

                contadorMostrar=contadorMostrar*-1;
                break;

            // Same toggle for the element intro, with its own counter so each paragraph keeps its
            // own state.
            case R.id.txtMostrar21:

                if (contadorMostrar21==1) {
                    txtMostrar21.setText(Html.fromHtml(nombreUsuario+getResources().getString(R.string.ElementosIntroAmpliado)));
                }else{
                    txtMostrar21.setText(Html.fromHtml(nombreUsuario+getResources().getString(R.string.ElementosIntro)));
                }

                contadorMostrar21=contadorMostrar21*-1;
                break;

            // Same toggle for the evolution intro, driven by contadorMostrar22.
            case R.id.txtMostrar22:

                if (contadorMostrar22==1) {
                    txtMostrar22.setText(Html.fromHtml(nombreUsuario+getResources().getString(R.string.EvolucionIntroAmpliado)));
                }else{
                    txtMostrar22.setText(Html.fromHtml(nombreUsuario+getResources().getString(R.string.EvolucionIntro)));
                }

                contadorMostrar22=contadorMostrar22*-1;
                break;

            // Sobrecargas, EquilibrioCargas and EquilibrioSenderos are not imported, so they
            // resolve to classes in this same package. botonSobrecargas and botonTuKarma both open
            // Sobrecargas.
            case R.id.botonSobrecargas:

                intent=new Intent(this,Sobrecargas.class);
                startActivity(intent);
                break;

            case R.id.botonTuKarma:
                intent = new Intent(this,Sobrecargas.class);
                startActivity(intent);
                break;

            // The esferas button opens EquilibrioCargas.
            case R.id.botonEquilibrioEsferas: //esferas

                intent = new Intent(this, EquilibrioCargas.class);
                startActivity(intent);
                break;

            // The caminos button opens EquilibrioSenderos.
            case R.id.botonEquilibrioCaminos: //caminos

                intent = new Intent(this, EquilibrioSenderos.class);
                startActivity(intent);
                break;

            // Opens Crisis, which is imported from the parent arbol package.
            case R.id.botonTusDones: //flujos karmicos vitales = crisis

                intent = new Intent(this, Crisis.class);
                startActivity(intent);
                break;

            // The tree and cargas images open Arbol and Cargas, both imported from the parent
            // arbol package.
            case R.id.imagenArbol:

                intent=new Intent(this, Arbol.class);
                startActivity(intent);
                break;

            case R.id.imagenCargas:

                intent=new Intent(this, Cargas.class);
                startActivity(intent);
                break;
        }
    }

}
