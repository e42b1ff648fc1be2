/*
 * Builds the welcome onboarding page, whose content sits in a NestedScrollView. Tapping the lower
 * triangle animates the scroll from where it is now toward the view's bottom edge, and both
 * triangles bob up and down for as long as the animators run. newInstance stores two strings in
 * the argument Bundle, and onCreate reads them back into fields.
 */
package com.valsarex.kabbalah.onboarding.fragmentos;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.valsarex.kabbalah.R;

public class FragmentoBienvenido extends Fragment {
    NestedScrollView nestedScrollView;
    View triangulitoAbajo, triangulitoArriba;
    RelativeLayout imagenScroll;


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * The two strings travel in the argument Bundle rather than through a constructor, so they are
     * still there when the system recreates the fragment and calls onCreate again.
     */
    public static FragmentoBienvenido newInstance(String param1, String param2) {
        FragmentoBienvenido fragment = new FragmentoBienvenido();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() returns null when the fragment was built with the plain constructor
        // instead of newInstance; in that case mParam1 and mParam2 stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_fragmento_bienvenido, container, false);

        nestedScrollView = rootView.findViewById(R.id.nestedScrollView);
        imagenScroll = rootView.findViewById(R.id.imagenScroll);

        triangulitoArriba= rootView.findViewById(R.id.triangulitoArriba);

        triangulitoAbajo = rootView.findViewById(R.id.triangulitoAbajo);

        triangulitoAbajo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starting from the current offset means a tap made halfway down carries on from
                // there instead of jumping back to the top first.
                int actualPosition = nestedScrollView.getScrollY();

                // The end value is getBottom(), the view's bottom edge in its parent, not the
                // height of its content; over 800 ms an offset of 0 moves toward that value.
                ValueAnimator animator = ValueAnimator.ofInt(actualPosition, nestedScrollView.getBottom());
                animator.setDuration(800);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int scrollY = (int) animation.getAnimatedValue();
                        // Each frame sets an absolute vertical offset with x fixed at 0, so any
                        // horizontal scroll is reset.
                        nestedScrollView.scrollTo(0, scrollY);
                    }
                });
                animator.start();
            }
        });

        // Crear la animación de arriba.
        ObjectAnimator animatorArriba = ObjectAnimator.ofFloat(triangulitoArriba, "translationY", 0, 32);
        // REVERSE together with INFINITE makes the upper arrow move down 32 px in 740 ms and back
        // up in 740 ms, repeating; the lower arrow below does the same over 17 px.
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

        return rootView;
    }
}
