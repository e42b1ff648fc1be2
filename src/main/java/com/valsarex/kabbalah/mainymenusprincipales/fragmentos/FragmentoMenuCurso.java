/*
 * Shows the course menu and adapts it to two values from the default SharedPreferences: whether a
 * subscription is active and how far the user has progressed. onCreateView inflates the layout and
 * stores the button and image views in fields. onStart, which the fragment lifecycle runs after
 * onCreateView, reads those fields and restyles them each time the fragment becomes visible, so
 * they must already be bound. Arguments from newInstance travel through the fragment's Bundle and
 * are copied into two string fields in onCreate.
 */
package com.valsarex.kabbalah.mainymenusprincipales.fragmentos;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.valsarex.kabbalah.R;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link FragmentoMenuCurso#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FragmentoMenuCurso extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    /**
     * Bundle keys shared by newInstance, which writes the arguments, and onCreate, which reads
     * them; both must use the same constant or the value is lost.
     */
    private static final String ARG_PARAM2 = "param2";


    /**
     * Filled from the arguments in onCreate; they stay null if the fragment was built without a
     * Bundle or a key was absent.
     */
    private String mParam1;
    private String mParam2;

    // Declaración botón de comenzar curso
    Button botonEmpezarCurso;

    // Declaraciones ImageViews;
    ImageView imageViewHaciaCurso;
    /**
     * Each section picture has a padlock partner; onStart dims a picture and shows its padlock to
     * mark the section as locked.
     */
    ImageView imagenIntroduccion;
    ImageView imagenEsferas;
    ImageView imagenCaminos;
    ImageView imagenPractica;
    ImageView candadoIntroduccion;
    ImageView candadoEsferas;
    ImageView candadoCaminos;
    ImageView candadoPractica;

    // Declaración actividad actual
    final Context contexto = getContext();

    // Progreso curso

    String progresoCurso;

    /**
     * Android recreates fragments through this no-argument constructor and then restores the
     * arguments Bundle, which is why parameters go through setArguments instead of a constructor.
     */
    public FragmentoMenuCurso() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment FragmentoMenuCurso.
     */
    public static FragmentoMenuCurso newInstance(String param1, String param2) {
        // Arguments set here are kept by the framework across recreation, unlike plain fields
        // assigned after construction.
        FragmentoMenuCurso fragment = new FragmentoMenuCurso();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment was created with the bare constructor instead
        // of newInstance, so both fields then remain null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Binds every view once per view creation; onStart relies on these fields, so a view removed
     * from the layout would leave its field null and make onStart fail.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View vista = inflater.inflate(R.layout.fragment_fragmento_menu_curso, container, false);

        // Declaración botón de comenzar curso
        botonEmpezarCurso = vista.findViewById(R.id.botonEmpezarCurso);

        // Declaraciones imageviews
        imageViewHaciaCurso = vista.findViewById(R.id.imageViewHaciaCurso);
        imagenIntroduccion = vista.findViewById(R.id.imagenIntroduccion);
        imagenEsferas = vista.findViewById(R.id.imagenEsferas);
        imagenCaminos = vista.findViewById(R.id.imagenCaminos);
        imagenPractica = vista.findViewById(R.id.imagenPractica);
        candadoIntroduccion = vista.findViewById(R.id.candadoIntroduccion);
        candadoEsferas = vista.findViewById(R.id.candadoEsferas);
        candadoCaminos = vista.findViewById(R.id.candadoCaminos);
        candadoPractica = vista.findViewById(R.id.candadoPractica);


        // attachToRoot is false in the inflate call, so the container does not receive the view
        // here; the fragment manager adds the returned view itself.
        return vista;
    }

    /**
     * Runs on every return to the foreground, so the lock state and progress button follow the
     * preferences as they are now, not as they were when the view was built.
     */
    @Override
    public void onStart() {
        super.onStart();

        // Preferencias
        SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(getContext());
        SharedPreferences.Editor sharedPreferencesEditor = SP.edit();

        // Starts from the locked look each time: Caminos and Practica drawn at alpha 152 of 255,
        // with their padlocks fully opaque. Because the views can outlive one onStart, setting
        // this baseline first keeps an earlier unlocked look from persisting once the subscription
        // value no longer matches.
        imagenCaminos.setImageAlpha(152);
        imagenPractica.setImageAlpha(152);
        candadoCaminos.setImageAlpha(255);
        candadoPractica.setImageAlpha(255);

        // Only the exact string "Activada" unlocks. A missing key yields the default "Error",
        // which fails the comparison, so a user with no stored value sees both sections locked.
        // When unlocked, the pictures go to full alpha 255 and the padlocks to alpha 0, which
        // hides them while keeping their layout space.
        if (SP.getString("Suscripcion", "Error").equals("Activada")) {
            imagenCaminos.setImageAlpha(255);
            imagenPractica.setImageAlpha(255);
            candadoCaminos.setImageAlpha(0);
            candadoPractica.setImageAlpha(0);
        }

        // A missing key returns the sentinel "No se ha encontrado", which the switch below matches
        // explicitly.
        progresoCurso = SP.getString("ProgresoCurso", "No se ha encontrado");


        // The stored progress is a "section-lesson" string matched by exact text. Section 1 has
        // keys 1-1 to 1-6, section 2 has 2-1 to 2-10, section 3 has 3-1 to 3-22, and section 4 has
        // 4-1 to 4-3. Each key picks its own button string and lesson icon. For example, a stored
        // "2-3" sets the text ContinuarCursoCompletado20 and the binah icon. Keys must be written
        // in exactly this form; "2-03" or "2 - 3" would fall to the default.
        switch (progresoCurso) {
            case "1-1":
                botonEmpezarCurso.setText(R.string.ContinuarCursoCompletado0);
                imageViewHaciaCurso.setImageResource(R.drawable.queeslacabala_iconosinletras);
                break;
            case "1-2":
                botonEmpezarCurso.setText(R.string.ContinuarCursoCompletado2_5);
                imageViewHaciaCurso.setImageResource(R.drawable.eltodoylanada_iconosinletras);
                break;
            case "1-3":
                botonEmpezarCurso.setText(R.string.ContinuarCursoCompletado5);
                imageViewHaciaCurso.setImageResource(R.drawable.laesencia_iconosinletras);
                break;
            case "1-4":
                botonEmpezarCurso.setText(R.string.ContinuarCursoCompletado7_5);
                imageViewHaciaCurso.setImageResource(R.drawable.eluniversocreado_iconosinletras);
                break;
            case "1-5":
                botonEmpezarCurso.setText(R.string.ContinuarCursoCompletado10);
                imageViewHaciaCurso.setImageResource(R.drawable.esenciaypensamiento_iconosinletras);
                break;
            case "1-6":
                botonEmpezarCurso.setText(R.string.ContinuarCursoCompletado12_5);
                imageViewHaciaCurso.setImageResource(R.drawable.elarboldelavida_iconosinletras);
                break;
            // First key of the second section; from here the icons come from a different set than
            // section 1.
            case "2-1":
                botonEmpezarCurso.setText(R.string.ContinuarCursoCompletado15);
                // cambio a keter
                imageViewHaciaCurso.setImageResource(R.drawable.keter_iconosinletras);
                break;
            case "2-2":
                botonEmpezarCurso.setText(R.string.ContinuarCursoCompletado17_5);
                imageViewHaciaCurso.setImageResource(R.drawable.jokmah_iconosinletras);
                break;
            case "2-3":
                botonEmpezarCurso.setText(R.string.ContinuarCursoCompletado20);
                imageViewHaciaCurso.setImageResource(R.drawable.binah_iconosinletras);
                break;
            case "2-4":
                botonEmpezarCurso.setText(R.string.ContinuarCursoCompletado22_5);
                imageViewHaciaCurso.setImageResource(R.drawable.jesed_iconosinletras);
                break;
            case "2-5":
                botonEmpezarCurso.setText(R.string.ContinuarCursoCompletado25);
                imageViewHaciaCurso.setImageResource(R.drawable.gevurah_iconosinletras);
                break;
            case "2-6":
                botonEmpezarCurso.setText(R.string.ContinuarCursoCompletado27_5);
                imageViewHaciaCurso.setImageResource(R.drawable.tiferet_iconosinletras);
                break;
            case "2-7":
                botonEmpezarCurso.setText(R.string.ContinuarCursoCompletado30);
                imageViewHaciaCurso.setImageResource(R.drawable.netzaj_iconosinletras);
                break;
            case "2-8":
                botonEmpezarCurso.setText(R.string.ContinuarCursoCompletado32_5);
                imageViewHaciaCurso.setImageResource(R.drawable.hod_iconosinletras);
                break;
            case "2-9":
                botonEmpezarCurso.setText(R.string.ContinuarCursoCompletado35);
                imageViewHaciaCurso.setImageResource(R.drawable.yesod_iconosinletras);
                break;
            case "2-10":
                botonEmpezarCurso.setText(R.string.ContinuarCursoCompletado37_5);
                imageViewHaciaCurso.setImageResource(R.drawable.maljut_iconosinletras);
                break;
            // First key of the third section, which runs to 3-22 and uses one icon per lesson.
            case "3-1":
                botonEmpezarCurso.setText(R.string.ContinuarCursoCompletado40);
                // cambio a arcano
                imageViewHaciaCurso.setImageResource(R.drawable.elmago_iconosinletras);
                break;
            case "3-2":
                botonEmpezarCurso.setText(R.string.ContinuarCursoCompletado42_5);
                imageViewHaciaCurso.setImageResource(R.drawable.lasacerdotisa_iconosinletras);
                break;
            case "3-3":
                botonEmpezarCurso.setText(R.string.ContinuarCursoCompletado45);
                imageViewHaciaCurso.setImageResource(R.drawable.laemperatriz_iconosinletras);
                break;
            case "3-4":
                botonEmpezarCurso.setText(R.string.ContinuarCursoCompletado47_5);
                imageViewHaciaCurso.setImageResource(R.drawable.elemperador_iconosinletras);
                break;
            case "3-5":
                botonEmpezarCurso.setText(R.string.ContinuarCursoCompletado50);
                imageViewHaciaCurso.setImageResource(R.drawable.elsumosacerdote_iconosinletras);
                break;
            case "3-6":
                botonEmpezarCurso.setText(R.string.ContinuarCursoCompletado52_5);
                imageViewHaciaCurso.setImageResource(R.drawable.losenamorados_iconosinletras);
                break;
            case "3-7":
                botonEmpezarCurso.setText(R.string.ContinuarCursoCompletado55);
                imageViewHaciaCurso.setImageResource(R.drawable.elcarro_iconosinletras);
                break;
            case "3-8":
                botonEmpezarCurso.setText(R.string.ContinuarCursoCompletado57_5);
                imageViewHaciaCurso.setImageResource(R.drawable.lajusticia_iconosinletras);
                break;
            case "3-9":
                botonEmpezarCurso.setText(R.string.ContinuarCursoCompletado60);
                imageViewHaciaCurso.setImageResource(R.drawable.elermitano_iconosinletras);
                break;
            case "3-10":
                botonEmpezarCurso.setText(R.string.ContinuarCursoCompletado62_5);
                imageViewHaciaCurso.setImageResource(R.drawable.laruedadelafortuna_iconosinletras);
                break;
            case "3-11":
                botonEmpezarCurso.setText(R.string.ContinuarCursoCompletado65);
                imageViewHaciaCurso.setImageResource(R.drawable.lafuerza_iconosinletras);
                break;
            case "3-12":
                botonEmpezarCurso.setText(R.string.ContinuarCursoCompletado67_5);
                imageViewHaciaCurso.setImageResource(R.drawable.elcolgado_iconosinletras);
                break;
            case "3-13":
                botonEmpezarCurso.setText(R.string.ContinuarCursoCompletado70);
                imageViewHaciaCurso.setImageResource(R.drawable.sinnombre_iconosinletras);
                break;
            case "3-14":
                botonEmpezarCurso.setText(R.string.ContinuarCursoCompletado72_5);
                imageViewHaciaCurso.setImageResource(R.drawable.latemplanza_iconosinletras);
                break;
            case "3-15":
                botonEmpezarCurso.setText(R.string.ContinuarCursoCompletado75);
                imageViewHaciaCurso.setImageResource(R.drawable.eldiablo_iconosinletras);
                break;
            case "3-16":
                botonEmpezarCurso.setText(R.string.ContinuarCursoCompletado77_5);
                imageViewHaciaCurso.setImageResource(R.drawable.latorre_iconosinletras);
                break;
            case "3-17":
                botonEmpezarCurso.setText(R.string.ContinuarCursoCompletado80);
                imageViewHaciaCurso.setImageResource(R.drawable.laestrella_iconosinletras);
                break;
            case "3-18":
                botonEmpezarCurso.setText(R.string.ContinuarCursoCompletado82_5);
                imageViewHaciaCurso.setImageResource(R.drawable.laluna_iconosinletras);
                break;
            case "3-19":
                botonEmpezarCurso.setText(R.string.ContinuarCursoCompletado85);
                imageViewHaciaCurso.setImageResource(R.drawable.elsol_iconosinletras);
                break;
            case "3-20":
                botonEmpezarCurso.setText(R.string.ContinuarCursoCompletado87_5);
                imageViewHaciaCurso.setImageResource(R.drawable.eljuiciofinal_iconosinletras);
                break;
            case "3-21":
                botonEmpezarCurso.setText(R.string.ContinuarCursoCompletado90);
                imageViewHaciaCurso.setImageResource(R.drawable.elmundo_iconosinletras);
                break;
            case "3-22":
                botonEmpezarCurso.setText(R.string.ContinuarCursoCompletado92_5);
                imageViewHaciaCurso.setImageResource(R.drawable.elloco_iconosinletras);
                break;
            // The fourth section has only three keys, the last lesson-specific cases before the
            // completed state.
            case "4-1":
                botonEmpezarCurso.setText(R.string.ContinuarCursoCompletado95);
                imageViewHaciaCurso.setImageResource(R.drawable.cabalapractica_iconosinletras);
                break;
            case "4-2":
                botonEmpezarCurso.setText(R.string.ContinuarCursoCompletado97);
                imageViewHaciaCurso.setImageResource(R.drawable.componentes_iconosinletras);
                break;
            case "4-3":
                botonEmpezarCurso.setText(R.string.ContinuarCursoCompletado99);
                imageViewHaciaCurso.setImageResource(R.drawable.flujosenergeticoscurso_iconosinletras);
                break;
            // The finished course gets its own text, but the icon goes back to the one used for
            // key 1-1.
            case "CursoCompletado":
                botonEmpezarCurso.setText(R.string.CursoCompletado);
                imageViewHaciaCurso.setImageResource(R.drawable.queeslacabala_iconosinletras);
                break;
            // Same result as default, but the image is not set in either branch, so
            // imageViewHaciaCurso keeps whatever the layout or an earlier onStart left in it.
            case "No se ha encontrado":
                // En el caso de que no se encuentre la variable del progreso del curso
                botonEmpezarCurso.setText(R.string.CursoIniciar);
                break;
            // Catches any value not listed above, such as "4-4" or a key from another format, and
            // shows the start-course text.
            default:
                botonEmpezarCurso.setText(R.string.CursoIniciar);
                break;
        }

    }

}
