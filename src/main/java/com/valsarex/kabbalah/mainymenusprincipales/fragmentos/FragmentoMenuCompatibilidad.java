/*
 * Shows the compatibility menu, which pairs two stored user profiles and locks two of its four
 * entries behind a subscription flag. onCreateView caches every view, and onStart does all the
 * work each time the fragment becomes visible. onStart first sets the padlocks from the
 * "Suscripcion" preference. It then parses up to five profile strings kept under
 * Usuario1DatosBasicos to Usuario5DatosBasicos into name, surnames and an icon index. Finally it
 * fills slot one from the profile number in "UsuarioElegido" and slot two from "UsuarioElegido2",
 * or shows a selection prompt when a slot has no profile.
 */
package com.valsarex.kabbalah.mainymenusprincipales.fragmentos;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.valsarex.kabbalah.R;

import java.util.Locale;

public class FragmentoMenuCompatibilidad extends Fragment {

    // Parametro 1 y Parametro 2 Fragmento Menu Compatibilidad
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    // Parametros
    private String mParam1;
    private String mParam2;


    final Context contexto = this.getContext();


    /**
     * Pictures and padlocks of the four compatibility entries; onStart switches only the talent
     * and destiny pairs by subscription.
     */
    ImageView imagenCompatibilidadPersonal;
    ImageView imagenCaracterConjnto;
    ImageView imagenTalentoConjunto;
    ImageView imagenDestinoConjunto;

    ImageView candadoCompatibilidadPersonal;
    ImageView candadoCaracterConjunto;
    ImageView candadoTalentoConjunto;
    ImageView candadoDestinoConjunto;

    ImageButton inicio;
    ImageButton informacion;
    ImageButton perfiles;

    Button borrarPerfil;
    ImageButton imagenBorrarPerfil;
    /**
     * Slot one of the pair: a picture, a name line, a surname line, and a prompt that replaces all
     * three when no profile is chosen.
     */
    ImageView imagenUsuario1;
    TextView elegirUsuario1;
    TextView usuario1;
    TextView usuario1sub;

    /**
     * Slot two has the same layout and is driven the same way by the UsuarioElegido2 key.
     */
    ImageView imagenUsuario2;
    TextView elegirUsuario2;
    TextView usuario2;
    TextView usuario2sub;



    /**
     * The framework recreates fragments through a public no-argument constructor, so values must
     * be passed through newInstance and its Bundle.
     */
    public FragmentoMenuCompatibilidad(){

    }

    /**
     * Stores both strings as arguments under ARG_PARAM1 and ARG_PARAM2 so they survive recreation;
     * onCreate reads them back.
     */
    public static FragmentoMenuCompatibilidad newInstance(String param1, String param2 ) {
        FragmentoMenuCompatibilidad fragment = new FragmentoMenuCompatibilidad();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate (Bundle savedInstaceStat){

        super.onCreate(savedInstaceStat);
        // Without arguments both fields simply stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_fragmento_menu_compatibilidad, container, false);

        // Every field set here is used in onStart without a null check, so each id must exist in
        // this layout.
        imagenBorrarPerfil = (ImageButton) view.findViewById(R.id.imagenBorrarPerfil);
        borrarPerfil = (Button) view.findViewById(R.id.borrarPerfil);


        imagenUsuario1 = (ImageView) view.findViewById(R.id.imagenUsuario1);
        elegirUsuario1 = (TextView) view.findViewById(R.id.elegirUsuario1);
        usuario1 = (TextView) view.findViewById(R.id.usuario1);
        usuario1sub = (TextView) view.findViewById(R.id.usuario1sub);

        imagenUsuario2 = (ImageView) view.findViewById(R.id.imagenUsuario2);
        elegirUsuario2 = (TextView) view.findViewById(R.id.elegirUsuario2);
        usuario2 = (TextView) view.findViewById(R.id.usuario2);
        usuario2sub = (TextView) view.findViewById(R.id.usuario2sub);

        inicio = (ImageButton) view.findViewById(R.id.inicio);
        perfiles = (ImageButton) view.findViewById(R.id.perfiles);
        informacion = (ImageButton) view.findViewById(R.id.informacion);

        imagenCompatibilidadPersonal = (ImageView) view.findViewById(R.id.imagenCompatibilidadPersonal);
        imagenCaracterConjnto = (ImageView) view.findViewById(R.id.imagenCaracterConjunto);
        imagenTalentoConjunto = (ImageView) view.findViewById(R.id.imagenTalentoConjunto);
        imagenDestinoConjunto = (ImageView) view.findViewById(R.id.imagenDestinoConjunto);

        candadoCompatibilidadPersonal = (ImageView) view.findViewById(R.id.candadoCompatibilidadPersonal);
        candadoCaracterConjunto = (ImageView) view.findViewById(R.id.candadoCaracterConjunto);
        candadoTalentoConjunto = (ImageView) view.findViewById(R.id.candadoTalentoConjunto);
        candadoDestinoConjunto = (ImageView) view.findViewById(R.id.candadoDestinoConjunto);

        return view;
    }


    @Override
    public void onStart() {
        super.onStart();


        // Shared Preference
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getContext());
        SharedPreferences.Editor editor = sharedPref.edit();


        // Locked state is set first on every start: 152 of 255 dims each picture to about 60%
        // opacity and leaves its padlock fully visible.
        imagenTalentoConjunto.setImageAlpha(152);
        imagenDestinoConjunto.setImageAlpha(152);

        candadoTalentoConjunto.setImageAlpha(255);
        candadoDestinoConjunto.setImageAlpha(255);


        // The default "Error" covers a missing key, so only "Activada" unlocks; the first two
        // entries are never dimmed here.
        if(sharedPref.getString("Suscripcion", "Error").equals("Activada")){

            imagenTalentoConjunto.setImageAlpha(255);
            imagenDestinoConjunto.setImageAlpha(255);

            candadoTalentoConjunto.setImageAlpha(0);
            candadoDestinoConjunto.setImageAlpha(0);


        }




            // UsuarioDatosBasicos
       String UsuarioDatosBasicos1 = sharedPref.getString("Usuario1DatosBasicos", "No se ha encontrado");
       // Each of the five profile slots is one string; the sentinel default marks a slot that was
       // never saved.
       String UsuarioDatosBasicos2 = sharedPref.getString("Usuario2DatosBasicos", "No se ha encontrado");
       String UsuarioDatosBasicos3 = sharedPref.getString("Usuario3DatosBasicos", "No se ha encontrado");
       String UsuarioDatosBasicos4 = sharedPref.getString("Usuario4DatosBasicos", "No se ha encontrado");
       String UsuarioDatosBasicos5 = sharedPref.getString("Usuario5DatosBasicos", "No se ha encontrado");



        // Reads the same five keys again; these copies only decide which slots are parsed, while
        // the parsing itself reads the first set.
        String UsuarioDato1 = sharedPref.getString("Usuario1DatosBasicos", "No se ha encontrado");
        String UsuarioDato2 = sharedPref.getString("Usuario2DatosBasicos", "No se ha encontrado");
        String UsuarioDato3 = sharedPref.getString("Usuario3DatosBasicos", "No se ha encontrado");
        String UsuarioDato4 = sharedPref.getString("Usuario4DatosBasicos", "No se ha encontrado");
        String UsuarioDato5 = sharedPref.getString("Usuario5DatosBasicos", "No se ha encontrado");



        // Fields of an unsaved slot stay empty strings, so selecting such a slot later shows blank
        // text and makes Integer.parseInt fail on the empty imagen value.
        String nombre1 = "";
        String primerApellido1 = "";
        String segundoApellido1 = "";
        String imagen1 = "";

        String nombre2 = "";
        String primerApellido2 = "";
        String segundoApellido2 = "";
        String imagen2 = "";

        String nombre3 = "";
        String primerApellido3 = "";
        String segundoApellido3 = "";
        String imagen3 = "";

        String nombre4 = "";
        String primerApellido4 = "";
        String segundoApellido4 = "";
        String imagen4 = "";

        String nombre5 = "";
        String primerApellido5 = "";
        String segundoApellido5 = "";
        String imagen5 = "";







        // Comprobación de datos guardados
        if(!UsuarioDato1.equals("No se ha encontrado")){

            // Each field is the text after its tag up to the next " -": +8 skips the eight
            // characters of "-nombre=". For "... -nombre=Sol -primerApellido=..." the first
            // substring starts at "Sol -primerApellido=..." and the second cuts at the first " -",
            // leaving "Sol". A value with no " -" after it makes indexOf return -1, and substring
            // then throws.
            nombre1 = UsuarioDatosBasicos1.substring(UsuarioDatosBasicos1.indexOf("-nombre=") + 8);
            nombre1= nombre1.substring(0, nombre1.indexOf(" -"));

            // +16 is the length of "-primerApellido="; the cut is again at the next " -".
            primerApellido1 = UsuarioDatosBasicos1.substring(UsuarioDatosBasicos1.indexOf("-primerApellido=") + 16);
            primerApellido1= primerApellido1.substring(0, primerApellido1.indexOf(" -"));

            // +17 is the length of "-segundoApellido=".
            segundoApellido1 = UsuarioDatosBasicos1.substring(UsuarioDatosBasicos1.indexOf("-segundoApellido=") + 17);
            segundoApellido1= segundoApellido1.substring(0, segundoApellido1.indexOf(" -"));

            // +8 is the length of "-imagen="; the result stays text until a slot is shown, where
            // it becomes an index into iconos. Because it also needs a following " -", the stored
            // string must carry a separator after its last value too.
            imagen1 = UsuarioDatosBasicos1.substring(UsuarioDatosBasicos1.indexOf("-imagen=") + 8);
            imagen1= imagen1.substring(0, imagen1.indexOf(" -"));

        }

        // Slots two to five repeat the same parsing, each on its own key and its own four
        // variables.
        if(!UsuarioDato2.equals("No se ha encontrado")){

            nombre2 = UsuarioDatosBasicos2.substring(UsuarioDatosBasicos2.indexOf("-nombre=") + 8);
            nombre2= nombre2.substring(0, nombre2.indexOf(" -"));

            primerApellido2 = UsuarioDatosBasicos2.substring(UsuarioDatosBasicos2.indexOf("-primerApellido=") + 16);
            primerApellido2= primerApellido2.substring(0, primerApellido2.indexOf(" -"));

            segundoApellido2 = UsuarioDatosBasicos2.substring(UsuarioDatosBasicos2.indexOf("-segundoApellido=") + 17);
            segundoApellido2= segundoApellido2.substring(0, segundoApellido2.indexOf(" -"));

            imagen2 = UsuarioDatosBasicos2.substring(UsuarioDatosBasicos2.indexOf("-imagen=") + 8);
            imagen2= imagen2.substring(0, imagen2.indexOf(" -"));

        }

        if(!UsuarioDato3.equals("No se ha encontrado")){

            nombre3 = UsuarioDatosBasicos3.substring(UsuarioDatosBasicos3.indexOf("-nombre=") + 8);
            nombre3= nombre3.substring(0, nombre3.indexOf(" -"));

            primerApellido3 = UsuarioDatosBasicos3.substring(UsuarioDatosBasicos3.indexOf("-primerApellido=") + 16);
            primerApellido3= primerApellido3.substring(0, primerApellido3.indexOf(" -"));

            segundoApellido3 = UsuarioDatosBasicos3.substring(UsuarioDatosBasicos3.indexOf("-segundoApellido=") + 17);
            segundoApellido3= segundoApellido3.substring(0, segundoApellido3.indexOf(" -"));

            imagen3 = UsuarioDatosBasicos3.substring(UsuarioDatosBasicos3.indexOf("-imagen=") + 8);
            imagen3= imagen3.substring(0, imagen3.indexOf(" -"));

        }

        if(!UsuarioDato4.equals("No se ha encontrado")){

            nombre4 = UsuarioDatosBasicos4.substring(UsuarioDatosBasicos4.indexOf("-nombre=") + 8);
            nombre4= nombre4.substring(0, nombre4.indexOf(" -"));

            primerApellido4 = UsuarioDatosBasicos4.substring(UsuarioDatosBasicos4.indexOf("-primerApellido=") + 16);
            primerApellido4= primerApellido4.substring(0, primerApellido4.indexOf(" -"));

            segundoApellido4 = UsuarioDatosBasicos4.substring(UsuarioDatosBasicos4.indexOf("-segundoApellido=") + 17);
            segundoApellido4= segundoApellido4.substring(0, segundoApellido4.indexOf(" -"));

            imagen4 = UsuarioDatosBasicos4.substring(UsuarioDatosBasicos4.indexOf("-imagen=") + 8);
            imagen4= imagen4.substring(0, imagen4.indexOf(" -"));

        }

        // Slot five is the last one read, so the selection keys below can only name profiles 1 to
        // 5.
        if(!UsuarioDato5.equals("No se ha encontrado")){

            nombre5 = UsuarioDatosBasicos5.substring(UsuarioDatosBasicos5.indexOf("-nombre=") + 8);
            nombre5= nombre5.substring(0, nombre5.indexOf(" -"));

            primerApellido5 = UsuarioDatosBasicos5.substring(UsuarioDatosBasicos5.indexOf("-primerApellido=") + 16);
            primerApellido5= primerApellido5.substring(0, primerApellido5.indexOf(" -"));

            segundoApellido5 = UsuarioDatosBasicos5.substring(UsuarioDatosBasicos5.indexOf("-segundoApellido=") + 17);
            segundoApellido5= segundoApellido5.substring(0, segundoApellido5.indexOf(" -"));

            imagen5 = UsuarioDatosBasicos5.substring(UsuarioDatosBasicos5.indexOf("-imagen=") + 8);
            imagen5= imagen5.substring(0, imagen5.indexOf(" -"));

        }



        // Array de iconos
        int[] iconos = {R.drawable.avatar_1, R.drawable.iconoletra_a, R.drawable.iconoletra_b, R.drawable.iconoletra_c,
                R.drawable.iconoletra_d, R.drawable.iconoletra_e, R.drawable.iconoletra_f, R.drawable.iconoletra_g,
                R.drawable.iconoletra_h, R.drawable.iconoletra_i, R.drawable.iconoletra_j, R.drawable.iconoletra_k,
                R.drawable.iconoletra_l, R.drawable.iconoletra_m, R.drawable.iconoletra_n, R.drawable.iconoletra_enie,
                R.drawable.iconoletra_o, R.drawable.iconoletra_p, R.drawable.iconoletra_q, R.drawable.iconoletra_r, R.drawable.iconoletra_s,
                R.drawable.iconoletra_t, R.drawable.iconoletra_u, R.drawable.iconoletra_v, R.drawable.iconoletra_w,R.drawable.iconoletra_x,
                R.drawable.iconoletra_y, R.drawable.iconoletra_z, R.drawable.avatar_1,R.drawable.avatar_2, R.drawable.avatar_3, R.drawable.avatar_4, R.drawable.avatar_5,
                R.drawable.avatar_6};



        editor.commit();

        // UsuarioElegido
        String UsuarioElegido1 = sharedPref.getString("UsuarioElegido", "No se ha encontrado");

        // Both halves of slot one are made visible on every start, which undoes any hiding from an
        // earlier visit; only "0" or a missing key hides them again below.
        usuario1.setVisibility(View.VISIBLE);
        usuario1sub.setVisibility(View.VISIBLE);
        imagenUsuario1.setVisibility(View.VISIBLE);
        elegirUsuario1.setVisibility(View.GONE);


        // UsuarioElegido holds the profile number shown in slot one. The five branches differ only
        // in which parsed variables they read. A value other than "0" to "5" or the missing-key
        // sentinel leaves the views visible with whatever text they already hold.
        if(UsuarioElegido1.equals("1")){
                usuario1.setText(nombre1);

                // Before the locale checks below run, the subtitle joins both surnames with a
                // space; for example "Gil" and "Paz" give "Gil Paz".
                usuario1sub.setText(primerApellido1 + " " + segundoApellido1);
                // iconos holds 34 entries. Index 0 is avatar_1, indices 1 to 27 are the letter
                // icons a to z with enie after n, and indices 28 to 33 are avatar_1 to avatar_6.
                // An imagen of "3" therefore shows iconoletra_c. A value outside 0 to 33 throws
                // ArrayIndexOutOfBoundsException, and non-digit text throws NumberFormatException.
                imagenUsuario1.setImageResource(iconos[(Integer.parseInt(imagen1))]);

            if(Locale.getDefault().getLanguage() != "es") {

                usuario1sub.setText(primerApellido1);

            }

            if(Locale.getDefault().getLanguage() == "pt") {

                usuario1sub.setText(segundoApellido1 + " " + primerApellido1);

            }


        }


        if(UsuarioElegido1.equals("2")){

                usuario1.setText(nombre2);
                usuario1sub.setText(primerApellido2 + " " + segundoApellido2);
                // If profile 2 was never saved, imagen2 is an empty string here, and parseInt
                // throws before the rest of onStart runs.
                imagenUsuario1.setImageResource(iconos[(Integer.parseInt(imagen2))]);

            if(Locale.getDefault().getLanguage() != "es") {

                usuario1sub.setText(primerApellido2);

            }

            if(Locale.getDefault().getLanguage() == "pt") {

                usuario1sub.setText(segundoApellido2 + " " + primerApellido2);

            }

        }


        if(UsuarioElegido1.equals("3")){

                usuario1.setText(nombre3);
                usuario1sub.setText(primerApellido3 + " " + segundoApellido3);
                imagenUsuario1.setImageResource(iconos[(Integer.parseInt(imagen3))]);

            if(Locale.getDefault().getLanguage() != "es") {

                usuario1sub.setText(primerApellido3);

            }

            if(Locale.getDefault().getLanguage() == "pt") {

                usuario1sub.setText(segundoApellido3 + " " + primerApellido3);

            }

        }

        if(UsuarioElegido1.equals("4")){

                usuario1.setText(nombre4);
                usuario1sub.setText(primerApellido4 + " " + segundoApellido4);
                imagenUsuario1.setImageResource(iconos[(Integer.parseInt(imagen4))]);

            if(Locale.getDefault().getLanguage() != "es") {

                usuario1sub.setText(primerApellido4);

            }

            if(Locale.getDefault().getLanguage() == "pt") {

                usuario1sub.setText(segundoApellido4 + " " + primerApellido4);

            }
        }

        // Profile 5 is the highest number handled; a stored "6" or higher matches no branch.
        if(UsuarioElegido1.equals("5")){

                usuario1.setText(nombre5);
                usuario1sub.setText(primerApellido5 + " " + segundoApellido5);
                imagenUsuario1.setImageResource(iconos[(Integer.parseInt(imagen5))]);

            if(Locale.getDefault().getLanguage() != "es") {

                usuario1sub.setText(primerApellido5);

            }

            if(Locale.getDefault().getLanguage() == "pt") {

                usuario1sub.setText(segundoApellido5 + " " + primerApellido5);

            }
        }

        // With no choice stored, the prompt takes the place of the name, surname and picture.
        // setImageResource(0) clears the drawable before the view is hidden. The hidden name line
        // still gets the prompt text, a 20sp size and centred alignment.
        if(UsuarioElegido1.equals("No se ha encontrado")){

            usuario1.setText(getResources().getString(R.string.SeleccionaUnPerfil));
            usuario1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            usuario1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

            usuario1.setVisibility(View.GONE);
            usuario1sub.setVisibility(View.GONE);
            elegirUsuario1.setVisibility(View.VISIBLE);
            imagenUsuario1.setImageResource(0);
            imagenUsuario1.setVisibility(View.GONE);
        }

        // "0" is handled exactly like a missing key, so storing 0 also means that slot one has no
        // profile.
        if(UsuarioElegido1.equals("0")){

            usuario1.setText(getResources().getString(R.string.SeleccionaUnPerfil));
            usuario1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            usuario1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

            usuario1.setVisibility(View.GONE);
            usuario1sub.setVisibility(View.GONE);
            elegirUsuario1.setVisibility(View.VISIBLE);
            imagenUsuario1.setImageResource(0);
            imagenUsuario1.setVisibility(View.GONE);
        }


        // UsuarioElegido2
        String UsuarioElegido2 = sharedPref.getString("UsuarioElegido2", "No se ha encontrado");

        // Slot two repeats slot one's logic with UsuarioElegido2 and its own views. Both slots
        // read the same parsed profiles, so the same profile number can appear in both.
        usuario2.setVisibility(View.VISIBLE);
        usuario2sub.setVisibility(View.VISIBLE);
        imagenUsuario2.setVisibility(View.VISIBLE);
        elegirUsuario2.setVisibility(View.GONE);


        if(UsuarioElegido2.equals("1")){

            usuario2.setText(nombre1);

            usuario2sub.setText(primerApellido1 + " " + segundoApellido1);
            // The same icon rules apply: the parsed imagen value must be a decimal index from 0 to
            // 33 into iconos.
            imagenUsuario2.setImageResource(iconos[(Integer.parseInt(imagen1))]);

            if(Locale.getDefault().getLanguage() != "es") {

                usuario2sub.setText(primerApellido1);

            }

            if(Locale.getDefault().getLanguage() == "pt") {

                usuario2sub.setText(segundoApellido1 + " " + primerApellido1);

            }


        }


        if(UsuarioElegido2.equals("2")){

            // Each branch sets the name, surname line and picture together, so all three always
            // come from one profile.
            usuario2.setText(nombre2);
            usuario2sub.setText(primerApellido2 + " " + segundoApellido2);
            imagenUsuario2.setImageResource(iconos[(Integer.parseInt(imagen2))]);

            if(Locale.getDefault().getLanguage() != "es") {

                usuario2sub.setText(primerApellido2);

            }

            if(Locale.getDefault().getLanguage() == "pt") {

                usuario2sub.setText(segundoApellido2 + " " + primerApellido2);

            }

        }


        if(UsuarioElegido2.equals("3")){

            usuario2.setText(nombre3);
            usuario2sub.setText(primerApellido3 + " " + segundoApellido3);
            imagenUsuario2.setImageResource(iconos[(Integer.parseInt(imagen3))]);

            if(Locale.getDefault().getLanguage() != "es") {

                usuario2sub.setText(primerApellido3);

            }

            if(Locale.getDefault().getLanguage() == "pt") {

                usuario2sub.setText(segundoApellido3 + " " + primerApellido3);

            }

        }

        if(UsuarioElegido2.equals("4")){

            usuario2.setText(nombre4);
            usuario2sub.setText(primerApellido4 + " " + segundoApellido4);
            imagenUsuario2.setImageResource(iconos[(Integer.parseInt(imagen4))]);

            if(Locale.getDefault().getLanguage() != "es") {

                usuario2sub.setText(primerApellido4);

            }

            if(Locale.getDefault().getLanguage() == "pt") {

                usuario2sub.setText(segundoApellido4 + " " + primerApellido4);

            }
        }

        if(UsuarioElegido2.equals("5")){

            usuario2.setText(nombre5);
            usuario2sub.setText(primerApellido5 + " " + segundoApellido5);
            imagenUsuario2.setImageResource(iconos[(Integer.parseInt(imagen5))]);

            if(Locale.getDefault().getLanguage() != "es") {

                usuario2sub.setText(primerApellido5);

            }

            if(Locale.getDefault().getLanguage() == "pt") {

                usuario2sub.setText(segundoApellido5 + " " + primerApellido5);

            }
        }




        // A missing UsuarioElegido2 shows slot two's prompt and hides the name, surname and
        // picture, as in slot one.
        if(UsuarioElegido2.equals("No se ha encontrado")){

            usuario2.setText(getResources().getString(R.string.SeleccionaUnPerfil));
            usuario2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            usuario2.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

            usuario2.setVisibility(View.GONE);
            usuario2sub.setVisibility(View.GONE);
            elegirUsuario2.setVisibility(View.VISIBLE);
            imagenUsuario2.setImageResource(0);
            imagenUsuario2.setVisibility(View.GONE);
        }

        // "0" clears slot two in the same way as a missing key.
        if(UsuarioElegido2.equals("0")){

            usuario2.setText(getResources().getString(R.string.SeleccionaUnPerfil));
            usuario2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            usuario2.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

            usuario2.setVisibility(View.GONE);
            usuario2sub.setVisibility(View.GONE);
            elegirUsuario2.setVisibility(View.VISIBLE);
            imagenUsuario2.setImageResource(0);
            imagenUsuario2.setVisibility(View.GONE);

        }


    }

}
