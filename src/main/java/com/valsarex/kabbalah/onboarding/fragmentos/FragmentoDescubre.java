/*
 * Builds the discovery onboarding page, whose content depends on SharedPreferences keys written
 * elsewhere in the onboarding flow. If "perfilSecundarioCreado" exists, the add-relationship
 * button fades its tint and pulses, its label switches to a done message, and the page scrolls
 * itself down. If "Usuario1DatosBasicos" holds a value, a thank-you line with the name parsed from
 * that value replaces a spacer. The bouncing triangles and the tap-to-scroll arrow work as on the
 * welcome page. MainOnBoarding.onClick handles the same botonAnadirRelacion id and launches no
 * data entry once "perfilSecundarioCreado" exists.
 */
package com.valsarex.kabbalah.onboarding.fragmentos;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.valsarex.kabbalah.R;

public class FragmentoDescubre extends Fragment {
    NestedScrollView nestedScrollView;
    View triangulitoAbajo, triangulitoArriba;
    RelativeLayout imagenScroll;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    LinearLayout botonAnadirRelacion;
    TextView textoAnadirRelacion, textoGracias, textoGracias2;
    Space espacioConSin;


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public static FragmentoDescubre newInstance(String param1, String param2) {
        FragmentoDescubre fragment = new FragmentoDescubre();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_fragmento_descubre, container, false);


        nestedScrollView = rootView.findViewById(R.id.nestedScrollView);

        textoGracias= rootView.findViewById(R.id.textoGracias);
        textoGracias2 = rootView.findViewById(R.id.textoGracias2);

        espacioConSin = rootView.findViewById(R.id.espacioConSin);

        botonAnadirRelacion = rootView.findViewById(R.id.botonAnadirRelacion);
        textoAnadirRelacion = rootView.findViewById(R.id.textoAnadirRelacion);
        triangulitoArriba = rootView.findViewById(R.id.triangulitoArriba);

        // The preferences are read only while onCreateView runs, so a value saved while this view
        // is alive shows up only after the view is created again.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        editor = sharedPreferences.edit();



        // Si han añadido el usuario secundario aparecerá una animación que cambia de color y de tamaño el botón de "Añadir relación"

        if(sharedPreferences.contains("perfilSecundarioCreado")) {

            // Paleta de colores

            int colorInicial = Color.parseColor("#F4CCA4");
            int colorFinal = Color.parseColor("#FF6BE7BA");


            // Animación del cambio de color en el botón

            ValueAnimator animacionColorOrigen = ValueAnimator.ofObject(new ArgbEvaluator(), colorInicial, colorFinal);
            // The tint fade is a single 1400 ms pass from the first colour to the second, with no
            // repeat.
            animacionColorOrigen.setDuration(1400);
            // Each frame swaps only the background tint, so the button keeps its background
            // drawable and shape while its colour changes.
            animacionColorOrigen.addUpdateListener(animator -> {
                int colorActual = (int) animator.getAnimatedValue();
                ColorStateList colorStateList = ColorStateList.valueOf(colorActual);
                botonAnadirRelacion.setBackgroundTintList(colorStateList);
            });


            // Animación de cambio de tamaño en el botón

            ObjectAnimator animacionEscalonamientoX = ObjectAnimator.ofFloat(botonAnadirRelacion, "scaleX", 1f, 1.1f, 1f);
            ObjectAnimator animacionEscalonamientoY = ObjectAnimator.ofFloat(botonAnadirRelacion, "scaleY", 1f, 1.1f, 1f);

            // Keyframes 1 → 1.1 → 1 over 500 ms, played once and repeated once, give two pulses in
            // 1000 ms that end at the original size.
            animacionEscalonamientoX.setRepeatCount(1);
            animacionEscalonamientoY.setRepeatCount(1);
            animacionEscalonamientoX.setDuration(500);
            animacionEscalonamientoY.setDuration(500);

            AnimatorSet set = new AnimatorSet();
            // playTogether starts all three animators at once; the set finishes with the longest
            // of them, the 1400 ms colour fade.
            set.playTogether(animacionColorOrigen, animacionEscalonamientoX, animacionEscalonamientoY);
            set.start();

            // Cambio de texto en el botón

            textoAnadirRelacion.setText(getString(R.string.botonRelacionAniadida));
            textoAnadirRelacion.setTextColor(Color.parseColor("#60B0DAAF"));

            // Efecto en el scroll de la página.

            ValueAnimator animator = ValueAnimator.ofInt(0, 1);
            // The int values 0 and 1 are never read; only the animated fraction drives the scroll.
            // For example, at fraction 0.5 with getBottom() at 2000 the offset is 1000.
            // getBottom() is read on every frame, so it picks up the laid-out size even though the
            // animator starts before the view is attached.
            animator.setDuration(1000); // Duración de la animación (en milisegundos)
            animator.addUpdateListener(animation -> {
                float fraction = animation.getAnimatedFraction();
                nestedScrollView.scrollTo(0, (int) (nestedScrollView.getBottom() * fraction));
            });

            animator.start();


        }

        triangulitoAbajo = rootView.findViewById(R.id.triangulitoAbajo);

        triangulitoAbajo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same tap-to-scroll as on the welcome page, but with a 1000 ms duration.
                int actualPosition = nestedScrollView.getScrollY();

                ValueAnimator animator = ValueAnimator.ofInt(actualPosition, nestedScrollView.getBottom());
                animator.setDuration(1000);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int scrollY = (int) animation.getAnimatedValue();
                        nestedScrollView.scrollTo(0, scrollY);
                    }
                });
                animator.start();
            }
        });

        // Crear la animación.
        ObjectAnimator animatorArriba = ObjectAnimator.ofFloat(triangulitoArriba, "translationY", 0, 32);
        // Upper arrow moves 32 px and the lower one 17 px, each leg 740 ms, reversing forever.
        animatorArriba.setDuration(740); // 740ms de duración
        animatorArriba.setRepeatCount(ValueAnimator.INFINITE); // Repetir infinitamente
        animatorArriba.setRepeatMode(ValueAnimator.REVERSE); // Invertir el movimiento

        animatorArriba.start(); // Iniciar la animación

        // Crear la animación.
        ObjectAnimator animatorAbajo = ObjectAnimator.ofFloat(triangulitoAbajo, "translationY", 0, 17);
        animatorAbajo.setDuration(740); // 740ms de duración
        animatorAbajo.setRepeatCount(ValueAnimator.INFINITE); // Repetir infinitamente
        animatorAbajo.setRepeatMode(ValueAnimator.REVERSE); // Invertir el movimiento

        animatorAbajo.start(); // Iniciar la animación

        // Si ya se han introducido los datos, se agradece al usuario por su nombre y se explican los beneficios

        String datosBasicos = sharedPreferences.getString("Usuario1DatosBasicos", "No se ha encontrado");

        // The fallback "No se ha encontrado" marks a missing value, so the greeting appears only
        // when the key holds real text. The lookup is repeated here with the same default.
        if(!sharedPreferences.getString("Usuario1DatosBasicos", "No se ha encontrado").equals("No se ha encontrado")){
            String apartec= "-nombre=";
            // The name is the text after "-nombre=" up to the next " -". For example, "-a=1
            // -nombre=Lu -b=2" yields "Lu". If no " -" follows, indexOf returns -1 and
            // substring(0, -1) throws StringIndexOutOfBoundsException.
            String datos= datosBasicos.substring(datosBasicos.indexOf(apartec)+apartec.length());
            String nombre=datos.substring(0,datos.indexOf(" -"));

            // The spacer is set to GONE, not INVISIBLE, so the space it took is freed for the
            // thank-you text.
            textoGracias.setVisibility(View.VISIBLE);
            textoGracias.setText(getString(R.string.graciasUsuario) + " " + nombre);
            textoGracias2.setText(getString(R.string.explicaBeneficios));
            espacioConSin.setVisibility(View.GONE);

        }

        return rootView;
    }
}
