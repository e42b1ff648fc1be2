/*
 * Shows up to five saved profiles from the app's default SharedPreferences, with the session email
 * in a sixth slot, and lets the user pick, create or delete a profile. onStart parses each
 * "UsuarioNDatosBasicos" string into a name, two surnames and an avatar index. It then hides empty
 * slots, outlines the profile stored in "UsuarioElegido" and decides from "activityHaciaPerfiles"
 * which screen a pick returns to. onClick stores the picked slot, clears "UsuarioElegido2" when it
 * names the same slot, and starts that return intent. onClick reads fields that onStart fills (row
 * layouts, intentVolver, usuarioElegido2), so it relies on onStart having run first.
 */
package com.valsarex.kabbalah.perfiles;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.valsarex.kabbalah.R;
import com.valsarex.kabbalah.consulta.ConsultaPrivada;
import com.valsarex.kabbalah.mainymenusprincipales.MainActivity;
import com.valsarex.kabbalah.onboarding.introducedatos.MainIntroduceDatos;
import com.valsarex.kabbalah.otros.Info;
import com.valsarex.kabbalah.pago.Premium;
import com.valsarex.kabbalah.secciones.arbol.Arbol;
import com.valsarex.kabbalah.secciones.arbol.Cargas;
import com.valsarex.kabbalah.secciones.arbol.Crisis;
import com.valsarex.kabbalah.secciones.arbol.Doctorados;
import com.valsarex.kabbalah.secciones.arbol.MenuAvanzado;
import com.valsarex.kabbalah.secciones.arbol.Mision;
import com.valsarex.kabbalah.secciones.arbol.Semillas;
import com.valsarex.kabbalah.secciones.arbol.avanzado.EquilibrioCargas;
import com.valsarex.kabbalah.secciones.arbol.avanzado.EquilibrioSenderos;
import com.valsarex.kabbalah.secciones.arbol.avanzado.FlujosGeneral;
import com.valsarex.kabbalah.secciones.arbol.avanzado.Sobrecargas;
import com.valsarex.kabbalah.secciones.compatibilidad.CompatibilidadCaracter;
import com.valsarex.kabbalah.secciones.compatibilidad.CompatibilidadDestino;
import com.valsarex.kabbalah.secciones.compatibilidad.CompatibilidadTalento;
import com.valsarex.kabbalah.secciones.compatibilidad.CompatibilidadTiferets;
import com.valsarex.kabbalah.secciones.curso.menus.MenuCaminos;
import com.valsarex.kabbalah.secciones.curso.menus.MenuEsferas;
import com.valsarex.kabbalah.secciones.curso.menus.MenuIntroduccion;
import com.valsarex.kabbalah.secciones.curso.menus.MenuPractica;

import java.util.Locale;

/**
 * Activity behind the profile list; its view references and per-visit state are package-private
 * fields filled in onStart and read in onClick.
 */
public class Perfiles<DatabaseReference, User> extends AppCompatActivity{

    /**
     * Row used as a back button; its tap runs the default back behaviour in onClick.
     */
    LinearLayout botonRetroceder;

    /**
     * Each profile slot N has an avatar image (imagenUsuarioN), a name button (usuarioN) and a
     * surname button (usuarioNsub); slot 6 shows the email instead of a profile.
     */
    ImageButton imagenCrearPerfil, imagenBorrarPerfil, imagenUsuario1, imagenUsuario2,
            imagenUsuario3, imagenUsuario4, imagenUsuario5,  imagenUsuario6,
            inicio, perfiles, informacion;
    Button crearPerfil, borrarPerfil, usuario1, usuario1sub, usuario2, usuario2sub,
            usuario3, usuario3sub, usuario4, usuario4sub, usuario5, usuario5sub,
            usuario6, usuario6sub;
    /**
     * onStart fills only indexes 1 to 6, so index 0 and 7 to 16 stay null.
     */
    ImageButton imagen[] = new ImageButton[17];

    /**
     * Whole-row containers for slots 1 to 5; their background shows which profile is selected.
     */
    LinearLayout layoutUsuario1, layoutUsuario2, layoutUsuario3, layoutUsuario4, layoutUsuario5, layoutUsuario6;
    /**
     * intent is reused for one-off navigation in onClick, while intentVolver is rebuilt on every
     * onStart and opened after a profile is picked.
     */
    Intent intent, intentVolver;
    /**
     * Set once when the activity is constructed and used to reach the default preferences file.
     */
    final Context contexto = this;

    /**
     * Snapshots taken in onStart; a change made to these keys on another screen is seen only after
     * the next onStart.
     */
    String usuarioElegido, usuarioElegido2;

    //Aqui se guarda el email
    String email = "Sesión iniciada";


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfiles);

    }


    /**
     * All view lookup and data loading runs here rather than in onCreate. That way, returning from
     * MainIntroduceDatos or Borrar rebuilds the list from the current preferences.
     */
    @Override
    protected void onStart() {
        // The superclass call comes before any view lookup.
        super.onStart();

        botonRetroceder = (LinearLayout)findViewById(R.id.botonRetroceder);

        // Slots 1 and 2 find their row containers by ids named botonUsuarioN and slots 3 to 5 by
        // layoutUsuarioN; onClick switches on the same ids.
        layoutUsuario1 = (LinearLayout)findViewById(R.id.botonUsuario1);
        layoutUsuario2 = (LinearLayout)findViewById(R.id.botonUsuario2);
        layoutUsuario3 = (LinearLayout)findViewById(R.id.layoutUsuario3);
        layoutUsuario4 = (LinearLayout)findViewById(R.id.layoutUsuario4);
        layoutUsuario5 = (LinearLayout)findViewById(R.id.layoutUsuario5);
        layoutUsuario6 = (LinearLayout)findViewById(R.id.layoutUsuario6);

        // The first avatar uses the id imagen1342, while the others follow the imagenN pattern.
        imagen[1] = (ImageButton)findViewById(R.id.imagen1342);
        imagen[2] = (ImageButton)findViewById(R.id.imagen2);
        imagen[3] = (ImageButton)findViewById(R.id.imagen3);
        imagen[4] = (ImageButton)findViewById(R.id.imagen4);
        imagen[5] = (ImageButton)findViewById(R.id.imagen5);
        imagen[6] = (ImageButton)findViewById(R.id.imagen6);

        imagenCrearPerfil = (ImageButton)findViewById(R.id.imagenCrearPerfil);
        crearPerfil = (Button)findViewById(R.id.crearPerfil);
        imagenBorrarPerfil = (ImageButton)findViewById(R.id.imagenBorrarPerfil);
        borrarPerfil = (Button)findViewById(R.id.borrarPerfil);
        imagenUsuario1 = (ImageButton)findViewById(R.id.imagenUsuario1);
        usuario1 = (Button)findViewById(R.id.usuario1);
        usuario1sub = (Button)findViewById(R.id.usuario1sub);
        imagenUsuario2 = (ImageButton)findViewById(R.id.imagenUsuario2);
        usuario2 = (Button)findViewById(R.id.usuario2);
        usuario2sub = (Button)findViewById(R.id.usuario2sub);
        imagenUsuario3 = (ImageButton)findViewById(R.id.imagenUsuario3);
        usuario3 = (Button)findViewById(R.id.usuario3);
        usuario3sub = (Button)findViewById(R.id.usuario3sub);
        imagenUsuario4 = (ImageButton)findViewById(R.id.imagenUsuario4);
        usuario4 = (Button)findViewById(R.id.usuario4);
        usuario4sub = (Button)findViewById(R.id.usuario4sub);
        imagenUsuario5 = (ImageButton)findViewById(R.id.imagenUsuario5);
        usuario5 = (Button)findViewById(R.id.usuario5);
        usuario5sub = (Button)findViewById(R.id.usuario5sub);
        imagenUsuario6 = (ImageButton)findViewById(R.id.imagenUsuario6);
        usuario6 = (Button)findViewById(R.id.usuario6);
        usuario6sub = (Button)findViewById(R.id.usuario6sub);

        // Bottom navigation buttons; only inicio and informacion have cases in onClick.
        inicio = (ImageButton)findViewById(R.id.inicio);
        perfiles = (ImageButton)findViewById(R.id.perfiles);
        informacion = (ImageButton)findViewById(R.id.informacion);


        // Archivo de Preferencias compartidas
        SharedPreferences preferencias = PreferenceManager.getDefaultSharedPreferences(contexto);
        preferencias.edit();

        // Obtenemos datos del usuario en especifico
        String datosU1 = preferencias.getString("Usuario1DatosBasicos", "No se ha encontrado");
        // Each slot key holds one string for the whole profile; a missing key yields "No se ha
        // encontrado", which later marks the slot as empty.
        String datosU2 = preferencias.getString("Usuario2DatosBasicos", "No se ha encontrado");
        String datosU3 = preferencias.getString("Usuario3DatosBasicos", "No se ha encontrado");
        String datosU4 = preferencias.getString("Usuario4DatosBasicos", "No se ha encontrado");
        String datosU5 = preferencias.getString("Usuario5DatosBasicos", "No se ha encontrado");

        System.out.println("mis datitos: " + preferencias.getString("Usuario1DatosBasicos", "No se ha encontrado"));

        // Variables que va a guardar la informacion solicitada de cada usuario
        String nombreU1 = preferencias.getString("Usuario1DatosBasicos", "No se ha encontrado");
        // nombreUN starts as the same raw string as datosUN; it is first compared with the
        // not-found marker and only then overwritten by the parsed name.
        String nombreU2 = preferencias.getString("Usuario2DatosBasicos", "No se ha encontrado");
        String nombreU3 = preferencias.getString("Usuario3DatosBasicos", "No se ha encontrado");
        String nombreU4 = preferencias.getString("Usuario4DatosBasicos", "No se ha encontrado");
        String nombreU5 = preferencias.getString("Usuario5DatosBasicos", "No se ha encontrado");

        // These stay empty for missing slots, and those slots are hidden later, so the empty
        // values are never displayed.
        String apellido1U1 = ""; String apellido2U1 = ""; String imagenU1 = "";
        String apellido1U2 = ""; String apellido2U2= ""; String imagenU2 = "";
        String apellido1U3 = ""; String apellido2U3 = ""; String imagenU3 = "";
        String apellido1U4 = ""; String apellido2U4 = ""; String imagenU4 = "";
        String apellido1U5 = ""; String apellido2U5 = ""; String imagenU5 = "";

        // Nombre
        if(nombreU1.equals("No se ha encontrado")){

        } else {
            // The offset 8 is the length of "-nombre=", so parsing starts right after the marker;
            // for "... -nombre=abc -primerApellido=..." this gives "abc -primerApellido=...", and
            // the next line cuts it to "abc".
            nombreU1 = datosU1.substring(datosU1.indexOf("-nombre=") + 8 );
            // The value ends at the first " -" after it, so every field needs a following " -" in
            // the stored string; without one, indexOf returns -1 and substring(0, -1) throws
            // StringIndexOutOfBoundsException.
            nombreU1 = nombreU1.substring(0, nombreU1.indexOf(" -"));

            //Primer Apellido
            apellido1U1 = datosU1.substring(datosU1.indexOf("-primerApellido=") + 16 );
            apellido1U1 = apellido1U1.substring(0, apellido1U1.indexOf(" -"));

            //Segundo Apellido
            apellido2U1 = datosU1.substring(datosU1.indexOf("-segundoApellido=") + 17 );
            apellido2U1 = apellido2U1.substring(0, apellido2U1.indexOf(" -"));

            //Imagen
            imagenU1 = datosU1.substring(datosU1.indexOf("-imagen=") + 8 );
            imagenU1 = imagenU1.substring(0, imagenU1.indexOf(" -"));
        }

        //Nombre
        if(nombreU2.equals("No se ha encontrado")){

        } else {
            // Same marker offsets and " -" terminator as slot 1, applied to slot 2's string.
            nombreU2 = datosU2.substring(datosU2.indexOf("-nombre=") + 8 );
            nombreU2 = nombreU2.substring(0, nombreU2.indexOf(" -"));

            //Primer Apellido
            apellido1U2 = datosU2.substring(datosU2.indexOf("-primerApellido=") + 16 );
            apellido1U2 = apellido1U2.substring(0, apellido1U2.indexOf(" -"));

            //Segundo Apellido
            apellido2U2 = datosU2.substring(datosU2.indexOf("-segundoApellido=") + 17 );
            apellido2U2 = apellido2U2.substring(0, apellido2U2.indexOf(" -"));

            //Imagen
            imagenU2 = datosU2.substring(datosU2.indexOf("-imagen=") + 8 );
            imagenU2 = imagenU2.substring(0, imagenU2.indexOf(" -"));
        }
        //Nombre
        if(nombreU3.equals("No se ha encontrado")){

        } else {
            // Same parsing as slot 1, applied to slot 3's string.
            nombreU3 = datosU3.substring(datosU3.indexOf("-nombre=") + 8 );
            nombreU3 = nombreU3.substring(0, nombreU3.indexOf(" -"));

            //Primer Apellido
            apellido1U3 = datosU3.substring(datosU3.indexOf("-primerApellido=") + 16 );
            apellido1U3 = apellido1U3.substring(0, apellido1U3.indexOf(" -"));

            //Segundo Apellido
            apellido2U3 = datosU3.substring(datosU3.indexOf("-segundoApellido=") + 17 );
            apellido2U3 = apellido2U3.substring(0, apellido2U3.indexOf(" -"));

            //Imagen
            imagenU3 = datosU3.substring(datosU3.indexOf("-imagen=") + 8 );
            imagenU3 = imagenU3.substring(0, imagenU3.indexOf(" -"));

            System.out.println("nombre: " + nombreU3 + apellido1U3 + apellido2U3);
        }
        //Nombre
        if(nombreU4.equals("No se ha encontrado")){

        } else {
            // Same parsing as slot 1, applied to slot 4's string.
            nombreU4 = datosU4.substring(datosU4.indexOf("-nombre=") + 8 );
            nombreU4 = nombreU4.substring(0, nombreU4.indexOf(" -"));

            //Primer Apellido
            apellido1U4 = datosU4.substring(datosU4.indexOf("-primerApellido=") + 16 );
            apellido1U4 = apellido1U4.substring(0, apellido1U4.indexOf(" -"));

            //Segundo Apellido
            apellido2U4 = datosU4.substring(datosU4.indexOf("-segundoApellido=") + 17 );
            apellido2U4 = apellido2U4.substring(0, apellido2U4.indexOf(" -"));

            //Imagen
            imagenU4 = datosU4.substring(datosU4.indexOf("-imagen=") + 8 );
            imagenU4 = imagenU4.substring(0, imagenU4.indexOf(" -"));

            System.out.println("nombre: " + nombreU4 + apellido1U4 + apellido2U4);
        }
        //Nombre
        if(nombreU5.equals("No se ha encontrado")){

        } else {
            // Same parsing as slot 1, applied to slot 5's string.
            nombreU5 = datosU5.substring(datosU5.indexOf("-nombre=") + 8 );
            nombreU5 = nombreU5.substring(0, nombreU5.indexOf(" -"));

            //Primer Apellido
            apellido1U5 = datosU5.substring(datosU5.indexOf("-primerApellido=") + 16 );
            apellido1U5 = apellido1U5.substring(0, apellido1U5.indexOf(" -"));

            //Segundo Apellido
            apellido2U5 = datosU5.substring(datosU5.indexOf("-segundoApellido=") + 17 );
            apellido2U5 = apellido2U5.substring(0, apellido2U5.indexOf(" -"));

            //Imagen
            imagenU5 = datosU5.substring(datosU5.indexOf("-imagen=") + 8 );
            imagenU5 = imagenU5.substring(0, imagenU5.indexOf(" -"));

            System.out.println("nombre: " + nombreU5 + apellido1U5 + apellido2U5);
        }

        // Array de las imagenes disponibles en la aplicacion
        int [] imagenesAvatar = {R.drawable.avatar_1,R.drawable.iconoletra_a, R.drawable.iconoletra_b, R.drawable.iconoletra_c, R.drawable.iconoletra_d, R.drawable.iconoletra_e, R.drawable.iconoletra_f, R.drawable.iconoletra_g, R.drawable.iconoletra_h, R.drawable.iconoletra_i, R.drawable.iconoletra_j, R.drawable.iconoletra_k, R.drawable.iconoletra_l, R.drawable.iconoletra_m, R.drawable.iconoletra_n, R.drawable.iconoletra_enie, R.drawable.iconoletra_o, R.drawable.iconoletra_p, R.drawable.iconoletra_q, R.drawable.iconoletra_r, R.drawable.iconoletra_s, R.drawable.iconoletra_t, R.drawable.iconoletra_u, R.drawable.iconoletra_v, R.drawable.iconoletra_w, R.drawable.iconoletra_x, R.drawable.iconoletra_y, R.drawable.iconoletra_z, R.drawable.avatar_1, R.drawable.avatar_2, R.drawable.avatar_3, R.drawable.avatar_4, R.drawable.avatar_5, R.drawable.avatar_6};


        // This holds the name of the screen that opened Perfiles, and intentVolver is where a
        // profile tap returns to. The names must match what the other screens store, spelling
        // included, as in "CompatibilidadTalento".
        String activityHaciaPerfiles = preferencias.getString("activityHaciaPerfiles", "No se ha encontrado");
        // A missing key reads as "No se ha encontrado", which matches no case and falls to
        // default, so it also ends at MainActivity.
        intentVolver = new Intent(this, MainActivity.class);
        // The switch on strings uses equals, so a key stored with different case or spacing falls
        // through to default.
        switch(activityHaciaPerfiles){

            case "MainActivity":
                intentVolver = new Intent(this, MainActivity.class);
                break;

            case "ConsultaPrivada":
                intentVolver = new Intent(this, ConsultaPrivada.class);
                break;
            // Both branches open Premium, so "contadorUso" does not change the destination
            // here.
            case "Premium":
                if (preferencias.contains("contadorUso")) {
                    intentVolver = new Intent(this, Premium.class);
                } else {
                    intentVolver = new Intent(this, Premium.class);
                }
                break;
            // Handled like "Premium": Premium opens whether or not "contadorUso" exists.
            case "AntiguoPremium":
                if (preferencias.contains("contadorUso")) {
                    intentVolver = new Intent(this, Premium.class);
                } else {
                    intentVolver = new Intent(this, Premium.class);
                }
                break;
            case "Info":
                intentVolver = new Intent(this, Info.class);
                break;

            case "Arbol":
                intentVolver = new Intent(this, Arbol.class);
                break;
            case "MenuAvanzado":
                intentVolver = new Intent(this, MenuAvanzado.class);
                break;
            // The empty cases keep the MainActivity intent set just before the switch.
            case "Elementos":

                break;
            // The key names the screen only loosely: "Semilla" opens Semillas.
            case "Semilla":
                intentVolver = new Intent(this, Semillas.class);
                break;
            // "Pilares" opens FlujosGeneral, so this key and the class name are not related by
            // spelling.
            case "Pilares":
                intentVolver = new Intent(this, FlujosGeneral.class);
                break;
            case "MenuIntroduccion":
                intentVolver = new Intent(this, MenuIntroduccion.class);
                break;
            case "Aspectos":

                break;
            case "Evolucion":

                break;
            case "Mision":
                intentVolver = new Intent(this, Mision.class);
                break;
            case "AngelCuerpo":

                break;

            case "AngelMente":

                break;
            case "Angelicos":

                break;
            case "Doctorados":
                intentVolver = new Intent(this, Doctorados.class);
                break;
            case "MenuPractica":
                intentVolver = new Intent(this, MenuPractica.class);
                break;

            case "Cargas":
                intentVolver = new Intent(this, Cargas.class);
                break;

            case "MenuEsferas":
                intentVolver = new Intent(this, MenuEsferas.class);
                break;

            case "Crisis":
                intentVolver = new Intent(this, Crisis.class);
                break;
            case "MenuCaminos":
                intentVolver = new Intent(this, MenuCaminos.class);
                break;
            // This key has its own case but still returns to MainActivity.
            case "MenuCompatibilidad":
                intentVolver = new Intent(this, MainActivity.class);
                break;

            case "CompatibilidadTalento":
                intentVolver = new Intent(this, CompatibilidadTalento.class);
                break;
            case "CompatibilidadDestino":
                intentVolver = new Intent(this, CompatibilidadDestino.class);
                break;
            case "CompatibilidadCaracter":
                intentVolver = new Intent(this, CompatibilidadCaracter.class);
                break;
            case "CompatibilidadTiferets":
                intentVolver = new Intent(this, CompatibilidadTiferets.class);
                break;
            case "EquilibrioCargas":
                intentVolver = new Intent(this, EquilibrioCargas.class);
                break;
            case "EquilibrioSenderos":
                intentVolver = new Intent(this, EquilibrioSenderos.class);
                break;
            case "Sobrecargas":
                intentVolver = new Intent(this, Sobrecargas.class);
                break;
            // Any key not listed above, including the not-found marker, returns to MainActivity.
            default:
                intentVolver = new Intent(this, MainActivity.class);
                break;
        }

        // Obtenemos el email
        email = preferencias.getString("email", "Sesión iniciada");
        System.out.println("prueba del email: 1 buena" + email);
        // Slot 6 shows the stored email text, or "Sesión iniciada" when the key is absent.
        usuario6.setText(email);

        // The fallback here is "0", not the one used above, so an absent key never matches; the
        // surname label changes only when the stored value is exactly "Sesión no iniciada" and
        // otherwise keeps its layout text.
        if (preferencias.getString("email", "0").equals("Sesión no iniciada")){
            usuario6sub.setText(getResources().getString(R.string.IniciarSesion));
        }



        /**
         * Colocamos los datos obtenidos de cada usuario.
         */
        // Rows hidden on an earlier visit are shown again first; the empty ones are hidden below.
        for (View fila : new View[]{layoutUsuario1, usuario1, usuario1sub, imagenUsuario1, layoutUsuario2, usuario2, usuario2sub, imagenUsuario2,
                layoutUsuario3, usuario3, usuario3sub, imagenUsuario3, layoutUsuario4, usuario4, usuario4sub, imagenUsuario4,
                layoutUsuario5, usuario5, usuario5sub, imagenUsuario5}) {
            fila.setVisibility(View.VISIBLE);
        }

        // A slot with no stored string has its row, name, surname and avatar all set to GONE, so
        // the remaining rows close up.
        if(nombreU1.equals("No se ha encontrado")){
            layoutUsuario1.setVisibility(View.GONE);
            usuario1.setVisibility(View.GONE);
            usuario1sub.setVisibility(View.GONE);
            imagenUsuario1.setVisibility(View.GONE);
        }else {
            // The name button shows only the first name; the surnames go on the sub button below.
            usuario1.setText(nombreU1);
            // imagenU1 is a decimal index into imagenesAvatar: 0 is avatar_1, 1 to 27 are the
            // letter icons a to z with enie at 15, and 28 to 33 are avatar_1 to avatar_6; for
            // example "3" shows iconoletra_c. A value outside 0 to 33 or a non-number throws.
            imagenUsuario1.setImageResource(imagenesAvatar[Integer.parseInt(imagenU1)]);
            // For es, ca, eu, gl and an, both surnames are shown in stored order; with first "P"
            // and second "Q" this gives "P Q", while any other language gets only "P".
            if (Locale.getDefault().getLanguage().equals("es") || Locale.getDefault().getLanguage().equals("ca") || Locale.getDefault().getLanguage().equals("eu") || Locale.getDefault().getLanguage().equals("gl") || Locale.getDefault().getLanguage().equals("an") ){
                usuario1sub.setText(apellido1U1 + " " +apellido2U1);
            } else {
                usuario1sub.setText(apellido1U1);
            }
            // This check runs after the one above and overwrites it, so Portuguese shows the
            // surnames reversed, "Q P" in the same example.
            if(Locale.getDefault().getLanguage().equals("pt")){
                usuario1sub.setText(apellido2U1 + " " +apellido1U1);
            }
        }

        // Same hiding and filling as slot 1, for slot 2.
        if(nombreU2.equals("No se ha encontrado")){
            layoutUsuario2.setVisibility(View.GONE);
            usuario2.setVisibility(View.GONE);
            usuario2sub.setVisibility(View.GONE);
            imagenUsuario2.setVisibility(View.GONE);
        } else {
            usuario2.setText(nombreU2);
            imagenUsuario2.setImageResource(imagenesAvatar[Integer.parseInt(imagenU2)]);
            if (Locale.getDefault().getLanguage().equals("es") || Locale.getDefault().getLanguage().equals("ca") || Locale.getDefault().getLanguage().equals("eu") || Locale.getDefault().getLanguage().equals("gl") || Locale.getDefault().getLanguage().equals("an") ){
                usuario2sub.setText(apellido1U2 + " " +apellido2U2);
            } else {
                usuario2sub.setText(apellido1U2);
            }
            if(Locale.getDefault().getLanguage().equals("pt")){
                usuario2sub.setText(apellido2U2 + " " +apellido1U2);
            }
        }

        // Same hiding and filling as slot 1, for slot 3.
        if(nombreU3.equals("No se ha encontrado")){
            layoutUsuario3.setVisibility(View.GONE);
            usuario3.setVisibility(View.GONE);
            usuario3sub.setVisibility(View.GONE);
            imagenUsuario3.setVisibility(View.GONE);
        } else {
            usuario3.setText(nombreU3);
            imagenUsuario3.setImageResource(imagenesAvatar[Integer.parseInt(imagenU3)]);
            if (Locale.getDefault().getLanguage().equals("es") || Locale.getDefault().getLanguage().equals("ca") || Locale.getDefault().getLanguage().equals("eu") || Locale.getDefault().getLanguage().equals("gl") || Locale.getDefault().getLanguage().equals("an") ){
                usuario3sub.setText(apellido1U3 + " " +apellido2U3);
            } else {
                usuario3sub.setText(apellido1U3);
            }
            if(Locale.getDefault().getLanguage().equals("pt")){
                usuario3sub.setText(apellido2U3 + " " +apellido1U3);
            }
        }

        // Same hiding and filling as slot 1, for slot 4.
        if(nombreU4.equals("No se ha encontrado")){
            layoutUsuario4.setVisibility(View.GONE);
            usuario4.setVisibility(View.GONE);
            usuario4sub.setVisibility(View.GONE);
            imagenUsuario4.setVisibility(View.GONE);
        } else {
            usuario4.setText(nombreU4);
            imagenUsuario4.setImageResource(imagenesAvatar[Integer.parseInt(imagenU4)]);
            if (Locale.getDefault().getLanguage().equals("es") || Locale.getDefault().getLanguage().equals("ca") || Locale.getDefault().getLanguage().equals("eu") || Locale.getDefault().getLanguage().equals("gl") || Locale.getDefault().getLanguage().equals("an") ){
                usuario4sub.setText(apellido1U4 + " " +apellido2U4);
            } else {
                usuario4sub.setText(apellido1U4);
            }
            if(Locale.getDefault().getLanguage().equals("pt")){
                usuario4sub.setText(apellido2U4 + " " +apellido1U4);
            }
        }

        // Same hiding and filling as slot 1, for slot 5.
        if(nombreU5.equals("No se ha encontrado")){
            layoutUsuario5.setVisibility(View.GONE);
            usuario5.setVisibility(View.GONE);
            usuario5sub.setVisibility(View.GONE);
            imagenUsuario5.setVisibility(View.GONE);
        } else {
            usuario5.setText(nombreU5);
            imagenUsuario5.setImageResource(imagenesAvatar[Integer.parseInt(imagenU5)]);
            if (Locale.getDefault().getLanguage().equals("es") || Locale.getDefault().getLanguage().equals("ca") || Locale.getDefault().getLanguage().equals("eu") || Locale.getDefault().getLanguage().equals("gl") || Locale.getDefault().getLanguage().equals("an") ){
                usuario5sub.setText(apellido1U5 + " " +apellido2U5);
            } else {
                usuario5sub.setText(apellido1U5);
            }
            if(Locale.getDefault().getLanguage().equals("pt")){
                usuario5sub.setText(apellido2U5 + " " +apellido1U5);
            }
        }

        // Colocamos el contorno quitando el seleccionado previamente
        layoutUsuario1.setBackgroundResource(0);
        layoutUsuario2.setBackgroundResource(0);
        layoutUsuario3.setBackgroundResource(0);
        layoutUsuario4.setBackgroundResource(0);
        layoutUsuario5.setBackgroundResource(0);

        // Obtenemos el usuario que seleccionamos para colocarle el contorno
        usuarioElegido = preferencias.getString("UsuarioElegido", "No se ha encontrado");
        // The secondary choice is not drawn on this screen; it is kept only so onClick can clear
        // it when it matches the newly picked slot.
        usuarioElegido2 = preferencias.getString("UsuarioElegido2", "No se ha encontrado");

        // Comparamos y colocamos el contorno en el Usuario seleccionado
        if(usuarioElegido.equals("1")){
            // At most one of these separate checks can match; "0", the not-found marker or any
            // value outside "1" to "5" leaves every row without an outline.
            layoutUsuario1.setBackgroundResource(R.drawable.background_navegacion);
        } if(usuarioElegido.equals("2")){
            layoutUsuario2.setBackgroundResource(R.drawable.background_navegacion);
        } if(usuarioElegido.equals("3")){
            layoutUsuario3.setBackgroundResource(R.drawable.background_navegacion);
        } if(usuarioElegido.equals("4")){
            layoutUsuario4.setBackgroundResource(R.drawable.background_navegacion);
        } if(usuarioElegido.equals("5")){
            layoutUsuario5.setBackgroundResource(R.drawable.background_navegacion);
        }

        // Reads the same key as before, so slot 6 keeps the text already set above.
        email = preferencias.getString("email", "Sesión iniciada");
        usuario6.setText(email);

    }


    /**
     * Switches on the tapped view's id. Create and delete write a marker key and open another
     * screen, while a profile tap stores the choice and opens intentVolver. The navigation buttons
     * open fixed screens. It reads usuarioElegido2, intentVolver and the row layouts, all filled
     * in onStart.
     */
    public void onClick(View view) {

        // Archivo de Preferencias compartidas
        SharedPreferences preferencias = PreferenceManager.getDefaultSharedPreferences(contexto);
        // This editor is shared by the create, delete and inicioTexto branches; the profile
        // branches get a fresh one.
        SharedPreferences.Editor editor = preferencias.edit();

        switch(view.getId()) {


            // The image and the text button for creating a profile run the same branch.
            case R.id.imagenCrearPerfil:
            case R.id.crearPerfil:

                // Obtenemos datos del usuario en especifico
                String datosU1 = preferencias.getString("Usuario1DatosBasicos", "No se ha encontrado");
                String datosU2 = preferencias.getString("Usuario2DatosBasicos", "No se ha encontrado");
                String datosU3 = preferencias.getString("Usuario3DatosBasicos", "No se ha encontrado");
                String datosU4 = preferencias.getString("Usuario4DatosBasicos", "No se ha encontrado");
                String datosU5 = preferencias.getString("Usuario5DatosBasicos", "No se ha encontrado");

                // Creation is allowed while at least one of the five slot keys is missing; with
                // slots 1 to 4 filled and slot 5 absent, the form opens, and with all five present
                // the dialog is shown instead.
                if(datosU1.equals("No se ha encontrado") || datosU2.equals("No se ha encontrado") || datosU3.equals("No se ha encontrado")
                        || datosU4.equals("No se ha encontrado") || datosU5.equals("No se ha encontrado") ){
                    // This is committed before starting MainIntroduceDatos so that screen can read how it
                    // was opened.
                    editor.putString("activityHaciaCrearPerfil", "ElegirPrimerPerfil");
                    editor.commit();
                    // The new profile is added on that screen; this list picks it up on the next
                    // onStart.
                    startActivity(new Intent(this, MainIntroduceDatos.class));
                } else {
                    // Nothing is changed in this branch; the dialog only tells the user to delete
                    // a profile first.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.UserDialog);
                    builder.setTitle(getResources().getString(R.string.ToastPerfilesOcupados));

                    builder.setMessage(getResources().getString(R.string.ToastPerfilesDebeBorrar))
                            .setPositiveButton(getResources().getString(R.string.Volver), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The only button closes the dialog, and setCancelable(true)
                                    // below also lets back or an outside tap close it.
                                    dialog.dismiss();
                                }
                            })
                            .setCancelable(true)
                            .show();
                }

                break;

            // Borrar is in this package, so it needs no import.
            case R.id.imagenBorrarPerfil:
            case R.id.borrarPerfil:
                // Committed synchronously before the next screen starts, so Borrar can read how it
                // was opened.
                editor.putString("activityHaciaBorrarPerfil", "BorrarPrimerPerfil");
                editor.commit();
                intent = new Intent(this, Borrar.class);
                startActivity(intent);
                break;

            // The avatar, both text buttons and the row container of slot 1 all lead to the same
            // selection.
            case R.id.imagenUsuario1:
            case R.id.usuario1:
            case R.id.usuario1sub:
            case R.id.botonUsuario1:
                // Gets a new editor on the same default preferences file; both puts below go into
                // this one commit.
                editor = PreferenceManager.getDefaultSharedPreferences(contexto).edit();

                // Si el usuario secundario es este, se desmarca
                if(usuarioElegido2.equals("1")){
                    editor.putString("UsuarioElegido2", "0");
                }

                // Clears the outline on the other rows before marking this one, so only one row is
                // highlighted.
                layoutUsuario2.setBackgroundResource(0);
                layoutUsuario3.setBackgroundResource(0);
                layoutUsuario4.setBackgroundResource(0);
                layoutUsuario5.setBackgroundResource(0);

                // Colocamos el border en el boton seleccionado
                layoutUsuario1.setBackgroundResource(R.drawable.background_navegacion);

                // Shown before leaving, so the message stays visible on the next screen.
                Toast.makeText(this, getResources().getString(R.string.ToastPerfilSeleccionado), Toast.LENGTH_LONG).show();

                // Written after the possible reset of "UsuarioElegido2" and committed before
                // startActivity, so the next screen reads the new choice.
                editor.putString("UsuarioElegido", "1");
                editor.commit();

                // This returns to the screen recorded in "activityHaciaPerfiles". Keys without a
                // screen of their own return to MainActivity.
                startActivity(intentVolver);

                break;
            // Same steps as slot 1, for slot 2.
            case R.id.imagenUsuario2:
            case R.id.usuario2:
            case R.id.usuario2sub:
            case R.id.botonUsuario2:
                editor = PreferenceManager.getDefaultSharedPreferences(contexto).edit();

                // Si el usuario secundario es este, se desmarca
                if(usuarioElegido2.equals("2")){
                    editor.putString("UsuarioElegido2", "0");
                }

                layoutUsuario1.setBackgroundResource(0);
                layoutUsuario3.setBackgroundResource(0);
                layoutUsuario4.setBackgroundResource(0);
                layoutUsuario5.setBackgroundResource(0);

                // Colocamos el border en el boton seleccionado
                layoutUsuario2.setBackgroundResource(R.drawable.background_navegacion);

                Toast.makeText(this, getResources().getString(R.string.ToastPerfilSeleccionado), Toast.LENGTH_LONG).show();

                editor.putString("UsuarioElegido", "2");
                editor.commit();
                startActivity(intentVolver);
                break;
            // Same steps as slot 1, for slot 3; its row container is matched by layoutUsuario3.
            case R.id.imagenUsuario3:
            case R.id.usuario3:
            case R.id.usuario3sub:
            case R.id.layoutUsuario3:
                editor = PreferenceManager.getDefaultSharedPreferences(contexto).edit();

                // Si el usuario secundario es este, se desmarca
                if(usuarioElegido2.equals("3")){
                    editor.putString("UsuarioElegido2", "0");
                }

                layoutUsuario1.setBackgroundResource(0);
                layoutUsuario2.setBackgroundResource(0);
                layoutUsuario4.setBackgroundResource(0);
                layoutUsuario5.setBackgroundResource(0);

                // Colocamos el border en el boton seleccionado
                layoutUsuario3.setBackgroundResource(R.drawable.background_navegacion);

                Toast.makeText(this, getResources().getString(R.string.ToastPerfilSeleccionado), Toast.LENGTH_LONG).show();

                editor.putString("UsuarioElegido", "3");
                editor.commit();
                startActivity(intentVolver);
                break;
            // Same steps as slot 1, for slot 4.
            case R.id.imagenUsuario4:
            case R.id.usuario4:
            case R.id.usuario4sub:
            case R.id.layoutUsuario4:
                editor = PreferenceManager.getDefaultSharedPreferences(contexto).edit();

                // Si el usuario secundario es este, se desmarca
                if(usuarioElegido2.equals("4")){
                    editor.putString("UsuarioElegido2", "0");
                }

                layoutUsuario1.setBackgroundResource(0);
                layoutUsuario2.setBackgroundResource(0);
                layoutUsuario3.setBackgroundResource(0);
                layoutUsuario5.setBackgroundResource(0);

                // Colocamos el border en el boton seleccionado
                layoutUsuario4.setBackgroundResource(R.drawable.background_navegacion);

                Toast.makeText(this, getResources().getString(R.string.ToastPerfilSeleccionado), Toast.LENGTH_LONG).show();

                editor.putString("UsuarioElegido", "4");
                editor.commit();
                startActivity(intentVolver);
                break;
            // Same steps as slot 1, for slot 5.
            case R.id.imagenUsuario5:
            case R.id.usuario5:
            case R.id.usuario5sub:
            case R.id.layoutUsuario5:
                editor = PreferenceManager.getDefaultSharedPreferences(contexto).edit();

                // Si el usuario secundario es este, se desmarca
                if(usuarioElegido2.equals("5")){
                    editor.putString("UsuarioElegido2", "0");
                }

                layoutUsuario1.setBackgroundResource(0);
                layoutUsuario2.setBackgroundResource(0);
                layoutUsuario3.setBackgroundResource(0);
                layoutUsuario4.setBackgroundResource(0);

                // Colocamos el border en el boton seleccionado
                layoutUsuario5.setBackgroundResource(R.drawable.background_navegacion);

                Toast.makeText(this, getResources().getString(R.string.ToastPerfilSeleccionado), Toast.LENGTH_LONG).show();

                editor.putString("UsuarioElegido", "5");
                editor.commit();
                startActivity(intentVolver);
                break;

            // Inicio de la App
            case R.id.inicio:
                // Opens MainActivity without writing any preference.
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;

            // Unlike inicio, this also stores MainActivity as the screen that opened Perfiles, and
            // "3" under "fragmentoHaciaPerfiles", before opening MainActivity.
            case R.id.inicioTexto:
                intent = new Intent(this, MainActivity.class);
                editor.putString("activityHaciaPerfiles", "MainActivity");
                editor.putString("fragmentoHaciaPerfiles", "3");
                editor.commit();
                startActivity(intent);
                break;

            case R.id.informacion:
            case R.id.premiumTexto:
                // Both branches open Premium, whether or not "contadorUso" exists.
                if (preferencias.contains("contadorUso")) {
                    intent = new Intent(this, Premium.class);
                } else {
                    intent = new Intent(this, Premium.class);
                }
                startActivity(intent);
                break;

            // Boton retroceder
            case R.id.botonRetroceder:
                // Runs the default back handling of the superclass instead of opening a screen by
                // name.
                super.onBackPressed();
                break;
        }

    }
}
