package com.valsarex.kabbalah.onboarding;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.valsarex.kabbalah.R;
import com.valsarex.kabbalah.mainymenusprincipales.MainActivity;
import com.valsarex.kabbalah.onboarding.fragmentos.OnBoardingFragmentAdapter;
import com.valsarex.kabbalah.onboarding.introducedatos.MainIntroduceDatos;
import com.valsarex.kabbalah.pago.Premium;

/**
 * Onboarding pager with five page indicators and a back button; every onboarding button is routed
 * through onClick below, so it must stay public and take a single View.
 */
public class MainOnBoarding extends AppCompatActivity {

    OnBoardingFragmentAdapter adapter;
    Intent intent;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    LinearLayout botonAtras, botonCerrar;
    TabLayout tabLayout;
    ViewPager2 pager2;
    int paginaActual;
    View view1, view2, view3, view4, view5;
    private View[] indicators;
    AlertDialog.Builder builder;
    AlertDialog alertDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_on_boarding);


        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        editor = sharedPreferences.edit();





        // Inicialización de los componentes

        tabLayout = findViewById(R.id.tab_layout);
        pager2 = findViewById(R.id.view_pager2);
        botonAtras=findViewById(R.id.botonAtras);
        botonCerrar=findViewById(R.id.botonCerrar);

        view1=findViewById(R.id.view1);
        view2=findViewById(R.id.view2);
        view3=findViewById(R.id.view3);
        view4=findViewById(R.id.view4);
        view5=findViewById(R.id.view5);

        // Array order fixes which dot belongs to which page: index i is lit when page i is
        // selected, so it must match the adapter's page order.
        indicators = new View[] { view1, view2, view3, view4,view5 };




        // Adaptador de fragmentos y vinculación de las pestañas con el ViewPager

        adapter = new OnBoardingFragmentAdapter(getSupportFragmentManager(), getLifecycle());

        pager2.setAdapter(adapter);
         // The tab configurator is left empty, so the tabs carry no label; attach() is still
         // needed so the TabLayout follows the pager.
         new TabLayoutMediator(tabLayout,pager2, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {

            }
        }).attach();

        // Obtener el índice de página desde el Intent

        int initialPage = getIntent().getIntExtra("INITIAL_PAGE", 0); // Si no existe el extra, usa 0 como valor predeterminado
        // No animation, so the pager opens straight on the requested page instead of scrolling
        // through the ones before it.
        pager2.setCurrentItem(initialPage, false);



        // Only page 3 gets its dot lit and the back button shown by hand here; for any other
        // starting page they keep their layout state until onPageSelected runs.
        if(initialPage==3) {
            indicators[0].setAlpha(0.3f);
            indicators[3].setAlpha(1.0f);
            botonAtras.setVisibility(View.VISIBLE);
        }


        pager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // -1 means no page has been selected yet, so the first callback has no previous dot to
            // fade.
            private int previousPosition = -1;

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // Actualizar los indicadores según la página seleccionada
                updateIndicators(position);

                // Animar el indicador anterior (opacidad de 100% a 30%)
                if (previousPosition != -1 && previousPosition < indicators.length && indicators[previousPosition] != null) {
                    // Redundant with updateIndicators for the same dot, but harmless: both animate
                    // to 0.3 over 300 ms, and the later request replaces the earlier one.
                    indicators[previousPosition].animate()
                            .alpha(0.3f)
                            .setDuration(300)
                            .start();
                }

                // Animar el nuevo indicador (opacidad de 30% a 100%)
                if (position < indicators.length && indicators[position] != null) {
                    indicators[position].animate()
                            .alpha(1.0f)
                            .setDuration(300)
                            .start();
                }

                // Configurar la visibilidad del botón "Atrás" según la posición
                if (position == 0) {
                    // Desvanecer el botón si está en la primera posición
                    botonAtras.animate()
                            .alpha(0.0f)
                            .setDuration(300)
                            .withEndAction(new Runnable() {
                                // Hidden only after the fade ends, so the button stays visible
                                // while it fades out instead of vanishing at once.
                                @Override
                                public void run() {
                                    botonAtras.setVisibility(View.INVISIBLE);
                                }
                            })
                            .start();
                } else {
                    // Mostrar el botón si no está en la primera posición
                    botonAtras.setVisibility(View.VISIBLE);
                    // Made visible before the fade-in, otherwise an INVISIBLE button would animate
                    // its alpha without ever being drawn.
                    botonAtras.animate()
                            .alpha(1.0f)
                            .setDuration(300)
                            .start();
                }

                // Must be the last step, so the fade-out above used the page we are leaving.
                previousPosition = position;
            }
        });


    }








    /**
     * One handler for activity buttons and for buttons in the inflated dialog; each case is
     * matched on the clicked view's id.
     */
    public void onClick(View view) {
        int viewId = view.getId();

        switch (viewId) {
            case R.id.botonIntroduceDatos:

                // alertDialog is only created in the botonInteresado branch, so this case relies
                // on that dialog having been shown first.
                alertDialog.dismiss();
                // Acción cuando se hace clic en el botón de "Clona tu genealogía".
                intent = new Intent(MainOnBoarding.this, MainIntroduceDatos.class);
                // Tells MainIntroduceDatos which profile to create; commit() writes synchronously,
                // so the value is stored before that activity starts.
                editor.putString("usuarioaCrear", "usuarioPrincipal");
                editor.commit();
                startActivity(intent);

                break;

            case R.id.botonMasTarde:
                // Acción cuando se hace clic en el botón de "Lo haré más tarde".
                alertDialog.dismiss();

                // Shared step used by several buttons: move forward one page unless already on the
                // last one.
                paginaActual= pager2.getCurrentItem();

                // With 5 pages the last index is 4, so from page 4 nothing happens.
                if(paginaActual<adapter.getItemCount()-1){
                    pager2.setCurrentItem(paginaActual + 1, true);
                }


                break;

            case R.id.botonAPago:
                // Acción cuando se hace clic en el botón de "Ir a mi alma en el Árbol de Vida".

                intent = new Intent(MainOnBoarding.this, Premium.class);
                startActivity(intent);
                // Finished so that pressing back in Premium does not return to onboarding.
                finish();
                break;

            case R.id.botonInteresado:
            // Acción cuando se hace clic en el botón de "Me interesa".

            if(sharedPreferences.contains("perfilPrincipalCreado")){
                paginaActual= pager2.getCurrentItem();

                if(paginaActual<adapter.getItemCount()-1){
                    pager2.setCurrentItem(paginaActual + 1, true);
                }
            } else {

                // Crear el diseño expandido para mostrar como diálogo.

                View rootView = findViewById(android.R.id.content);

                // Inflar como un diálogo personalizado si deseas que se abra como un diálogo
                View dialogLayout = LayoutInflater.from(MainOnBoarding.this)
                        .inflate(R.layout.activity_empieza_a_disenar_tu_arbol, (ViewGroup) rootView, false);

                // Crear el diálogo personalizado usando el layout inflado
                AlertDialog.Builder builder = new AlertDialog.Builder(MainOnBoarding.this, R.style.TransparentDialog);
                // The dialog reuses a layout that contains botonIntroduceDatos and botonMasTarde,
                // whose clicks come back to this method.
                builder.setView(dialogLayout);

                // Kept in the field so those dialog buttons can dismiss it.
                alertDialog = builder.create();
                alertDialog.show();


            }
            break;

            case R.id.botonContinuar:
                // Acción cuando se hace clic en el botón de "Siguiente".

                paginaActual= pager2.getCurrentItem();

                if(paginaActual<adapter.getItemCount()-1){
                    pager2.setCurrentItem(paginaActual + 1, true);
                }

                break;

            case R.id.botonAnadirRelacion:

                // Introducir relaciones de usuario.

                if(sharedPreferences.contains("perfilSecundarioCreado")){
                    // A second secondary profile is never started; the click does nothing.
                    break;
                } else {

                intent = new Intent(MainOnBoarding.this, MainIntroduceDatos.class);

                editor.putString("usuarioaCrear", "usuarioSecundario");
                editor.commit();

                startActivity(intent);

                }

                break;

            // boton_MasTarde (with underscore) and botonMasTarde are separate ids: this one leaves
            // onboarding, the other only closes the dialog.
            case R.id.boton_MasTarde:

                intent = new Intent(MainOnBoarding.this, MainActivity.class);
                startActivity(intent);

                // Aquí finalizas la actividad en sí.
                Toast.makeText(this, "Pendiente de añadir mensaje de bienvenida", Toast.LENGTH_LONG).show();
                finish();
                break;

            case R.id.botonCerrar:
                // Acción cuando se hace clic en el botón de "Cerrar".

                intent = new Intent(MainOnBoarding.this, MainActivity.class);
                startActivity(intent);
                finish();
                break;

            case R.id.botonAtras:
                // Acción cuando se hace clic en el botón de "Atrás".

                paginaActual= pager2.getCurrentItem();

                // Stops at page 0; the button is also hidden there by the page callback.
                if (paginaActual>0){
                    pager2.setCurrentItem(paginaActual - 1 , true);
                }

                break;

            default:
                // Código para manejar cualquier otro botón o acción predeterminada.
                break;
        }
    }

    /**
     * Lights only the selected dot (1.0) and dims the rest (0.3); an out-of-range position dims
     * every dot.
     */
    private void updateIndicators(int selectedPosition) {
        for (int i = 0; i < indicators.length; i++) {
            if (i == selectedPosition) {
                indicators[i].animate().alpha(1.0f).setDuration(300);
            } else {
                indicators[i].animate().alpha(0.3f).setDuration(300);
            }
        }
    }



}
