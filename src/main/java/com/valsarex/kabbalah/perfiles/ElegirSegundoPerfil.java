/*
 * Lets the user pick a second profile from up to five stored in the default SharedPreferences,
 * leaving out the profile already stored under UsuarioElegido. Each time the screen becomes
 * visible, onStart parses every stored profile string into a first name, two surnames and an
 * avatar index. It then fills or hides the matching row, highlights the slot saved under
 * UsuarioElegido2, and works out from activityHaciaPerfiles which screen to open after a pick.
 * onClick reads the fields set there: choosing a row writes its slot number to UsuarioElegido2 and
 * opens that screen. The create and delete buttons store an origin value before opening the
 * profile entry or deletion screens.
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
 * View references and the return Intent are fields because onStart assigns them and onClick reads
 * them later, so the row handlers in onClick depend on onStart having run first.
 */
public class ElegirSegundoPerfil<DatabaseReference, User> extends AppCompatActivity {
    /**
     * intentVolver is the screen opened after a profile is picked, decided once per onStart;
     * intent is reused for whatever screen onClick opens for the navigation buttons.
     */
    Intent intent, intentVolver;
    LinearLayout botonRetroceder, layoutUsuario1, layoutUsuario2, layoutUsuario3, layoutUsuario4, layoutUsuario5, layoutUsuario6;
    /**
     * Seventeen slots, of which onStart assigns only indices 1 to 6; index 0 and indices 7 to 16
     * stay null.
     */
    ImageButton[] imagen = new ImageButton[17];
    /**
     * usuarioElegido holds the slot stored under UsuarioElegido, whose row is hidden, and
     * usuarioElegido2 holds the slot stored under UsuarioElegido2, whose row is highlighted. Both
     * fall back to the text "No se ha encontrado" when the key is absent, which matches no slot
     * number.
     */
    String email = "", usuarioElegido, usuarioElegido2;
    Toast toast;
    ImageButton imagenCrearPerfil, imagenBorrarPerfil, imagenUsuario1, imagenUsuario2, imagenUsuario3, imagenUsuario4, imagenUsuario5, imagenUsuario6, inicio, perfiles, informacion;
    Button crearPerfil, borrarPerfil, usuario1, usuario1sub, usuario2, usuario2sub, usuario3, usuario3sub, usuario4, usuario4sub,usuario5, usuario5sub, usuario6, usuario6sub;
    /**
     * The Activity itself, passed to PreferenceManager in both onStart and onClick so that every
     * read and write goes to the same default preferences file.
     */
    final Context contexto = ElegirSegundoPerfil.this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is inflated here. All lookups and data binding happen in onStart so they
        // run again whenever the user comes back, for example after creating or deleting a
        // profile, and the list reflects the current stored slots.
        setContentView(R.layout.activity_elegir_segundo_perfil);
    }

    @Override
    protected void onStart() {
        super.onStart();
        botonRetroceder = findViewById(R.id.botonRetroceder);


        // The first two row containers are looked up by the ids botonUsuario1 and botonUsuario2,
        // while the rest use layoutUsuarioN. The click cases in onClick use the same ids, so a
        // renamed id has to change in both places.
        layoutUsuario1 = findViewById(R.id.botonUsuario1);
        layoutUsuario2 = findViewById(R.id.botonUsuario2);
        layoutUsuario3 = findViewById(R.id.layoutUsuario3);
        layoutUsuario4 = findViewById(R.id.layoutUsuario4);
        layoutUsuario5 = findViewById(R.id.layoutUsuario5);
        layoutUsuario6 = findViewById(R.id.layoutUsuario6);
        imagen[1] = findViewById(R.id.imagen1342);
        imagen[2] = findViewById(R.id.imagen2);
        imagen[3] = findViewById(R.id.imagen3);
        imagen[4] = findViewById(R.id.imagen4);
        imagen[5] = findViewById(R.id.imagen5);
        imagen[6] = findViewById(R.id.imagen6);

        imagenCrearPerfil = findViewById(R.id.imagenCrearPerfil);
        crearPerfil = findViewById(R.id.crearPerfil);
        imagenBorrarPerfil = findViewById(R.id.imagenBorrarPerfil);
        borrarPerfil = findViewById(R.id.borrarPerfil);
        imagenUsuario1 = findViewById(R.id.imagenUsuario1);
        usuario1 = findViewById(R.id.usuario1);
        usuario1sub = findViewById(R.id.usuario1sub);
        imagenUsuario2 = findViewById(R.id.imagenUsuario2);
        usuario2 = findViewById(R.id.usuario2);
        usuario2sub = findViewById(R.id.usuario2sub);
        imagenUsuario3 = findViewById(R.id.imagenUsuario3);
        usuario3 = findViewById(R.id.usuario3);
        usuario3sub = findViewById(R.id.usuario3sub);
        imagenUsuario4 = findViewById(R.id.imagenUsuario4);
        usuario4 = findViewById(R.id.usuario4);
        usuario4sub = findViewById(R.id.usuario4sub);
        imagenUsuario5 = findViewById(R.id.imagenUsuario5);
        usuario5 = findViewById(R.id.usuario5);
        usuario5sub = findViewById(R.id.usuario5sub);
        imagenUsuario6 = findViewById(R.id.imagenUsuario6);
        usuario6 = findViewById(R.id.usuario6);
        usuario6sub = findViewById(R.id.usuario6sub);

        // Bottom navigation buttons; their clicks are routed by id through the shared onClick
        // handler.
        inicio = findViewById(R.id.inicio);
        perfiles = findViewById(R.id.perfiles);
        informacion = findViewById(R.id.informacion);


        // Mira datos guardados
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(contexto);
        SharedPreferences.Editor editor = preferences.edit();
        // Each slot key is read twice. The copies ending in 1 to 5 keep the raw stored string for
        // parsing. The unsuffixed copies are first tested against the "No se ha encontrado"
        // fallback and then overwritten with the parsed first name.
        String Usuario1DatosBasicos1  = preferences.getString("Usuario1DatosBasicos", "No se ha encontrado");
        String Usuario2DatosBasicos2  = preferences.getString("Usuario2DatosBasicos", "No se ha encontrado");
        String Usuario3DatosBasicos3  = preferences.getString("Usuario3DatosBasicos", "No se ha encontrado");
        String Usuario4DatosBasicos4  = preferences.getString("Usuario4DatosBasicos", "No se ha encontrado");
        String Usuario5DatosBasicos5  = preferences.getString("Usuario5DatosBasicos", "No se ha encontrado");
        String Usuario1DatosBasicos  = preferences.getString("Usuario1DatosBasicos", "No se ha encontrado");
        String Usuario2DatosBasicos  = preferences.getString("Usuario2DatosBasicos", "No se ha encontrado");
        String Usuario3DatosBasicos  = preferences.getString("Usuario3DatosBasicos", "No se ha encontrado");
        String Usuario4DatosBasicos  = preferences.getString("Usuario4DatosBasicos", "No se ha encontrado");
        String Usuario5DatosBasicos  = preferences.getString("Usuario5DatosBasicos", "No se ha encontrado");
        // The surname and avatar holders start empty and are filled only when their slot was
        // found. The row code reaches Integer.parseInt only in those same branches, so an absent
        // slot never parses an empty index.
        String nombre1 = "", primerApellido1 = "", segundoApellido1 = "", nombre2 = "", primerApellido2 = "", segundoApellido2 = "", nombre3 = "", primerApellido3 = "", segundoApellido3 = "";
        String primerApellido4 = "", segundoApellido4 = "", primerApellido5 = "", segundoApellido5 = "";
        String idImagen = "",  idImagen2 = "",  idImagen3 = "", idImagen4 = "",  idImagen5 = "";
        // The stored value is a run of -key=value segments, each closed by " -". A field is read
        // by jumping past its marker and cutting at the next " -". Example: for "-nombre=Ana
        // -primerApellido=Ruiz -segundoApellido=Gil -imagen=3 -", the marker ends at index 8, and
        // the rest is "Ana -primerApellido=...". Its first " -" is at 3, so the name is "Ana". The
        // same steps then give "Ruiz", "Gil" and "3".
        if (!Usuario1DatosBasicos.equals("No se ha encontrado")) {
            int indiceNombre = Usuario1DatosBasicos1.indexOf("-nombre=") + "-nombre=".length();
            String nombreNombre = Usuario1DatosBasicos1.substring(indiceNombre);
            // From here the variable no longer holds the raw string but the first name. The later
            // sentinel test and usuario1.setText both use this parsed value.
            Usuario1DatosBasicos = nombreNombre.substring(0, nombreNombre.indexOf(" -"));
            indiceNombre = Usuario1DatosBasicos1.indexOf("-primerApellido=") + "-primerApellido=".length();
            nombreNombre = Usuario1DatosBasicos1.substring(indiceNombre);
            primerApellido1 = nombreNombre.substring(0, nombreNombre.indexOf(" -"));
            indiceNombre = Usuario1DatosBasicos1.indexOf("-segundoApellido=") + "-segundoApellido=".length();
            nombreNombre = Usuario1DatosBasicos1.substring(indiceNombre);
            segundoApellido1 = nombreNombre.substring(0, nombreNombre.indexOf(" -"));
            // imagen perfil
            indiceNombre = Usuario1DatosBasicos1.indexOf("-imagen=") + "-imagen=".length();
            nombreNombre = Usuario1DatosBasicos1.substring(indiceNombre);
            // The imagen value must also be followed by " -". If any field lacks a closing " -",
            // indexOf returns -1 and substring(0, -1) throws StringIndexOutOfBoundsException,
            // which stops onStart.
            idImagen = nombreNombre.substring(0, nombreNombre.indexOf(" -"));
        }
        // Slots 2 to 5 repeat the slot 1 parse on their own raw string, each writing its own name,
        // surname and avatar variables, so they share its format rules and failure cases.
        if (!Usuario2DatosBasicos.equals("No se ha encontrado")) {
            int indiceNombre = Usuario2DatosBasicos2.indexOf("-nombre=") + "-nombre=".length();
            String nombreNombre = Usuario2DatosBasicos2.substring(indiceNombre);
            // The parsed first name replaces the raw value, as for slot 1.
            Usuario2DatosBasicos = nombreNombre.substring(0, nombreNombre.indexOf(" -"));
            indiceNombre = Usuario2DatosBasicos2.indexOf("-primerApellido=") + "-primerApellido=".length();
            nombreNombre = Usuario2DatosBasicos2.substring(indiceNombre);
            primerApellido2 = nombreNombre.substring(0, nombreNombre.indexOf(" -"));
            indiceNombre = Usuario2DatosBasicos2.indexOf("-segundoApellido=") + "-segundoApellido=".length();
            nombreNombre = Usuario2DatosBasicos2.substring(indiceNombre);
            segundoApellido2 = nombreNombre.substring(0, nombreNombre.indexOf(" -"));
            // imagen perfil
            indiceNombre = Usuario2DatosBasicos2.indexOf("-imagen=") + "-imagen=".length();
            nombreNombre = Usuario2DatosBasicos2.substring(indiceNombre);
            idImagen2 = nombreNombre.substring(0, nombreNombre.indexOf(" -"));
        }
        // Slot 3 follows the same parse; only the variables it writes differ.
        if (!Usuario3DatosBasicos.equals("No se ha encontrado")) {
            int indiceNombre = Usuario3DatosBasicos3.indexOf("-nombre=") + "-nombre=".length();
            String nombreNombre = Usuario3DatosBasicos3.substring(indiceNombre);
            Usuario3DatosBasicos = nombreNombre.substring(0, nombreNombre.indexOf(" -"));
            indiceNombre = Usuario3DatosBasicos3.indexOf("-primerApellido=") + "-primerApellido=".length();
            nombreNombre = Usuario3DatosBasicos3.substring(indiceNombre);
            primerApellido3 = nombreNombre.substring(0, nombreNombre.indexOf(" -"));
            indiceNombre = Usuario3DatosBasicos3.indexOf("-segundoApellido=") + "-segundoApellido=".length();
            nombreNombre = Usuario3DatosBasicos3.substring(indiceNombre);
            segundoApellido3 = nombreNombre.substring(0, nombreNombre.indexOf(" -"));
            // imagen perfil
            indiceNombre = Usuario3DatosBasicos3.indexOf("-imagen=") + "-imagen=".length();
            nombreNombre = Usuario3DatosBasicos3.substring(indiceNombre);
            idImagen3= nombreNombre.substring(0, nombreNombre.indexOf(" -"));
            System.out.println("nombre: " + Usuario3DatosBasicos + primerApellido3 + "" + segundoApellido3);

        }
        // Slot 4 follows the same parse into its own variables.
        if (!Usuario4DatosBasicos.equals("No se ha encontrado")) {
            int indiceNombre = Usuario4DatosBasicos4.indexOf("-nombre=") + "-nombre=".length();
            String nombreNombre = Usuario4DatosBasicos4.substring(indiceNombre);
            Usuario4DatosBasicos = nombreNombre.substring(0, nombreNombre.indexOf(" -"));
            indiceNombre = Usuario4DatosBasicos4.indexOf("-primerApellido=") + "-primerApellido=".length();
            nombreNombre = Usuario4DatosBasicos4.substring(indiceNombre);
            primerApellido4 = nombreNombre.substring(0, nombreNombre.indexOf(" -"));
            indiceNombre = Usuario4DatosBasicos4.indexOf("-segundoApellido=") + "-segundoApellido=".length();
            nombreNombre = Usuario4DatosBasicos4.substring(indiceNombre);
            segundoApellido4 = nombreNombre.substring(0, nombreNombre.indexOf(" -"));
            // imagen perfil
            indiceNombre = Usuario4DatosBasicos4.indexOf("-imagen=") + "-imagen=".length();
            nombreNombre = Usuario4DatosBasicos4.substring(indiceNombre);
            idImagen4 = nombreNombre.substring(0, nombreNombre.indexOf(" -"));
            System.out.println("nombre: " + Usuario4DatosBasicos + primerApellido4 + "" + segundoApellido4);

        }
        // Slot 5 follows the same parse into its own variables.
        if (!Usuario5DatosBasicos.equals("No se ha encontrado")) {
            int indiceNombre = Usuario5DatosBasicos5.indexOf("-nombre=") + "-nombre=".length();
            String nombreNombre = Usuario5DatosBasicos5.substring(indiceNombre);
            Usuario5DatosBasicos = nombreNombre.substring(0, nombreNombre.indexOf(" -"));
            indiceNombre = Usuario5DatosBasicos5.indexOf("-primerApellido=") + "-primerApellido=".length();
            nombreNombre = Usuario5DatosBasicos5.substring(indiceNombre);
            primerApellido5 = nombreNombre.substring(0, nombreNombre.indexOf(" -"));
            indiceNombre = Usuario5DatosBasicos5.indexOf("-segundoApellido=") + "-segundoApellido=".length();
            nombreNombre = Usuario5DatosBasicos5.substring(indiceNombre);
            segundoApellido5 = nombreNombre.substring(0, nombreNombre.indexOf(" -"));
            // imagen perfil
            indiceNombre = Usuario5DatosBasicos5.indexOf("-imagen=") + "-imagen=".length();
            nombreNombre = Usuario5DatosBasicos5.substring(indiceNombre);
            idImagen5 = nombreNombre.substring(0, nombreNombre.indexOf(" -"));
            System.out.println("nombre: " + Usuario5DatosBasicos + primerApellido5 + "" + segundoApellido5);

        }

        // Maps the stored avatar index to a drawable. Index 0 is avatar_1, 1 to 27 are the letters
        // a to z with enie after n, and 28 to 33 are avatar_1 to avatar_6, giving 34 entries. For
        // example, index 3 picks iconoletra_c. An index outside 0 to 33 throws
        // ArrayIndexOutOfBoundsException when that row is filled.
        int[] listaImagenes = {
                R.drawable.avatar_1,
                R.drawable.iconoletra_a,
                R.drawable.iconoletra_b,
                R.drawable.iconoletra_c,
                R.drawable.iconoletra_d,
                R.drawable.iconoletra_e,
                R.drawable.iconoletra_f,
                R.drawable.iconoletra_g,
                R.drawable.iconoletra_h,
                R.drawable.iconoletra_i,
                R.drawable.iconoletra_j,
                R.drawable.iconoletra_k,
                R.drawable.iconoletra_l,
                R.drawable.iconoletra_m,
                R.drawable.iconoletra_n,
                R.drawable.iconoletra_enie,
                R.drawable.iconoletra_o,
                R.drawable.iconoletra_p,
                R.drawable.iconoletra_q,
                R.drawable.iconoletra_r,
                R.drawable.iconoletra_s,
                R.drawable.iconoletra_t,
                R.drawable.iconoletra_u,
                R.drawable.iconoletra_v,
                R.drawable.iconoletra_w,
                R.drawable.iconoletra_x,
                R.drawable.iconoletra_y,
                R.drawable.iconoletra_z,
                R.drawable.avatar_1,
                R.drawable.avatar_2,
                R.drawable.avatar_3,
                R.drawable.avatar_4,
                R.drawable.avatar_5,
                R.drawable.avatar_6,
        };


        // Poner intent según la activity de donde haya venido
        String activityHaciaPerfiles = preferences.getString("activityHaciaPerfiles", "No se ha encontrado");
        // Default return target, kept when the origin is missing or unknown and for the cases
        // below that only break.
        intentVolver = new Intent(this, MainActivity.class);
        // Maps the origin name stored under activityHaciaPerfiles to the screen opened after a
        // pick. Names must match exactly, since a switch on String compares with equals. Several
        // names share a target: MainActivity and MenuCompatibilidad both lead to MainActivity, and
        // Pilares leads to FlujosGeneral.
        switch (activityHaciaPerfiles) {
            case "MainActivity":
                intentVolver = new Intent(this, MainActivity.class);
                break;
            case "MenuCompatibilidad":
                intentVolver = new Intent(this, MainActivity.class);
                break;
            case "Arbol":
                intentVolver = new Intent(this, Arbol.class);
                break;
            case "Pilares":
                intentVolver = new Intent(this, FlujosGeneral.class);
                break;
            // Evolucion, AngelCuerpo, AngelMente, Angelicos, Aspectos and Elementos set no target,
            // so intentVolver keeps the MainActivity default built just before the switch.
            case "Evolucion":
                break;
            case "AngelCuerpo":
                break;
            case "AngelMente":
                break;
            // This case assigns intent rather than intentVolver, so a pick made after arriving
            // from Premium still returns to MainActivity.
            case "Premium":
                if (preferences.contains("contadorUso")) {
                    intent = new Intent(this, Premium.class);
                } else {
                    intent = new Intent(this, Premium.class);
                }
                break;
            case "Info":
                intentVolver = new Intent(this, Info.class);
                break;
            case "MenuAvanzado":
                intentVolver = new Intent(this, MenuAvanzado.class);
                break;
            case "MenuCaminos":
                intentVolver = new Intent(this, MenuCaminos.class);
                break;
            case "MenuEsferas":
                intentVolver = new Intent(this, MenuEsferas.class);
                break;
            case "MenuPractica":
                intentVolver = new Intent(this, MenuPractica.class);
                break;
            case "MenuIntroduccion":
                intentVolver = new Intent(this, MenuIntroduccion.class);
                break;
            case "Sobrecargas":
                intentVolver = new Intent(this, Sobrecargas.class);
                break;
            case "Crisis":
                intentVolver = new Intent(this, Crisis.class);
                break;
            case "Cargas":
                intentVolver = new Intent(this, Cargas.class);
                break;
            // The stored origin is the singular Semilla while the opened class is Semillas; the
            // case label is the string that is compared.
            case "Semilla":
                intentVolver = new Intent(this, Semillas.class);
                break;
            case "Doctorados":
                intentVolver = new Intent(this, Doctorados.class);
                break;
            case "Angelicos":
                break;
            case "Mision":
                intentVolver = new Intent(this, Mision.class);
                break;
            case "EquilibrioCargas":
                intentVolver = new Intent(this, EquilibrioCargas.class);
                break;
            case "CompatibilidadDestino":
                intentVolver = new Intent(this, CompatibilidadDestino.class);
                break;
            case "Aspectos":
                break;
            case "Elementos":
                break;
            case "EquilibrioSenderos":
                intentVolver = new Intent(this, EquilibrioSenderos.class);
                break;
            case "CompatibilidadTalento":
                intentVolver = new Intent(this, CompatibilidadTalento.class);
                break;
            case "CompatibilidadCaracter":
                intentVolver = new Intent(this, CompatibilidadCaracter.class);
                break;
            case "CompatibilidadTiferets":
                intentVolver = new Intent(this, CompatibilidadTiferets.class);
                break;

            // Also reached for the fallback text returned when activityHaciaPerfiles was never
            // written.
            default:
                intentVolver = new Intent(this, MainActivity.class);
                break;
        }

        // Rows hidden on an earlier visit are shown again first; the empty ones are hidden below.
        for (View fila : new View[]{layoutUsuario1, usuario1, usuario1sub, imagenUsuario1, layoutUsuario2, usuario2, usuario2sub, imagenUsuario2,
                layoutUsuario3, usuario3, usuario3sub, imagenUsuario3, layoutUsuario4, usuario4, usuario4sub, imagenUsuario4,
                layoutUsuario5, usuario5, usuario5sub, imagenUsuario5}) {
            fila.setVisibility(View.VISIBLE);
        }
        // Hides the row of the slot already stored as the chosen profile so it can't be picked
        // here. The fallback text matches none of "1" to "5" and hides nothing.
        usuarioElegido = preferences.getString("UsuarioElegido", "No se ha encontrado");
        if (usuarioElegido.equals("1")) {
            layoutUsuario1.setVisibility(View.GONE);
            usuario1.setVisibility(View.GONE);
            usuario1sub.setVisibility(View.GONE);
            imagenUsuario1.setVisibility(View.GONE);
        }
        // Slot 1 also repeats the chosen-profile test inside its own condition.
        if (Usuario1DatosBasicos.equals("No se ha encontrado") || usuarioElegido.equals("1")) {
            // Borrar el layout
            layoutUsuario1.setVisibility(View.GONE);
            usuario1.setVisibility(View.GONE);
            usuario1sub.setVisibility(View.GONE);
            imagenUsuario1.setVisibility(View.GONE);

        } else {
            // Shows the parsed first name and the avatar found by the stored index.
            // Integer.parseInt throws NumberFormatException if the imagen field isn't a plain
            // integer, for example if it has spaces.
            usuario1.setText(Usuario1DatosBasicos);
            imagenUsuario1.setImageResource(listaImagenes[Integer.parseInt(idImagen)]);
            // For the Spanish, Catalan, Basque, Galician and Aragonese language codes the subtitle
            // shows both surnames separated by a space. Every other language shows only the first
            // surname.
            if (Locale.getDefault().getLanguage().equals("es") || Locale.getDefault().getLanguage().equals("ca") || Locale.getDefault().getLanguage().equals("eu") || Locale.getDefault().getLanguage().equals("gl")|| Locale.getDefault().getLanguage().equals("an") ) {
                usuario1sub.setText(primerApellido1 + " " + segundoApellido1);
            } else {
                usuario1sub.setText(primerApellido1);
            }
            if (Locale.getDefault().getLanguage() == "pt") {
                usuario1sub.setText(segundoApellido1 + " " + primerApellido1);
            }
        }

        // Slots 2 to 5 hide the chosen row here and depend on that result. Their else branches set
        // text and image but never visibility, so a chosen row that has data stays hidden.
        if (usuarioElegido.equals("2")) {
            layoutUsuario2.setVisibility(View.GONE);
            usuario2.setVisibility(View.GONE);
            usuario2sub.setVisibility(View.GONE);
            imagenUsuario2.setVisibility(View.GONE);
        }

        // Unlike slot 1, this test checks only for missing data, because the chosen case was
        // already handled just above.
        if (Usuario2DatosBasicos.equals("No se ha encontrado")) {
            // Borrar el layout
            layoutUsuario2.setVisibility(View.GONE);
            usuario2.setVisibility(View.GONE);
            usuario2sub.setVisibility(View.GONE);
            imagenUsuario2.setVisibility(View.GONE);
        } else {
            usuario2.setText(Usuario2DatosBasicos);
            // A bad avatar index in this slot stops onStart before slots 3 to 5 and the highlight
            // are set up.
            imagenUsuario2.setImageResource(listaImagenes[Integer.parseInt(idImagen2)]);
            if (Locale.getDefault().getLanguage().equals("es") || Locale.getDefault().getLanguage().equals("ca") || Locale.getDefault().getLanguage().equals("eu")|| Locale.getDefault().getLanguage().equals("gl")|| Locale.getDefault().getLanguage().equals("an")  ) {
                usuario2sub.setText(primerApellido2 + " " + segundoApellido2);
            } else {
                usuario2sub.setText(primerApellido2);
            }
            if (Locale.getDefault().getLanguage() == "pt") {
                usuario2sub.setText(segundoApellido2 + " " + primerApellido2);
            }
        }

        // Same hiding rule as slot 2, for the slot number "3".
        if (usuarioElegido.equals("3")) {
            layoutUsuario3.setVisibility(View.GONE);
            usuario3.setVisibility(View.GONE);
            usuario3sub.setVisibility(View.GONE);
            imagenUsuario3.setVisibility(View.GONE);
        }

        // Missing data hides the row; otherwise it is filled while any hiding from just above
        // stays in effect.
        if (Usuario3DatosBasicos.equals("No se ha encontrado")) {
            // Borrar el layout
            layoutUsuario3.setVisibility(View.GONE);
            usuario3.setVisibility(View.GONE);
            usuario3sub.setVisibility(View.GONE);
            imagenUsuario3.setVisibility(View.GONE);



        } else {
            usuario3.setText(Usuario3DatosBasicos);
            imagenUsuario3.setImageResource(listaImagenes[Integer.parseInt(idImagen3)]);
            if (Locale.getDefault().getLanguage().equals("es") ||  Locale.getDefault().getLanguage().equals("ca")|| Locale.getDefault().getLanguage().equals("eu")|| Locale.getDefault().getLanguage().equals("gl")|| Locale.getDefault().getLanguage().equals("an")) {
                usuario3sub.setText(primerApellido3 + " " + segundoApellido3);
            } else {
                usuario3sub.setText(primerApellido3);
            }
            if (Locale.getDefault().getLanguage() == "pt") {
                usuario3sub.setText(segundoApellido3 + " " + primerApellido3);
            }
        }
        // Same hiding rule for the slot number "4".
        if (usuarioElegido.equals("4")) {
            layoutUsuario4.setVisibility(View.GONE);
            usuario4.setVisibility(View.GONE);
            usuario4sub.setVisibility(View.GONE);
            imagenUsuario4.setVisibility(View.GONE);
        }

        if (Usuario4DatosBasicos.equals("No se ha encontrado")) {
            layoutUsuario4.setVisibility(View.GONE);
            usuario4.setVisibility(View.GONE);
            usuario4sub.setVisibility(View.GONE);
            imagenUsuario4.setVisibility(View.GONE);
        } else {
            usuario4.setText(Usuario4DatosBasicos);
            imagenUsuario4.setImageResource(listaImagenes[Integer.parseInt(idImagen4)]);
            if (Locale.getDefault().getLanguage().equals("es") || Locale.getDefault().getLanguage().equals("ca") || Locale.getDefault().getLanguage().equals("eu")|| Locale.getDefault().getLanguage().equals("gl")|| Locale.getDefault().getLanguage().equals("an")  ) {
                usuario4sub.setText(primerApellido4 + " " + segundoApellido4);
            } else {
                usuario4sub.setText(primerApellido4);
            }
            if (Locale.getDefault().getLanguage() == "pt") {
                usuario4sub.setText(segundoApellido4 + " " + primerApellido4);
            }
        }

        // Same hiding rule for the slot number "5".
        if (usuarioElegido.equals("5")) {
            layoutUsuario5.setVisibility(View.GONE);
            usuario5.setVisibility(View.GONE);
            usuario5sub.setVisibility(View.GONE);
            imagenUsuario5.setVisibility(View.GONE);
        }

        if (Usuario5DatosBasicos.equals("No se ha encontrado")) {
            layoutUsuario5.setVisibility(View.GONE);
            usuario5.setVisibility(View.GONE);
            usuario5sub.setVisibility(View.GONE);
            imagenUsuario5.setVisibility(View.GONE);
        } else {
            usuario5.setText(Usuario5DatosBasicos);
            imagenUsuario5.setImageResource(listaImagenes[Integer.parseInt(idImagen5)]);
            if (Locale.getDefault().getLanguage().equals("es") || Locale.getDefault().getLanguage().equals("ca") || Locale.getDefault().getLanguage().equals("eu")|| Locale.getDefault().getLanguage().equals("gl")|| Locale.getDefault().getLanguage().equals("an") ) {
                usuario5sub.setText(primerApellido5 + " " + segundoApellido5);
            } else {
                usuario5sub.setText(primerApellido5);
            }
            if (Locale.getDefault().getLanguage() == "pt") {
                usuario5sub.setText(segundoApellido5 + " " + primerApellido5);
            }
        }

        // Mira datos guardados
        usuarioElegido2 = preferences.getString("UsuarioElegido2", "No se ha encontrado");

        // Clears every highlight before one is applied again, since onStart runs on each return
        // and the background set by an earlier pick would otherwise remain. Passing 0 removes the
        // background.
        layoutUsuario1.setBackgroundResource(0);
        layoutUsuario2.setBackgroundResource(0);
        layoutUsuario3.setBackgroundResource(0);
        layoutUsuario4.setBackgroundResource(0);
        layoutUsuario5.setBackgroundResource(0);

        // At most one test matches because usuarioElegido2 holds a single value. The fallback
        // text, or any value other than "1" to "5", leaves no row highlighted.
        if (usuarioElegido2.equals("1")) {
            layoutUsuario1.setBackgroundResource(R.drawable.background_navegacion);
        }
        if (usuarioElegido2.equals("2")) {
            layoutUsuario2.setBackgroundResource(R.drawable.background_navegacion);
        }
        if (usuarioElegido2.equals("3")) {
            layoutUsuario3.setBackgroundResource(R.drawable.background_navegacion);
        }
        if (usuarioElegido2.equals("4")) {
            layoutUsuario4.setBackgroundResource(R.drawable.background_navegacion);
        }
        if (usuarioElegido2.equals("5")) {
            layoutUsuario5.setBackgroundResource(R.drawable.background_navegacion);
        }
    }

    /**
     * Routes clicks by the id of the clicked view, so several views of one row share a case. Row
     * cases open intentVolver, which onStart assigned.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.botonRetroceder:
                // Leaves through the platform's back handling, unlike a profile pick, which starts
                // intentVolver as a new screen.
                super.onBackPressed();
                break;
            case R.id.crearPerfil:
            case R.id.imagenCrearPerfil:
                // Reads the five slot keys again at click time, because onStart kept them only as
                // locals.
                SharedPreferences Logeo = PreferenceManager.getDefaultSharedPreferences(contexto);
                String Usuario1DatosBasicos = Logeo.getString("Usuario1DatosBasicos", "No se ha encontrado");
                String Usuario2DatosBasicos2 = Logeo.getString("Usuario2DatosBasicos", "No se ha encontrado");
                String Usuario3DatosBasicos3 = Logeo.getString("Usuario3DatosBasicos", "No se ha encontrado");
                String Usuario4DatosBasicos4 = Logeo.getString("Usuario4DatosBasicos", "No se ha encontrado");
                String Usuario5DatosBasicos5 = Logeo.getString("Usuario5DatosBasicos", "No se ha encontrado");
                // One empty slot out of the five is enough to open the profile entry screen. Only
                // when all five keys hold data is the dialog shown instead.
                if( Usuario1DatosBasicos.equals("No se ha encontrado") || Usuario2DatosBasicos2.equals("No se ha encontrado") || Usuario3DatosBasicos3.equals("No se ha encontrado")
                        || Usuario4DatosBasicos4.equals("No se ha encontrado") || Usuario5DatosBasicos5.equals("No se ha encontrado")) {
                    SharedPreferences.Editor editor2 = Logeo.edit();
                    // Records this screen as the origin for MainIntroduceDatos. commit() writes the value
                    // synchronously before startActivity, so the next screen reads the new value
                    // rather than a stale one.
                    editor2.putString("activityHaciaCrearPerfil", "ElegirSegundoPerfil");
                    editor2.commit();
                    startActivity(new Intent(this, MainIntroduceDatos.class));
                } else {
                    // The dialog's single button only dismisses it, and setCancelable(true) also
                    // lets back close it. Nothing is written to preferences on this path.
                    AlertDialog.Builder builder = new AlertDialog.Builder(ElegirSegundoPerfil.this, R.style.UserDialog);
                    builder.setTitle(getResources().getString(R.string.ToastPerfilesOcupados));
                    builder.setMessage(getResources().getString(R.string.ToastPerfilesDebeBorrar))
                            .setPositiveButton(getResources().getString(R.string.botonVolver), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })


                            .setCancelable(true).show();
                }

                break;
            // The informacion button and the premiumTexto view both open Premium.
            case R.id.informacion:
            case R.id.premiumTexto:
                SharedPreferences preferencesp = PreferenceManager.getDefaultSharedPreferences(contexto);
                if (preferencesp.contains("contadorUso")) {
                    intent = new Intent(this, Premium.class);
                } else {
                    intent = new Intent(this, Premium.class);
                }
                startActivity(intent);
                break;

            case R.id.inicio:
            case R.id.inicioTexto:
                // Opens MainActivity directly, whatever origin was stored for intentVolver.
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
            case R.id.imagenBorrarPerfil:
            case R.id.borrarPerfil:
                SharedPreferences preferencesBorrar = PreferenceManager.getDefaultSharedPreferences(contexto);
                SharedPreferences.Editor editorBorrar = preferencesBorrar.edit();
                // Records the origin for the deletion flow under its own key, separate from
                // activityHaciaCrearPerfil used when creating, and commits it before Borrar is
                // started.
                editorBorrar.putString("activityHaciaBorrarPerfil", "BorrarSegundoPerfil");
                editorBorrar.commit();
                intent = new Intent(this, Borrar.class);
                startActivity(intent);
                break;
            case R.id.botonUsuario1:
            case R.id.usuario1:
            case R.id.usuario1sub:
            case R.id.imagenUsuario1:
                // Clears the other four highlights and marks this row. Slots 2 to 5 repeat the
                // same steps with their own row and number, so the highlight shown matches the
                // value saved below.
                layoutUsuario2.setBackgroundResource(0);
                layoutUsuario3.setBackgroundResource(0);
                layoutUsuario4.setBackgroundResource(0);
                layoutUsuario5.setBackgroundResource(0);
                layoutUsuario1.setBackgroundResource(R.drawable.background_navegacion);
                // Poner mensaje
                toast = Toast.makeText(this, getResources().getString(R.string.ToastPerfilSeleccionado), Toast.LENGTH_LONG);
                toast.show();
                // GUARDA LOS DATOS EN LA APP
                SharedPreferences Logear = PreferenceManager.getDefaultSharedPreferences(contexto);
                SharedPreferences.Editor editor = Logear.edit();
                // UsuarioElegido2 is the key onStart reads to restore the highlight, so the value
                // must be the bare slot number, "1" to "5", that its tests compare against.
                editor.putString("UsuarioElegido2", "1");
                editor.commit();
                // Opens the screen chosen from activityHaciaPerfiles in onStart. Nothing here
                // calls finish(), so this activity stays on the back stack beneath it.
                startActivity(intentVolver);
                break;
            case R.id.botonUsuario2:
            case R.id.usuario2:
            case R.id.imagenUsuario2:
            case R.id.usuario2sub:
                // Slot 2 pick: clears the other highlights, marks this row, stores "2" and returns
                // the same way as slot 1.
                layoutUsuario1.setBackgroundResource(0);
                layoutUsuario3.setBackgroundResource(0);
                layoutUsuario4.setBackgroundResource(0);
                layoutUsuario5.setBackgroundResource(0);
                layoutUsuario2.setBackgroundResource(R.drawable.background_navegacion);
                // Poner mensaje
                toast = Toast.makeText(this, getResources().getString(R.string.ToastPerfilSeleccionado), Toast.LENGTH_LONG);
                toast.show();
                // GUARDA LOS DATOS EN LA APP
                SharedPreferences Logear2 = PreferenceManager.getDefaultSharedPreferences(contexto);
                SharedPreferences.Editor editor2 = Logear2.edit();
                editor2.putString("UsuarioElegido2", "2");
                editor2.commit();
                startActivity(intentVolver);
                break;
            // From slot 3 on, the container case ids are layoutUsuarioN, matching the findViewById
            // calls in onStart.
            case R.id.layoutUsuario3:
            case R.id.imagenUsuario3:
            case R.id.usuario3:
            case R.id.usuario3sub:
                layoutUsuario1.setBackgroundResource(0);
                layoutUsuario2.setBackgroundResource(0);
                layoutUsuario4.setBackgroundResource(0);
                layoutUsuario5.setBackgroundResource(0);
                layoutUsuario3.setBackgroundResource(R.drawable.background_navegacion);
                // Poner mensaje
                toast = Toast.makeText(this, getResources().getString(R.string.ToastPerfilSeleccionado), Toast.LENGTH_LONG);
                toast.show();
                // GUARDA LOS DATOS EN LA APP
                SharedPreferences Logear3 = PreferenceManager.getDefaultSharedPreferences(contexto);
                SharedPreferences.Editor editor3 = Logear3.edit();
                // Stores "3"; onStart's highlight test for slot 3 depends on this exact text.
                editor3.putString("UsuarioElegido2", "3");
                editor3.commit();
                startActivity(intentVolver);
                break;
            case R.id.layoutUsuario4:
            case R.id.imagenUsuario4:
            case R.id.usuario4:
            case R.id.usuario4sub:
                layoutUsuario1.setBackgroundResource(0);
                layoutUsuario2.setBackgroundResource(0);
                layoutUsuario3.setBackgroundResource(0);
                layoutUsuario5.setBackgroundResource(0);
                layoutUsuario4.setBackgroundResource(R.drawable.background_navegacion);
                // Poner mensaje
                toast = Toast.makeText(this, getResources().getString(R.string.ToastPerfilSeleccionado), Toast.LENGTH_LONG);
                toast.show();
                // GUARDA LOS DATOS EN LA APP
                SharedPreferences Logear4 = PreferenceManager.getDefaultSharedPreferences(contexto);
                SharedPreferences.Editor editor4 = Logear4.edit();
                // Stores "4" for slot 4.
                editor4.putString("UsuarioElegido2", "4");
                editor4.commit();
                startActivity(intentVolver);
                break;
            case R.id.layoutUsuario5:
            case R.id.imagenUsuario5:
            case R.id.usuario5:
            case R.id.usuario5sub:
                layoutUsuario1.setBackgroundResource(0);
                layoutUsuario2.setBackgroundResource(0);
                layoutUsuario3.setBackgroundResource(0);
                layoutUsuario4.setBackgroundResource(0);
                layoutUsuario5.setBackgroundResource(R.drawable.background_navegacion);
                // Poner mensaje
                toast = Toast.makeText(this, getResources().getString(R.string.ToastPerfilSeleccionado), Toast.LENGTH_LONG);
                toast.show();
                // GUARDA LOS DATOS EN LA APP
                SharedPreferences Logear5 = PreferenceManager.getDefaultSharedPreferences(contexto);
                SharedPreferences.Editor editor5 = Logear5.edit();
                // Stores "5" for slot 5, the highest slot onStart highlights.
                editor5.putString("UsuarioElegido2", "5");
                editor5.commit();
                // Every row case ends by opening intentVolver, so all five slots return to the
                // same origin screen.
                startActivity(intentVolver);
                break;
            // Any other id, including views with no case listed here, is ignored.
            default:
                break;

        }
    }
}
