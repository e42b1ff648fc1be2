/*
 * Hosts the data-entry onboarding. A ViewPager2 fed by IntroduceDatosFragmentAdapter pages through
 * the input fragments, a TabLayoutMediator keeps the tab strip in step with it, and a page
 * callback fades three indicator views so that only the current page's indicator is fully opaque.
 * Clicks routed to onClick do one of four things: open an info dialog about the first or second
 * surname, whose texts depend on the device language and country; dismiss that dialog; close the
 * activity; or move the pager forward one page. The dialog fields hold the last dialog built, and
 * the dismiss buttons act on it.
 */
package com.valsarex.kabbalah.onboarding.introducedatos;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.valsarex.kabbalah.R;
import com.valsarex.kabbalah.onboarding.introducedatos.fragmentos.IntroduceDatosFragmentAdapter;

import java.util.Locale;

public class MainIntroduceDatos extends AppCompatActivity {

    TabLayout tabLayout;
    ViewPager2 pager2;
    IntroduceDatosFragmentAdapter adapter;

    /**
     * Page index read when botonYaCasi is pressed; it is used only inside that click case.
     */
    int paginaActual;

    LinearLayout botonCerrar;

    /**
     * Indicator views by page index: entry 0 belongs to page 0, and so on. The array is filled in
     * onCreate from view1 to view3.
     */
    private View[] indicators;
    View view1, view2, view3;

    /**
     * Rebuilt on every surname info click, so alertDialog always points to the most recent dialog,
     * which the btEntendido buttons dismiss.
     */
    AlertDialog.Builder builder;
    AlertDialog alertDialog;
    View dialogView;
    ViewGroup viewGroup;

    /**
     * ISO language code of the default locale, read again each time the first-surname dialog
     * opens.
     */
    String language;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_introduce_datos);

        tabLayout = findViewById(R.id.tab_layout);
        pager2 = findViewById(R.id.view_pager2);
        botonCerrar = findViewById(R.id.botonCerrar);
        view1 = findViewById(R.id.view1);
        view2 = findViewById(R.id.view2);
        view3 = findViewById(R.id.view3);

        // Inicializa el arreglo de indicadores
        indicators = new View[]{view1, view2, view3};


        // The adapter takes the activity's fragment manager and lifecycle, so the pages live as
        // fragments of this activity. Its item count bounds the next-page check in onClick.
        adapter = new IntroduceDatosFragmentAdapter(getSupportFragmentManager(), getLifecycle());
        pager2.setAdapter(adapter);

        // Configurar TabLayout con ViewPager2 para hacer el seguimiento de los cambios de pestaña
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, pager2, new TabLayoutMediator.TabConfigurationStrategy() {
            // Tabs get no text or icon; the mediator is used only to create one tab per page and
            // keep the selection in sync.
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {

            }
        });
        // attach() has to run after setAdapter, because the mediator reads the pager's adapter
        // when attaching and fails if there is none.
        mediator.attach();


        // Agregar un callback para cambiar los indicadores cuando se cambia de fragmento
        pager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            // Starts at -1 so the first selection has no previous indicator to fade.
            private int previousPosition = -1;

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // Atenuar el indicador previo
                if (previousPosition != -1 && previousPosition < indicators.length && indicators[previousPosition] != null) {
                    // Reached only for a real earlier page that falls inside the three-entry
                    // array; that indicator fades to 30% opacity over 300 ms.
                    indicators[previousPosition].animate().alpha(0.3f).setDuration(300).start();
                }

                // Resaltar el indicador actual
                if (position < indicators.length && indicators[position] != null) {
                    indicators[position].animate().alpha(1.0f).setDuration(300).start();
                }

                // Guardar la posición actual como la anterior
                previousPosition = position;
            }
        });

    }

    /**
     * Dispatches on the clicked view id. The surname cases build and show a fresh dialog, then
     * look up its TextViews after show(), once the dialog has installed its content view.
     */
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.botonPrimerApellido:
                // The activity content view serves only as the inflation parent for layout params.
                // attachToRoot is false, so the dialog view is not added to it.
                viewGroup = findViewById(android.R.id.content);
                dialogView = LayoutInflater.from(MainIntroduceDatos.this).inflate(R.layout.activity_info_primer_apellido, viewGroup, false);
                builder = new AlertDialog.Builder(MainIntroduceDatos.this);
                builder.setView(dialogView);
                alertDialog = builder.create();
                alertDialog.show();

                TextView txtTitulo = alertDialog.findViewById(R.id.txtTitulo);
                TextView txtInfo1 = alertDialog.findViewById(R.id.txtInfo1);
                LinearLayout layoutInfoAdicionalPrimerApellido = alertDialog.findViewById(R.id.layoutInfoAdicionalPrimerApellido);


                // Obten el idioma del sistema
                language = Locale.getDefault().getLanguage();
                System.out.println("idioma: " + language);

                // These language codes get the Spanish-naming wording and lose the extra info
                // block; other languages keep the layout's default texts.
                if (language.equals("es") || language.equals("ca") || language.equals("an") || language.equals("gl") || language.equals("eu")) {
                    txtTitulo.setText(getResources().getString(R.string.EspecialApellidos));
                    txtInfo1.setText(getResources().getString(R.string.EspecialApellidosInfo1));
                    layoutInfoAdicionalPrimerApellido.setVisibility(View.GONE);
                }

                try {
                    // Obten el nombre del país actual del usuario
                    String country = Locale.getDefault().getDisplayCountry();

                    // getDisplayCountry names the country in the default locale's language, so
                    // this literal matches only when that name reads "Argentina". The case runs
                    // after the language check and overrides it; for example, es-AR ends with the
                    // Argentina texts.
                    switch (country) {

                        case "Argentina":
                            txtTitulo.setText("Tu Apellido");

                            txtInfo1.setText("En este campo debes introducir tu apellido, es decir, aquel que heredaste de tu padre.");

                            layoutInfoAdicionalPrimerApellido.setVisibility(View.GONE);

                            break;
                    }


                } catch (Exception e) {
                }

                break;

            // Same dialog pattern as the first surname, using the second-surname layout. There is
            // no language branch here, only the Argentina override of four texts.
            case R.id.botonSegundoApellido:
                viewGroup = findViewById(android.R.id.content);
                dialogView = LayoutInflater.from(MainIntroduceDatos.this).inflate(R.layout.activity_info_segundo_apellido, viewGroup, false);
                builder = new AlertDialog.Builder(MainIntroduceDatos.this);
                builder.setView(dialogView);
                alertDialog = builder.create();
                alertDialog.show();

                TextView txtTitulo2 = alertDialog.findViewById(R.id.txtTitulo);
                TextView txtInfo1_2 = alertDialog.findViewById(R.id.txtInfo1);
                TextView txtInfo2 = alertDialog.findViewById(R.id.txtInfo2);
                TextView txtCasosEspeciales1 = alertDialog.findViewById(R.id.txtCasosEspeciales1);

                try {
                    // Obten el nombre del país actual del usuario
                    String country = Locale.getDefault().getDisplayCountry();

                    switch (country) {

                        case "Argentina":
                            txtTitulo2.setText("Apellido de tu madre");

                            txtInfo1_2.setText("La idea en la que se basa este sistema de interpretación es que, a nivel sutil, todos heredamos la energía procendente tanto de nuestro padre como de nuestra madre, por lo que los apellidos de ambos son igual de importantes.");

                            txtInfo2.setText("Puesto que en el campo \"Tu apellido\", ya introdujiste el apellido que compartes con tu padre, en este campo debes introducir el apellido de tu madre.");

                            txtCasosEspeciales1.setText("En los casos en los que la madre haya adoptado el apellido de su marido, se tomará exclusivamente su apellido de soltera, es decir, el que heredó de su padre.");

                            break;
                    }


                } catch (Exception e) {
                }
                break;

            case R.id.botonCerrarIntroducir:
                MainIntroduceDatos.this.finish();
                break;


            // Both confirmation buttons dismiss the dialog most recently stored in alertDialog.
            case R.id.btEntendido:
            case R.id.btEntendido2:

                alertDialog.dismiss();
                break;

            // Moves forward one page with animation unless the pager is already on the last page;
            // with three pages, index 2 stays put.
            case R.id.botonYaCasi:
                // Obtén la posición actual del ViewPager2
                paginaActual = pager2.getCurrentItem();

                // Verifica si hay una siguiente página para mostrar
                if (paginaActual < adapter.getItemCount() - 1) {
                    // Cambia a la siguiente página
                    pager2.setCurrentItem(paginaActual + 1, true);
                }

                break;

        }
    }

    private void updateIndicators(int currentPosition) {
        // Atenuar todos los indicadores
        for (View indicator : indicators) {
            indicator.setAlpha(0.3f);
        }
        // Resaltar el indicador correspondiente
        indicators[currentPosition].setAlpha(1.0f);
    }
}
