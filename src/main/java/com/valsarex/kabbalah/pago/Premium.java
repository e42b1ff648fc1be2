/*
 * Shows the paid-subscription screen and runs its store billing through the Play Billing client.
 * onCreate binds the views, shows the chosen profile's name, fills the three plan cards with
 * prices picked by the device's country, and starts query_purchase so an already verified
 * subscription switches the screen to its subscriber look. Plan buttons in onClick select a plan
 * and store its offer token in indiceDelPlan, and subscribeProduct launches the purchase flow with
 * that token. Results come back through purchasesUpdatedListener into handlePurchase, which
 * verifies the signature and acknowledges the purchase. A successful acknowledgement writes the
 * subscription flags to the default shared preferences and moves on to MainActivity.
 */
package com.valsarex.kabbalah.pago;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.facebook.appevents.AppEventsLogger;
import com.google.common.collect.ImmutableList;
import com.valsarex.kabbalah.R;
import com.valsarex.kabbalah.mainymenusprincipales.MainActivity;
import com.valsarex.kabbalah.otros.Security;
import com.valsarex.kabbalah.perfiles.Perfiles;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Activity whose UI state (selected plan, offer token, premium check result) lives in instance
 * fields shared by onCreate, onClick and the billing callbacks.
 */
public class Premium extends AppCompatActivity {

    /**
     * Product id queried as a subscription; onCreate copies it into productId, which
     * subscribeProduct sends to the store.
     */
    public static final String ITEM_SKU_SUBSCRIBE = "4.99subscription";
    public static final String PREF_FILE = "MyPref";
    public static final String SUBSCRIBE_KEY = "subscribe";
    /**
     * Used only in the acknowledgement listener to compute and store the promotion expiry date.
     */
    Calendar calendario;
    SimpleDateFormat df;
    String fechaMasTres;
    /**
     * All of these views are bound by findViewById in onCreate, so they are null until that call
     * and must not be touched by earlier code.
     */
    TextView level_text, continuar, textoTituloNombrePersona, textoDesbloquea, textoPrecio1, textoPrecio2, textoPrecio3, precioProrrateado2, precioProrrateado3, textoMejorOpcion1,
            textoMejorOpcion2, textoMejorOpcion3, precioSinRebajar1, txtPrecio, txtPorMes, txtPorSolo, txtPrecio0;
    ImageView circulito_v_1, circulito_v_2, circulito_v_3, imagenMejorOpcion1, imagenMejorOpcion2, imagenMejorOpcion3;
    LinearLayout recuadroPrecioAnual, recuadroPrecioSemanal, recuadroPrecioMensual, botonContinuar, layoutSuscrito, linearTrial;
    AppEventsLogger logger;
    /**
     * Field initializers run during construction, so this already points to the activity; onCreate
     * assigns the same instance again.
     */
    Context context = this;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    Intent intent;
    /**
     * opcionSeleccionada holds "semanal", "mensual", "anual" or "mensualAntiguo" once a plan is
     * picked or restored, and is empty otherwise; the acknowledgement listener saves it under
     * "OpcionSeleccionada".
     */
    String nombreUsuario, usuarioElegido, opcionSeleccionada, productId, dur;
    Space espacio1, espacioAmor;
    Uri uri;
    FrameLayout botonAnual, botonSemanal, botonMensual;
    /**
     * Created in onCreate; subscribeProduct and query_purchase each call startConnection on it
     * before using it.
     */
    private BillingClient billingClient;
    /**
     * Offer token passed to setOfferToken when the billing flow starts; it starts equal to the
     * annual card's token, and the plan buttons and metodoAparienciaSuscrito replace it with the
     * token of the plan they select.
     */
    String indiceDelPlan = "AUj/YhgT1seW9Tr7F/WITP/VRfvizVfYSV3v4abO6x+dtCSvx+igTNGZceTSDsmwi2EkD9GYfVHu/BmgBruA+40BEPqSdyfkaZP1depv1g==";
    boolean isSuccess = false;
    View botonCerrar;
    /**
     * Premium check result: starts as a single space, the purchase query callback sets
     * "noEsPremium" and then "siEsPremium" if a verified purchase is found, and a delayed
     * main-thread task reads it.
     */
    String comprobacionEsPremium = " ";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium);

        logger = AppEventsLogger.newLogger(this);

        // Every read and write in this activity goes to the default shared preferences, not to a
        // file named by PREF_FILE.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = sharedPreferences.edit();
        // After a successful acknowledgement the activity starts whatever this field holds;
        // onClick reassigns it when it opens other screens or store pages.
        intent = new Intent(this, MainActivity.class);
        // Starts empty so a purchase made before any plan is tapped stores an empty
        // "OpcionSeleccionada".
        opcionSeleccionada = "";

        textoTituloNombrePersona = findViewById(R.id.textoTituloNombrePersona);
        espacioAmor = findViewById(R.id.espacioAmor);
        level_text = findViewById(R.id.level_text);
        textoDesbloquea = findViewById(R.id.textoDesbloquea);
        botonSemanal = findViewById(R.id.botonSemanal);
        recuadroPrecioSemanal = findViewById(R.id.recuadroPrecioSemanal);
        circulito_v_1 = findViewById(R.id.circulito_v_1);
        textoPrecio1 = findViewById(R.id.textoPrecio1);
        precioSinRebajar1 = findViewById(R.id.precioSinRebajar1);
        botonMensual = findViewById(R.id.botonMensual);
        recuadroPrecioMensual = findViewById(R.id.recuadroPrecioMensual);
        circulito_v_2 = findViewById(R.id.circulito_v_2);
        textoPrecio2 = findViewById(R.id.textoPrecio2);
        precioProrrateado2 = findViewById(R.id.precioProrrateado2);
        botonAnual = findViewById(R.id.botonAnual);
        recuadroPrecioAnual = findViewById(R.id.recuadroPrecioAnual);
        circulito_v_3 = findViewById(R.id.circulito_v_3);
        textoPrecio3 = findViewById(R.id.textoPrecio3);
        precioProrrateado3 = findViewById(R.id.precioProrrateado3);
        imagenMejorOpcion1 = findViewById(R.id.imagenMejorOpcion1);
        textoMejorOpcion1 = findViewById(R.id.textoMejorOpcion1);
        imagenMejorOpcion2 = findViewById(R.id.imagenMejorOpcion2);
        textoMejorOpcion2 = findViewById(R.id.textoMejorOpcion2);
        imagenMejorOpcion3 = findViewById(R.id.imagenMejorOpcion3);
        textoMejorOpcion3 = findViewById(R.id.textoMejorOpcion3);
        botonContinuar = findViewById(R.id.botonContinuar);
        continuar = findViewById(R.id.continuar);
        linearTrial = findViewById(R.id.linearTrial);
        botonCerrar = findViewById(R.id.botonCerrar);
        espacio1 = findViewById(R.id.espacio1);
        layoutSuscrito = findViewById(R.id.layoutSuscrito);

        // The product id is fixed; which plan is bought depends only on the offer token in
        // indiceDelPlan.
        productId = ITEM_SKU_SUBSCRIBE;

        context = Premium.this;

        // "No se ha encontrado" is the fallback when no profile has been chosen, and the next
        // check treats it the same as profile "0".
        usuarioElegido = sharedPreferences.getString("UsuarioElegido", "No se ha encontrado");

        // Without a usable profile the name title is hidden and a spacer keeps the layout height
        // instead.
        if(usuarioElegido.equals("0") || usuarioElegido.equals("No se ha encontrado")){
            textoTituloNombrePersona.setVisibility(View.GONE);
            espacioAmor.setVisibility(View.VISIBLE);
        } else {
            try {
                //Poniendo nombre
                String todaLaInfoUsuario = sharedPreferences.getString("Usuario"+ usuarioElegido +"DatosBasicos", "No se ha encontrado");

                // Takes the text after "-nombre=" up to the next " -"; for "-nombre=X -imagen=Y -"
                // this yields "X". If a marker is missing, indexOf returns -1 and the substring
                // call can throw, which the catch below swallows, leaving the default title.
                String parte3N = todaLaInfoUsuario.substring(todaLaInfoUsuario.indexOf("-nombre=") + 8);
                nombreUsuario = parte3N.substring(0, parte3N.indexOf(" -"));

                String parte2I = todaLaInfoUsuario.substring(todaLaInfoUsuario.indexOf("-imagen=") + 8);
                String imagenUsuario = parte2I.substring(0, parte2I.indexOf(" -"));

                String todaLaInfoUsuario2 = sharedPreferences.getString("Usuario"+ usuarioElegido +"DatosAmpliados", "No se ha encontrado");

                // Runs only when parsing succeeded, so the lowercase level text and the "name,"
                // title appear together or not at all.
                level_text.setText(R.string.levelupMinusculas);
                textoTituloNombrePersona.setText(nombreUsuario + ",");
            } catch (Exception ignored){}
        }

        // Restores the subscriber look from the stored flag right away, before the store query
        // below can confirm it.
        if(sharedPreferences.getString("Suscripcion","No se ha encontrado").equals("Activada")){
            metodoAparienciaSuscrito();
        }

        // The listener field is already set because field initializers run before onCreate;
        // enablePendingPurchases lets the client report purchases still waiting for payment as
        // PENDING.
        billingClient = BillingClient.newBuilder(Premium.this)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()

                .build();

        // Checks existing subscriptions at once; the screen may switch to the subscriber look
        // about a second after the connection is ready.
        query_purchase();

        //Sacando el país
        try {
            // Uses the device locale's country, not the store account's country, to pick the
            // hard-coded price strings; the store itself still charges its own price.
            String paisUsuario = Locale.getDefault().getCountry();
            switch (paisUsuario) {
                case "MX":
                    // Longer price strings in some countries get a smaller font so they fit the
                    // cards.
                    textoPrecio1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
                    textoPrecio2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
                    textoPrecio3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
                    textoPrecio1.setText("$69 MXN");
                    precioSinRebajar1.setText("$149 MXN");
                    // ORs in the strike-through flag so the crossed-out original price keeps its
                    // other paint flags.
                    precioSinRebajar1.setPaintFlags(precioSinRebajar1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    textoPrecio2.setText("$199 MXN");
                    precioProrrateado2.setText("$45,81 MXN / semana");
                    textoPrecio3.setText("$449 MXN");
                    precioProrrateado3.setText("$8,63 MXN / semana");
                    break;
                case "AR":
                    textoPrecio1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    textoPrecio2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    textoPrecio3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    textoPrecio1.setText("U$S 2,99");
                    precioSinRebajar1.setText("U$S 4,99");
                    precioSinRebajar1.setPaintFlags(precioSinRebajar1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    textoPrecio2.setText("U$S 7,99");
                    precioProrrateado2.setText("U$S 1,84 / semana");
                    textoPrecio3.setText("U$S 19,99");
                    precioProrrateado3.setText("U$S 0,38 / semana");
                    break;
                case "VE":
                    textoPrecio1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    textoPrecio2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    textoPrecio3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    textoPrecio1.setText("USD 2,99");
                    precioSinRebajar1.setText("USD 4,99");
                    precioSinRebajar1.setPaintFlags(precioSinRebajar1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    textoPrecio2.setText("USD 7,99");
                    precioProrrateado2.setText("USD 1,84 / semana");
                    textoPrecio3.setText("USD 19,99");
                    precioProrrateado3.setText("USD 0,38 / semana");
                    break;
                case "CL":
                    textoPrecio1.setText("$2.940");
                    precioSinRebajar1.setText("$4.900");
                    precioSinRebajar1.setPaintFlags(precioSinRebajar1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    textoPrecio2.setText("$7.990");
                    precioProrrateado2.setText("$1.840 / semana");
                    textoPrecio3.setText("$20.320");
                    precioProrrateado3.setText("$392 / semana");
                    break;
                case "CO":
                    textoPrecio1.setText("$16.900");
                    precioSinRebajar1.setText("$19.900");
                    precioSinRebajar1.setPaintFlags(precioSinRebajar1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    textoPrecio2.setText("$29.900");
                    precioProrrateado2.setText("$6.881 / semana");
                    textoPrecio3.setText("$64.900");
                    precioProrrateado3.setText("$1.248 / semana");
                    break;
                case "BO":
                    textoPrecio1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
                    textoPrecio2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
                    textoPrecio3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
                    textoPrecio1.setText("Bs 24,99");
                    precioSinRebajar1.setText("Bs 59,99");
                    precioSinRebajar1.setPaintFlags(precioSinRebajar1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    textoPrecio2.setText("Bs 89,99");
                    precioProrrateado2.setText("Bs 20,70 / semana");
                    textoPrecio3.setText("Bs 199,99");
                    precioProrrateado3.setText("Bs 3,83 / semana");
                    break;
                case "PE":
                    textoPrecio1.setText("S/ 11.90");
                    precioSinRebajar1.setText("S/ 19.90");
                    precioSinRebajar1.setPaintFlags(precioSinRebajar1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    textoPrecio2.setText("S/ 29.90");
                    precioProrrateado2.setText("S/ 6.88 / semana");
                    textoPrecio3.setText("S/ 79.90");
                    precioProrrateado3.setText("S/ 1.54 / semana");
                    break;
                case "UY":
                    textoPrecio1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    textoPrecio2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    textoPrecio3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    textoPrecio1.setText("US$ 3,99");
                    precioSinRebajar1.setText("US$ 7,99");
                    precioSinRebajar1.setPaintFlags(precioSinRebajar1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    textoPrecio2.setText("US$ 9,99");
                    precioProrrateado2.setText("US$ 3,20 / semana");
                    textoPrecio3.setText("US$ 19,99");
                    precioProrrateado3.setText("US$ 0,38 / semana");
                    break;
                case "PY":
                    textoPrecio1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    textoPrecio2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    textoPrecio3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    textoPrecio1.setText("Gs. 22.999");
                    precioSinRebajar1.setText("Gs. 39.999");
                    precioSinRebajar1.setPaintFlags(precioSinRebajar1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    textoPrecio2.setText("Gs. 59.999");
                    precioProrrateado2.setText("Gs. 13.787,57 / semana");
                    textoPrecio3.setText("Gs. 139.999");
                    precioProrrateado3.setText("Gs. 2.683,15 / semana");
                    break;
                case "NI":
                    textoPrecio1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    textoPrecio2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    textoPrecio3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    textoPrecio1.setText("USD 2.99");
                    precioSinRebajar1.setText("USD 5.99");
                    precioSinRebajar1.setPaintFlags(precioSinRebajar1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    textoPrecio2.setText("USD 7.99");
                    precioProrrateado2.setText("USD 1.84 / semana");
                    textoPrecio3.setText("USD 19.99");
                    precioProrrateado3.setText("USD 0.38 / semana");
                    break;
                case "HN":
                    textoPrecio1.setText("$2.99");
                    precioSinRebajar1.setText("$5.99");
                    precioSinRebajar1.setPaintFlags(precioSinRebajar1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    textoPrecio2.setText("$7.99");
                    precioProrrateado2.setText("$1.84 / semana");
                    textoPrecio3.setText("$19.99");
                    precioProrrateado3.setText("$0.38 / semana");
                    break;
                case "GT":
                    textoPrecio1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    textoPrecio2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    textoPrecio3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    textoPrecio1.setText("US$ 2.99");
                    precioSinRebajar1.setText("US$ 4.99");
                    precioSinRebajar1.setPaintFlags(precioSinRebajar1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    textoPrecio2.setText("US$ 7.99");
                    precioProrrateado2.setText("US$ 1.84 / semana");
                    textoPrecio3.setText("US$ 19.99");
                    precioProrrateado3.setText("US$ 0.38 / semana");
                    break;
                case "DO":
                    textoPrecio1.setText("US$3.99");
                    precioSinRebajar1.setText("US$7.99");
                    precioSinRebajar1.setPaintFlags(precioSinRebajar1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    textoPrecio2.setText("US$9.99");
                    precioProrrateado2.setText("US$2.30 / semana");
                    textoPrecio3.setText("US$24.99");
                    precioProrrateado3.setText("US$0.48 / semana");
                    break;
                case "PA":
                    textoPrecio1.setText("$3.99");
                    precioSinRebajar1.setText("$7.99");
                    precioSinRebajar1.setPaintFlags(precioSinRebajar1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    textoPrecio2.setText("$9.99");
                    precioProrrateado2.setText("$2.30 / semana");
                    textoPrecio3.setText("$19.99");
                    precioProrrateado3.setText("$0.38 / semana");
                    break;
                case "CR":
                    textoPrecio1.setText("₡1.999");
                    precioSinRebajar1.setText("₡2.999");
                    precioSinRebajar1.setPaintFlags(precioSinRebajar1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    textoPrecio2.setText("₡4.999");
                    precioProrrateado2.setText("₡1.150 / semana");
                    textoPrecio3.setText("₡12.999");
                    precioProrrateado3.setText("₡250 / semana");
                    break;
                case "EC":
                    textoPrecio1.setText("$2,99");
                    precioSinRebajar1.setText("$5,99");
                    precioSinRebajar1.setPaintFlags(precioSinRebajar1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    textoPrecio2.setText("$7,99");
                    precioProrrateado2.setText("$1,84 / semana");
                    textoPrecio3.setText("$19,99");
                    precioProrrateado3.setText("$0,38 / semana");
                    break;
                case "SV":
                    textoPrecio1.setText("$2.99");
                    precioSinRebajar1.setText("$9.99");
                    precioSinRebajar1.setPaintFlags(precioSinRebajar1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    textoPrecio2.setText("$7.99");
                    precioProrrateado2.setText("$1.84 / semana");
                    textoPrecio3.setText("$19.99");
                    precioProrrateado3.setText("$0.38 / semana");
                    break;
                // The per-week figure under the third card is the card price spread over 52 weeks,
                // for example 49.99 / 52 ≈ 0.96.
                case "US":
                    textoPrecio1.setText("$7.99");
                    precioSinRebajar1.setText("$14.99");
                    precioSinRebajar1.setPaintFlags(precioSinRebajar1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    textoPrecio2.setText("$18.99");
                    precioProrrateado2.setText("$4.73 / week");
                    textoPrecio3.setText("$49.99");
                    precioProrrateado3.setText("$0.96 / week");
                    break;
                case "GB":
                    textoPrecio1.setText("£6.99");
                    precioSinRebajar1.setText("£9.99");
                    precioSinRebajar1.setPaintFlags(precioSinRebajar1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    textoPrecio2.setText("£18.99");
                    precioProrrateado2.setText("£4.73 / week");
                    textoPrecio3.setText("£45.99");
                    precioProrrateado3.setText("£0.88 / week");
                    break;
                case "AU":
                    textoPrecio1.setText("A$7.99");
                    precioSinRebajar1.setText("A$14.99");
                    precioSinRebajar1.setPaintFlags(precioSinRebajar1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    textoPrecio2.setText("A$18.99");
                    precioProrrateado2.setText("A$4.73 / week");
                    textoPrecio3.setText("A$49.99");
                    precioProrrateado3.setText("A$0.96 / week");
                    break;
                case "CA":
                    textoPrecio1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
                    textoPrecio2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
                    textoPrecio3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
                    textoPrecio1.setText("$7.99 CAD");
                    precioSinRebajar1.setText("$14.99 CAD");
                    precioSinRebajar1.setPaintFlags(precioSinRebajar1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    textoPrecio2.setText("$18.99 CAD");
                    precioProrrateado2.setText("$4.73 / week");
                    textoPrecio3.setText("$45.99 CAD");
                    precioProrrateado3.setText("$0.88 / week");
                    break;
                case "IE":
                    textoPrecio1.setText("€6.99");
                    precioSinRebajar1.setText("€9.99");
                    precioSinRebajar1.setPaintFlags(precioSinRebajar1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    textoPrecio2.setText("€18.99");
                    precioProrrateado2.setText("€4.73 / week");
                    textoPrecio3.setText("€45.99");
                    precioProrrateado3.setText("€0.88 / week");
                    break;
                case "NZ":
                    textoPrecio1.setText("NZ$7.99");
                    precioSinRebajar1.setText("NZ$14.99");
                    precioSinRebajar1.setPaintFlags(precioSinRebajar1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    textoPrecio2.setText("NZ$18.99");
                    precioProrrateado2.setText("NZ$4.73 / week");
                    textoPrecio3.setText("NZ$49.99");
                    precioProrrateado3.setText("NZ$0.96 / week");
                    break;
                case "ES":
                    textoPrecio1.setText("6,99€");
                    precioSinRebajar1.setText("14,99€");
                    precioSinRebajar1.setPaintFlags(precioSinRebajar1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    textoPrecio2.setText("18,99€");
                    precioProrrateado2.setText("4,37€ / semana");
                    textoPrecio3.setText("45,99€");
                    precioProrrateado3.setText("0,88€ / semana");
                    break;
                case "GI":
                    textoPrecio1.setText("£6.99");
                    precioSinRebajar1.setText("£11.99");
                    precioSinRebajar1.setPaintFlags(precioSinRebajar1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    textoPrecio2.setText("£24.99");
                    precioProrrateado2.setText("£4.37 / semana");
                    textoPrecio3.setText("£45.99");
                    precioProrrateado3.setText("£0.88 / semana");
                    break;
                // Any country not listed, including an empty country code, gets the same dollar
                // prices as the US case.
                default:
                    textoPrecio1.setText("$7.99");
                    precioSinRebajar1.setText("$14.99");
                    precioSinRebajar1.setPaintFlags(precioSinRebajar1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    textoPrecio2.setText("$18.99");
                    precioProrrateado2.setText("$4.73 / week");
                    textoPrecio3.setText("$49.99");
                    precioProrrateado3.setText("$0.96 / week");
                    break;
            }
        } catch (Exception ignored){}

        // Amplía la zona táctil del botón de cerrar
        botonCerrar.post( new Runnable() {
            @Override
            public void run() {
                // Runs after layout through post, because getHitRect returns the button's real
                // bounds only once it has been measured and placed.
                Rect rect = new Rect();
                botonCerrar.getHitRect(rect);
                // Grows the hit area by 80 pixels on every side; a rect of 100,50,148,98 becomes
                // 20,-30,228,178, so a 48-pixel button gets a 208-pixel touch square.
                rect.top-=80;
                rect.bottom+=80;
                rect.left-=80;
                rect.right+=80;

                // The delegate is set on the parent, so touches in the enlarged area of the parent
                // are sent to the close button.
                TouchDelegate touchDelegate = new TouchDelegate( rect , botonCerrar );
                ((View) botonCerrar.getParent()).setTouchDelegate( touchDelegate );
            }
        });

    }

    /**
     * Opens a billing connection and, once setup finishes, queries the subscription product and
     * launches the purchase flow with the current indiceDelPlan token; the outcome comes back
     * through purchasesUpdatedListener.
     */
    private void subscribeProduct(){
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                // Requests details only for productId as a subscription.
                QueryProductDetailsParams queryProductDetailsParams =
                        QueryProductDetailsParams.newBuilder()
                                .setProductList(
                                        ImmutableList.of(
                                                QueryProductDetailsParams.Product.newBuilder()
                                                        .setProductId(productId)
                                                        .setProductType(BillingClient.ProductType.SUBS)
                                                        .build()))
                                .build();

                // Runs asynchronously; the lambda receives the product list once the store
                // answers.
                billingClient.queryProductDetailsAsync(
                        queryProductDetailsParams,
                        (billingResult1, productDetailsList) -> {
                            // An empty list launches nothing; each product returned starts its own
                            // billing flow.
                            for (ProductDetails productDetails : productDetailsList) {

                                // The offer token picks which base plan or offer of the
                                // subscription is charged, so a card's price text and its token
                                // must stay matched.
                                ImmutableList productDetailsParamsList =
                                        ImmutableList.of(
                                                BillingFlowParams.ProductDetailsParams.newBuilder()
                                                        .setProductDetails(productDetails)
                                                        .setOfferToken(indiceDelPlan) // Ve al código donde se indica - "indiceDelPlan"
                                                        .build());

                                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                        .setProductDetailsParamsList(productDetailsParamsList)
                                        .build();

                                // Opens the store's purchase screen over this activity; the result
                                // is delivered to purchasesUpdatedListener, not here.
                                billingClient.launchBillingFlow(Premium.this, billingFlowParams);
                            }
                        });
            }

            // A lost connection is not retried here; the next purchase or query call starts a new
            // connection.
            @Override
            public void onBillingServiceDisconnected() {

            }
        });
    }

    /**
     * Returns the boolean result of Security.verifyPurchase for the purchase JSON and its
     * signature against the embedded Base64 key, and returns false when that call throws
     * IOException.
     */
    private boolean verifyValidSignature(String signedData, String signature) {
        try {
            return Security.verifyPurchase("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAg9HDUnCzfg7juO7/2RXqX1rkKXsZt/1DXlby1JsefvzS1gQXR5R3tCGze3wiB0bnlDD3nKXy86pooW/FyAlrMZYABObvk5viHtyKytwAW2yiHXEp6BbN0FHqzFmBijIPnr/50pLn349muFXi48oHbY0FhHhxIBhkRWlqDLDFSj3m6KEig1VR8rzHoe++xSvw+kPvxfqWjTBUtS9gqYG9iFeumBXrSGpv0Lc8/AR/Lvrtm3nk1Axz8chgE/6gDsZtkSI8XQM0r3ctxCzZVLfZ6bADZEfjWmHkN4awAnWu1g3nAda6HdXw8QFS2E0NYnMdGldN4RYjMe+8pYpWRNbFSwIDAQAB\n", signedData, signature);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * A lambda in a field initializer, so "this" inside it is the Premium activity and can be used
     * as the Toast context.
     */
    private PurchasesUpdatedListener purchasesUpdatedListener = (billingResult, purchases) -> {
        // Only an OK result with a non-null list goes to handlePurchase; every other code shows a
        // toast.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // Re-running the query lets an owned, verified subscription switch the screen to the
            // subscriber look.
            Toast.makeText(this, "Already Subscribed", Toast.LENGTH_SHORT).show();
            query_purchase();
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED) {
            Toast.makeText(this, "FEATURE_NOT_SUPPORTED", Toast.LENGTH_SHORT).show();

        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) {
            Toast.makeText(this, "BILLING_UNAVAILABLE", Toast.LENGTH_SHORT).show();

        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            Toast.makeText(this, "USER_CANCELED", Toast.LENGTH_SHORT).show();

        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.DEVELOPER_ERROR) {
            Toast.makeText(this, "DEVELOPER_ERROR", Toast.LENGTH_SHORT).show();

        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_UNAVAILABLE) {
            Toast.makeText(this, "ITEM_UNAVAILABLE", Toast.LENGTH_SHORT).show();

        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.NETWORK_ERROR) {
            Toast.makeText(this, "NETWORK_ERROR", Toast.LENGTH_SHORT).show();

        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED) {
            Toast.makeText(this, "SERVICE_DISCONNECTED", Toast.LENGTH_SHORT).show();

        } else {
            // Fallback for any code not matched above, showing the billing library's debug
            // message.
            Toast.makeText(this, "Error " + billingResult.getDebugMessage(), Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Called by the billing client after acknowledgePurchase; nothing happens on a non-OK result.
     */
    AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = new AcknowledgePurchaseResponseListener() {
        @Override
        public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
            // View and activity calls below are wrapped in runOnUiThread so they run on the main
            // thread.
            if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK){
                runOnUiThread(() -> {

                    isSuccess = true;
                    // Stores the plan chosen at purchase time so metodoAparienciaSuscrito can
                    // highlight it on later visits.
                    editor.putString("OpcionSeleccionada", opcionSeleccionada);
                    editor.putString("Suscripcion", "Activada");
                    try {
                        // The promotion ends three days from now, formatted as yyyy-MM-dd with
                        // Locale.US so the digits are ASCII whatever the device language; adding
                        // to DAY_OF_MONTH rolls over, so day 30 of a 31-day month becomes day 2 of
                        // the next month.
                        calendario = Calendar.getInstance();
                        calendario.add(Calendar.DAY_OF_MONTH, 3);
                        df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                        fechaMasTres = df.format(calendario.getTime());
                        editor.putString("PromocionActivada", "Activada");
                        editor.putString("CaducidadPromocion", fechaMasTres);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // commit writes synchronously, so the values are stored before the next
                    // activity starts and reads them.
                    editor.commit();

                    // Closes the paywall and opens the activity held in intent.
                    finish();
                    startActivity(intent);
                });
            }
        }
    };

    /**
     * Handles one purchase from the update listener: it requests consumption, then for PURCHASED
     * checks the signature and acknowledges unacknowledged purchases, and shows a toast for the
     * other states.
     */
    void handlePurchase(Purchase purchase) {
            // Consumption is requested for every purchase before its state is checked; the
            // listener reads the response code and discards it.
            ConsumeParams consumeParams =
                    ConsumeParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();

            ConsumeResponseListener listener = (billingResult, purchaseToken) ->
                    billingResult.getResponseCode();
            billingClient.consumeAsync(consumeParams,listener);


        // Only PURCHASED goes on to verification; PENDING and UNSPECIFIED_STATE only show a toast,
        // and no flags are stored for them.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

            // A failed signature check stops here, so the purchase is never acknowledged and no
            // subscription flags are written.
            if(!verifyValidSignature(purchase.getOriginalJson(), purchase.getSignature())) {
                Toast.makeText(getApplicationContext(), "Error : invalid Purchase", Toast.LENGTH_SHORT).show();
                // las compras no son válidas
                return;
            }

            // Purchases already acknowledged only get a toast; the preference writes happen solely
            // in the acknowledgement listener.
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                // The outcome arrives later in acknowledgePurchaseResponseListener, which stores
                // the flags and leaves the screen.
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
                isSuccess = true;
            }else{
                Toast.makeText(this, "Already_Subscribed", Toast.LENGTH_SHORT).show();
            }

        }else if(purchase.getPurchaseState() == Purchase.PurchaseState.PENDING){
            // Pending purchases change nothing stored; they come back through the update listener
            // once their state changes.
            Toast.makeText(this, "Subscription PENDING", Toast.LENGTH_SHORT).show();
        }else if(purchase.getPurchaseState() == Purchase.PurchaseState.UNSPECIFIED_STATE){
            Toast.makeText(this, "UNSPECIFIED_STATE", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Connects to billing and, when setup succeeds, looks for an acknowledged, signature-verified
     * subscription; one second later the main thread reads the result and, if found, restyles the
     * screen and stores "Suscripcion" as "Activada".
     */
    private void query_purchase() {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                // On a failed setup nothing is queried, and the flag keeps its initial
                // single-space value.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    //Query
                    ExecutorService executorService = Executors.newSingleThreadExecutor();
                    // A new single-thread executor is created on each call; it only issues the
                    // async query and posts the delayed check.
                    executorService.execute(() -> {
                        System.out.println("Amor prueba 1");
                            try {
                                // The async query returns at once; its callback sets
                                // comprobacionEsPremium later, and a throw while issuing it is
                                // swallowed.
                                billingClient.queryPurchasesAsync(
                                        QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                                        (billingResult1, list) -> {
                                            // Reset first so any completed query that finds no
                                            // valid purchase leaves "noEsPremium".
                                            comprobacionEsPremium = "noEsPremium"; // Inicio la variable como "noEsPremium"
                                            for (Purchase purchase : list){
                                                // A purchase counts only if it is non-null, already
                                                // acknowledged and passes verifyValidSignature; one
                                                // match is enough, and later non-matching purchases
                                                // do not reset the flag.
                                                if(purchase!=null && purchase.isAcknowledged()
                                                        && verifyValidSignature(purchase.getOriginalJson(), purchase.getSignature())){
                                                    System.out.println("Amor prueba 2");
                                                    comprobacionEsPremium = "siEsPremium";
                                                    System.out.println("Amor prueba is Premium: " + comprobacionEsPremium);
                                                }
                                            }
                                        }
                                );
                            } catch (Exception ignored){}

                        // Se comprueba el resultado de la consulta pasado un segundo
                        Handler handler = new Handler(Looper.getMainLooper());
                        // The check runs on the main looper after 1000 ms; if the query callback
                        // has not run by then, the flag still holds its earlier value and the
                        // screen is not switched.
                        handler.postDelayed(() -> runOnUiThread(() -> {
                            if(comprobacionEsPremium.equals("siEsPremium")){
                                System.out.println("Es premium");
                                metodoAparienciaSuscrito();
                                // Writes only when the stored value differs, which avoids a
                                // needless synchronous commit on each visit.
                                if(!sharedPreferences.getString("Suscripcion","Error").equals("Activada")) {
                                    editor.putString("Suscripcion", "Activada");
                                    editor.commit();
                                }
                            }
                        }), 1000);
                    });
                }
            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });
    }

    /**
     * Switches the screen to its subscriber look, then highlights the plan stored under
     * "OpcionSeleccionada" and loads that plan's offer token into indiceDelPlan.
     */
    public void metodoAparienciaSuscrito(){

        textoTituloNombrePersona.setVisibility(View.GONE);
        level_text.setText(getResources().getString(R.string.Premium2));
        textoDesbloquea.setText(getResources().getString(R.string.Premium3));
        linearTrial.setVisibility(View.GONE);
        continuar.setText(getResources().getString(R.string.cambiarSuscripcion));
        layoutSuscrito.setVisibility(View.VISIBLE);

        // When nothing is stored, the fallback matches no branch below, so only the header texts
        // change and no card is highlighted.
        opcionSeleccionada = sharedPreferences.getString("OpcionSeleccionada", "No se ha encontrado");

        // Each branch marks one card, unmarks the other two and sets the token, so tapping the
        // highlighted card again starts the purchase flow at once through onClick.
        if(opcionSeleccionada.equals("semanal")){
            recuadroPrecioSemanal.setBackgroundResource(R.drawable.recuadro_precio_seleccionado);
            circulito_v_1.setImageResource(R.drawable.circulo_precios_marcado);
            recuadroPrecioMensual.setBackgroundResource(R.drawable.recuadro_precio);
            circulito_v_2.setImageResource(R.drawable.circulo_precios);
            recuadroPrecioAnual.setBackgroundResource(R.drawable.recuadro_precio);
            circulito_v_3.setImageResource(R.drawable.circulo_precios);
            imagenMejorOpcion1.setVisibility(View.VISIBLE);
            textoMejorOpcion1.setVisibility(View.VISIBLE);
            imagenMejorOpcion3.setVisibility(View.INVISIBLE);
            textoMejorOpcion3.setVisibility(View.INVISIBLE);
            opcionSeleccionada = "semanal";
            // Matches the token the weekly button in onClick compares against.
            indiceDelPlan = "AUj/Yhj4+qgYqEuKRIQ3opBn3LTV7B6x1dxSEmsLoJ6n3wFwa735l4NyMAMQxJC9fjlqYALGMMTGwSh/a8dtf+gcWGhCuxJrwAPVs9QrFQ==";
        } else if (opcionSeleccionada.equals("mensual")) {
            recuadroPrecioSemanal.setBackgroundResource(R.drawable.recuadro_precio);
            circulito_v_1.setImageResource(R.drawable.circulo_precios);
            recuadroPrecioMensual.setBackgroundResource(R.drawable.recuadro_precio_seleccionado);
            circulito_v_2.setImageResource(R.drawable.circulo_precios_marcado);
            recuadroPrecioAnual.setBackgroundResource(R.drawable.recuadro_precio);
            circulito_v_3.setImageResource(R.drawable.circulo_precios);
            imagenMejorOpcion2.setVisibility(View.VISIBLE);
            textoMejorOpcion2.setVisibility(View.VISIBLE);
            imagenMejorOpcion3.setVisibility(View.INVISIBLE);
            textoMejorOpcion3.setVisibility(View.INVISIBLE);
            opcionSeleccionada = "mensual";
            indiceDelPlan = "AUj/YhjDaEqm1/aZHCY565b+aICauGMIbkXakM6Sb9MJlEQt0mtAx4ftuveAKsjSaH5G35lVzPrUpKDCiQbQXWEqtUUeNTqOtri+Dbkmgg==";
        } else if (opcionSeleccionada.equals("anual")){
            recuadroPrecioSemanal.setBackgroundResource(R.drawable.recuadro_precio);
            circulito_v_1.setImageResource(R.drawable.circulo_precios);
            recuadroPrecioMensual.setBackgroundResource(R.drawable.recuadro_precio);
            circulito_v_2.setImageResource(R.drawable.circulo_precios);
            recuadroPrecioAnual.setBackgroundResource(R.drawable.recuadro_precio_seleccionado);
            circulito_v_3.setImageResource(R.drawable.circulo_precios_marcado);
            imagenMejorOpcion3.setVisibility(View.VISIBLE);
            textoMejorOpcion3.setVisibility(View.VISIBLE);
            // Only the annual branch sets this label's text; the other branches just hide or show
            // it.
            textoMejorOpcion3.setText(getResources().getString(R.string.Premium0));
            opcionSeleccionada = "anual";
            indiceDelPlan = "AUj/YhgT1seW9Tr7F/WITP/VRfvizVfYSV3v4abO6x+dtCSvx+igTNGZceTSDsmwi2EkD9GYfVHu/BmgBruA+40BEPqSdyfkaZP1depv1g==";
        } else if (opcionSeleccionada.equals("mensualAntiguo")){
            // Older monthly plan: the monthly card is highlighted and the weekly card is removed.
            recuadroPrecioSemanal.setBackgroundResource(R.drawable.recuadro_precio);
            circulito_v_1.setImageResource(R.drawable.circulo_precios);
            recuadroPrecioMensual.setBackgroundResource(R.drawable.recuadro_precio_seleccionado);
            circulito_v_2.setImageResource(R.drawable.circulo_precios_marcado);
            recuadroPrecioAnual.setBackgroundResource(R.drawable.recuadro_precio);
            circulito_v_3.setImageResource(R.drawable.circulo_precios);
            imagenMejorOpcion2.setVisibility(View.VISIBLE);
            textoMejorOpcion2.setVisibility(View.VISIBLE);
            imagenMejorOpcion3.setVisibility(View.INVISIBLE);
            textoMejorOpcion3.setVisibility(View.INVISIBLE);
            // Hides the monthly per-week figure and removes the weekly button and its spacer, so
            // only two cards remain.
            precioProrrateado2.setVisibility(View.INVISIBLE);
            botonSemanal.setVisibility(View.GONE);
            espacio1.setVisibility(View.GONE);
            opcionSeleccionada = "mensualAntiguo";
            indiceDelPlan = "AUj/YhgoSjA6nAXuyFqOzTcyJDw7tFLT1HPsxBajH4IXgsJRkijf3EWV6oPnX7SM2f+v1lTK/Uqm8wYOFjzpP8zrQqs27ER9FWgsnlf2Qg==";

            //Sacando el país
            try {
                // Overwrites only the monthly price with the older plan's amount, again chosen by
                // the device locale's country.
                String paisUsuario = Locale.getDefault().getCountry();
                // No default branch: for unlisted countries the monthly card keeps the price set
                // in onCreate.
                switch (paisUsuario) {
                    case "MX":
                        textoPrecio2.setText("$69 MXN");
                        break;
                    case "AR":
                        textoPrecio2.setText("U$S 2,99");
                        break;
                    case "VE":
                        textoPrecio2.setText("USD 2,49");
                        break;
                    case "CL":
                        textoPrecio2.setText("$1.900");
                        break;
                    case "CO":
                        textoPrecio2.setText("$6.900");
                        break;
                    case "BO":
                        textoPrecio2.setText("Bs 19,99");
                        break;
                    case "PE":
                        textoPrecio2.setText("S/ 8,90");
                        break;
                    case "UY":
                        textoPrecio2.setText("US$ 3,99");
                        break;
                    case "PY":
                        textoPrecio2.setText("Gs. 15.999");
                        break;
                    case "NI":
                        textoPrecio2.setText("USD 2.49");
                        break;
                    case "HN":
                        textoPrecio2.setText("$2.49");
                        break;
                    case "GT":
                        textoPrecio2.setText("US$ 2.49");
                        break;
                    case "DO":
                        textoPrecio2.setText("US$2.99");
                        break;
                    case "PA":
                        textoPrecio2.setText("$2.49");
                        break;
                    case "CR":
                        textoPrecio2.setText("₡1.999");
                        break;
                    case "EC":
                        textoPrecio2.setText("$2,49");
                        break;
                    case "SV":
                        textoPrecio2.setText("$2.49");
                        break;
                    case "US":
                        textoPrecio2.setText("$7.99");
                        break;
                    case "GB":
                        textoPrecio2.setText("£5.99");
                        break;
                    case "AU":
                        textoPrecio2.setText("A$7.99");
                        break;
                    case "CA":
                        textoPrecio2.setText("$6.99 CAD");
                        break;
                    case "IE":
                        textoPrecio2.setText("€5.99");
                        break;
                    case "NZ":
                        textoPrecio2.setText("NZ$8.49");
                        break;
                    case "ES":
                        textoPrecio2.setText("4,99€");
                        break;
                    case "GI":
                        textoPrecio2.setText("£4.19");
                        break;
                }
            } catch (Exception ignored){}

        }

    }

    /**
     * Single click handler for the screen's views; it dispatches on the view id.
     */
    public void onClick (View view) {
        switch(view.getId()){
            // Both the close button and the root layout id close the screen.
            case R.id.botonCerrar: case R.id.ConstraintLayout: {
                finish();
                break;
            }
            case R.id.perfiles: {
                intent = new Intent(this, Perfiles.class);
                startActivity(intent);
                break;
            }
            case R.id.perfilesTexto: {
                // Locals shadow the fields of the same name; they reach the same default
                // preferences.
                SharedPreferences sharedPreferences;
                SharedPreferences.Editor editor;
                sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context); //llamo a la base de datos
                editor = sharedPreferences.edit(); //dejo disponible la base de datos para meter informacion
                // Records that Perfiles was opened from this screen before starting it.
                editor.putString("activityHaciaPerfiles","Premium");
                editor.commit();
                intent = new Intent(this, Perfiles.class);
                startActivity(intent);
                break;
            }
            case R.id.inicio: case R.id.inicioTexto: {
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.layoutCancelar: {
                // Opens the store's cancellation help page through ACTION_VIEW, handled by a
                // browser or the store app.
                uri = Uri.parse("http://support.google.com/googleplay?p=cancelsubsawf");
                intent = new Intent(android.content.Intent.ACTION_VIEW, uri);
                startActivity(intent);
                break;
            }

            // Starts a purchase with whatever token indiceDelPlan holds, which is the annual one
            // if no card was tapped.
            case R.id.botonContinuar: {
                subscribeProduct();
                break;
            }

            case R.id.botonRetroceder: {
                // Calls the superclass back handling directly, which normally finishes the
                // activity.
                super.onBackPressed();
                break;
            }

            case R.id.botonGestionar: {
                uri = Uri.parse("https://play.google.com/store/account/subscriptions");
                intent = new Intent(android.content.Intent.ACTION_VIEW, uri);
                startActivity(intent);
                break;
            }

            // First tap selects the weekly card; a tap when the weekly token is already set starts
            // the purchase, so a double tap buys the weekly plan.
            case R.id.botonSemanal: {
                recuadroPrecioSemanal.setBackgroundResource(R.drawable.recuadro_precio_seleccionado);
                circulito_v_1.setImageResource(R.drawable.circulo_precios_marcado);
                recuadroPrecioMensual.setBackgroundResource(R.drawable.recuadro_precio);
                circulito_v_2.setImageResource(R.drawable.circulo_precios);
                recuadroPrecioAnual.setBackgroundResource(R.drawable.recuadro_precio);
                circulito_v_3.setImageResource(R.drawable.circulo_precios);
                // Hides the annual card's badge; the weekly and monthly badges shown by
                // metodoAparienciaSuscrito are not hidden here.
                imagenMejorOpcion3.setVisibility(View.INVISIBLE);
                textoMejorOpcion3.setVisibility(View.INVISIBLE);
                opcionSeleccionada = "semanal";
                System.out.println("Al entrar es: " + indiceDelPlan);//Imprimir valor
                // The comparison uses the token before this tap's assignment below, which is what
                // makes the first tap only a selection.
                if (indiceDelPlan.equals("AUj/Yhj4+qgYqEuKRIQ3opBn3LTV7B6x1dxSEmsLoJ6n3wFwa735l4NyMAMQxJC9fjlqYALGMMTGwSh/a8dtf+gcWGhCuxJrwAPVs9QrFQ==")) {
                    System.out.println("Al pagar es: " + indiceDelPlan);//Imprimir valor
                    subscribeProduct();
                }
                // Set after the check so the next tap on this card passes it.
                indiceDelPlan = "AUj/Yhj4+qgYqEuKRIQ3opBn3LTV7B6x1dxSEmsLoJ6n3wFwa735l4NyMAMQxJC9fjlqYALGMMTGwSh/a8dtf+gcWGhCuxJrwAPVs9QrFQ==";
                System.out.println("Al establecer es: " + indiceDelPlan);//Imprimir valor
                break;
            }
            // Same two-tap rule as the weekly card, using the monthly token.
            case R.id.botonMensual: {
                recuadroPrecioSemanal.setBackgroundResource(R.drawable.recuadro_precio);
                circulito_v_1.setImageResource(R.drawable.circulo_precios);
                recuadroPrecioMensual.setBackgroundResource(R.drawable.recuadro_precio_seleccionado);
                circulito_v_2.setImageResource(R.drawable.circulo_precios_marcado);
                recuadroPrecioAnual.setBackgroundResource(R.drawable.recuadro_precio);
                circulito_v_3.setImageResource(R.drawable.circulo_precios);
                imagenMejorOpcion3.setVisibility(View.INVISIBLE);
                textoMejorOpcion3.setVisibility(View.INVISIBLE);
                opcionSeleccionada = "mensual";
                System.out.println("Al entrar es: " + indiceDelPlan);//Imprimir valor
                if (indiceDelPlan.equals("AUj/YhjDaEqm1/aZHCY565b+aICauGMIbkXakM6Sb9MJlEQt0mtAx4ftuveAKsjSaH5G35lVzPrUpKDCiQbQXWEqtUUeNTqOtri+Dbkmgg==")) {
                    subscribeProduct();
                    System.out.println("Al pagar es: " + indiceDelPlan);//Imprimir valor
                }
                indiceDelPlan = "AUj/YhjDaEqm1/aZHCY565b+aICauGMIbkXakM6Sb9MJlEQt0mtAx4ftuveAKsjSaH5G35lVzPrUpKDCiQbQXWEqtUUeNTqOtri+Dbkmgg==";
                System.out.println("Al establecer es: " + indiceDelPlan);//Imprimir valor
                break;
            }

            // Same two-tap rule with the annual token; since indiceDelPlan starts with this token,
            // the first tap on this card after opening the screen already starts the purchase.
            case R.id.botonAnual: {
                recuadroPrecioSemanal.setBackgroundResource(R.drawable.recuadro_precio);
                circulito_v_1.setImageResource(R.drawable.circulo_precios);
                recuadroPrecioMensual.setBackgroundResource(R.drawable.recuadro_precio);
                circulito_v_2.setImageResource(R.drawable.circulo_precios);
                recuadroPrecioAnual.setBackgroundResource(R.drawable.recuadro_precio_seleccionado);
                circulito_v_3.setImageResource(R.drawable.circulo_precios_marcado);
                // The annual card is the only one whose badge is shown when it is selected here.
                imagenMejorOpcion3.setVisibility(View.VISIBLE);
                textoMejorOpcion3.setVisibility(View.VISIBLE);
                opcionSeleccionada = "anual";
                System.out.println("Al entrar es: " + indiceDelPlan);//Imprimir valor
                if (indiceDelPlan.equals("AUj/YhgT1seW9Tr7F/WITP/VRfvizVfYSV3v4abO6x+dtCSvx+igTNGZceTSDsmwi2EkD9GYfVHu/BmgBruA+40BEPqSdyfkaZP1depv1g==")) {
                    subscribeProduct();
                    System.out.println("Al pagar es: " + indiceDelPlan);//Imprimir valor
                }
                indiceDelPlan = "AUj/YhgT1seW9Tr7F/WITP/VRfvizVfYSV3v4abO6x+dtCSvx+igTNGZceTSDsmwi2EkD9GYfVHu/BmgBruA+40BEPqSdyfkaZP1depv1g==";
                System.out.println("Al establecer es: " + indiceDelPlan);//Imprimir valor
                break;
            }

        }

    }

}
