/*
 * First onboarding page, which collects the given name and, outside Spanish-naming languages, a
 * middle name. onCreateView inflates the layout, shows or hides the middle-name row based on the
 * language code captured when the fragment object is built, and wires the continue button.
 * Pressing that button hides the keyboard. If the trimmed name is non-empty it moves the
 * activity's ViewPager2 to the next page; otherwise it shows a toast asking for the name. The two
 * getters return the raw field texts once the view exists.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.valsarex.kabbalah.R;

import java.util.Locale;

public class FragmentoDatos1 extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;

    TextView textoMiddleName;
    LinearLayout linearMiddleName;
    RelativeLayout botonContinuemos;
    EditText editTextNombre;
    EditText editTextSegundoNombre;

    /**
     * Read once when the object is constructed, so a later locale change is seen only by a new
     * instance.
     */
    String language = Locale.getDefault().getLanguage();


    public FragmentoDatos1() {
    }

    /**
     * Packs the two strings into the argument bundle, which onCreate copies into mParam1 and
     * mParam2. Arguments survive fragment recreation, while constructor parameters do not.
     */
    public static FragmentoDatos1 newInstance(String param1, String param2) {
        FragmentoDatos1 fragment = new FragmentoDatos1();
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
        View root = inflater.inflate(R.layout.fragment_fragmento_datos1, container, false);

        textoMiddleName = root.findViewById(R.id.textoMiddleName);
        linearMiddleName = root.findViewById(R.id.linearMiddleName);
        botonContinuemos = root.findViewById(R.id.botonContinuemos);
        editTextNombre = root.findViewById(R.id.editTextNombre);
        editTextSegundoNombre = root.findViewById(R.id.editTextSegundoNombre);

        // The codes es, ca, an, gl and eu get no middle-name field. Both the label and the row are
        // set in each branch, so the result does not depend on the layout's default visibility.
        if (language.equals("es") || language.equals("ca") || language.equals("an") || language.equals("gl") || language.equals("eu")) {
            textoMiddleName.setVisibility(View.GONE);
            linearMiddleName.setVisibility(View.GONE);
        } else {
            textoMiddleName.setVisibility(View.VISIBLE);
            linearMiddleName.setVisibility(View.VISIBLE);
        }

        botonContinuemos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard first; getCurrentFocus may return null, and cerrarTeclado
                // tolerates that.
                cerrarTeclado(getActivity().getCurrentFocus(),getContext());

                // Verificar si el EditText tiene texto
                String nombre = editTextNombre.getText().toString().trim();

                // Only the given name is required; the middle name may be left empty. Because of
                // the trim, input made only of spaces counts as empty.
                if (!nombre.isEmpty()) {
                    // The pager is found by the host activity's view_pager2 id, so this fragment
                    // depends on being hosted there.
                    ViewPager2 viewPager2 = getActivity().findViewById(R.id.view_pager2);
                    int actualItem = viewPager2.getCurrentItem();
                    // Stays put on the last page; for example, with three pages it goes from page
                    // 0 to page 1.
                    if (actualItem < viewPager2.getAdapter().getItemCount() - 1) {
                        viewPager2.setCurrentItem(actualItem + 1, true);
                    }
                } else {

                    // The toast text is a shared prefix plus the name suffix, the same pieces
                    // FragmentoDatos2 combines.
                    String mensaje = getResources().getString(R.string.ToastDebesIntroducir);
                    mensaje = mensaje + getResources().getString(R.string.ToastTuNombre);

                    Toast toast = Toast.makeText(getContext(), mensaje, Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 140);
                    toast.show();
                }
            }
        });


        return root;
    }

    /**
     * Does nothing when there is no input method service or no focused view, since the window
     * token comes from that view.
     */
    public static void cerrarTeclado(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Returns the untrimmed text. editTextNombre is set only in onCreateView, so call this only
     * after the view has been created.
     */
    public String obtenerValorDeEditTextNombre() {
        return editTextNombre.getText().toString();
    }

    public String obtenerValorDeEditTextSegundoNombre() {
        return editTextSegundoNombre.getText().toString();
    }


}
