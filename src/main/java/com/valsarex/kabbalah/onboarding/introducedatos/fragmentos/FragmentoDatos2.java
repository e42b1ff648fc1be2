/*
 * Second onboarding page, which collects the first and second surnames and validates the whole
 * form before moving on. onCreateView inflates the layout, wires botonYaCasi, and decides whether
 * the second-surname help button and its spacer are shown: hidden for Spanish-naming languages,
 * shown otherwise, and shown again when the display country is Argentina. The click handler
 * fetches the pager's fragments from the parent fragment manager by tag and reads the name and
 * both surname fields from their views. It then either moves forward, or builds one toast listing
 * each empty field and steps back a page when the name is missing.
 */
package com.valsarex.kabbalah.onboarding.introducedatos.fragmentos;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.valsarex.kabbalah.R;

import java.util.Locale;

public class FragmentoDatos2 extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;

    RelativeLayout botonYaCasi;
    LinearLayout imagenInfoPrimerApellido;
    EditText editTextPrimerApellido;
    Space espacioEntreApellidos;
    LinearLayout botonSegundoApellido;
    EditText editTextSegundoApellido;

    /**
     * Assigned in onCreateView each time the view is built.
     */
    String language;

    public FragmentoDatos2() {
    }

    /**
     * The argument bundle is read back in onCreate, where the values land in mParam1 and mParam2.
     */
    public static FragmentoDatos2 newInstance(String param1, String param2) {
        FragmentoDatos2 fragment = new FragmentoDatos2();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_fragmento_datos2, container, false);

        botonYaCasi = root.findViewById(R.id.botonYaCasi);
        imagenInfoPrimerApellido = root.findViewById(R.id.imagenInfoPrimerApellido);
        editTextPrimerApellido = root.findViewById(R.id.editTextPrimerApellido);
        espacioEntreApellidos = root.findViewById(R.id.espacioEntreApellidos);
        botonSegundoApellido = root.findViewById(R.id.botonSegundoApellido);
        editTextSegundoApellido = root.findViewById(R.id.editTextSegundoApellido);

        botonYaCasi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cerrarTeclado(getActivity().getCurrentFocus(), getContext());
                ViewPager2 viewPager2 = getActivity().findViewById(R.id.view_pager2);

                int actualItem = viewPager2.getCurrentItem();
                if (actualItem < viewPager2.getAdapter().getItemCount() - 1) {
                    viewPager2.setCurrentItem(actualItem + 1, true);
                }

            }
        });

        // Checks the name from the first page together with both surnames on this page before
        // letting the user continue.
        botonYaCasi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Obtener referencia al FragmentManager
                FragmentManager fragmentManager = getParentFragmentManager();

                // Obtener los fragmentos desde el FragmentManager
                FragmentoDatos1 fragmentoDatos1 = (FragmentoDatos1) fragmentManager.findFragmentByTag("f0");
                // The tags f0, f1 and f2 address the pages at positions 0 to 2. A page that has
                // not been created yet gives null, which leaves its field reference null.
                FragmentoDatos2 fragmentoDatos2 = (FragmentoDatos2) fragmentManager.findFragmentByTag("f1");
                FragmentoDatos3 fragmentoDatos3 = (FragmentoDatos3) fragmentManager.findFragmentByTag("f2");

                // Each reference stays null when its page is missing, and the checks below treat
                // null the same as blank text.
                EditText nombre = null;
                EditText primerApellido = null;
                EditText segundoApellido = null;
                EditText dia = null;

                if (fragmentoDatos1 != null) {
                    nombre = fragmentoDatos1.getView().findViewById(R.id.editTextNombre);
                }

                if (fragmentoDatos2 != null) {
                    primerApellido = fragmentoDatos2.getView().findViewById(R.id.editTextPrimerApellido);
                }

                // The second surname is always checked; Spanish-naming locales hide only its help
                // button.
                if (fragmentoDatos2 != null) {
                    segundoApellido = fragmentoDatos2.getView().findViewById(R.id.editTextSegundoApellido);
                }

                if (fragmentoDatos3 != null) {
                    dia = fragmentoDatos3.getView().findViewById(R.id.editTextDia);
                }

                // Verificar si los EditText tienen texto
                if (nombre == null || nombre.getText().toString().trim().isEmpty() ||
                        primerApellido == null || primerApellido.getText().toString().trim().isEmpty() ||
                        segundoApellido == null || segundoApellido.getText().toString().trim().isEmpty()) {

                    // Al menos uno de los EditText está vacío, mostrar el Toast
                    String mensaje = getResources().getString(R.string.ToastDebesIntroducir); // Obtener la parte base del mensaje

                    // variacionAnterior ends as the index of the last empty field: 1 for the name,
                    // 2 for the first surname, 3 for the second surname. The message builder uses
                    // it to tell the last listed field from one in the middle.
                    int variacionAnterior = 0;

                    if (estaVacio(nombre)) {
                        variacionAnterior = 1;
                    }

                    if (estaVacio(primerApellido)) {
                        variacionAnterior = 2;
                    }

                    if (estaVacio(segundoApellido)) {
                        variacionAnterior = 3;
                    }

                    // primerError becomes true once a field has been added to the message, so
                    // later fields use a continuation form instead of their standalone text.
                    boolean primerError = false;


                    // Verificar qué campos están vacíos y añadir el mensaje correspondiente
                    if (estaVacio(nombre)) {

                        // When the name is empty it is always listed first, using its standalone
                        // text.
                        mensaje = mensaje + getResources().getString(R.string.ToastTuNombre);
                        primerError = true;

                        // Si falta el nombre, volver a la página anterior
                        ViewPager2 viewPager2 = getActivity().findViewById(R.id.view_pager2);
                        // The name is on the previous page, so the pager moves back one step to
                        // show it; at page 0 it stays put.
                        int actualItem = viewPager2.getCurrentItem();

                        if (actualItem > 0) {
                            // Cambia a la anterior página
                            viewPager2.setCurrentItem(actualItem - 1, true);
                        }
                    }

                    // Worked example with all three fields empty: variacionAnterior is 3, so the
                    // first surname, which comes before the last empty field, gets
                    // SegundaVariacion, and the second surname, being last, gets TerceraVariacion.
                    // With only the name and first surname empty the value is 2, so the first
                    // surname takes TerceraVariacion.
                    if (estaVacio(primerApellido)) {
                        if (primerError == false) {
                            mensaje = mensaje + getResources().getString(R.string.ToastTuPrimerApellido);
                        }

                        if (primerError == true && variacionAnterior > 2) {
                            mensaje = mensaje + getResources().getString(R.string.ToastTuPrimerApellidoSegundaVariacion);
                        }

                        if (primerError == true && variacionAnterior == 2) {
                            mensaje = mensaje + getResources().getString(R.string.ToastTuPrimerApellidoTerceraVariacion);
                        }

                        primerError = true;
                    }

                    // When the second surname is the only empty field, it gets just its standalone
                    // text, because primerError is set to true only after the continuation checks.
                    if (estaVacio(segundoApellido)) {
                        if (primerError == false) {
                            mensaje = mensaje + getResources().getString(R.string.ToastTuSegundoApellido);
                        }

                        if (primerError == true && variacionAnterior > 3) {
                            mensaje = mensaje + getResources().getString(R.string.ToastTuSegundoApellidoSegundaVariacion);
                        }

                        if (primerError == true && variacionAnterior == 3) {
                            mensaje = mensaje + getResources().getString(R.string.ToastTuSegundoApellidoTerceraVariacion);
                        }

                        primerError = true;
                    }

                    // Mostrar el mensaje
                    if (primerError == true) {

                        Toast toast;

                        // Obten el idioma del sistema
                        String language = Locale.getDefault().getLanguage();
                        // Portuguese gets one fixed sentence asking for all fields, which replaces
                        // the assembled message.
                        if ("pt".equals(language)) {
                            toast = Toast.makeText(getContext(), "Por favor, preencha todos os campos para poder criar um perfil", Toast.LENGTH_LONG);
                        } else {
                            toast = Toast.makeText(getContext(), mensaje, Toast.LENGTH_LONG);
                        }

                        // Anchored at the top, centred horizontally and 140 pixels down, matching
                        // the toast in FragmentoDatos1.
                        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 140);
                        toast.show();
                    }
                } else {
                    // Todos los campos tienen texto, pasar a la siguiente página
                    ViewPager2 viewPager2 = getActivity().findViewById(R.id.view_pager2);
                    // All three fields are filled, so the pager moves forward unless this is the
                    // last page.
                    int actualItem = viewPager2.getCurrentItem();
                    if (actualItem < viewPager2.getAdapter().getItemCount() - 1) {
                        viewPager2.setCurrentItem(actualItem + 1, true);
                    }
                }
            }
        });

        // Obten el idioma del sistema
        language = Locale.getDefault().getLanguage();
        System.out.println("idioma: " + language);

        // For Spanish-naming language codes only the help button and its spacer are hidden; the
        // second-surname field itself stays visible and is still required.
        if (language.equals("es") || language.equals("ca") || language.equals("an") || language.equals("gl") || language.equals("eu")) {
            espacioEntreApellidos.setVisibility(View.GONE);
            botonSegundoApellido.setVisibility(View.GONE);
        } else {
            espacioEntreApellidos.setVisibility(View.VISIBLE);
            botonSegundoApellido.setVisibility(View.VISIBLE);
        }

        try {
            // Obten el nombre del país actual del usuario
            String country = Locale.getDefault().getDisplayCountry();

            // Runs after the language check, so an es-AR locale whose display country reads
            // "Argentina" gets the help button back.
            switch (country) {

                case "Argentina":
                    espacioEntreApellidos.setVisibility(View.VISIBLE);
                    botonSegundoApellido.setVisibility(View.VISIBLE);

                    break;
            }

        } catch (Exception e) {
        }

        return root;
    }


    /**
     * Same behaviour as FragmentoDatos1.cerrarTeclado: it does nothing without an input method
     * service or a focused view.
     */
    public static void cerrarTeclado(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Null and zero-length text count as empty; no trimming is done here.
     */
    private static boolean estaVacio(EditText editText) {
        return editText == null || editText.getText().toString().isEmpty();
    }

    /**
     * Returns the untrimmed text. The field is bound in onCreateView, so call this only after the
     * view exists.
     */
    public String obtenerValorDeEditTextPrimerApellido() {
        return editTextPrimerApellido.getText().toString();
    }

    public String obtenerValorDeEditTextSegundoApellido() {
        return editTextSegundoApellido.getText().toString();
    }


}
