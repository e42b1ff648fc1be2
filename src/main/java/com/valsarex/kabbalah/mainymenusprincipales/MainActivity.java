/*
 * Main screen of the app: a five-page ViewPager2 kept in step with a TabLayout and a row of five
 * styled navigation buttons, plus one onClick handler that sends each tapped view to another
 * activity, a page change or a rating dialog. The default SharedPreferences hold the shared state:
 * the last tab, course progress, chosen profiles, a launch counter and the "Suscripcion" flag that
 * gates premium screens. onCreate and onResume count uses, may show the rating prompt and query
 * Google Play subscriptions. A delayed check then rewrites "Suscripcion" and restarts the activity
 * when the stored state must change.
 */
package com.valsarex.kabbalah.mainymenusprincipales;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.android.play.core.tasks.Task;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.valsarex.kabbalah.R;
import com.valsarex.kabbalah.mainymenusprincipales.fragmentos.FragmentAdapter;
import com.valsarex.kabbalah.onboarding.MainOnBoarding;
import com.valsarex.kabbalah.otros.Info;
import com.valsarex.kabbalah.otros.Security;
import com.valsarex.kabbalah.pago.Premium;
import com.valsarex.kabbalah.perfiles.ElegirSegundoPerfil;
import com.valsarex.kabbalah.perfiles.Perfiles;
import com.valsarex.kabbalah.secciones.arbol.Arbol;
import com.valsarex.kabbalah.secciones.arbol.Cargas;
import com.valsarex.kabbalah.secciones.arbol.Crisis;
import com.valsarex.kabbalah.secciones.arbol.Doctorados;
import com.valsarex.kabbalah.secciones.arbol.MenuAvanzado;
import com.valsarex.kabbalah.secciones.arbol.Mision;
import com.valsarex.kabbalah.secciones.arbol.Semillas;
import com.valsarex.kabbalah.secciones.arbol.avanzado.FlujosGeneral;
import com.valsarex.kabbalah.secciones.compatibilidad.CompatibilidadCaracter;
import com.valsarex.kabbalah.secciones.compatibilidad.CompatibilidadDestino;
import com.valsarex.kabbalah.secciones.compatibilidad.CompatibilidadTalento;
import com.valsarex.kabbalah.secciones.compatibilidad.CompatibilidadTiferets;
import com.valsarex.kabbalah.secciones.curso.introduccion.MenuCurso_ElArbolDeLaVida;
import com.valsarex.kabbalah.secciones.curso.introduccion.MenuCurso_ElTodoYLaNada;
import com.valsarex.kabbalah.secciones.curso.introduccion.MenuCurso_ElUniversoCreado;
import com.valsarex.kabbalah.secciones.curso.introduccion.MenuCurso_EsenciaYPensamiento;
import com.valsarex.kabbalah.secciones.curso.introduccion.MenuCurso_LaEsencia;
import com.valsarex.kabbalah.secciones.curso.introduccion.MenuCurso_QueEsLaCabala;
import com.valsarex.kabbalah.secciones.curso.menus.MenuCaminos;
import com.valsarex.kabbalah.secciones.curso.menus.MenuEsferas;
import com.valsarex.kabbalah.secciones.curso.menus.MenuIntroduccion;
import com.valsarex.kabbalah.secciones.curso.menus.MenuPractica;
import com.valsarex.kabbalah.secciones.curso.practica.MenuCurso_CabalaPractica;
import com.valsarex.kabbalah.secciones.curso.practica.MenuCurso_ComponentesYLineas;
import com.valsarex.kabbalah.secciones.curso.practica.MenuCurso_FlujosEnergeticos;
import com.valsarex.kabbalah.secciones.curso.sefirot.MenuCurso_Binah;
import com.valsarex.kabbalah.secciones.curso.sefirot.MenuCurso_Gevurah;
import com.valsarex.kabbalah.secciones.curso.sefirot.MenuCurso_Hod;
import com.valsarex.kabbalah.secciones.curso.sefirot.MenuCurso_Jesed;
import com.valsarex.kabbalah.secciones.curso.sefirot.MenuCurso_Jokmah;
import com.valsarex.kabbalah.secciones.curso.sefirot.MenuCurso_Keter;
import com.valsarex.kabbalah.secciones.curso.sefirot.MenuCurso_Maljut;
import com.valsarex.kabbalah.secciones.curso.sefirot.MenuCurso_Netzaj;
import com.valsarex.kabbalah.secciones.curso.sefirot.MenuCurso_Tiferet;
import com.valsarex.kabbalah.secciones.curso.sefirot.MenuCurso_Yesod;
import com.valsarex.kabbalah.secciones.curso.senderos.MenuCurso_ElCarro;
import com.valsarex.kabbalah.secciones.curso.senderos.MenuCurso_ElColgado;
import com.valsarex.kabbalah.secciones.curso.senderos.MenuCurso_ElDiablo;
import com.valsarex.kabbalah.secciones.curso.senderos.MenuCurso_ElEmperador;
import com.valsarex.kabbalah.secciones.curso.senderos.MenuCurso_ElErmitano;
import com.valsarex.kabbalah.secciones.curso.senderos.MenuCurso_ElJuicioFinal;
import com.valsarex.kabbalah.secciones.curso.senderos.MenuCurso_ElLoco;
import com.valsarex.kabbalah.secciones.curso.senderos.MenuCurso_ElMago;
import com.valsarex.kabbalah.secciones.curso.senderos.MenuCurso_ElMundo;
import com.valsarex.kabbalah.secciones.curso.senderos.MenuCurso_ElSol;
import com.valsarex.kabbalah.secciones.curso.senderos.MenuCurso_ElSumoSacerdote;
import com.valsarex.kabbalah.secciones.curso.senderos.MenuCurso_LaEmperatriz;
import com.valsarex.kabbalah.secciones.curso.senderos.MenuCurso_LaEstrella;
import com.valsarex.kabbalah.secciones.curso.senderos.MenuCurso_LaFuerza;
import com.valsarex.kabbalah.secciones.curso.senderos.MenuCurso_LaJusticia;
import com.valsarex.kabbalah.secciones.curso.senderos.MenuCurso_LaLuna;
import com.valsarex.kabbalah.secciones.curso.senderos.MenuCurso_LaRuedaDeLaFortuna;
import com.valsarex.kabbalah.secciones.curso.senderos.MenuCurso_LaSacerdotisa;
import com.valsarex.kabbalah.secciones.curso.senderos.MenuCurso_LaTemplanza;
import com.valsarex.kabbalah.secciones.curso.senderos.MenuCurso_LaTorre;
import com.valsarex.kabbalah.secciones.curso.senderos.MenuCurso_LosEnamorados;
import com.valsarex.kabbalah.secciones.curso.senderos.MenuCurso_SinNombre;
import com.valsarex.kabbalah.secciones.oraculo.OraculoSi;
import com.valsarex.kabbalah.secciones.oraculo.OraculoSiNo;
import com.valsarex.kabbalah.secciones.oraculo.OraculoSiNoPorque;
import com.valsarex.kabbalah.secciones.oraculo.OraculoSiNoPorqueParaque;

import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;

/**
 * Keeps view references, preference handles and billing state in fields so that onCreate, the tab
 * and page listeners, onClick, onBackPressed, onResume and the billing callbacks all work on the
 * same buttons, editor, pager and dialog. Every field that onCreate assigns must be set before any
 * of those other entry points runs, because none of them looks views up again or checks them for
 * null.
 */
public class MainActivity extends AppCompatActivity {

    //Google play billing
    private BillingClient billingClient;
    public static final String ITEM_SKU_SUBSCRIBE = "4.99subscription";
    public static final String SUBSCRIBE_KEY = "subscribe";
    public static final String PREF_FILE = "MyPref";
    Security Security;

    //SharedPreferences y Editor////////////////////////////////////////////////////////////
    SharedPreferences sharedPreferences;
    /**
     * One editor, taken in onCreate, is shared by almost every handler, and each change is
     * followed by commit(), which writes synchronously. A put left uncommitted in one place would
     * therefore be written by the next commit made anywhere else. Values written just before
     * startActivity or finish are already stored when that call happens.
     */
    SharedPreferences.Editor editor;
    //Intent
    Intent intent;
    /**
     * The five navigation buttons, botonDiario through botonCurso, mirror pager positions 0 to 4
     * in that order. Every place that changes the page restyles all five, so that one button gets
     * dark text and a light background while the other four get light text.
     */
    Button botonDiario, botonOraculo, botonArbol, botonCompatibilidad, botonCurso,
            botonMenuCurso, inicioTexto, perfilesTexto,
            btCalcular;
    ImageView imagenArbol, imagenSobrecargas, imagenDones, imagenCrisis, imagenCargas,
            imagenPilares, imagenEvolucion, imagenAngelMente, imagenEquilibrioCargas, imagenAngelCuerpo, imagenEquilibrioSenderos,
            imagenDoctorados, imagenAngelicos, imagenElementos;
    ImageButton inicio, perfiles;
    /**
     * Reused weight holder. Each assignment creates a new LayoutParams with width 0 and a weight,
     * so the LinearLayout splits the row by weight. The five weights applied together always add
     * up to 1.0: either 5 × 0.2, or 0.175 + 0.2 + 0.175 + 0.3 + 0.15 while the compatibility page
     * is selected.
     */
    LinearLayout.LayoutParams param;

    //Tabs
    TabLayout tabLayout;
    /**
     * Pager positions: 0 Diario, 1 Oraculo, 2 Arbol, 3 Compatibilidad, 4 Curso. The same indexes
     * are used by the button row, by the five tabs added in onCreate and by the 1-based strings
     * "1" to "5" stored under fragmentoHaciaPerfiles.
     */
    ViewPager2 pager2;
    FragmentAdapter adapter;



    //usuarioElegido
    String usuarioElegido;
    //usuarioElegido2
    String usuarioElegido2;
    //ProgresoCurso
    String progresoCurso;

    //contadorTotalEventosLog
    int contadorSuscripcion = 0;

    //Facebook events
    AppEventsLogger logger;

    //Reviews
    private ReviewManager reviewManager;
    /**
     * In-memory copy of the launch counter stored as a string under contadorUsoNuevo. Both
     * onCreate and onResume increment it, and the rating prompt appears when the new value is a
     * multiple of 30.
     */
    int contadorUso = 0;
    View dialogView;
    ViewGroup viewGroup;
    AlertDialog.Builder builder;
    /**
     * alertDialog always holds the rating dialog that was built last, because each new dialog is
     * assigned here before it is shown. The dialog buttons handled in onClick dismiss whatever
     * this field holds, so a follow-up dialog has to be assigned before its own buttons can close
     * it.
     */
    AlertDialog alertDialog;
    EditText editTextComentario;
    /**
     * The activity itself, kept in a final field so that lambdas and anonymous listeners can build
     * intents and create the review manager without qualifying this.
     */
    final Context contexto = this;

    //Debug
    Intent intentBotonCurso;

    //Fechas
    Date fechaActual = Calendar.getInstance().getTime();
    /**
     * Expiry of the promotion, parsed from CaducidadPromocion to midnight of that day in the
     * default time zone. It is compared with fechaActual, which is captured once when this
     * instance is constructed. A long-lived instance therefore keeps comparing against its own
     * creation time until a restart creates a new instance.
     */
    Date fechaCaducidad;
    /**
     * Locale.US makes the yyyy-MM-dd pattern parse ASCII digits the same way under every device
     * locale. SimpleDateFormat is not thread-safe; here it is only used inside the delayed checks
     * posted to the main looper.
     */
    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    //Comprobacion es premium
    String comprobacionEsPremium = " ";




    /**
     * Builds the screen in a fixed order: use counter and rating prompt, view lookup, billing
     * client and first purchase query, pager adapter and tabs, restoring the page saved in
     * fragmentoHaciaPerfiles, and last the tab and page listeners. The saved page is restored
     * before the listeners are registered, so restoring it neither writes preferences back nor
     * selects a tab.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //Facebook events
        logger = AppEventsLogger.newLogger(this);

        //Reviews
        reviewManager = ReviewManagerFactory.create(contexto);

        //Edades
        MobileAds.setRequestConfiguration(MobileAds.getRequestConfiguration().toBuilder().setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE).setMaxAdContentRating(
                RequestConfiguration.MAX_AD_CONTENT_RATING_G).build());

        //Debug cerrar
        intentBotonCurso = new Intent(this, MenuCurso_QueEsLaCabala.class);

        //Instanciar depuradores
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(contexto);
        // Edits made through this editor are buffered until commit(). The same instance stays in
        // the field and is reused by later handlers, apart from the first-profile case in onClick,
        // which swaps in a fresh editor.
        editor = sharedPreferences.edit();
        //Contador de usos
        contadorUso = (Integer.valueOf(sharedPreferences.getString("contadorUsoNuevo", "0")));
        // The value just read is a decimal string. Integer.valueOf throws NumberFormatException if
        // it ever holds anything else. The default "0" makes a first launch count as 1.
        contadorUso = contadorUso + 1;
        // Written back as a string because it is read with getString; reading the same key with
        // getInt would throw ClassCastException.
        editor.putString("contadorUsoNuevo", String.valueOf(contadorUso));
        System.out.println("Uso: " + contadorUso);
        // Committed before the prompt check below, so the incremented count is kept even if the
        // activity goes away while the dialog is open.
        editor.commit();

        //Reviews
        if (!(sharedPreferences.getString("decisionValoracion", "Error").equals("Si")) && contadorUso % 30 == 0) {

            // The prompt is shown only while decisionValoracion is not "Si" and the count is a
            // multiple of 30. onResume also increments right after onCreate, so one fresh launch
            // adds 2. Example: from a stored 28, onCreate makes 29 (no prompt) and onResume makes
            // 30 (prompt). From a stored 29, onCreate makes 30 (prompt) and onResume makes 31.
            viewGroup = (ViewGroup) findViewById(android.R.id.content);
            // The content frame is passed as the parent only so that the inflated root gets
            // matching layout params. attachToRoot is false, so the view is not added to the
            // activity and the dialog can take it through setView.
            dialogView = LayoutInflater.from(this).inflate(R.layout.activity_te_gusta, viewGroup, false);
            //Carga el layout propio
            builder = new AlertDialog.Builder(this);
            builder.setView(dialogView);
            alertDialog = builder.create();
            // The dialog opens in its own window, so it does not depend on the views looked up
            // below. Its buttons are handled by the rating cases at the end of onClick.
            alertDialog.show();
        }


        //Indicador inicial
        param = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.2f);
        //Navegación
        //Botones barra de navegación
        botonDiario = findViewById(R.id.botonDiario);
        botonOraculo = findViewById(R.id.botonOraculo);
        botonArbol = findViewById(R.id.botonArbol);
        botonCompatibilidad = findViewById(R.id.botonCompatibilidad);
        botonCurso = findViewById(R.id.botonCurso);
        //Arbol
        imagenArbol = findViewById(R.id.imagenArbol);
        imagenSobrecargas = findViewById(R.id.imagenSobrecargas);
        imagenDones = findViewById(R.id.imagenDones);
        imagenCrisis = findViewById(R.id.imagenCrisis);
        imagenCargas = findViewById(R.id.imagenCargas);
        imagenPilares = findViewById(R.id.imagenPilares);
        imagenElementos = findViewById(R.id.imagenElementos);
        imagenEvolucion = findViewById(R.id.imagenEvolucion);
        imagenAngelMente = findViewById(R.id.imagenAngelMente);
        btCalcular = findViewById(R.id.btCalcular);
        //Cabecera
        inicio = findViewById(R.id.inicio);
        perfiles = findViewById(R.id.perfiles);
        inicio = findViewById(R.id.informacion);
        inicioTexto = findViewById(R.id.inicioTexto);
        perfilesTexto = findViewById(R.id.perfilesTexto);
        inicioTexto = findViewById(R.id.premiumTexto);
        //Tabs
        tabLayout = findViewById(R.id.tab_layout);
        pager2 = findViewById(R.id.view_pager2);

        //Inicializar google play billing en la main activity para editar el estado premium o no desde las preferencias
        billingClient = BillingClient.newBuilder(MainActivity.this)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build();
        //Query purchases para editar las suscripcion o no desde la MainActivity
        query_purchase();

        // query_purchase has already started the billing connection. Its answer arrives
        // asynchronously and is applied one second later, possibly after the pages below are on
        // screen.
        FragmentManager fm = getSupportFragmentManager();
        // The adapter receives this activity's fragment manager and lifecycle. Positions 0 to 4
        // are used below and throughout the class, so it must supply at least five pages.
        adapter = new FragmentAdapter(fm, getLifecycle());
        pager2.setAdapter(adapter);

        //Establecer la pubilla página al cargar
        pager2.setCurrentItem(2, false);
        // The tabs get fixed text labels, and no mediator links them to the pager. Instead the two
        // listeners registered below keep tab selection and page position in step by hand.
        tabLayout.addTab(tabLayout.newTab().setText("First"));
        tabLayout.addTab(tabLayout.newTab().setText("Second"));
        tabLayout.addTab(tabLayout.newTab().setText("Third"));
        tabLayout.addTab(tabLayout.newTab().setText("Fourth"));
        tabLayout.addTab(tabLayout.newTab().setText("Fifth"));


        //Desde perfiles
        if (sharedPreferences.getString("fragmentoHaciaPerfiles", null) != null) {
            // fragmentoHaciaPerfiles holds the 1-based page number written by the tab listener or
            // by the profile entries in onClick. "1" to "5" map to pager positions 0 to 4. Any
            // other value leaves the pager on position 2, set just above.
            if (sharedPreferences.getString("fragmentoHaciaPerfiles", null).equals("1")) {
                //Tabs
                pager2.setCurrentItem(0, false);
                //Indicador inicial
                param = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.2f);
                // Restoring position 0: all buttons get equal 0.2 weights and the short
                // R.string.Compat label. Diario alone gets dark text and its selected drawable.
                // The others get light text; Curso sits on #0004253D, whose 00 alpha makes it
                // fully transparent.
                botonDiario.setLayoutParams(param);
                botonOraculo.setLayoutParams(param);
                botonArbol.setLayoutParams(param);
                botonCompatibilidad.setLayoutParams(param);
                botonCurso.setLayoutParams(param);
                botonCompatibilidad.setText(getResources().getString(R.string.Compat));
                botonDiario.setTextColor(Color.parseColor("#04253d"));
                botonDiario.setBackgroundResource(R.drawable.background_navegacion_diario);
                botonOraculo.setTextColor(Color.parseColor("#f4cca4"));
                botonOraculo.setBackgroundResource(R.drawable.background_navegacion2);
                botonArbol.setTextColor(Color.parseColor("#f4cca4"));
                botonArbol.setBackgroundResource(R.drawable.background_navegacion2);
                botonCompatibilidad.setTextColor(Color.parseColor("#f4cca4"));
                botonCompatibilidad.setBackgroundResource(R.drawable.background_navegacion2);
                botonCurso.setTextColor(Color.parseColor("#f4cca4"));
                botonCurso.setBackgroundColor(Color.parseColor("#0004253D"));

            } else if (sharedPreferences.getString("fragmentoHaciaPerfiles", null).equals("2")) {
                //Tabs
                pager2.setCurrentItem(1, false);
                //Indicador inicial
                param = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.2f);
                // Restoring position 1: equal widths again. Oraculo is marked selected with a
                // plain light background colour instead of a drawable, and Diario goes back to a
                // transparent background.
                botonDiario.setLayoutParams(param);
                botonOraculo.setLayoutParams(param);
                botonArbol.setLayoutParams(param);
                botonCompatibilidad.setLayoutParams(param);
                botonCurso.setLayoutParams(param);
                botonCompatibilidad.setText(getResources().getString(R.string.Compat));
                botonDiario.setTextColor(Color.parseColor("#f4cca4"));
                botonDiario.setBackgroundColor(Color.parseColor("#0004253D"));
                botonOraculo.setTextColor(Color.parseColor("#04253d"));
                botonOraculo.setBackgroundColor(Color.parseColor("#f4cca4"));
                botonArbol.setTextColor(Color.parseColor("#f4cca4"));
                botonArbol.setBackgroundResource(R.drawable.background_navegacion2);
                botonCompatibilidad.setTextColor(Color.parseColor("#f4cca4"));
                botonCompatibilidad.setBackgroundResource(R.drawable.background_navegacion2);
                botonCurso.setTextColor(Color.parseColor("#f4cca4"));
                botonCurso.setBackgroundColor(Color.parseColor("#0004253D"));

            } else if (sharedPreferences.getString("fragmentoHaciaPerfiles", null).equals("3")) {
                //Tabs
                pager2.setCurrentItem(2, false);
                //Indicador inicial
                param = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.2f);
                // Restoring position 2, the page onCreate opens on by default: Arbol gets the
                // light background and dark text, and every other button shows light text.
                botonDiario.setLayoutParams(param);
                botonOraculo.setLayoutParams(param);
                botonArbol.setLayoutParams(param);
                botonCompatibilidad.setLayoutParams(param);
                botonCurso.setLayoutParams(param);
                botonCompatibilidad.setText(getResources().getString(R.string.Compat));
                botonDiario.setTextColor(Color.parseColor("#f4cca4"));
                botonDiario.setBackgroundColor(Color.parseColor("#0004253D"));
                botonOraculo.setTextColor(Color.parseColor("#f4cca4"));
                botonOraculo.setBackgroundResource(R.drawable.background_navegacion2);
                botonArbol.setTextColor(Color.parseColor("#04253d"));
                botonArbol.setBackgroundColor(Color.parseColor("#f4cca4"));
                botonCompatibilidad.setTextColor(Color.parseColor("#f4cca4"));
                botonCompatibilidad.setBackgroundResource(R.drawable.background_navegacion2);
                botonCurso.setTextColor(Color.parseColor("#f4cca4"));
                botonCurso.setBackgroundColor(Color.parseColor("#0004253D"));

            } else if (sharedPreferences.getString("fragmentoHaciaPerfiles", null).equals("4")) {
                //Tabs
                pager2.setCurrentItem(3, false);
                //Indicador inicial
                param = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.175f);
                // Restoring position 3 uses uneven weights: Diario and Arbol 0.175, Oraculo 0.2,
                // Compatibilidad 0.3 and Curso 0.15, summing to 1.0. This gives the long
                // R.string.Compatibilidad label the widest slot. param is reassigned between
                // calls, and each view keeps the LayoutParams object it was handed.
                botonDiario.setLayoutParams(param);
                botonArbol.setLayoutParams(param);
                param = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.2f);
                botonOraculo.setLayoutParams(param);
                param = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.3f);
                botonCompatibilidad.setLayoutParams(param);
                param = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.15f);
                botonCurso.setLayoutParams(param);
                botonCompatibilidad.setText(getResources().getString(R.string.Compatibilidad));
                botonCompatibilidad.setText(getResources().getString(R.string.Compatibilidad));
                botonDiario.setTextColor(Color.parseColor("#f4cca4"));
                botonDiario.setBackgroundColor(Color.parseColor("#0004253D"));
                botonOraculo.setTextColor(Color.parseColor("#f4cca4"));
                botonOraculo.setBackgroundResource(R.drawable.background_navegacion2);
                botonArbol.setTextColor(Color.parseColor("#f4cca4"));
                botonArbol.setBackgroundResource(R.drawable.background_navegacion2);
                botonCompatibilidad.setTextColor(Color.parseColor("#04253d"));
                botonCompatibilidad.setBackgroundColor(Color.parseColor("#f4cca4"));
                botonCurso.setTextColor(Color.parseColor("#f4cca4"));
                botonCurso.setBackgroundColor(Color.parseColor("#0004253D"));

            } else if (sharedPreferences.getString("fragmentoHaciaPerfiles", null).equals("5")) {
                //Tabs
                pager2.setCurrentItem(4, false);
                //Indicador inicial
                param = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.2f);
                // Restoring position 4: equal widths, with Curso marked by its own selected
                // drawable, background_navegacion_curso.
                botonDiario.setLayoutParams(param);
                botonOraculo.setLayoutParams(param);
                botonArbol.setLayoutParams(param);
                botonCompatibilidad.setLayoutParams(param);
                botonCurso.setLayoutParams(param);
                botonCompatibilidad.setText(getResources().getString(R.string.Compat));
                botonDiario.setTextColor(Color.parseColor("#f4cca4"));
                botonDiario.setBackgroundColor(Color.parseColor("#0004253D"));
                botonOraculo.setTextColor(Color.parseColor("#f4cca4"));
                botonOraculo.setBackgroundResource(R.drawable.background_navegacion2);
                botonArbol.setTextColor(Color.parseColor("#f4cca4"));
                botonArbol.setBackgroundResource(R.drawable.background_navegacion2);
                botonCompatibilidad.setTextColor(Color.parseColor("#f4cca4"));
                botonCompatibilidad.setBackgroundResource(R.drawable.background_navegacion2);
                botonCurso.setTextColor(Color.parseColor("#04253d"));
                botonCurso.setBackgroundResource(R.drawable.background_navegacion_curso);

            }

        }
        //Borrar Perfiles Actividad
        editor.putString("fragmentoHaciaPerfiles", null);
        // Putting a null string removes the key, so after this commit the saved page has been used
        // up. A later onCreate starts on position 2 unless a tab has been selected in between, and
        // until then onBackPressed reads its default "8".
        editor.commit();


        //Iterar sobre cada tab
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            //Cuando hago click
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //Iterar sobre la posición del viewpager2 y actualizarla
                pager2.setCurrentItem(tab.getPosition());

                // Tab positions are the same 0 to 4 as the pager pages. Each case stores the
                // section name and the 1-based page number and commits. It then resets widths, the
                // compatibility label and the colours. Swipes and navigation-button taps also end
                // up here through the page callback below, so this is where the stored page is
                // kept current for onBackPressed and for the next onCreate.
                switch (tab.getPosition()) {
                    // Diario is stored as "1", one more than its tab position, as are all the
                    // pages below.
                    case 0:
                        editor.putString("activityHaciaPerfiles", "MenuDiario");
                        editor.putString("fragmentoHaciaPerfiles", "1");
                        editor.commit();
                        //Indicador inicial
                        param = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.2f);
                        botonDiario.setLayoutParams(param);
                        botonOraculo.setLayoutParams(param);
                        botonArbol.setLayoutParams(param);
                        botonCompatibilidad.setLayoutParams(param);
                        botonCurso.setLayoutParams(param);
                        botonCompatibilidad.setText(getResources().getString(R.string.Compat));
                        botonDiario.setTextColor(Color.parseColor("#04253d"));
                        botonDiario.setBackgroundResource(R.drawable.background_navegacion_diario);
                        botonOraculo.setTextColor(Color.parseColor("#f4cca4"));
                        botonOraculo.setBackgroundResource(R.drawable.background_navegacion2);
                        botonArbol.setTextColor(Color.parseColor("#f4cca4"));
                        botonArbol.setBackgroundResource(R.drawable.background_navegacion2);
                        botonCompatibilidad.setTextColor(Color.parseColor("#f4cca4"));
                        botonCompatibilidad.setBackgroundResource(R.drawable.background_navegacion2);
                        botonCurso.setTextColor(Color.parseColor("#f4cca4"));
                        botonCurso.setBackgroundColor(Color.parseColor("#0004253D"));
                        break;

                    case 1:
                        editor.putString("activityHaciaPerfiles", "MenuOraculo");
                        editor.putString("fragmentoHaciaPerfiles", "2");
                        editor.commit();
                        //Indicador inicial
                        param = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.2f);
                        botonDiario.setLayoutParams(param);
                        botonOraculo.setLayoutParams(param);
                        botonArbol.setLayoutParams(param);
                        botonCompatibilidad.setLayoutParams(param);
                        botonCurso.setLayoutParams(param);
                        botonCompatibilidad.setText(getResources().getString(R.string.Compat));
                        botonDiario.setTextColor(Color.parseColor("#f4cca4"));
                        botonDiario.setBackgroundColor(Color.parseColor("#0004253D"));
                        botonOraculo.setTextColor(Color.parseColor("#04253d"));
                        botonOraculo.setBackgroundColor(Color.parseColor("#f4cca4"));
                        botonArbol.setTextColor(Color.parseColor("#f4cca4"));
                        botonArbol.setBackgroundResource(R.drawable.background_navegacion2);
                        botonCompatibilidad.setTextColor(Color.parseColor("#f4cca4"));
                        botonCompatibilidad.setBackgroundResource(R.drawable.background_navegacion2);
                        botonCurso.setTextColor(Color.parseColor("#f4cca4"));
                        botonCurso.setBackgroundColor(Color.parseColor("#0004253D"));
                        break;

                    case 2:
                        editor.putString("activityHaciaPerfiles", "MenuArbol");
                        editor.putString("fragmentoHaciaPerfiles", "3");
                        editor.commit();
                        //Indicador inicial
                        param = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.2f);
                        botonDiario.setLayoutParams(param);
                        botonOraculo.setLayoutParams(param);
                        botonArbol.setLayoutParams(param);
                        botonCompatibilidad.setLayoutParams(param);
                        botonCurso.setLayoutParams(param);
                        botonCompatibilidad.setText(getResources().getString(R.string.Compat));
                        botonDiario.setTextColor(Color.parseColor("#f4cca4"));
                        botonDiario.setBackgroundColor(Color.parseColor("#0004253D"));
                        botonOraculo.setTextColor(Color.parseColor("#f4cca4"));
                        botonOraculo.setBackgroundResource(R.drawable.background_navegacion2);
                        botonArbol.setTextColor(Color.parseColor("#04253d"));
                        botonArbol.setBackgroundColor(Color.parseColor("#f4cca4"));
                        botonCompatibilidad.setTextColor(Color.parseColor("#f4cca4"));
                        botonCompatibilidad.setBackgroundResource(R.drawable.background_navegacion2);
                        botonCurso.setTextColor(Color.parseColor("#f4cca4"));
                        botonCurso.setBackgroundColor(Color.parseColor("#0004253D"));
                        break;

                    // Compatibilidad is the only tab that changes widths and switches to the long
                    // label. Selecting any other tab afterwards restores the 0.2 widths and the
                    // short R.string.Compat text.
                    case 3:
                        editor.putString("activityHaciaPerfiles", "MenuCompatibilidad");
                        editor.putString("fragmentoHaciaPerfiles", "4");
                        editor.commit();
                        //Indicador inicial
                        param = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.175f);
                        botonDiario.setLayoutParams(param);
                        botonArbol.setLayoutParams(param);
                        param = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.2f);
                        botonOraculo.setLayoutParams(param);
                        param = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.3f);
                        botonCompatibilidad.setLayoutParams(param);
                        param = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.15f);
                        botonCurso.setLayoutParams(param);
                        botonCompatibilidad.setText(getResources().getString(R.string.Compatibilidad));
                        botonDiario.setTextColor(Color.parseColor("#f4cca4"));
                        botonDiario.setBackgroundColor(Color.parseColor("#0004253D"));
                        botonOraculo.setTextColor(Color.parseColor("#f4cca4"));
                        botonOraculo.setBackgroundResource(R.drawable.background_navegacion2);
                        botonArbol.setTextColor(Color.parseColor("#f4cca4"));
                        botonArbol.setBackgroundResource(R.drawable.background_navegacion2);
                        botonCompatibilidad.setTextColor(Color.parseColor("#04253d"));
                        botonCompatibilidad.setBackgroundColor(Color.parseColor("#f4cca4"));
                        botonCurso.setTextColor(Color.parseColor("#f4cca4"));
                        botonCurso.setBackgroundColor(Color.parseColor("#0004253D"));
                        break;

                    // Curso is the only tab besides Diario whose selected look comes from a
                    // drawable rather than a plain colour.
                    case 4:
                        editor.putString("activityHaciaPerfiles", "MenuCurso");
                        editor.putString("fragmentoHaciaPerfiles", "5");
                        editor.commit();
                        //Indicador inicial
                        param = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.2f);
                        botonDiario.setLayoutParams(param);
                        botonOraculo.setLayoutParams(param);
                        botonArbol.setLayoutParams(param);
                        botonCompatibilidad.setLayoutParams(param);
                        botonCurso.setLayoutParams(param);
                        botonCompatibilidad.setText(getResources().getString(R.string.Compat));
                        botonDiario.setTextColor(Color.parseColor("#f4cca4"));
                        botonDiario.setBackgroundColor(Color.parseColor("#0004253D"));
                        botonOraculo.setTextColor(Color.parseColor("#f4cca4"));
                        botonOraculo.setBackgroundResource(R.drawable.background_navegacion2);
                        botonArbol.setTextColor(Color.parseColor("#f4cca4"));
                        botonArbol.setBackgroundResource(R.drawable.background_navegacion2);
                        botonCompatibilidad.setTextColor(Color.parseColor("#f4cca4"));
                        botonCompatibilidad.setBackgroundResource(R.drawable.background_navegacion2);
                        botonCurso.setTextColor(Color.parseColor("#04253d"));
                        botonCurso.setBackgroundResource(R.drawable.background_navegacion_curso);
                        break;

                }
            }

            //Cuando se deseleccione el tab
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            //cuando selecciona mas veces un tab

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        //Cuando deslizo entre cada pestaña fragment
        pager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // Fires on swipes and on setCurrentItem calls that change the page. Selecting the
            // matching tab runs onTabSelected, which calls setCurrentItem with the same position.
            // The pager is already there, so no further page event follows and the round trip
            // ends. If the tab is already selected, only the empty onTabReselected is reached.
            @Override
            public void onPageSelected(int position) {
                //el tab seleccionado es la posición del viewPager2 (funcionaría solo con deslizar)
                tabLayout.selectTab(tabLayout.getTabAt(position));
            }
        });
    }


    /**
     * One click handler dispatches on view id for the header, the navigation row, the section
     * buttons, the course map tiles and the rating dialogs. It reads preferences on every tap
     * instead of caching them, so values changed elsewhere since the last resume are taken into
     * account. Premium entries require "Suscripcion" to equal "Activada". Compatibility entries
     * also require two chosen profiles.
     */
    public void onClick(View view) {
        //Pasar de un activity a otro
        switch (view.getId()) {
            //BotonEmpezar Curso
            case R.id.botonEmpezarCurso:
            case R.id.imageViewHaciaCurso:
                // Course progress is stored as "section-lesson". Section 1 has lessons 1 to 6,
                // section 2 has 1 to 10, section 3 has 1 to 22 and section 4 has 1 to 3. A missing
                // key reads as "No se ha encontrado" and opens the first lesson, as do
                // "CursoCompletado" and any code not listed. Example: "2-6" opens
                // MenuCurso_Tiferet.
                progresoCurso = sharedPreferences.getString("ProgresoCurso", "No se ha encontrado");
                //Abrir la lección según el progreso guardado
                switch (progresoCurso) {
                    case "No se ha encontrado":
                        intent = new Intent(this, MenuCurso_QueEsLaCabala.class);
                        startActivity(intent);
                        break;

                        //Introduccion
                    case "1-1":
                        intent = new Intent(this, MenuCurso_QueEsLaCabala.class);
                        startActivity(intent);
                        break;
                    case "1-2":
                        intent = new Intent(this, MenuCurso_ElTodoYLaNada.class);
                        startActivity(intent);
                        break;
                    case "1-3":
                        intent = new Intent(this, MenuCurso_LaEsencia.class);
                        startActivity(intent);
                        break;
                    case "1-4":
                        intent = new Intent(this, MenuCurso_ElUniversoCreado.class);
                        startActivity(intent);
                        break;
                    case "1-5":
                        intent = new Intent(this, MenuCurso_EsenciaYPensamiento.class);
                        startActivity(intent);
                        break;
                    case "1-6":
                        intent = new Intent(this, MenuCurso_ElArbolDeLaVida.class);
                        startActivity(intent);
                        break;

                        //Las 10 sefirot
                    case "2-1":
                        // Section 2 codes run 2-1 to 2-10 in the same order as the sphere tiles
                        // further down, layoutEsferas1 to layoutEsferas10.
                        intent = new Intent(this, MenuCurso_Keter.class);
                        startActivity(intent);
                        break;
                    case "2-2":
                        intent = new Intent(this, MenuCurso_Jokmah.class);
                        startActivity(intent);
                        break;
                    case "2-3":
                        intent = new Intent(this, MenuCurso_Binah.class);
                        startActivity(intent);
                        break;
                    case "2-4":
                        intent = new Intent(this, MenuCurso_Jesed.class);
                        startActivity(intent);
                        break;
                    case "2-5":
                        intent = new Intent(this, MenuCurso_Gevurah.class);
                        startActivity(intent);
                        break;
                    case "2-6":
                        intent = new Intent(this, MenuCurso_Tiferet.class);
                        startActivity(intent);
                        break;
                    case "2-7":
                        intent = new Intent(this, MenuCurso_Netzaj.class);
                        startActivity(intent);
                        break;
                    case "2-8":
                        intent = new Intent(this, MenuCurso_Hod.class);
                        startActivity(intent);
                        break;
                    case "2-9":
                        intent = new Intent(this, MenuCurso_Yesod.class);
                        startActivity(intent);
                        break;
                    case "2-10":
                        intent = new Intent(this, MenuCurso_Maljut.class);
                        startActivity(intent);
                        break;

                        //Los 22 senderos
                    case "3-1":
                        // Section 3 codes run 3-1 to 3-22, one-based, so 3-22 is the last path
                        // lesson, MenuCurso_ElLoco.
                        intent = new Intent(this, MenuCurso_ElMago.class);
                        startActivity(intent);
                        break;
                    case "3-2":
                        intent = new Intent(this, MenuCurso_LaSacerdotisa.class);
                        startActivity(intent);
                        break;
                    case "3-3":
                        intent = new Intent(this, MenuCurso_LaEmperatriz.class);
                        startActivity(intent);
                        break;
                    case "3-4":
                        intent = new Intent(this, MenuCurso_ElEmperador.class);
                        startActivity(intent);
                        break;
                    case "3-5":
                        intent = new Intent(this, MenuCurso_ElSumoSacerdote.class);
                        startActivity(intent);
                        break;
                    case "3-6":
                        intent = new Intent(this, MenuCurso_LosEnamorados.class);
                        startActivity(intent);
                        break;
                    case "3-7":
                        intent = new Intent(this, MenuCurso_ElCarro.class);
                        startActivity(intent);
                        break;
                    case "3-8":
                        intent = new Intent(this, MenuCurso_LaJusticia.class);
                        startActivity(intent);
                        break;
                    case "3-9":
                        intent = new Intent(this, MenuCurso_ElErmitano.class);
                        startActivity(intent);
                        break;
                    case "3-10":
                        intent = new Intent(this, MenuCurso_LaRuedaDeLaFortuna.class);
                        startActivity(intent);
                        break;
                    case "3-11":
                        intent = new Intent(this, MenuCurso_LaFuerza.class);
                        startActivity(intent);
                        break;
                    case "3-12":
                        intent = new Intent(this, MenuCurso_ElColgado.class);
                        startActivity(intent);
                        break;
                    case "3-13":
                        intent = new Intent(this, MenuCurso_SinNombre.class);
                        startActivity(intent);
                        break;
                    case "3-14":
                        intent = new Intent(this, MenuCurso_LaTemplanza.class);
                        startActivity(intent);
                        break;
                    case "3-15":
                        intent = new Intent(this, MenuCurso_ElDiablo.class);
                        startActivity(intent);
                        break;
                    case "3-16":
                        intent = new Intent(this, MenuCurso_LaTorre.class);
                        startActivity(intent);
                        break;
                    case "3-17":
                        intent = new Intent(this, MenuCurso_LaEstrella.class);
                        startActivity(intent);
                        break;
                    case "3-18":
                        intent = new Intent(this, MenuCurso_LaLuna.class);
                        startActivity(intent);
                        break;
                    case "3-19":
                        intent = new Intent(this, MenuCurso_ElSol.class);
                        startActivity(intent);
                        break;
                    case "3-20":
                        intent = new Intent(this, MenuCurso_ElJuicioFinal.class);
                        startActivity(intent);
                        break;
                    case "3-21":
                        intent = new Intent(this, MenuCurso_ElMundo.class);
                        startActivity(intent);
                        break;
                    case "3-22":
                        intent = new Intent(this, MenuCurso_ElLoco.class);
                        startActivity(intent);
                        break;


                    case "4-1":
                        // Section 4 has three lessons. A stored "4-4" or higher falls through to
                        // the default below and restarts at the first lesson.
                        intent = new Intent(this, MenuCurso_CabalaPractica.class);
                        startActivity(intent);
                        break;
                    case "4-2":
                        intent = new Intent(this, MenuCurso_ComponentesYLineas.class);
                        startActivity(intent);
                        break;
                    case "4-3":
                        intent = new Intent(this, MenuCurso_FlujosEnergeticos.class);
                        startActivity(intent);
                        break;

                        //Curso completado o valor desconocido: volver al inicio
                    case "CursoCompletado":
                    // The default also catches malformed strings such as "2-11", so any value
                    // outside the listed codes opens the first lesson instead of doing nothing.
                    default:
                        intent = new Intent(this, MenuCurso_QueEsLaCabala.class);
                        startActivity(intent);
                        break;
                }
                break;

            case R.id.botonInfo:
                intent = new Intent(this, Info.class);
                startActivity(intent);
                break;

            case R.id.imagenUsuario1:
            case R.id.usuario1:
            case R.id.botonUsuario1:
            case R.id.elegirUsuario1:
            case R.id.usuario1sub:
            case R.id.numeroUsuario1:
                // First-profile entries take a fresh editor, which replaces the shared field for
                // every later handler. They mark the compatibility page as "4", so that a later
                // onCreate restores position 3 and the user lands back on that page.
                editor = sharedPreferences.edit();
                editor.putString("activityHaciaPerfiles", "MenuCompatibilidad");
                editor.putString("fragmentoHaciaPerfiles", "4");
                editor.commit();
                intent = new Intent(this, Perfiles.class);
                startActivity(intent);
                break;

            case R.id.imagenUsuario2:
            case R.id.usuario2:
            case R.id.botonUsuario2:
            case R.id.elegirUsuario2:
            case R.id.usuario2sub:
            case R.id.numeroUsuario2:
                // Second-profile entries write the same marker through the shared editor, then
                // open the chooser for the second profile instead of the profile list.
                editor.putString("activityHaciaPerfiles", "MenuCompatibilidad");
                editor.putString("fragmentoHaciaPerfiles", "4");
                editor.commit();
                intent = new Intent(this, ElegirSegundoPerfil.class);
                startActivity(intent);
                break;

            //------------->CABECERA<------------
            //Iniciar y premium
            case R.id.informacion:
            case R.id.premiumTexto:
                if (sharedPreferences.contains("contadorUso")) {
                    intent = new Intent(this, Premium.class);
                } else {
                    intent = new Intent(this, Premium.class);
                }
                startActivity(intent);
                break;

            //Perfiles
            case R.id.perfiles:
            case R.id.txtCabecera1:
            case R.id.perfilesTexto:
                SharedPreferences.Editor editorPerfiles = PreferenceManager.getDefaultSharedPreferences(contexto).edit();
                intent = new Intent(this, Perfiles.class);
                startActivity(intent);
                break;

            case R.id.imagenScroll:
                intent = new Intent(this, MainOnBoarding.class);
                startActivity(intent);
                break;


            //------------->NAVEGACION<------------
            case R.id.botonDiario:
                // Navigation buttons switch pages without animation and restyle the colours at
                // once; they do not set widths or the stored page themselves. When the page
                // actually changes, the page callback selects the tab, and onTabSelected then
                // applies widths, the label and the preference. Tapping the button of the current
                // page only repeats the colours.
                pager2.setCurrentItem(0, false);
                botonDiario.setTextColor(Color.parseColor("#04253d"));
                botonDiario.setBackgroundResource(R.drawable.background_navegacion_diario);
                botonOraculo.setTextColor(Color.parseColor("#f4cca4"));
                botonOraculo.setBackgroundResource(R.drawable.background_navegacion2);
                botonArbol.setTextColor(Color.parseColor("#f4cca4"));
                botonArbol.setBackgroundResource(R.drawable.background_navegacion2);
                botonCompatibilidad.setTextColor(Color.parseColor("#f4cca4"));
                botonCompatibilidad.setBackgroundResource(R.drawable.background_navegacion2);
                botonCurso.setTextColor(Color.parseColor("#f4cca4"));
                botonCurso.setBackgroundColor(Color.parseColor("#0004253D"));
                break;

            case R.id.botonOraculo:
                pager2.setCurrentItem(1, false);
                botonDiario.setTextColor(Color.parseColor("#f4cca4"));
                botonDiario.setBackgroundColor(Color.parseColor("#0004253D"));
                botonOraculo.setTextColor(Color.parseColor("#04253d"));
                botonOraculo.setBackgroundColor(Color.parseColor("#f4cca4"));
                botonArbol.setTextColor(Color.parseColor("#f4cca4"));
                botonArbol.setBackgroundResource(R.drawable.background_navegacion2);
                botonCompatibilidad.setTextColor(Color.parseColor("#f4cca4"));
                botonCompatibilidad.setBackgroundResource(R.drawable.background_navegacion2);
                botonCurso.setTextColor(Color.parseColor("#f4cca4"));
                botonCurso.setBackgroundColor(Color.parseColor("#0004253D"));
                break;

            case R.id.botonArbol:
                pager2.setCurrentItem(2, false);
                botonDiario.setTextColor(Color.parseColor("#f4cca4"));
                botonDiario.setBackgroundColor(Color.parseColor("#0004253D"));
                botonOraculo.setTextColor(Color.parseColor("#f4cca4"));
                botonOraculo.setBackgroundResource(R.drawable.background_navegacion2);
                botonArbol.setTextColor(Color.parseColor("#04253d"));
                botonArbol.setBackgroundColor(Color.parseColor("#f4cca4"));
                botonCompatibilidad.setTextColor(Color.parseColor("#f4cca4"));
                botonCompatibilidad.setBackgroundResource(R.drawable.background_navegacion2);
                botonCurso.setTextColor(Color.parseColor("#f4cca4"));
                botonCurso.setBackgroundColor(Color.parseColor("#0004253D"));
                break;

            case R.id.botonCompatibilidad:
                pager2.setCurrentItem(3, false);
                botonDiario.setTextColor(Color.parseColor("#f4cca4"));
                botonDiario.setBackgroundColor(Color.parseColor("#0004253D"));
                botonOraculo.setTextColor(Color.parseColor("#f4cca4"));
                botonOraculo.setBackgroundResource(R.drawable.background_navegacion2);
                botonArbol.setTextColor(Color.parseColor("#f4cca4"));
                botonArbol.setBackgroundResource(R.drawable.background_navegacion2);
                botonCompatibilidad.setTextColor(Color.parseColor("#04253d"));
                botonCompatibilidad.setBackgroundColor(Color.parseColor("#f4cca4"));
                botonCurso.setTextColor(Color.parseColor("#f4cca4"));
                botonCurso.setBackgroundColor(Color.parseColor("#0004253D"));
                break;

            case R.id.botonCurso:
                pager2.setCurrentItem(4, false);
                botonDiario.setTextColor(Color.parseColor("#f4cca4"));
                botonDiario.setBackgroundColor(Color.parseColor("#0004253D"));
                botonOraculo.setTextColor(Color.parseColor("#f4cca4"));
                botonOraculo.setBackgroundResource(R.drawable.background_navegacion2);
                botonArbol.setTextColor(Color.parseColor("#f4cca4"));
                botonArbol.setBackgroundResource(R.drawable.background_navegacion2);
                botonCompatibilidad.setTextColor(Color.parseColor("#f4cca4"));
                botonCompatibilidad.setBackgroundResource(R.drawable.background_navegacion2);
                botonCurso.setTextColor(Color.parseColor("#04253d"));
                botonCurso.setBackgroundResource(R.drawable.background_navegacion_curso);
                break;





            //Menu curso

            //Las esferas
            case R.id.botonEsferas:
                intent = new Intent(this, MenuEsferas.class);
                startActivity(intent);
                break;

            //Intro
            case R.id.botonIntroduccion:
                intent = new Intent(this, MenuIntroduccion.class);
                startActivity(intent);
                break;

            //Los caminos
            case R.id.botonCaminos:
                // Paid course sections: only the exact string "Activada" unlocks them. "Error"
                // (key missing), "Desactivada" or any other value opens the Premium screen
                // instead.
                if (sharedPreferences.getString("Suscripcion", "Error").equals("Activada")) {
                    intent = new Intent(this, MenuCaminos.class);
                    startActivity(intent);
                } else {
                    if (sharedPreferences.contains("contadorUso")) {
                        intent = new Intent(this, Premium.class);
                    } else {
                        intent = new Intent(this, Premium.class);
                    }
                    startActivity(intent);
                }
                break;

            //Practica
            case R.id.botonPractica:
                if (sharedPreferences.getString("Suscripcion", "Error").equals("Activada")) {
                    intent = new Intent(this, MenuPractica.class);
                    startActivity(intent);
                } else {
                    if (sharedPreferences.contains("contadorUso")) {
                        intent = new Intent(this, Premium.class);
                    } else {
                        intent = new Intent(this, Premium.class);
                    }
                    startActivity(intent);
                }
                break;

            //------------->ORACULO<------------
            case R.id.botonSi:
                intent = new Intent(this, OraculoSi.class);
                startActivity(intent);
                break;

            case R.id.botonSiNo:
                intent = new Intent(this, OraculoSiNo.class);
                startActivity(intent);
                break;

            case R.id.botonSiNoPorque:
                // The two longer oracle modes use the same Suscripcion gate as the paid course
                // sections. The two simple modes above open for everyone.
                if (sharedPreferences.getString("Suscripcion", "Error").equals("Activada")) {
                    intent = new Intent(this, OraculoSiNoPorque.class);
                    startActivity(intent);
                } else {
                    if (sharedPreferences.contains("contadorUso")) {
                        intent = new Intent(this, Premium.class);
                    } else {
                        intent = new Intent(this, Premium.class);
                    }
                    startActivity(intent);
                }
                break;

            case R.id.botonSiNoPorqueParaque:
                if (sharedPreferences.getString("Suscripcion", "Error").equals("Activada")) {
                    intent = new Intent(this, OraculoSiNoPorqueParaque.class);
                    startActivity(intent);
                } else {
                    if (sharedPreferences.contains("contadorUso")) {
                        intent = new Intent(this, Premium.class);
                    } else {
                        intent = new Intent(this, Premium.class);
                    }
                    startActivity(intent);
                }
                break;

            //------------->ARBOL<------------

            case R.id.botonTuArbol:
                intent = new Intent(this, Arbol.class);
                startActivity(intent);
                break;

            case R.id.imagenCargas:
            case R.id.botonTuEnergia:
                intent = new Intent(this, Cargas.class);
                startActivity(intent);
                break;

            case R.id.botonTuKarma:
                intent = new Intent(this, Semillas.class);
                startActivity(intent);
                break;

            case R.id.imagenPilares:
                intent = new Intent(this, FlujosGeneral.class);
                startActivity(intent);
                break;


            case R.id.botonMas:
                intent = new Intent(this, MenuAvanzado.class);
                startActivity(intent);
                break;

            case R.id.botonTuMision:
                // Mision, like Doctorados below, needs the Suscripcion flag. The other tree
                // entries in this block open without any check.
                if (sharedPreferences.getString("Suscripcion", "Error").equals("Activada")) {

                    intent = new Intent(this, Mision.class);
                    startActivity(intent);
                } else {
                    if (sharedPreferences.contains("contadorUso")) {
                        intent = new Intent(this, Premium.class);
                    } else {
                        intent = new Intent(this, Premium.class);
                    }
                    startActivity(intent);
                }
                break;

            case R.id.botonTusDones:
                if (sharedPreferences.getString("Suscripcion", "Error").equals("Activada")) {

                    intent = new Intent(this, Doctorados.class);
                    startActivity(intent);
                } else {
                    if (sharedPreferences.contains("contadorUso")) {
                        intent = new Intent(this, Premium.class);
                    } else {
                        intent = new Intent(this, Premium.class);
                    }
                    startActivity(intent);
                }
                break;

            case R.id.botonTusCrisis:
                intent = new Intent(this, Crisis.class);
                startActivity(intent);
                break;


            //------------->COMPATIBILIDAD<------------
            case R.id.botonCaracter:
                // Both profiles must be chosen. A missing key reads as "No se ha encontrado", and
                // "0" also counts as no selection. If either check fails, a long toast is shown
                // and nothing opens. Example: UsuarioElegido "3" with UsuarioElegido2 "0" shows
                // the toast.
                usuarioElegido = sharedPreferences.getString("UsuarioElegido", "No se ha encontrado");
                usuarioElegido2 = sharedPreferences.getString("UsuarioElegido2", "No se ha encontrado");
                if (usuarioElegido.equals("No se ha encontrado") || usuarioElegido.equals("0") || usuarioElegido2.equals("No se ha encontrado") || usuarioElegido2.equals("0")) {
                    Toast.makeText(this, getResources().getString(R.string.ToastSeleccionar2Perfiles), Toast.LENGTH_LONG).show();
                } else {
                    intent = new Intent(this, CompatibilidadCaracter.class);
                    startActivity(intent);
                }
                break;

            case R.id.botonDestino:
                // Paid compatibility checks the subscription first and the profiles second, so a
                // non-subscriber is sent to Premium even when no profiles are chosen.
                if (sharedPreferences.getString("Suscripcion", "Error").equals("Activada")) {
                    usuarioElegido = sharedPreferences.getString("UsuarioElegido", "No se ha encontrado");
                    usuarioElegido2 = sharedPreferences.getString("UsuarioElegido2", "No se ha encontrado");
                    if (usuarioElegido.equals("No se ha encontrado") || usuarioElegido.equals("0") || usuarioElegido2.equals("No se ha encontrado") || usuarioElegido2.equals("0")) {
                        Toast.makeText(this, getResources().getString(R.string.ToastSeleccionar2Perfiles), Toast.LENGTH_LONG).show();
                    } else {
                        intent = new Intent(this, CompatibilidadDestino.class);
                        startActivity(intent);
                    }
                } else {
                    if (sharedPreferences.contains("contadorUso")) {
                        intent = new Intent(this, Premium.class);
                    } else {
                        intent = new Intent(this, Premium.class);
                    }
                    startActivity(intent);
                }
                break;

            case R.id.botonTiferets:
                // Tiferet compatibility is free, like character compatibility, but has the same
                // two-profile requirement.
                usuarioElegido = sharedPreferences.getString("UsuarioElegido", "No se ha encontrado");
                usuarioElegido2 = sharedPreferences.getString("UsuarioElegido2", "No se ha encontrado");
                if (usuarioElegido.equals("No se ha encontrado") || usuarioElegido.equals("0") || usuarioElegido2.equals("No se ha encontrado") || usuarioElegido2.equals("0")) {
                    Toast.makeText(this, getResources().getString(R.string.ToastSeleccionar2Perfiles), Toast.LENGTH_LONG).show();
                } else {
                    intent = new Intent(this, CompatibilidadTiferets.class);
                    startActivity(intent);
                }

                break;

            case R.id.botonTalento:
                if (sharedPreferences.getString("Suscripcion", "Error").equals("Activada")) {
                    usuarioElegido = sharedPreferences.getString("UsuarioElegido", "No se ha encontrado");
                    usuarioElegido2 = sharedPreferences.getString("UsuarioElegido2", "No se ha encontrado");
                    if (usuarioElegido.equals("No se ha encontrado") || usuarioElegido.equals("0") || usuarioElegido2.equals("No se ha encontrado") || usuarioElegido2.equals("0")) {
                        Toast.makeText(this, getResources().getString(R.string.ToastSeleccionar2Perfiles), Toast.LENGTH_LONG).show();
                    } else {
                        intent = new Intent(this, CompatibilidadTalento.class);
                        startActivity(intent);
                    }
                } else {
                    if (sharedPreferences.contains("contadorUso")) {
                        intent = new Intent(this, Premium.class);
                    } else {
                        intent = new Intent(this, Premium.class);
                    }
                    startActivity(intent);
                }
                break;




            //------------->OTROS<------------

            //Siguiente del curso
            case R.id.botonSiguiente:
                // Always opens the first lesson through the fixed intent built in onCreate,
                // whatever progress is stored.
                startActivity(intentBotonCurso);
                break;

            //Entre el 1 at 10 del arbol del curso
            case R.id.layoutIntroduccion2:
                // Course map tiles open their lesson directly and neither read nor change
                // ProgresoCurso. Only introduction tiles 2 to 6 are handled here.
                intent = new Intent(this, MenuCurso_ElTodoYLaNada.class);
                startActivity(intent);
                break;

            case R.id.layoutIntroduccion3:
                intent = new Intent(this, MenuCurso_LaEsencia.class);
                startActivity(intent);
                break;

            case R.id.layoutIntroduccion4:
                intent = new Intent(this, MenuCurso_ElUniversoCreado.class);
                startActivity(intent);
                break;

            case R.id.layoutIntroduccion5:
                intent = new Intent(this, MenuCurso_EsenciaYPensamiento.class);
                startActivity(intent);
                break;

            case R.id.layoutIntroduccion6:
                intent = new Intent(this, MenuCurso_ElArbolDeLaVida.class);
                startActivity(intent);
                break;

            case R.id.layoutEsferas1:
                // Sphere tiles 1 to 10 open the same lessons as progress codes 2-1 to 2-10.
                intent = new Intent(this, MenuCurso_Keter.class);
                startActivity(intent);
                break;
            case R.id.layoutEsferas2:
                intent = new Intent(this, MenuCurso_Jokmah.class);
                startActivity(intent);
                break;
            case R.id.layoutEsferas3:
                intent = new Intent(this, MenuCurso_Binah.class);
                startActivity(intent);
                break;
            case R.id.layoutEsferas4:
                intent = new Intent(this, MenuCurso_Jesed.class);
                startActivity(intent);
                break;
            case R.id.layoutEsferas5:
                intent = new Intent(this, MenuCurso_Gevurah.class);
                startActivity(intent);
                break;
            case R.id.layoutEsferas6:
                intent = new Intent(this, MenuCurso_Tiferet.class);
                startActivity(intent);
                break;
            case R.id.layoutEsferas7:
                intent = new Intent(this, MenuCurso_Netzaj.class);
                startActivity(intent);
                break;
            case R.id.layoutEsferas8:
                intent = new Intent(this, MenuCurso_Hod.class);
                startActivity(intent);
                break;
            case R.id.layoutEsferas9:
                intent = new Intent(this, MenuCurso_Yesod.class);
                startActivity(intent);
                break;
            case R.id.layoutEsferas10:
                intent = new Intent(this, MenuCurso_Maljut.class);
                startActivity(intent);
                break;

            case R.id.layoutCaminos1:
                // Path tiles 1 to 22 open the same lessons as progress codes 3-1 to 3-22.
                intent = new Intent(this, MenuCurso_ElMago.class);
                startActivity(intent);
                break;
            case R.id.layoutCaminos2:
                intent = new Intent(this, MenuCurso_LaSacerdotisa.class);
                startActivity(intent);
                break;
            case R.id.layoutCaminos3:
                intent = new Intent(this, MenuCurso_LaEmperatriz.class);
                startActivity(intent);
                break;
            case R.id.layoutCaminos4:
                intent = new Intent(this, MenuCurso_ElEmperador.class);
                startActivity(intent);
                break;
            case R.id.layoutCaminos5:
                intent = new Intent(this, MenuCurso_ElSumoSacerdote.class);
                startActivity(intent);
                break;
            case R.id.layoutCaminos6:
                intent = new Intent(this, MenuCurso_LosEnamorados.class);
                startActivity(intent);
                break;
            case R.id.layoutCaminos7:
                intent = new Intent(this, MenuCurso_ElCarro.class);
                startActivity(intent);
                break;
            case R.id.layoutCaminos8:
                intent = new Intent(this, MenuCurso_LaJusticia.class);
                startActivity(intent);
                break;
            case R.id.layoutCaminos9:
                intent = new Intent(this, MenuCurso_ElErmitano.class);
                startActivity(intent);
                break;
            case R.id.layoutCaminos10:
                intent = new Intent(this, MenuCurso_LaRuedaDeLaFortuna.class);
                startActivity(intent);
                break;
            case R.id.layoutCaminos11:
                intent = new Intent(this, MenuCurso_LaFuerza.class);
                startActivity(intent);
                break;
            case R.id.layoutCaminos12:
                intent = new Intent(this, MenuCurso_ElColgado.class);
                startActivity(intent);
                break;
            case R.id.layoutCaminos13:
                intent = new Intent(this, MenuCurso_SinNombre.class);
                startActivity(intent);
                break;
            case R.id.layoutCaminos14:
                intent = new Intent(this, MenuCurso_LaTemplanza.class);
                startActivity(intent);
                break;
            case R.id.layoutCaminos15:
                intent = new Intent(this, MenuCurso_ElDiablo.class);
                startActivity(intent);
                break;
            case R.id.layoutCaminos16:
                intent = new Intent(this, MenuCurso_LaTorre.class);
                startActivity(intent);
                break;
            case R.id.layoutCaminos17:
                intent = new Intent(this, MenuCurso_LaEstrella.class);
                startActivity(intent);
                break;
            case R.id.layoutCaminos18:
                intent = new Intent(this, MenuCurso_LaLuna.class);
                startActivity(intent);
                break;
            case R.id.layoutCaminos19:
                intent = new Intent(this, MenuCurso_ElSol.class);
                startActivity(intent);
                break;
            case R.id.layoutCaminos20:
                intent = new Intent(this, MenuCurso_ElJuicioFinal.class);
                startActivity(intent);
                break;
            case R.id.layoutCaminos21:
                intent = new Intent(this, MenuCurso_ElMundo.class);
                startActivity(intent);
                break;
            case R.id.layoutCaminos22:
                intent = new Intent(this, MenuCurso_ElLoco.class);
                startActivity(intent);
                break;

                //Practica
            case R.id.layoutPractica1:
                // Practice tiles 1 to 3 open the same lessons as progress codes 4-1 to 4-3.
                intent = new Intent(this, MenuCurso_CabalaPractica.class);
                startActivity(intent);
                break;
            case R.id.layoutPractica2:
                intent = new Intent(this, MenuCurso_ComponentesYLineas.class);
                startActivity(intent);
                break;
            case R.id.layoutPractica3:
                intent = new Intent(this, MenuCurso_FlujosEnergeticos.class);
                startActivity(intent);
                break;

            case R.id.btMasTarde:
            case R.id.btMasTarde2:
                // "Later" closes whichever dialog is current and stores no decision, so the prompt
                // comes back at the next count that is divisible by 30.
                alertDialog.dismiss();
                break;

            case R.id.btNoValorar:
                // Declining to rate stores the same "Si" as agreeing, which stops the prompt for
                // good. The key records that a decision was made, not which one.
                editor.putString("decisionValoracion", "Si");
                editor.commit();
                alertDialog.dismiss();
                break;

            case R.id.btNo:
                //Pedir una opinión en vez de valorar
                editor.putString("decisionValoracion", "Si");
                // Answering No also ends future prompts, then replaces the dialog with a feedback
                // form. alertDialog is reassigned so that the form's buttons close the form and
                // not the dialog that was already dismissed.
                editor.commit();
                alertDialog.dismiss();
                viewGroup = (ViewGroup) findViewById(android.R.id.content);
                dialogView = LayoutInflater.from(this).inflate(R.layout.activity_opinion_valoracion, viewGroup, false);
                //Carga el layout propio
                builder = new AlertDialog.Builder(this);
                builder.setView(dialogView);
                alertDialog = builder.create();
                alertDialog.show();
                break;

            case R.id.btEnviar:
                try {
                    // Comments go to the comentarios node of the default Firebase Realtime
                    // Database, each under its own random child key, so separate submissions do
                    // not overwrite each other.
                    DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference("comentarios");

                    //Crear un string aleatorio
                    String AlphaNumericString = "0123456789" + "ABCDEFGHIJKLMNOPQRSTUVWXYZ" + "abcdefghijklmnopqrstuvwxyz";
                    // The key is 10 characters drawn uniformly from the 62 digits and letters with
                    // SecureRandom: each nextInt(62) picks one index into the string. That gives
                    // 62^10, about 8.4 × 10^17, possible keys.
                    SecureRandom rnd = new SecureRandom();
                    int len = 10;
                    StringBuilder sb = new StringBuilder(len);
                    for (int i = 0; i < len; i++) {
                        sb.append(AlphaNumericString.charAt(rnd.nextInt(AlphaNumericString.length())));
                    }
                    String key = sb.toString();
                    // The text field is looked up in alertDialog rather than in the activity, so
                    // this only finds it while alertDialog holds the feedback form. A null result
                    // makes getText throw, and the catch below handles that.
                    EditText editTextComentario = alertDialog.findViewById(R.id.editTextComentario);
                    //Si ingresa vacio
                    if (editTextComentario.getText().toString().isEmpty()) {
                        Toast toast = Toast.makeText(this, getResources().getString(R.string.ToastIntroduceComentario), Toast.LENGTH_LONG);
                        // An empty comment leaves the dialog open. The toast is placed at the top
                        // centre, 152 pixels down.
                        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 152);
                        toast.show();
                    } else {
                        //Guardar el comentario bajo la clave aleatoria
                        DatabaseReference ref2 = databaseReference.child(key);
                        // setValue is asynchronous and its completion is not observed. The
                        // thank-you toast and the dismissal follow immediately, whatever later
                        // happens to the write.
                        ref2.setValue(editTextComentario.getText().toString());
                        //Toast de muchas gracias
                        Toast toast = Toast.makeText(this, getResources().getString(R.string.ToastMuchasGraciasComentario), Toast.LENGTH_LONG);
                        //Establecemos la vista como centrada en la parte superior
                        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 152);
                        toast.show();
                        //Dismiss alertDialog
                        alertDialog.dismiss();
                    }
                } catch (Exception ignored) {
                    // Any exception in the block, such as the field lookup failing or the database
                    // call throwing, just closes the dialog without a message.
                    alertDialog.dismiss();
                }
                break;

            //Valorar
            case R.id.btSi:
                // Yes to the first question: close that dialog and show the second one asking to
                // rate, assigned to alertDialog so that its buttons close it.
                alertDialog.dismiss();
                viewGroup = (ViewGroup) findViewById(android.R.id.content);
                dialogView = LayoutInflater.from(this).inflate(R.layout.activity_la_valorarias, viewGroup, false);
                //Carga el layout propio
                builder = new AlertDialog.Builder(this);
                builder.setView(dialogView);
                alertDialog = builder.create();
                alertDialog.show();
                break;

            //Votar
            case R.id.btSiValorar:
                // Agreeing to rate stores the decision before the review flow starts. The prompt
                // stays off even if the Play review card never appears.
                editor.putString("decisionValoracion", "Si");
                editor.commit();
                alertDialog.dismiss();
                Toast.makeText(this, getResources().getString(R.string.ToastFelicidadNota), Toast.LENGTH_SHORT).show();
                metodoValoracion();
                break;

        }
    }

    /**
     * Back from position 2 (stored "3"), or with no stored page (default "8"), sends the home
     * intent. From any other stored page it returns to position 2. The decision rests on the
     * stored value, not on pager2's actual position.
     */
    @Override
    public void onBackPressed() {
        //Si esta en la pantalla inicial el valor será 3
        String fragmentoAlInicio = sharedPreferences.getString("fragmentoHaciaPerfiles", "8");

        //Si es la pagina de arbol o inicial puedo salir
        if (fragmentoAlInicio.equals("3") || fragmentoAlInicio.equals("8")) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Starting the launcher moves the task to the background without finishing this
            // activity. Returning resumes the same instance, so onResume runs again and counts
            // another use.
            startActivity(intent);
        }
        //si esta en otras paginas
        else {
            // Going to position 2 fires the page callback when the page changes. That selects tab
            // 2, whose listener stores "3", so a second Back then goes home.
            pager2.setCurrentItem(2, false);
            botonDiario.setTextColor(Color.parseColor("#f4cca4"));
            botonDiario.setBackgroundColor(Color.parseColor("#0004253D"));
            botonOraculo.setTextColor(Color.parseColor("#f4cca4"));
            botonOraculo.setBackgroundResource(R.drawable.background_navegacion2);
            botonArbol.setTextColor(Color.parseColor("#04253d"));
            botonArbol.setBackgroundColor(Color.parseColor("#f4cca4"));
            botonCompatibilidad.setTextColor(Color.parseColor("#f4cca4"));
            botonCompatibilidad.setBackgroundResource(R.drawable.background_navegacion2);
            botonCurso.setTextColor(Color.parseColor("#f4cca4"));
            botonCurso.setBackgroundColor(Color.parseColor("#0004253D"));
        }
    }



    //Google play billing
    private void query_purchase() {
        // Connects to Google Play billing and, once setup reports OK, asks for subscription
        // purchases. A failed setup or a disconnect does nothing, so Suscripcion keeps its stored
        // value. The answer is passed through the comprobacionEsPremium field: " " before any
        // reply, then "noEsPremium" or "siEsPremium".
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // The query is started from a new single-thread executor. queryPurchasesAsync
                    // returns at once, so this thread only starts the query and posts the delayed
                    // check to the main looper.
                    Executors.newSingleThreadExecutor().execute(() -> {

                        System.out.println("Amor prueba 1");

                        try {
                            // An exception while starting the query is swallowed. The delayed
                            // check still runs and acts on whatever value comprobacionEsPremium
                            // holds at that moment.
                            billingClient.queryPurchasesAsync(
                                    QueryPurchasesParams.newBuilder()
                                            .setProductType(BillingClient.ProductType.SUBS)
                                            .build(),
                                    (billingResult1, list) -> {

                                        //Comprobacion es premium
                                        comprobacionEsPremium = "noEsPremium";

                                        // Each reply first resets the result to noEsPremium; one
                                        // acknowledged purchase in the list is then enough for
                                        // siEsPremium. An empty list, or a list of only
                                        // unacknowledged purchases, leaves noEsPremium.
                                        for (Purchase purchase : list) {
                                            if (purchase != null && purchase.isAcknowledged()) {
                                                System.out.println("Amor prueba 2");
                                                comprobacionEsPremium = "siEsPremium";
                                                System.out.println("Amor prueba is Premium: " + comprobacionEsPremium);
                                            }
                                        }
                                    }
                            );
                        } catch (Exception e) {
                        }

                        //Esperar un segundo a la respuesta de la consulta antes de aplicar el estado
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {

                            // One second after being posted, this reconciles the stored flag with
                            // the query result. If no reply has arrived and the onResume query has
                            // not answered either, the field is still " " and neither branch runs,
                            // so nothing changes until the next check.
                            runOnUiThread(() -> {
                                // Subscribed: the flag is written and the activity restarted only
                                // when it is not already "Activada". A restarted instance that
                                // finds "Activada" therefore stays where it is instead of
                                // reloading again.
                                if (comprobacionEsPremium.equals("siEsPremium")) {
                                    System.out.println("Es premium");
                                    if (!sharedPreferences.getString("Suscripcion", "Error").equals("Activada")) {

                                        //Activar la suscripción y recargar
                                        editor.putString("Suscripcion", "Activada");
                                        editor.commit();
                                        intent = new Intent(contexto, MainActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                } else if (comprobacionEsPremium.equals("noEsPremium")) {
                                    System.out.println("No es premium");
                                    //Si tiene promocion
                                    if (sharedPreferences.getString("PromocionActivada", "Error").equals("Activada")) {

                                        try {
                                            // The first parse sets a fallback. If
                                            // CaducidadPromocion is missing (default "0") or
                                            // malformed, the second parse throws ParseException
                                            // and fechaCaducidad keeps the fallback.
                                            fechaCaducidad = df.parse("2022-01-01");
                                            String fechaCaducidadString = sharedPreferences.getString("CaducidadPromocion", "0");
                                            fechaCaducidad = df.parse(fechaCaducidadString);

                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }

                                        //Si el dispositivo toma una fecha menor a la caducidad no ha acabado su etapa de prueba
                                        // Representa que la fecha actualse enceuntre antes de la fecha de caducidad
                                        if (fechaActual.before(fechaCaducidad)) {
                                            // before() is strict and the expiry parses to
                                            // midnight, so from midnight of the expiry day onward
                                            // the promotion counts as expired.
                                            System.out.println("No Caduca");
                                            //Si no está en estado que se quede igual

                                            if (!sharedPreferences.getString("Suscripcion", "Error").equals("Activada")) {

                                                //Activar la suscripción y recargar
                                                editor.putString("Suscripcion", "Activada");
                                                // Promotion still running but the flag is off:
                                                // premium is turned on and the activity restarted,
                                                // just as for a real subscription.
                                                editor.commit();
                                                intent = new Intent(contexto, MainActivity.class);
                                                startActivity(intent);
                                                finish();
                                            }
                                        }
                                        //Si no ha pagado y su fecha actual se pasó de la fecha de caducidad (osea no es antes)
                                        else {
                                            // Expired promotion with premium still on: only the
                                            // promotion flag is cleared here. After the restart
                                            // the next check takes the no-promotion branch below,
                                            // which turns Suscripcion to "Desactivada" and
                                            // restarts once more. From then on both branches find
                                            // nothing to change.
                                            System.out.println("Caduca");
                                            //Si todavía tiene premium
                                            if (sharedPreferences.getString("Suscripcion", "Error").equals("Activada")) {

                                                //Desactivar la promocion y recargar
                                                editor.putString("PromocionActivada", "Desactivada");
                                                editor.commit();
                                                intent = new Intent(contexto, MainActivity.class);
                                                startActivity(intent);
                                                finish();
                                            }
                                        }
                                    }
                                    //NO tiene promocion
                                    else {
                                        //Si tiene premium
                                        if (sharedPreferences.getString("Suscripcion", "Error").equals("Activada")) {
                                            // No subscription and no promotion: OpcionSeleccionada
                                            // is reset to "0", premium is turned off and the
                                            // activity restarted. When premium is already off,
                                            // nothing is written.
                                            editor.putString("OpcionSeleccionada", "0");

                                            editor.putString("Suscripcion", "Desactivada");
                                            editor.commit();
                                            intent = new Intent(contexto, MainActivity.class);
                                            startActivity(intent);
                                            finish();
                                        }
                                    }
                                }

                            });
                        }, 1000);
                    });
                }
            }

            // No reconnect is attempted here. Later queries from onResume use this client in
            // whatever connection state it has.
            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * The builder requires a purchases listener. This one ignores updates, so in this class
     * premium state comes only from the purchase queries and the delayed checks.
     */
    private PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {
        }
    };


    /**
     * Runs after onCreate on every start and each time the activity comes back to the front. It
     * bumps the launch counter, may show the rating prompt, repeats the subscription query on the
     * existing client and reconciles one second later, as query_purchase does.
     */
    @Override
    public void onResume() {
        super.onResume();

        //Contador de usos
        contadorUso = (Integer.valueOf(sharedPreferences.getString("contadorUsoNuevo", "0")));
        contadorUso = contadorUso + 1;
        editor.putString("contadorUsoNuevo", String.valueOf(contadorUso));

        // The count is also written under contadorUso, the key that the Premium branches in
        // onClick test with contains().
        editor.putString("contadorUso", String.valueOf(contadorUso));
        System.out.println("Uso: " + contadorUso);
        editor.commit();

        //Reviews
        if (!(sharedPreferences.getString("decisionValoracion", "Error").equals("Si")) && contadorUso % 30 == 0) {

            // Same prompt rule as in onCreate. On a fresh launch both run with consecutive counts,
            // and two consecutive numbers cannot both be multiples of 30, so a launch shows at
            // most one prompt from these two checks.
            viewGroup = (ViewGroup) findViewById(android.R.id.content);
            dialogView = LayoutInflater.from(this).inflate(R.layout.activity_te_gusta, viewGroup, false);
            //Carga el layout propio
            builder = new AlertDialog.Builder(this);
            builder.setView(dialogView);
            alertDialog = builder.create();
            alertDialog.show();
        }

        //Crear el cliente de facturación si no existe
        if (billingClient == null) {
            // onCreate already builds the client, so this only runs if that field is still null.
            billingClient = BillingClient.newBuilder(MainActivity.this)
                    .setListener(purchasesUpdatedListener)
                    .enablePendingPurchases()
                    .build();
        }
        //Comprobar existencia de compras
        billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build(),
                (billingResult, purchases) -> {

                    //Comprobacion es premium
                    comprobacionEsPremium = "noEsPremium";

                    // Only an OK response is scanned for acknowledged purchases. Any other
                    // response code leaves the value at noEsPremium.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        for (Purchase purchase : purchases) {
                            if (purchase != null && purchase.isAcknowledged()) {
                                System.out.println("Amor prueba 2 onResume");
                                comprobacionEsPremium = "siEsPremium";
                                System.out.println("Amor prueba is Premium onResume: " + comprobacionEsPremium);
                            }
                        }
                    }
                }

        );

        //Esperar un segundo a la respuesta de la consulta antes de aplicar el estado
        new Handler(Looper.getMainLooper()).postDelayed(() -> {

            // Same reconciliation as in query_purchase. On a fresh launch both checks can be
            // pending at once, and each reads the shared field when its own delay ends. Both
            // compare against the stored flag, so once one has written the new state for a given
            // result, the other finds nothing to change.
            runOnUiThread(() -> {
                if (comprobacionEsPremium.equals("siEsPremium")) {
                    System.out.println("Es premium onResume");
                    if (!sharedPreferences.getString("Suscripcion", "Error").equals("Activada")) {

                        //Activar la suscripción y recargar
                        editor.putString("Suscripcion", "Activada");
                        editor.commit();
                        intent = new Intent(contexto, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                } else if (comprobacionEsPremium.equals("noEsPremium")) {
                    System.out.println("No es premium onResume");
                    //Si tiene promocion
                    if (sharedPreferences.getString("PromocionActivada", "Error").equals("Activada")) {

                        try {
                            fechaCaducidad = df.parse("2022-01-01");
                            String fechaCaducidadString = sharedPreferences.getString("CaducidadPromocion", "0");
                            fechaCaducidad = df.parse(fechaCaducidadString);

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        //Si el dispositivo toma una fecha menor a la caducidad no ha acabado su etapa de prueba
                        // Representa que la fecha actualse enceuntre antes de la fecha de caducidad
                        if (fechaActual.before(fechaCaducidad)) {
                            // Same promotion rule as in query_purchase: premium stays on until
                            // midnight at the start of the stored expiry day.
                            System.out.println("No Caduca");
                            //Si no está en estado que se quede igual

                            if (!sharedPreferences.getString("Suscripcion", "Error").equals("Activada")) {

                                //Activar la suscripción y recargar
                                editor.putString("Suscripcion", "Activada");
                                editor.commit();
                                intent = new Intent(contexto, MainActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        }
                        //Si no ha pagado y su fecha actual se pasó de la fecha de caducidad (osea no es antes)
                        else {
                            // Expired with premium still on: clear the promotion first. After the
                            // restart, the no-promotion branch then turns premium off.
                            System.out.println("Caduca");
                            //Si todavía tiene premium
                            if (sharedPreferences.getString("Suscripcion", "Error").equals("Activada")) {
                                //Desactivar la promocion y recargar
                                editor.putString("PromocionActivada", "Desactivada");
                                editor.commit();
                                intent = new Intent(contexto, MainActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        }
                    }
                    //NO tiene promocion
                    else {
                        //Si tiene premium
                        if (sharedPreferences.getString("Suscripcion", "Error").equals("Activada")) {
                            // No subscription and no promotion: reset the selected option and turn
                            // premium off, restarting only when the flag was still "Activada".
                            editor.putString("OpcionSeleccionada", "0");

                            editor.putString("Suscripcion", "Desactivada");
                            editor.commit();
                            intent = new Intent(contexto, MainActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                }
            });
        }, 1000);
    }

    //Reviews in-app de Google Play
    public void metodoValoracion() {
        //cogiendo una instancia del criador
        reviewManager = ReviewManagerFactory.create(this);
        //Llamando esas tareas para que envie la info
        //Recibe esa instancia de la tarea
        Task<ReviewInfo> ureq = reviewManager.requestReviewFlow();
        // Play in-app review: requestReviewFlow fetches a ReviewInfo, and only on success is the
        // flow launched over this activity. Play may decide not to show the card, and the launch
        // listeners ignore the outcome, so nothing here learns whether a rating was given.
        ureq.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
            @Override
            public void onComplete(Task<ReviewInfo> tarea) {
                // getResult is read only after isSuccessful, because it throws on a failed task.
                if (tarea.isSuccessful()) {
                    // We got the ReviewInfo object
                    ReviewInfo reviewInfo = tarea.getResult();
                    //se hace una review (float in app)
                    Task<Void> flow = reviewManager.launchReviewFlow(MainActivity.this, reviewInfo);
                    //Si hay algun problema no se hace nada
                    flow.addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            //Do nothing
                        }
                    });
                    //Esto es del complete listener de reviews
                    flow.addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            //Do nothing
                        }
                    });
                }
            }
            //Si no es succesfull
        }).addOnFailureListener(new OnFailureListener() {
            // Only a failed request shows a toast. A failed launch stays silent through the empty
            // listener above.
            @Override
            public void onFailure(@NonNull Exception e) {
                // There was some problem, log or handle the error code.
                Toast.makeText(MainActivity.this, "In-App Request Failed", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
