/*
 * Shows the chosen profile's diagram on a SurfaceView, with expandable text sections and buttons
 * that open other screens. onCreate redirects to MainIntroduceDatos when no profile is stored, or
 * to Perfiles when none is chosen; otherwise it reads the profile's name and icon from its
 * "Usuario<n>DatosBasicos" string and sizes the drawing area. When the surface exists,
 * surfaceCreated runs calculoPrincipal, which parses line counts and loads from that same string
 * into senderos and cargaSefirot and builds a Dibujo that paints everything in one pass. The touch
 * listener uses ancho, set during that paint, to match taps to ten centres; onClick routes every
 * button by view id.
 */
package com.valsarex.kabbalah.secciones.arbol;

import android.animation.LayoutTransition;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.Display;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;

import com.valsarex.kabbalah.R;
import com.valsarex.kabbalah.mainymenusprincipales.MainActivity;
import com.valsarex.kabbalah.pago.Premium;
import com.valsarex.kabbalah.onboarding.introducedatos.MainIntroduceDatos;
import com.valsarex.kabbalah.perfiles.Perfiles;
import com.valsarex.kabbalah.secciones.arbol.avanzado.EquilibrioCargas;
import com.valsarex.kabbalah.secciones.arbol.avanzado.EquilibrioSenderos;
import com.valsarex.kabbalah.secciones.arbol.avanzado.FlujosGeneral;
import com.valsarex.kabbalah.secciones.arbol.avanzado.Sobrecargas;

import java.util.Calendar;

public class Arbol extends AppCompatActivity implements SurfaceHolder.Callback {

    /**
     * Width in pixels of surfaceView, written by Dibujo.crearDibujo and read by the touch
     * listener; every coordinate on the drawing is a fraction of it, and it stays 0 until the
     * first paint has run.
     */
    int ancho;
    /**
     * Line counts per sendero, sized 23 by 11 so indices 1..22 and 1..10 are used directly and row
     * and column 0 stay empty. Columns 1..9 give how many lines of each type crearDibujo draws for
     * that sendero; column 10 only decides whether its icon is drawn.
     */
    int[][] senderos;
    /**
     * One row per centre, 1 to 10, plus an unused row 0; column 1 holds the load parsed from the
     * profile string and column 2 the number printed after the slash in that centre's label.
     */
    int[][] cargaSefirot;
    /**
     * Running line number inside one sendero while crearDibujo draws it; it selects the offset row
     * in desplazamiento, so it is reset to 0 before each sendero and keeps counting across that
     * sendero's line types.
     */
    int auxiliar;
    /**
     * Reused for every label in crearDibujo, which sets its size, colour and typeface before
     * drawing any text.
     */
    Paint paint;
    /**
     * The surfaceView's holder; crearDibujo locks and posts its canvas, so it must be assigned
     * before surfaceCreated can fire.
     */
    SurfaceHolder holder;
    /**
     * The activity itself, held as a final field so the anonymous listeners and the inner Dibujo
     * can reach preferences, fonts and resources.
     */
    final Context contexto= this;
    /**
     * No assignment to this appears in the class; Dibujo passes it to crearDibujo, which draws on
     * the canvas it locks from holder instead.
     */
    Canvas canvas;

    /**
     * Default preferences, read through keys such as "Suscripcion", "UsuarioElegido" and
     * "Usuario<n>DatosBasicos".
     */
    SharedPreferences sharedPreferences;
    /**
     * Editor opened in onCreate; onClick replaces it with a fresh one each time before writing
     * "activityHaciaPerfiles".
     */
    SharedPreferences.Editor editor;
    int contadorEsferas=1;
    int contadorCaminos=1;
    int contadorLineas=1;

    // SELECTORES
    TextView txtMostrarArbol;

    //DIBUJO
    SurfaceView surfaceView;
    /**
     * Container of the drawing; onCreate sets its height through params to 1.7 times the screen
     * width, so the lowest centre, at 1.457 times the width, lies inside it when the surface spans
     * the screen width.
     */
    LinearLayout layoutSurface;
    LinearLayout.LayoutParams params;

    //SENDEROS
    String[] nombres;
    /**
     * Filled in onCreate at indices 1..72; both this and angelesSubtitulo are sized 73 so that
     * index n pairs with index n in the other.
     */
    String[] angeles;
    String[] angelesSubtitulo;
    String[] nombresSefirot;
    Calendar calendario = Calendar.getInstance();
    String binahTexto;
    String keterTexto;
    String jokmahTexto;
    String jesedTexto ;
    String gevurahTexto;
    String tiferetTexto;
    String netzajTexto ;
    String hodTexto ;
    String yesodTexto;
    String maljutTexto;
    int contador1=1;
    int contador2=1;
    int contador3=1;
    int contador4=1;
    int contador5=1;
    int contador6=1;
    int contador7=1;
    int contador8=1;
    int contador9=1;
    int contador10=1;
    int contador11=1;
    int contador12=1;
    int contador13=1;
    /**
     * Two icons and two padlock overlays; onCreate shows the icons faint with the padlocks opaque
     * and reverses that only when "Suscripcion" holds exactly "Activada".
     */
    ImageView imagencitaMision;
    ImageView imagencitaDones;
    ImageView candadoMision;
    ImageView candadoDones;
    //ALERT DIALOG
    View dialogView;
    EditText txtFecha;
    EditText editTextnombre;
    EditText editTextPrimerApellido;
    EditText editTextSegundoApellido;
    AlertDialog alertDialog;
    AlertDialog.Builder builder;
    //SELECTORES
    TextView txtMostrar;
    TextView txtMostrar1;
    TextView txtMostrar2;
    TextView txtMostrar3;
    TextView txtMostrar4;
    TextView txtMostrar5;
    TextView txtMostrar6;
    TextView txtMostrar7;
    TextView txtMostrar8;
    TextView txtMostrar9;
    TextView txtMostrar10;
    TextView txtMostrar11;
    TextView txtMostrar12;
    TextView txtMostrar13;
    TextView txtEsferas1;
    TextView txtEsferas2;
    /**
     * The current text of botonEsferas2, botonCaminos2 and botonLineas2 doubles as each section's
     * open or closed state: onClick compares it with the VerMas string to choose between expanding
     * and collapsing.
     */
    Button botonEsferas1;
    Button botonEsferas2;
    ImageButton botonEsferas3;
    Button botonEsferas4;
    TextView txtCaminos1;
    TextView txtCaminos2;
    Button botonCaminos1;
    Button botonCaminos2;
    ImageButton botonCaminos3;
    Button botonCaminos4;
    TextView txtLineas1;
    TextView txtLineas2;
    Button botonLineas1;
    Button botonLineas2;
    ImageButton botonLineas3;
    Button botonLineas4;
    TextView cabecera1;
    TextView cabecera2;
    TextView cabecera3;
    TextView cabecera4;
    TextView cabecera5;
    TextView cabecera6;
    TextView cabecera7;
    TextView cabecera8;
    TextView cabecera9;
    TextView cabecera10;
    TextView cabecera11;
    TextView cabecera12;
    TextView cabecera13;
    TextView txtMostrar1Cuadro;
    TextView txtMostrar2Cuadro;
    TextView txtMostrar3Cuadro;
    TextView txtMostrar4Cuadro;
    TextView txtMostrar5Cuadro;
    TextView txtMostrar6Cuadro;
    TextView txtMostrar7Cuadro;
    TextView txtMostrar8Cuadro;
    TextView txtMostrar9Cuadro;
    TextView txtMostrar10Cuadro;
    TextView txtMostrar11Cuadro;
    TextView txtMostrar12Cuadro;
    TextView txtMostrar13Cuadro;
    TextView txtInfoCarta1;
    Button usuario;
    ImageButton imagenUsuario;
    Button btVolver;
    LinearLayout botonRetroceder;
    ImageButton inicio;
    ImageButton perfiles;
    ImageButton informacion;
    ImageButton imagenArbol;
    Button btSeccion1;
    Button btSeccion2;
    Button btSeccion3;
    Button btSeccion4;
    Button btSeccion5;
    Button btSeccion6;
    Button btSeccion7;
    Button btSeccion8;
    Button btSeccion9;
    Button btSeccion10;
    Button btSeccion11;
    Button btSeccion12;
    Button btSeccion13;
    TextView tituloEsfera1;
    TextView textoEsfera1;
    ImageView imagenEsfera1;
    TextView tituloEsfera2;
    TextView textoEsfera2;
    ImageView imagenEsfera2;
    TextView tituloEsfera3;
    TextView textoEsfera3;
    ImageView imagenEsfera3;
    TextView tituloEsfera4;
    TextView textoEsfera4;
    ImageView imagenEsfera4;
    TextView tituloEsfera5;
    TextView textoEsfera5;
    ImageView imagenEsfera5;
    TextView tituloEsfera6;
    TextView textoEsfera6;
    ImageView imagenEsfera6;
    TextView tituloEsfera7;
    TextView textoEsfera7;
    ImageView imagenEsfera7;
    TextView tituloEsfera8;
    TextView textoEsfera8;
    ImageView imagenEsfera8;
    TextView tituloEsfera9;
    TextView textoEsfera9;
    ImageView imagenEsfera9;
    TextView tituloEsfera10;
    TextView textoEsfera10;
    ImageView imagenEsfera10;
    LinearLayout linearEsfera1;
    LinearLayout linearEsfera2;
    LinearLayout linearEsfera3;
    LinearLayout linearEsfera4;
    LinearLayout linearEsfera5;
    LinearLayout linearEsfera6;
    LinearLayout linearEsfera7;
    LinearLayout linearEsfera8;
    LinearLayout linearEsfera9;
    LinearLayout linearEsfera10;
    LinearLayout linearEsferas;
    LinearLayout linearEsferas0;
    LinearLayout linearCaminos;
    LinearLayout linearCaminos0;
    LinearLayout linearLineas;
    LinearLayout linearLineas0;
    LinearLayout barraNavegacion;
    RelativeLayout relativeEsfera1_1;
    RelativeLayout relativeEsfera2_1;
    RelativeLayout relativeEsfera3_1;
    RelativeLayout relativeEsfera4_1;
    RelativeLayout relativeEsfera5_1;
    RelativeLayout relativeEsfera6_1;
    RelativeLayout relativeEsfera7_1;
    RelativeLayout relativeEsfera8_1;
    RelativeLayout relativeEsfera9_1;
    RelativeLayout relativeEsfera10_1;
    RelativeLayout relativeEsfera1_2;
    RelativeLayout relativeEsfera2_2;
    RelativeLayout relativeEsfera3_2;
    RelativeLayout relativeEsfera4_2;
    RelativeLayout relativeEsfera5_2;
    RelativeLayout relativeEsfera6_2;
    RelativeLayout relativeEsfera7_2;
    RelativeLayout relativeEsfera8_2;
    RelativeLayout relativeEsfera9_2;
    RelativeLayout relativeEsfera10_2;
    RelativeLayout relativeEsfera1_3;
    RelativeLayout relativeEsfera2_3;
    RelativeLayout relativeEsfera3_3;
    RelativeLayout relativeEsfera4_3;
    RelativeLayout relativeEsfera5_3;
    RelativeLayout relativeEsfera6_3;
    RelativeLayout relativeEsfera7_3;
    RelativeLayout relativeEsfera8_3;
    RelativeLayout relativeEsfera9_3;
    RelativeLayout relativeEsfera10_3;
    ImageButton imagenSobrecargas;
    Intent intent;
    LinearLayout layout1;
    ViewGroup viewGroup;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every id looked up below must exist in this layout; findViewById returns null for a
        // missing one and the next call on that view throws.
        setContentView(R.layout.activity_arbol);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(contexto);
        editor = sharedPreferences.edit();
        LinearLayout layout2 = (LinearLayout) findViewById(R.id.layout2);
        // getLayoutTransition() is null unless layout2 declares a transition in its layout, so it
        // must carry one; enabling CHANGING also animates the size changes when sections expand or
        // collapse, not just views being added or removed.
        layout2.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        //CANDADOS
        imagencitaMision = (ImageView) findViewById(R.id.imagencitaMision);
        imagencitaDones = (ImageView) findViewById(R.id.imagencitaDones);
        candadoMision = (ImageView) findViewById(R.id.candadoMision);
        candadoDones =(ImageView) findViewById(R.id.candadoDones);
        // Image alpha runs 0..255: 114 leaves the icons faint, while 255 keeps the padlocks fully
        // drawn until the subscription check below.
        imagencitaMision.setImageAlpha(114);
        imagencitaDones.setImageAlpha(114);
        candadoMision.setImageAlpha(255);
        candadoDones.setImageAlpha(255);
        // A missing key yields "Error", which fails the comparison, so the locked look stays in
        // place.
        String datosSuscripcion = sharedPreferences.getString("Suscripcion", "Error");
        if (datosSuscripcion.equals("Activada")){
            imagencitaMision.setImageAlpha(255);
            imagencitaDones.setImageAlpha(255);
            candadoMision.setImageAlpha(0);
            candadoDones.setImageAlpha(0);
        }
        // params is the layout's own LayoutParams object; onCreate later changes its height in
        // place, before the first layout pass.
        layoutSurface=(LinearLayout) findViewById(R.id.layoutSurface);
        params =(LinearLayout.LayoutParams) layoutSurface.getLayoutParams();
        surfaceView=(SurfaceView) findViewById(R.id.surfaceView);
        barraNavegacion=(LinearLayout) findViewById(R.id.barraNavegacion);
        imagenArbol=(ImageButton) findViewById(R.id.imagenArbol);
        editTextnombre=(EditText) findViewById(R.id.editTextNombre);
        editTextPrimerApellido=(EditText) findViewById(R.id.editTextPrimerApellido);
        editTextSegundoApellido=(EditText) findViewById(R.id.editTextSegundoApellido);
        txtFecha=(EditText) findViewById(R.id.editTextFecha);
        txtMostrar=(TextView) findViewById(R.id.txtMostrar);
        txtEsferas1=(TextView) findViewById(R.id.txtEsferas1);
        txtEsferas2=(TextView) findViewById(R.id.txtEsferas2);
        txtCaminos1=(TextView) findViewById(R.id.txtCaminos1);
        txtCaminos2=(TextView) findViewById(R.id.txtCaminos2);
        txtLineas1=(TextView) findViewById(R.id.txtLineas1);
        txtLineas2=(TextView) findViewById(R.id.txtLineas2);
        txtMostrarArbol=(TextView) findViewById(R.id.txtMostrarArbol);
        txtMostrar1=(TextView) findViewById(R.id.txtMostrar1);
        txtMostrar2=(TextView) findViewById(R.id.txtMostrar2);
        txtMostrar3=(TextView) findViewById(R.id.txtAmor);
        txtMostrar4=(TextView) findViewById(R.id.txtMostrar4);
        txtMostrar5=(TextView) findViewById(R.id.txtMostrar5);
        txtMostrar6=(TextView) findViewById(R.id.txtMostrar6);
        txtMostrar7=(TextView) findViewById(R.id.txtMostrar7);
        txtMostrar8=(TextView) findViewById(R.id.txtMostrar8);
        txtMostrar9=(TextView) findViewById(R.id.txtMostrar9);
        txtMostrar10=(TextView) findViewById(R.id.txtMostrar10);
        txtMostrar11=(TextView) findViewById(R.id.txtMostrar11);
        txtMostrar12=(TextView) findViewById(R.id.txtMostrar12);
        txtMostrar13=(TextView) findViewById(R.id.txtMostrar13);
        botonEsferas1=(Button) findViewById(R.id.botonEsferas1);
        botonEsferas2=(Button) findViewById(R.id.botonEsferas2);
        botonEsferas3=(ImageButton) findViewById(R.id.botonEsferas3);
        botonEsferas4=(Button) findViewById(R.id.botonEsferas4);
        botonCaminos1=(Button) findViewById(R.id.botonCaminos1);
        botonCaminos2=(Button) findViewById(R.id.botonCaminos2);
        botonCaminos3=(ImageButton) findViewById(R.id.botonCaminos3);
        botonCaminos4=(Button) findViewById(R.id.botonCaminos4);
        botonLineas1=(Button) findViewById(R.id.botonLineas1);
        botonLineas2=(Button) findViewById(R.id.botonLineas2);
        botonLineas3=(ImageButton) findViewById(R.id.botonLineas3);
        botonLineas4=(Button) findViewById(R.id.botonCaminos4);
        txtMostrar1=(TextView) findViewById(R.id.txtMostrar1);
        cabecera1=(TextView) findViewById(R.id.cabecera1);
        cabecera2=(TextView) findViewById(R.id.cabecera2);
        cabecera3=(TextView) findViewById(R.id.cabecera3);
        cabecera4=(TextView) findViewById(R.id.cabecera4);
        cabecera5=(TextView) findViewById(R.id.cabecera5);
        cabecera6=(TextView) findViewById(R.id.cabecera6);
        cabecera7=(TextView) findViewById(R.id.cabecera7);
        cabecera8=(TextView) findViewById(R.id.cabecera8);
        cabecera9=(TextView) findViewById(R.id.cabecera9);
        cabecera10=(TextView) findViewById(R.id.cabecera10);
        cabecera11=(TextView) findViewById(R.id.cabecera11);
        cabecera12=(TextView) findViewById(R.id.cabecera12);
        cabecera13=(TextView) findViewById(R.id.cabecera13);
        txtMostrar1Cuadro=(TextView) findViewById(R.id.txtMostrar1Cuadro);
        txtMostrar2Cuadro=(TextView) findViewById(R.id.txtMostrar2Cuadro);
        txtMostrar3Cuadro=(TextView) findViewById(R.id.txtMostrar3Cuadro);
        txtMostrar4Cuadro=(TextView) findViewById(R.id.txtMostrar4Cuadro);
        txtMostrar5Cuadro=(TextView) findViewById(R.id.txtMostrar5Cuadro);
        txtMostrar6Cuadro=(TextView) findViewById(R.id.txtMostrar6Cuadro);
        txtMostrar7Cuadro=(TextView) findViewById(R.id.txtMostrar7Cuadro);
        txtMostrar8Cuadro=(TextView) findViewById(R.id.txtMostrar8Cuadro);
        txtMostrar9Cuadro=(TextView) findViewById(R.id.txtMostrar9Cuadro);
        txtMostrar10Cuadro=(TextView) findViewById(R.id.txtMostrar10Cuadro);
        txtMostrar11Cuadro=(TextView) findViewById(R.id.txtMostrar11Cuadro);
        txtMostrar12Cuadro=(TextView) findViewById(R.id.txtMostrar12Cuadro);
        txtMostrar13Cuadro=(TextView) findViewById(R.id.txtMostrar13Cuadro);
        txtInfoCarta1=(TextView) findViewById(R.id.txtInfoCarta1);
        txtInfoCarta1.setVisibility(View.GONE);
        usuario=(Button) findViewById(R.id.usuario);
        imagenUsuario=(ImageButton) findViewById(R.id.imagenUsuario);
        btVolver=(Button) findViewById(R.id.btVolver);
        botonRetroceder=(LinearLayout) findViewById(R.id.botonRetroceder);

        inicio=(ImageButton) findViewById(R.id.inicio);
        perfiles=(ImageButton) findViewById(R.id.perfiles);
        informacion=(ImageButton) findViewById(R.id.informacion);
        btSeccion1=(Button) findViewById(R.id.btSeccion1);
        btSeccion2=(Button) findViewById(R.id.btSeccion2);
        btSeccion3=(Button) findViewById(R.id.btSeccion3);
        btSeccion4=(Button) findViewById(R.id.btSeccion4);
        btSeccion5=(Button) findViewById(R.id.btSeccion5);
        btSeccion6=(Button) findViewById(R.id.btSeccion6);
        btSeccion7=(Button) findViewById(R.id.btSeccion7);
        btSeccion8=(Button) findViewById(R.id.btSeccion8);
        btSeccion9=(Button) findViewById(R.id.btSeccion9);
        btSeccion10=(Button) findViewById(R.id.btSeccion10);
        btSeccion11=(Button) findViewById(R.id.btSeccion11);
        btSeccion12=(Button) findViewById(R.id.btSeccion12);
        btSeccion13=(Button) findViewById(R.id.btSeccion13);

        imagenEsfera1=(ImageView) findViewById(R.id.imagenEsfera1);
        // Every part of the ten sphere entries starts GONE; the esferas case in onClick shows and
        // hides these same views as one group.
        imagenEsfera1.setVisibility(View.GONE);
        tituloEsfera1=(TextView) findViewById(R.id.tituloEsfera1);
        tituloEsfera1.setVisibility(View.GONE);
        textoEsfera1=(TextView) findViewById(R.id.textoEsfera1);
        textoEsfera1.setVisibility(View.GONE);

        imagenEsfera2=(ImageView) findViewById(R.id.imagenEsfera2);
        imagenEsfera2.setVisibility(View.GONE);
        tituloEsfera2=(TextView) findViewById(R.id.tituloEsfera2);
        tituloEsfera2.setVisibility(View.GONE);
        textoEsfera2=(TextView) findViewById(R.id.textoEsfera2);
        textoEsfera2.setVisibility(View.GONE);

        imagenEsfera3=(ImageView) findViewById(R.id.imagenEsfera3);
        imagenEsfera3.setVisibility(View.GONE);
        tituloEsfera3=(TextView) findViewById(R.id.tituloEsfera3);
        tituloEsfera3.setVisibility(View.GONE);
        textoEsfera3=(TextView) findViewById(R.id.textoEsfera3);
        textoEsfera3.setVisibility(View.GONE);

        imagenEsfera4=(ImageView) findViewById(R.id.imagenEsfera4);
        imagenEsfera4.setVisibility(View.GONE);
        tituloEsfera4=(TextView) findViewById(R.id.tituloEsfera4);
        tituloEsfera4.setVisibility(View.GONE);
        textoEsfera4=(TextView) findViewById(R.id.textoEsfera4);
        textoEsfera4.setVisibility(View.GONE);

        imagenEsfera5=(ImageView) findViewById(R.id.imagenEsfera5);
        imagenEsfera5.setVisibility(View.GONE);
        tituloEsfera5=(TextView) findViewById(R.id.tituloEsfera5);
        tituloEsfera5.setVisibility(View.GONE);
        textoEsfera5=(TextView) findViewById(R.id.textoEsfera5);
        textoEsfera5.setVisibility(View.GONE);

        imagenEsfera6=(ImageView) findViewById(R.id.imagenEsfera6);
        imagenEsfera6.setVisibility(View.GONE);
        tituloEsfera6=(TextView) findViewById(R.id.tituloEsfera6);
        tituloEsfera6.setVisibility(View.GONE);
        textoEsfera6=(TextView) findViewById(R.id.textoEsfera6);
        textoEsfera6.setVisibility(View.GONE);

        imagenEsfera7=(ImageView) findViewById(R.id.imagenEsfera7);
        imagenEsfera7.setVisibility(View.GONE);
        tituloEsfera7=(TextView) findViewById(R.id.tituloEsfera7);
        tituloEsfera7.setVisibility(View.GONE);
        textoEsfera7=(TextView) findViewById(R.id.textoEsfera7);
        textoEsfera7.setVisibility(View.GONE);

        imagenEsfera8=(ImageView) findViewById(R.id.imagenEsfera8);
        imagenEsfera8.setVisibility(View.GONE);
        tituloEsfera8=(TextView) findViewById(R.id.tituloEsfera8);
        tituloEsfera8.setVisibility(View.GONE);
        textoEsfera8=(TextView) findViewById(R.id.textoEsfera8);
        textoEsfera8.setVisibility(View.GONE);

        imagenEsfera9=(ImageView) findViewById(R.id.imagenEsfera9);
        imagenEsfera9.setVisibility(View.GONE);
        tituloEsfera9=(TextView) findViewById(R.id.tituloEsfera9);
        tituloEsfera9.setVisibility(View.GONE);
        textoEsfera9=(TextView) findViewById(R.id.textoEsfera9);
        textoEsfera9.setVisibility(View.GONE);

        imagenEsfera10=(ImageView) findViewById(R.id.imagenEsfera10);
        imagenEsfera10.setVisibility(View.GONE);
        tituloEsfera10=(TextView) findViewById(R.id.tituloEsfera10);
        tituloEsfera10.setVisibility(View.GONE);
        textoEsfera10=(TextView) findViewById(R.id.textoEsfera10);
        textoEsfera10.setVisibility(View.GONE);

        linearEsfera1=(LinearLayout) findViewById(R.id.linearEsfera1);
        linearEsfera1.setVisibility(View.GONE);

        linearEsfera2=(LinearLayout) findViewById(R.id.linearEsfera2);
        linearEsfera2.setVisibility(View.GONE);

        linearEsfera3=(LinearLayout) findViewById(R.id.linearEsfera3);
        linearEsfera3.setVisibility(View.GONE);

        linearEsfera4=(LinearLayout) findViewById(R.id.linearEsfera4);
        linearEsfera4.setVisibility(View.GONE);

        linearEsfera5=(LinearLayout) findViewById(R.id.linearEsfera5);
        linearEsfera5.setVisibility(View.GONE);

        linearEsfera6=(LinearLayout) findViewById(R.id.linearEsfera6);
        linearEsfera6.setVisibility(View.GONE);

        linearEsfera7=(LinearLayout) findViewById(R.id.linearEsfera7);
        linearEsfera7.setVisibility(View.GONE);

        linearEsfera8=(LinearLayout) findViewById(R.id.linearEsfera8);
        linearEsfera8.setVisibility(View.GONE);

        linearEsfera9=(LinearLayout) findViewById(R.id.linearEsfera9);
        linearEsfera9.setVisibility(View.GONE);

        linearEsfera10=(LinearLayout) findViewById(R.id.linearEsfera10);
        linearEsfera10.setVisibility(View.GONE);

        linearEsferas0=(LinearLayout) findViewById(R.id.linearEsferas0);
        linearCaminos0=(LinearLayout) findViewById(R.id.linearCaminos0);
        linearLineas0=(LinearLayout) findViewById(R.id.linearLineas0);
        linearCaminos=(LinearLayout) findViewById(R.id.linearCaminos);
        // linearCaminos and linearLineas start collapsed and are opened from onClick;
        // linearEsferas keeps the visibility given in the layout.
        linearCaminos.setVisibility(View.GONE);
        linearLineas=(LinearLayout) findViewById(R.id.linearLineas);
        linearLineas.setVisibility(View.GONE);
        linearEsferas=(LinearLayout) findViewById(R.id.linearEsferas);

        // These ten texts feed the tap dialogs; resource number n belongs to centre n in the order
        // Keter, Jokmah, Binah, Jesed, Gevurah, Tiferet, Netzaj, Hod, Yesod, Maljut, the same
        // order as the rows of cargaSefirot.
        keterTexto=getResources().getString(R.string.textoAlertDialogEsfera1);
        jokmahTexto=getResources().getString(R.string.textoAlertDialogEsfera2);
        binahTexto=getResources().getString(R.string.textoAlertDialogEsfera3);
        jesedTexto =getResources().getString(R.string.textoAlertDialogEsfera4);
        gevurahTexto=getResources().getString(R.string.textoAlertDialogEsfera5);
        tiferetTexto=getResources().getString(R.string.textoAlertDialogEsfera6);
        netzajTexto =getResources().getString(R.string.textoAlertDialogEsfera7);
        hodTexto =getResources().getString(R.string.textoAlertDialogEsfera8);
        yesodTexto=getResources().getString(R.string.textoAlertDialogEsfera9);
        maljutTexto=getResources().getString(R.string.textoAlertDialogEsfera10);

        holder=surfaceView.getHolder();
        holder.getSurface();
        // A transparent pixel format keeps cleared pixels see-through instead of opaque, which
        // crearDibujo relies on when it clears before painting.
        holder.setFormat(PixelFormat.TRANSPARENT);
        // Registering this activity as the callback is what starts the drawing: surfaceCreated
        // calls calculoPrincipal once the surface is ready.
        surfaceView.getHolder().addCallback(this);

        paint = new Paint();

        // Slots 1..72 are filled below and slot 0 stays null, so a 1-based number indexes the
        // array directly.
        angelesSubtitulo = new String [73];
        angelesSubtitulo[1] = "Dios por encima de todas las cosas";
        angelesSubtitulo[2] = "Dios firme";
        angelesSubtitulo[3] = "Dios, esperanza de todas las criaturas";
        angelesSubtitulo[4] = "Elemiah: Dios oculto";
        angelesSubtitulo[5] = "Dios salvador";
        angelesSubtitulo[6] = "El Dios digno de ser glorificado";
        angelesSubtitulo[7] = "El Dios bondadoso y paciente";
        angelesSubtitulo[8] = "El Dios venerable";
        angelesSubtitulo[9] = "El Dios de la misericordia";
        angelesSubtitulo[10] = "El Dios clemente";
        angelesSubtitulo[11] = "El Dios ensalzado y alabado";
        angelesSubtitulo[12] = "El Dios refugio";
        angelesSubtitulo[13] = "El Dios transfigurado por encima de todas las cosas";
        angelesSubtitulo[14] = "El Dios sustentador";
        angelesSubtitulo[15] = "Naturaleza de Dios";
        angelesSubtitulo[16] = "El creador de universo";
        angelesSubtitulo[17] = "El Dios admirable";
        angelesSubtitulo[18] = "Dios, el que atiende nuestros ruegos";
        angelesSubtitulo[19] = "Dios, el que escucha a los pecadores";
        angelesSubtitulo[20] = "Dios salvador";
        angelesSubtitulo[21] = "El Dios único y exclusivo";
        angelesSubtitulo[22] = "La derecha de Dios";
        angelesSubtitulo[23] = "El Dios que libra de todo mal";
        angelesSubtitulo[24] = "Dios en su propia bondad";
        angelesSubtitulo[25] = "Dios, que confiere sabiduría";
        angelesSubtitulo[26] = "Dios en su invisibilidad";
        angelesSubtitulo[27] = "Dios, que castiga a los malos";
        angelesSubtitulo[28] = "Dios, tú que sanas a los enfermos";
        angelesSubtitulo[29] = "El Dios caritativo";
        angelesSubtitulo[30] = "Dios en su paciencia";
        angelesSubtitulo[31] = "El Dios que ilumina";
        angelesSubtitulo[32] = "Dios, el justo";
        angelesSubtitulo[33] = "Dios";
        angelesSubtitulo[34] = "El Dios indulgente";
        angelesSubtitulo[35] = "El Dios que confiere alegría";
        angelesSubtitulo[36] = "El Dios venerable";
        angelesSubtitulo[37] = "El Dios virtuoso";
        angelesSubtitulo[38] = "Dios esperanza de las criaturas de la tierra";
        angelesSubtitulo[39] = "Dios, aquel que acoge los pecados";
        angelesSubtitulo[40] = "Dios, aquel que se alegra";
        angelesSubtitulo[41] = "Dios en tres personas";
        angelesSubtitulo[42] = "La virtuosidad de Dios";
        angelesSubtitulo[43] = "Rey soberano";
        angelesSubtitulo[44] = "El Dios eterno";
        angelesSubtitulo[45] = "Aquel que mueve todas las cosas";
        angelesSubtitulo[46] = "El Dios revelador";
        angelesSubtitulo[47] = "Dios el justo, aquel que anuncia la verdad";
        angelesSubtitulo[48] = "Dios, un padre seguro";
        angelesSubtitulo[49] = "Dios excelso y sublime";
        angelesSubtitulo[50] = "El ángel de las confesiones";
        angelesSubtitulo[51] = "Dios en su invisibilidad";
        angelesSubtitulo[52] = "Dios excelso por encima de todas las cosas";
        angelesSubtitulo[53] = "Dios, aquel que confiere humildad a los orgullosos";
        angelesSubtitulo[54] = "Rey del cielo";
        angelesSubtitulo[55] = "Dios eterno";
        angelesSubtitulo[56] = "Dios, aquel que mantiene el universo";
        angelesSubtitulo[57] = "El Dios digno de la mayor elevada alabanza";
        angelesSubtitulo[58] = "Dios, que atiende generación a generación";
        angelesSubtitulo[59] = "Dios, el que conoce todas las cosas";
        angelesSubtitulo[60] = "El Dios que procura desahogo a los oprimidos";
        angelesSubtitulo[61] = "Dios excelso por encima de todas las cosas";
        angelesSubtitulo[62] = "El ser más elevado";
        angelesSubtitulo[63] = "El Dios de la bondad infinita";
        angelesSubtitulo[64] = "Dios, el que contiene todas las cosas";
        angelesSubtitulo[65] = "Dios, la fuente de sabiduría";
        angelesSubtitulo[66] = "Dios, aquel que conserva y mantiene todas las cosas";
        angelesSubtitulo[67] = "Dios, la delicia de los hijos de los hombres";
        angelesSubtitulo[68] = "El Dios que regala generosamente";
        angelesSubtitulo[69] = "La palabra, que engendra todas las cosas";
        angelesSubtitulo[70] = "La palabra, que engendra todas las cosas";
        angelesSubtitulo[71] = "Dios, el señor del mundo";
        angelesSubtitulo[72] = "Dios, el que todo lo abarca";


        // Icon table indexed by the number stored after "-imagen=" in the profile string: index 0
        // and 28..33 are avatars and 1..27 letter icons, so the stored number must lie in 0..33 or
        // the lookup throws ArrayIndexOutOfBoundsException.
        final int[] imagen = {R.drawable.avatar_1,R.drawable.iconoletra_a,
                R.drawable.iconoletra_b,R.drawable.iconoletra_c,R.drawable.iconoletra_d,R.drawable.iconoletra_e,R.drawable.iconoletra_f,
                R.drawable.iconoletra_g,R.drawable.iconoletra_h,R.drawable.iconoletra_i,R.drawable.iconoletra_j,R.drawable.iconoletra_k,
                R.drawable.iconoletra_l,R.drawable.iconoletra_m,R.drawable.iconoletra_n,R.drawable.iconoletra_enie,R.drawable.iconoletra_o,
                R.drawable.iconoletra_p,R.drawable.iconoletra_q, R.drawable.iconoletra_r,R.drawable.iconoletra_s,R.drawable.iconoletra_t,
                R.drawable.iconoletra_u,R.drawable.iconoletra_v,R.drawable.iconoletra_w,R.drawable.iconoletra_x,R.drawable.iconoletra_y,
                R.drawable.iconoletra_z,R.drawable.avatar_1,R.drawable.avatar_2,R.drawable.avatar_3,R.drawable.avatar_4,R.drawable.avatar_5,R.drawable.avatar_6};



        // The same default preferences as sharedPreferences, read here under a second name.
        SharedPreferences prefe= PreferenceManager.getDefaultSharedPreferences(contexto);
        String comprobar1 = prefe.getString("Usuario1DatosBasicos", "0");
        String comprobar2 = prefe.getString("Usuario2DatosBasicos", "0");
        String comprobar3 = prefe.getString("Usuario3DatosBasicos", "0");
        String comprobar4 = prefe.getString("Usuario4DatosBasicos", "0");
        String comprobar5 = prefe.getString("Usuario5DatosBasicos", "0");
        // A profile slot counts as absent when its key is missing, because getString then returns
        // the "0" default; with all five absent the screen flags "activitySinUsuario", notes
        // "Arbol" as origin, closes and opens MainIntroduceDatos.
        if (comprobar1.equals("0") && comprobar2.equals("0") && comprobar3.equals("0") && comprobar4.equals("0") && comprobar5.equals("0")){
            SharedPreferences.Editor editor = prefe.edit();
            editor.putString("activitySinUsuario", "1");
            editor.putString("activityHaciaPerfiles", "Arbol");
            // commit() writes synchronously, so both values are stored before finish() and
            // startActivity run.
            editor.commit();
            Toast.makeText(this, getResources().getString(R.string.ToastParaEmpezar), Toast.LENGTH_LONG).show();
            // finish() does not end onCreate; the rest of this branch still runs and starts
            // MainIntroduceDatos.
            finish();
            intent= new Intent(this,MainIntroduceDatos.class);
            startActivity(intent);
        } else {
            String usuarioElegido = prefe.getString("UsuarioElegido", "0");
            // Profiles exist but none is chosen: only "activityHaciaPerfiles" is written and
            // Perfiles opens so one can be picked.
            if (usuarioElegido.equals("0")) {
                SharedPreferences.Editor editor = prefe.edit();
                editor.putString("activityHaciaPerfiles", "Arbol");
                editor.commit();
                Toast.makeText(this, getResources().getString(R.string.ToastSeleccionar), Toast.LENGTH_LONG).show();
                finish();
                intent= new Intent(this,Perfiles.class);
                startActivity(intent);
            } else {
                // Entry 0 repeats entry 1 so that resource number n lands at array index n, 1..22;
                // textoMarsellesNombre2 pads index 0 the same way, giving the ten centre texts at
                // 1..10.
                final String [] lugares2 = {getResources().getString(R.string.textoDescripcionResumidaCaminos1),getResources().getString(R.string.textoDescripcionResumidaCaminos1),
                        getResources().getString(R.string.textoDescripcionResumidaCaminos2),getResources().getString(R.string.textoDescripcionResumidaCaminos3),getResources().getString(R.string.textoDescripcionResumidaCaminos4),
                        getResources().getString(R.string.textoDescripcionResumidaCaminos5),getResources().getString(R.string.textoDescripcionResumidaCaminos6),getResources().getString(R.string.textoDescripcionResumidaCaminos7),getResources().getString(R.string.textoDescripcionResumidaCaminos8),
                        getResources().getString(R.string.textoDescripcionResumidaCaminos9),getResources().getString(R.string.textoDescripcionResumidaCaminos10),getResources().getString(R.string.textoDescripcionResumidaCaminos11),getResources().getString(R.string.textoDescripcionResumidaCaminos12),
                        getResources().getString(R.string.textoDescripcionResumidaCaminos13),getResources().getString(R.string.textoDescripcionResumidaCaminos14),getResources().getString(R.string.textoDescripcionResumidaCaminos15),getResources().getString(R.string.textoDescripcionResumidaCaminos16),
                        getResources().getString(R.string.textoDescripcionResumidaCaminos17),getResources().getString(R.string.textoDescripcionResumidaCaminos18),getResources().getString(R.string.textoDescripcionResumidaCaminos19),getResources().getString(R.string.textoDescripcionResumidaCaminos20),
                        getResources().getString(R.string.textoDescripcionResumidaCaminos21),getResources().getString(R.string.textoDescripcionResumidaCaminos22)};

                final String [] textoMarsellesNombre2 = {getResources().getString(R.string.KeterConAtributosAmpliados),getResources().getString(R.string.KeterConAtributosAmpliados),
                        getResources().getString(R.string.JokmahConAtributosAmpliados),getResources().getString(R.string.BinahConAtributosAmpliados),getResources().getString(R.string.JesedConAtributosAmpliados),
                        getResources().getString(R.string.GevurahConAtributosAmpliados),getResources().getString(R.string.TiferetConAtributosAmpliados),getResources().getString(R.string.NetzajConAtributosAmpliados),
                        getResources().getString(R.string.HodConAtributosAmpliados),getResources().getString(R.string.YesodConAtributosAmpliados),getResources().getString(R.string.MaljutConAtributosAmpliados)};

                // Same 1-based layout as angelesSubtitulo: the name at index n goes with the
                // subtitle at index n there.
                angeles = new String [73];
                angeles[1] = "Vehuiah";
                angeles[2] = "Yeliel";
                angeles[3] = "Sitael";
                angeles[4] = "Elemiah";
                angeles[5] = "Mahasiah";
                angeles[6] = "Lelahel";
                angeles[7] = "Ajaiah";
                angeles[8] = "Kahetel";
                angeles[9] = "Haziel";
                angeles[10] = "Aladiah";
                angeles[11] = "Lauviah";
                angeles[12] = "Hah’aiah";
                angeles[13] = "Iezalel";
                angeles[14] = "Mebahel";
                angeles[15] = "Hariel";
                angeles[16] = "Hakamiah";
                angeles[17] = "Lauviah";
                angeles[18] = "Kaliel";
                angeles[19] = "Leuviah";
                angeles[20] = "Pahaliah";
                angeles[21] = "Neljael";
                angeles[22] = "Yeyayel";
                angeles[23] = "Melahel";
                angeles[24] = "Jahuiah";
                angeles[25] = "Nith-Haiah";
                angeles[26] = "Haaiah";
                angeles[27] = "Ierathel";
                angeles[28] = "Seehiah";
                angeles[29] = "Reiiel";
                angeles[30] = "Omael";
                angeles[31] = "Lekabel";
                angeles[32] = "Vasariah";
                angeles[33] = "Iejuiah";
                angeles[34] = "Lehajiah";
                angeles[35] = "Javakiah";
                angeles[36] = "Menadel";
                angeles[37] = "Aniel";
                angeles[38] = "Ja’amiah";
                angeles[39] = "Reha’el";
                angeles[40] = "Ieiazel";
                angeles[41] = "Hehahel";
                angeles[42] = "Mikael";
                angeles[43] = "Vewaliah";
                angeles[44] = "Ielahiah";
                angeles[45] = "Sealiah";
                angeles[46] = "Ariel";
                angeles[47] = "Asaliah";
                angeles[48] = "Mihael";
                angeles[49] = "Vehuel";
                angeles[50] = "Daniel";
                angeles[51] = "Hajasiah";
                angeles[52] = "Imamiah";
                angeles[53] = "Nanael";
                angeles[54] = "Nithael";
                angeles[55] = "Mebahiah";
                angeles[56] = "Poiel";
                angeles[57] = "Nemamiah";
                angeles[58] = "Ieialael:";
                angeles[59] = "Harajel";
                angeles[60] = "Mitzrael";
                angeles[61] = "Umabel";
                angeles[62] = "Iah-hel";
                angeles[63] = "Anauel";
                angeles[64] = "Mejiel";
                angeles[65] = "Damabiah";
                angeles[66] = "Manakel";
                angeles[67] = "Ei’ael";
                angeles[68] = "Habuiah";
                angeles[69] = "Rohel";
                angeles[70] = "Yabamiah";
                angeles[71] = "Hayaiel";
                angeles[72] = "Mumiah";

                // Taps on the drawing open a description dialog for the nearest centres; the
                // centres use the same width fractions as the label and line positions in
                // crearDibujo, so taps stay aligned with the picture on any screen width.
                surfaceView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        long iniciar = 0;
                        // With ancho 1080, Keter sits at (540, 226.8) and Maljut at (540, about
                        // 1573.6); while ancho is still 0, before the first paint, every centre
                        // collapses to (0, 0).
                        double keterX=ancho*0.5;
                        double keterY=ancho*0.21;
                        double binahX=ancho*0.23f;
                        double binahY=ancho*0.364f;
                        double jokmahX=ancho*0.77f;
                        double jokmahY=ancho*0.364f;
                        double gevurahX=ancho*0.23f;
                        double gevurahY=ancho*0.675f;
                        double jesedX=ancho*0.77f;
                        double jesedY=ancho*0.675f;
                        double tiferetX=ancho*0.5f;
                        double tiferetY=ancho*0.83f;
                        double netzajX=ancho*0.77f;
                        double netzajY=ancho*0.99f;
                        double hodX=ancho*0.23f;
                        double hodY=ancho*0.99f;
                        double yesodX=ancho*0.5f;
                        double yesodY=ancho*1.147f;
                        double maljutX=ancho*0.5f;
                        double maljutY=ancho*1.457f;

                        // ACTION_DOWN stores the time in the local iniciar; the getX and getY
                        // results here are not kept.
                        if(event.getAction()==MotionEvent.ACTION_DOWN)
                        {
                            iniciar = System.currentTimeMillis();
                            event.getX();
                            event.getY();
                        }
                        // On release the straight-line distance from the touch point to each of
                        // the ten centres is computed; for example a tap at (560, 250) with ancho
                        // 1080 lies dx 20, dy 23.2 from Keter, a distance of about 30.6.
                        if(event.getAction()==MotionEvent.ACTION_UP && System.currentTimeMillis() - iniciar > 1000)
                        {
                            double keterXMultiplicada = ( (event.getX()-keterX)*(event.getX()-keterX) );
                            double keterYMultiplicada = ( (event.getY()-keterY)*(event.getY()-keterY) );
                            float keterDistancia = (float)Math.sqrt(keterXMultiplicada+keterYMultiplicada);
                            double binahXMultiplicada = ( (event.getX()-binahX)*(event.getX()-binahX) );
                            double binahYMultiplicada = ( (event.getY()-binahY)*(event.getY()-binahY) );
                            float binahDistancia = (float)Math.sqrt(binahXMultiplicada+binahYMultiplicada);
                            double jokmahXMultiplicada = ( (event.getX()-jokmahX)*(event.getX()-jokmahX) );
                            double jokmahYMultiplicada = ( (event.getY()-jokmahY)*(event.getY()-jokmahY) );
                            float jokmahDistancia = (float)Math.sqrt(jokmahXMultiplicada+jokmahYMultiplicada);
                            double gevurahXMultiplicada = ( (event.getX()-gevurahX)*(event.getX()-gevurahX) );
                            double gevurahYMultiplicada = ( (event.getY()-gevurahY)*(event.getY()-gevurahY) );
                            float gevurahDistancia = (float)Math.sqrt(gevurahXMultiplicada+gevurahYMultiplicada);
                            double jesedXMultiplicada = ( (event.getX()-jesedX)*(event.getX()-jesedX) );
                            double jesedYMultiplicada = ( (event.getY()-jesedY)*(event.getY()-jesedY) );
                            float jesedDistancia = (float)Math.sqrt(jesedXMultiplicada+jesedYMultiplicada);
                            double tiferetXMultiplicada = ( (event.getX()-tiferetX)*(event.getX()-tiferetX) );
                            double tiferetYMultiplicada = ( (event.getY()-tiferetY)*(event.getY()-tiferetY) );
                            float tiferetDistancia = (float)Math.sqrt(tiferetXMultiplicada+tiferetYMultiplicada);
                            double netzajXMultiplicada = ( (event.getX()-netzajX)*(event.getX()-netzajX) );
                            double netzajYMultiplicada = ( (event.getY()-netzajY)*(event.getY()-netzajY) );
                            float netzajDistancia = (float)Math.sqrt(netzajXMultiplicada+netzajYMultiplicada);
                            double hodXMultiplicada = ( (event.getX()-hodX)*(event.getX()-hodX) );
                            double hodYMultiplicada = ( (event.getY()-hodY)*(event.getY()-hodY) );
                            float hodDistancia = (float)Math.sqrt(hodXMultiplicada+hodYMultiplicada);
                            double yesodXMultiplicada = ( (event.getX()-yesodX)*(event.getX()-yesodX) );
                            double yesodYMultiplicada = ( (event.getY()-yesodY)*(event.getY()-yesodY) );
                            float yesodDistancia = (float)Math.sqrt(yesodXMultiplicada+yesodYMultiplicada);
                            double maljutXMultiplicada = ( (event.getX()-maljutX)*(event.getX()-maljutX) );
                            double maljutYMultiplicada = ( (event.getY()-maljutY)*(event.getY()-maljutY) );
                            float maljutDistancia = (float)Math.sqrt(maljutXMultiplicada+maljutYMultiplicada);

                            // 70 is a fixed pixel radius that does not scale with ancho; each test
                            // is separate, so a point within 70 px of two centres opens two
                            // dialogs, one per matching centre.
                            if (keterDistancia<=70){
                                mostrarDialogoBasico(getResources().getString(R.string.Keter), keterTexto);
                            }
                            if (binahDistancia<=70){
                                mostrarDialogoBasico(getResources().getString(R.string.Binah), binahTexto);
                            }
                            if (jokmahDistancia<=70){
                                mostrarDialogoBasico(getResources().getString(R.string.Jokmah), jokmahTexto);
                            }
                            if (gevurahDistancia<=70){
                                mostrarDialogoBasico(getResources().getString(R.string.Gevurah), gevurahTexto);
                            }
                            if (jesedDistancia<=70){
                                mostrarDialogoBasico(getResources().getString(R.string.Jesed), jesedTexto);
                            }
                            if (tiferetDistancia<=70){
                                mostrarDialogoBasico(getResources().getString(R.string.Tiferet), tiferetTexto);
                            }
                            if (hodDistancia<=70){
                                mostrarDialogoBasico(getResources().getString(R.string.Hod), hodTexto);
                            }
                            if (netzajDistancia<=70){
                                mostrarDialogoBasico(getResources().getString(R.string.Netzaj), netzajTexto);
                            }
                            if (yesodDistancia<=70){
                                mostrarDialogoBasico(getResources().getString(R.string.Yesod), yesodTexto);
                            }
                            if (maljutDistancia<=70){
                                mostrarDialogoBasico(getResources().getString(R.string.Maljut), maljutTexto);
                            }
                        }
                        // Returning true claims the gesture, which is what lets the later
                        // ACTION_UP reach this listener after ACTION_DOWN.
                        return true;
                    }
                });

                //Establezco el usuario y su imagen.
                String recuperarUsuario= prefe.getString("UsuarioElegido", "No se ha encontrado");
                // Keys are built as "Usuario" + the chosen slot + a suffix, so slot "2" reads
                // "Usuario2DatosBasicos"; a missing key yields the "No se ha encontrado" text,
                // which holds neither of the markers searched below.
                String datos= prefe.getString("Usuario"+recuperarUsuario+"DatosBasicos", "No se ha encontrado");
                String datos2= prefe.getString("Usuario"+recuperarUsuario+"DatosAmpliados", "No se ha encontrado");
                // Prints the chosen slot and its raw profile string to standard output.
                System.out.println("DragonUsuario "+recuperarUsuario+". Dragon Ball"+"Extasis: "+ prefe.getString("Usuario"+recuperarUsuario+"DatosBasicos", "No se ha encontrado"));
                int posicion1 = datos.indexOf("-nombre="); //Esto indica que la primera parte de nombre
                // Adding 8 skips the eight characters of "-nombre="; for datos "... -nombre=abc
                // -imagen=3 -..." this leaves "abc -imagen=3 -...", and cutting at the first " -"
                // below leaves "abc".
                String nombre= datos.substring(posicion1 +8);
                // If no " -" follows the value, indexOf returns -1 and substring(0, -1) throws
                // StringIndexOutOfBoundsException, so every field in the stored string must end
                // with " -".
                int posicion3=nombre.indexOf(" -");
                String nombre2=nombre.substring(0, posicion3);
                int posicion5 = datos.indexOf("-imagen=");
                // Same cut for "-imagen=": in the example above imagen3 is "3", c2 becomes 3 and
                // the button shows imagen[3], iconoletra_c.
                String imagen2= datos.substring(posicion5 +8);
                int posicion6=imagen2.indexOf(" -");
                String imagen3=imagen2.substring(0, posicion6);
                // parseInt throws NumberFormatException unless the field holds only an integer
                // such as "3".
                int c2=Integer.parseInt(imagen3);
                usuario.setText(nombre2);
                imagenUsuario.setImageResource(imagen[c2]);
                // Html.fromHtml renders the markup inside the string resource instead of showing
                // the tags as text.
                txtMostrar.setText(Html.fromHtml(getResources().getString(R.string.ArbolIntro)));
                txtEsferas2.setText(getResources().getString(R.string.textoIntroduccionEsferas));
                txtCaminos2.setText(getResources().getString(R.string.textoIntroduccionCaminosDeVida));
                txtLineas2.setText(getResources().getString(R.string.textoIntroduccionLineas));
                // The thirteen txtMostrar views start with empty text.
                txtMostrar1.setText(Html.fromHtml(""));
                txtMostrar2.setText(Html.fromHtml(""));
                txtMostrar3.setText(Html.fromHtml(""));
                txtMostrar4.setText(Html.fromHtml(""));
                txtMostrar5.setText(Html.fromHtml(""));
                txtMostrar6.setText(Html.fromHtml(""));
                txtMostrar7.setText(Html.fromHtml(""));
                txtMostrar8.setText(Html.fromHtml(""));
                txtMostrar9.setText(Html.fromHtml(""));
                txtMostrar10.setText(Html.fromHtml(""));
                txtMostrar11.setText(Html.fromHtml(""));
                txtMostrar12.setText(Html.fromHtml(""));
                txtMostrar13.setText(Html.fromHtml(""));

                // getSize gives the display size in pixels; only the width is used, as the base
                // for the drawing height.
                Display display = getWindowManager().getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);
                int width = size.x; //Ancho en pixeles dependiendo del tel
                // For example a width of 1080 gives 1836.0, stored as a height of 1836 px for
                // layoutSurface.
                double alturaBuena = width * 1.7;
                params.height = (int) alturaBuena;

            }
        }
    }

    /**
     * Click handler that receives the clicked view and switches on its id; each section lists all
     * of its header views, so tapping any part of a header toggles that section.
     */
    public void onClick(View v) {
        // This local hides the field of the same name; only the branches that need preferences
        // assign it.
        SharedPreferences sharedPreferences;
        switch (v.getId()) {
            case R.id.botonEsferas1:
            case R.id.botonEsferas2:
            case R.id.botonEsferas3:
            case R.id.botonEsferas4:
            case R.id.txtEsferas2:
            case R.id.linearEsferas:
            case R.id.linearEsferas0:
            {
                // Expands when the button currently reads VerMas, ignoring case; the button then
                // reads Cerrar, so the next tap on the same section takes the collapse branch.
                if (botonEsferas2.getText().toString().equalsIgnoreCase(getResources().getString(R.string.VerMas))) {
                    txtEsferas2.setText(Html.fromHtml(getResources().getString(R.string.textoIntroduccionAmpliadaEsferas)));
                    botonEsferas2.setText(Html.fromHtml(getResources().getString(R.string.Cerrar)));
                    botonEsferas3.setImageResource(R.drawable.flechaarriba);
                    // The short sphere texts are set again on every expand, before the views
                    // become visible.
                    textoEsfera1.setText(getResources().getString(R.string.textoDescripcionResumidaEsferas1));
                    textoEsfera2.setText(getResources().getString(R.string.textoDescripcionResumidaEsferas2));
                    textoEsfera3.setText(getResources().getString(R.string.textoDescripcionResumidaEsferas3));
                    textoEsfera4.setText(getResources().getString(R.string.textoDescripcionResumidaEsferas4));
                    textoEsfera5.setText(getResources().getString(R.string.textoDescripcionResumidaEsferas5));
                    textoEsfera6.setText(getResources().getString(R.string.textoDescripcionResumidaEsferas6));
                    textoEsfera7.setText(getResources().getString(R.string.textoDescripcionResumidaEsferas7));
                    textoEsfera8.setText(getResources().getString(R.string.textoDescripcionResumidaEsferas8));
                    textoEsfera9.setText(getResources().getString(R.string.textoDescripcionResumidaEsferas9));
                    textoEsfera10.setText(getResources().getString(R.string.textoDescripcionResumidaEsferas10));
                    imagenEsfera1.setVisibility(View.VISIBLE);
                    tituloEsfera1.setVisibility(View.VISIBLE);
                    textoEsfera1.setVisibility(View.VISIBLE);

                    imagenEsfera2.setVisibility(View.VISIBLE);
                    tituloEsfera2.setVisibility(View.VISIBLE);
                    textoEsfera2.setVisibility(View.VISIBLE);

                    imagenEsfera3.setVisibility(View.VISIBLE);
                    tituloEsfera3.setVisibility(View.VISIBLE);
                    textoEsfera3.setVisibility(View.VISIBLE);

                    imagenEsfera4.setVisibility(View.VISIBLE);
                    tituloEsfera4.setVisibility(View.VISIBLE);
                    textoEsfera4.setVisibility(View.VISIBLE);

                    imagenEsfera5.setVisibility(View.VISIBLE);
                    tituloEsfera5.setVisibility(View.VISIBLE);
                    textoEsfera5.setVisibility(View.VISIBLE);

                    imagenEsfera6.setVisibility(View.VISIBLE);
                    tituloEsfera6.setVisibility(View.VISIBLE);
                    textoEsfera6.setVisibility(View.VISIBLE);

                    imagenEsfera7.setVisibility(View.VISIBLE);
                    tituloEsfera7.setVisibility(View.VISIBLE);
                    textoEsfera7.setVisibility(View.VISIBLE);

                    imagenEsfera8.setVisibility(View.VISIBLE);
                    tituloEsfera8.setVisibility(View.VISIBLE);
                    textoEsfera8.setVisibility(View.VISIBLE);

                    imagenEsfera9.setVisibility(View.VISIBLE);
                    tituloEsfera9.setVisibility(View.VISIBLE);
                    textoEsfera9.setVisibility(View.VISIBLE);

                    imagenEsfera10.setVisibility(View.VISIBLE);
                    tituloEsfera10.setVisibility(View.VISIBLE);
                    textoEsfera10.setVisibility(View.VISIBLE);

                    // The linearEsfera containers are switched together with their inner views,
                    // matching the hidden state that onCreate set on both levels.
                    linearEsfera1.setVisibility(View.VISIBLE);

                    linearEsfera2.setVisibility(View.VISIBLE);

                    linearEsfera3.setVisibility(View.VISIBLE);

                    linearEsfera4.setVisibility(View.VISIBLE);

                    linearEsfera5.setVisibility(View.VISIBLE);

                    linearEsfera6.setVisibility(View.VISIBLE);

                    linearEsfera7.setVisibility(View.VISIBLE);

                    linearEsfera8.setVisibility(View.VISIBLE);

                    linearEsfera9.setVisibility(View.VISIBLE);

                    linearEsfera10.setVisibility(View.VISIBLE);


                } else {
                    // Collapse reverses each step of the expand branch: short intro text, VerMas
                    // label, down arrow, and every sphere view and container back to GONE.
                    txtEsferas2.setText(getResources().getString(R.string.textoIntroduccionEsferas));
                    botonEsferas2.setText(Html.fromHtml(getResources().getString(R.string.VerMas)));
                    botonEsferas3.setImageResource(R.drawable.flecha);
                    imagenEsfera1.setVisibility(View.GONE);
                    tituloEsfera1.setVisibility(View.GONE);
                    textoEsfera1.setVisibility(View.GONE);

                    imagenEsfera2.setVisibility(View.GONE);
                    tituloEsfera2.setVisibility(View.GONE);
                    textoEsfera2.setVisibility(View.GONE);

                    imagenEsfera3.setVisibility(View.GONE);
                    tituloEsfera3.setVisibility(View.GONE);
                    textoEsfera3.setVisibility(View.GONE);

                    imagenEsfera4.setVisibility(View.GONE);
                    tituloEsfera4.setVisibility(View.GONE);
                    textoEsfera4.setVisibility(View.GONE);

                    imagenEsfera5.setVisibility(View.GONE);
                    tituloEsfera5.setVisibility(View.GONE);
                    textoEsfera5.setVisibility(View.GONE);

                    imagenEsfera6.setVisibility(View.GONE);
                    tituloEsfera6.setVisibility(View.GONE);
                    textoEsfera6.setVisibility(View.GONE);

                    imagenEsfera7.setVisibility(View.GONE);
                    tituloEsfera7.setVisibility(View.GONE);
                    textoEsfera7.setVisibility(View.GONE);

                    imagenEsfera8.setVisibility(View.GONE);
                    tituloEsfera8.setVisibility(View.GONE);
                    textoEsfera8.setVisibility(View.GONE);

                    imagenEsfera9.setVisibility(View.GONE);
                    tituloEsfera9.setVisibility(View.GONE);
                    textoEsfera9.setVisibility(View.GONE);

                    imagenEsfera10.setVisibility(View.GONE);
                    tituloEsfera10.setVisibility(View.GONE);
                    textoEsfera10.setVisibility(View.GONE);

                    linearEsfera1.setVisibility(View.GONE);

                    linearEsfera2.setVisibility(View.GONE);

                    linearEsfera3.setVisibility(View.GONE);

                    linearEsfera4.setVisibility(View.GONE);

                    linearEsfera5.setVisibility(View.GONE);

                    linearEsfera6.setVisibility(View.GONE);

                    linearEsfera7.setVisibility(View.GONE);

                    linearEsfera8.setVisibility(View.GONE);

                    linearEsfera9.setVisibility(View.GONE);

                    linearEsfera10.setVisibility(View.GONE);
                    // Simula la acción del usuario.
                    final NestedScrollView scrollview = ((NestedScrollView) findViewById(R.id.nestedScrollView));
                    // post defers the scroll until after this click has been handled, so it runs
                    // against the collapsed layout; scrollTo sets an absolute y of 2000 px, which
                    // NestedScrollView clamps to its scroll range.
                    scrollview.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollview.scrollTo(0, 2000);
                        }
                    });
                }
            }
            break;
            case R.id.botonCaminos1:
            case R.id.botonCaminos2:
            case R.id.botonCaminos3:
            case R.id.botonCaminos4:
            case R.id.txtCaminos2:
            case R.id.linearCaminos:
            case R.id.linearCaminos0:
            case R.id.txtCaminos1:
            {
                // Same toggle pattern as the esferas case, driven by botonCaminos2; here one
                // container, linearCaminos, holds all the detail, so a single visibility change
                // opens or closes it.
                if (botonCaminos2.getText().toString().equalsIgnoreCase(getResources().getString(R.string.VerMas))) {
                    botonCaminos2.setText(Html.fromHtml(getResources().getString(R.string.Cerrar)));
                    botonCaminos3.setImageResource(R.drawable.flechaarriba);
                    linearCaminos.setVisibility(View.VISIBLE);
                    txtCaminos2.setText(Html.fromHtml(getResources().getString(R.string.textoIntroduccionAmpliadaCaminosDeVida)));
                } else {
                    botonCaminos2.setText(Html.fromHtml(getResources().getString(R.string.VerMas)));
                    botonCaminos3.setImageResource(R.drawable.flecha);
                    linearCaminos.setVisibility(View.GONE);
                    txtCaminos2.setText(getResources().getString(R.string.textoIntroduccionCaminosDeVida));
                    // Simula la acción del usuario.
                    final NestedScrollView scrollview = ((NestedScrollView) findViewById(R.id.nestedScrollView));
                    scrollview.post(new Runnable() {
                        @Override
                        public void run() {
                            // Absolute scroll target of 2200 px for this section's collapse,
                            // applied after the layout change through post.
                            scrollview.scrollTo(0, 2200);
                        }
                    });

                }
            }
            break;
            case R.id.botonLineas1:
            case R.id.botonLineas2:
            case R.id.botonLineas3:
            case R.id.botonLineas4:
            case R.id.txtLineas1:
            case R.id.txtLineas2:
            case R.id.linearLineas:
            case R.id.linearLineas0: {
                // Toggle driven by botonLineas2; unlike the other two sections it leaves the
                // txtLineas2 text unchanged in both directions.
                if (botonLineas2.getText().toString().equalsIgnoreCase(getResources().getString(R.string.VerMas))) {
                    botonLineas2.setText(Html.fromHtml(getResources().getString(R.string.Cerrar)));
                    botonLineas3.setImageResource(R.drawable.flechaarriba);
                    linearLineas.setVisibility(View.VISIBLE);

                } else {
                    botonLineas2.setText(Html.fromHtml(getResources().getString(R.string.VerMas)));
                    botonLineas3.setImageResource(R.drawable.flecha);
                    linearLineas.setVisibility(View.GONE);
                    // Simula la acción del usuario.
                    final NestedScrollView scrollview = ((NestedScrollView) findViewById(R.id.nestedScrollView));
                    scrollview.post(new Runnable() {
                        @Override
                        public void run() {
                            // Absolute scroll target of 2400 px, clamped by NestedScrollView like
                            // the other two collapse scrolls.
                            scrollview.scrollTo(0, 2400);
                        }
                    });

                }
            }
            break;
            // Whether "contadorUso" exists or not, both branches build an intent for Premium.
            case R.id.informacion:
                sharedPreferences = PreferenceManager.getDefaultSharedPreferences(contexto);
                if(sharedPreferences.contains("contadorUso")){
                    intent = new Intent(this,Premium.class);
                }else {
                    intent = new Intent(this, Premium.class);
                }
                startActivity(intent);
                break;
            // Section buttons each open one screen: 1 Cargas, 2 EquilibrioCargas, 3 FlujosGeneral,
            // 4 Sobrecargas, 5 Doctorados, 6 Semillas, 8 Crisis and 11 EquilibrioSenderos.
            case R.id.btSeccion1:
                intent= new Intent(this,Cargas.class);
                startActivity(intent);
                break;
            case R.id.btSeccion2:
                intent= new Intent(this,EquilibrioCargas.class);
                startActivity(intent);
                break;
            case R.id.btSeccion3:
                intent= new Intent(this,FlujosGeneral.class);
                startActivity(intent);
                break;
            case R.id.btSeccion4:
                intent= new Intent(this,Sobrecargas.class);
                startActivity(intent);
                break;
            case R.id.btSeccion5:
                intent= new Intent(this,Doctorados.class);
                startActivity(intent);
                break;
            case R.id.btSeccion6:
                intent= new Intent(this,Semillas.class);
                startActivity(intent);
                break;
            case R.id.btSeccion8:
                intent= new Intent(this,Crisis.class);
                startActivity(intent);
                break;
            case R.id.btSeccion11:
                intent= new Intent(this,EquilibrioSenderos.class);
                startActivity(intent);
                break;
            case R.id.btVolver:
            case R.id.botonRetroceder:
                // Handled as a back press, which by default finishes this screen and returns to
                // the previous one.
                super.onBackPressed();
                break;
            // Before Perfiles opens, "Arbol" is stored under "activityHaciaPerfiles", the same key
            // onCreate writes before its redirects; commit() makes the write synchronous.
            case R.id.usuario:
            case R.id.imagenUsuario:
            case R.id.perfiles:
                sharedPreferences = PreferenceManager.getDefaultSharedPreferences(contexto);
                editor = sharedPreferences.edit();
                editor.putString("activityHaciaPerfiles", "Arbol");
                editor.commit();
                intent = new Intent(this, Perfiles.class);
                startActivity(intent);
                break;
            case R.id.inicioTexto:
            case R.id.inicio:
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
            // Same steps as the usuario case above, for the text label of the profiles button.
            case R.id.perfilesTexto:
                sharedPreferences = PreferenceManager.getDefaultSharedPreferences(contexto);
                editor = sharedPreferences.edit();
                editor.putString("activityHaciaPerfiles", "Arbol");
                editor.commit();
                intent = new Intent(this, Perfiles.class);
                startActivity(intent);
                break;
            // Same Premium routing as the informacion case.
            case R.id.premiumTexto:
                sharedPreferences = PreferenceManager.getDefaultSharedPreferences(contexto);
                if(sharedPreferences.contains("contadorUso")){
                    intent = new Intent(this, Premium.class);
                }else {
                    intent = new Intent(this, Premium.class);
                }
                startActivity(intent);
                break;
            // Tapping the intro replaces its text with the extended version from
            // ArbolIntroAmpliada.
            case R.id.txtMostrar:
                txtMostrar.setText(Html.fromHtml(getResources().getString(R.string.ArbolIntroAmpliada)));
                break;

            case R.id.botonTusDones:
                sharedPreferences = PreferenceManager.getDefaultSharedPreferences(contexto);
                String datosSuscripcion1 = sharedPreferences.getString("Suscripcion", "Error");
                // Only the exact value "Activada" opens the gated screen. Every other case leads
                // to Premium.
                if (datosSuscripcion1.equals("Activada")){
                    intent= new Intent(this,Doctorados.class);
                    startActivity(intent);
                } else if(sharedPreferences.contains("contadorUso")){
                    intent = new Intent(this, Premium.class);
                    startActivity(intent);
                }else {
                    intent = new Intent(this, Premium.class);
                    startActivity(intent);
                }
                break;

            case R.id.botonTuKarma:
                intent= new Intent(this,Semillas.class);
                startActivity(intent);
                break;
            case R.id.botonTusCrisis:
                intent= new Intent(this,Crisis.class);
                startActivity(intent);
                break;
            case R.id.botonTuMision:
                sharedPreferences = PreferenceManager.getDefaultSharedPreferences(contexto);
                String datosSuscripcion2 = sharedPreferences.getString("Suscripcion", "Error");
                // Same subscription gate as botonTusDones, here leading to Mision when
                // "Suscripcion" is "Activada".
                if (datosSuscripcion2.equals("Activada")){
                    intent= new Intent(this,Mision.class);
                    startActivity(intent);
                } else if(sharedPreferences.contains("contadorUso")){
                    intent = new Intent(this, Premium.class);
                    startActivity(intent);
                }else {
                    intent = new Intent(this, Premium.class);
                    startActivity(intent);
                }
                break;
            case R.id.botonTuEnergia:
                // botonTuEnergia and imagenCargas both open Cargas, like btSeccion1.
                intent= new Intent(this,Cargas.class);
                startActivity(intent);
                break;
            case R.id.imagenCargas:
                intent= new Intent(this,Cargas.class);
                startActivity(intent);
                break;
            case R.id.botonTuArbol:
                // Starts another Arbol on top of this one, which runs onCreate again and redraws
                // from the current preferences.
                intent= new Intent(this,Arbol.class);
                startActivity(intent);
                break;
            case R.id.imagenPilares:
                intent= new Intent(this,FlujosGeneral.class);
                startActivity(intent);
                break;
        }
    }


    /**
     * Rebuilds the drawing data from the selected profile and paints it; it runs from
     * surfaceCreated, so every new surface gets fresh data. It fills senderos from "-S<a>-<b>=<y>"
     * fields and column 1 of cargaSefirot from "-CarSef<a>=<t>" fields of the same string, then
     * constructs a Dibujo, whose constructor paints straight onto holder.
     */
    public void calculoPrincipal(){

        //PREPARO PARA SACAR LOS SENDEROS

        SharedPreferences prefe= PreferenceManager.getDefaultSharedPreferences(contexto);
        // With no selection the key becomes "Usuario0DatosBasicos"; if it is missing, datos is the
        // "No se ha encontrado" text, no field matches, every count stays 0, and the tree shows no
        // lines and labels of the form 0/n.
        String recuperarUsuario= prefe.getString("UsuarioElegido", "0");

        // Sizes 23 and 11 so that senderos 1..22 and types 1..10 index the array directly.
        final int[] array = {23,11};
        senderos = new int [array[0]][array[1]];
        String datos= prefe.getString("Usuario"+recuperarUsuario+"DatosBasicos", "No se ha encontrado");

        for (int a=1; a<=22; a++) {
            for (int b = 1; b <= 10; b++) {
                senderos[a][b]=0;
                for (int y = 1; y <= 14; y++) {
                    // indexOf is a substring test, so "-S3-2=1" also matches inside "-S3-2=12"; y
                    // rises from 1 to 14 and the last match wins, so "-S3-2=12" stores 12, while a
                    // value such as 15 matches only y = 1 and stores 1.
                    int posicion1 = datos.indexOf("-S" + a + "-" + b + "=" + y);
                    if (posicion1 != -1) {
                        senderos[a][b]=y;
                        // Prints each count found, as sendero-type=count.
                        System.out.println("Senderitos: "+a+"-"+b+"="+senderos[a][b]);
                    }
                }
            }
        }

        // Row n is centre n, Keter through Maljut in the order of the dialog texts. Column 0
        // repeats the row number, column 1 starts at 0 and receives the parsed load, and column 2
        // equals how many numbers follow from column 4 onward; for example row 1 lists 1, 2 and 22
        // and holds 3. crearDibujo prints column 1, a slash and column 2.
        cargaSefirot = new int [][]{{0,0,0,0,0,0,0,0,0,0,0,0},
                {1,0,3,0,1,2,22,0,0,0,0,0},
                {2,0,4,0,3,4,5,22,0,0,0,0},
                {3,0,4,0,1,3,6,7,0,0,0,0},
                {4,0,4,0,5,8,9,10,0,0,0,0},
                {5,0,4,0,7,8,11,12,0,0,0,0},
                {6,0,8,0,2,4,6,9,11,13,14,15},
                {7,0,5,0,10,13,16,17,18,0,0,0},
                {8,0,5,0,12,15,16,19,20,0,0,0},
                {9,0,4,0,14,17,19,21,0,0,0,0},
                {10,0,3,0,18,20,21,0,0,0,0,0}};
        // Same substring rule over t = 1..25: "-CarSef4=17" matches at t = 1 and t = 17 and stores
        // 17, while "-CarSef1=" cannot match inside "-CarSef10=" because "=" must follow the
        // number directly.
        for (int a=1; a<=10; a++) {
            for (int t = 1; t <= 25; t++) {
                int posicion1 = datos.indexOf("-CarSef"+a+"=" + t);
                if (posicion1 != -1) {
                    cargaSefirot[a][1]=t;
                }
            }
        }

        // The instance is not kept or added to any layout; it only runs the paint in its
        // constructor, onto surfaceView's holder.
        new Dibujo(this);
    }
    /**
     * Shows a dialog in the UserDialog style with one button that dismisses it;
     * setCancelable(true) also lets the back key close it, and each call shows its own dialog.
     */
    private void mostrarDialogoBasico(String textoTitulo, String textoDescripcion) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.UserDialog);
        builder.setTitle(textoTitulo);
        builder.setMessage(textoDescripcion)
                .setPositiveButton(getResources().getString(R.string.botonVolver), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })
                .setCancelable(true)
                .show();
    }

    /**
     * The surface is created when the window becomes visible and again after it was destroyed, as
     * on return from another screen, so the tree is recomputed from preferences every time.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        calculoPrincipal();//al crearse la superficie se calcula y se dibuja el árbol
    }

    /**
     * Size or format changes are not handled here and do not trigger a redraw.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    /**
     * Nothing is released here: the drawing is one synchronous pass with no thread and no canvas
     * held between calls.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    /*---------------- CLASES INTERNAS ----------------*/


    class Dibujo extends SurfaceView {
        /**
         * Drawables are loaded once per Dibujo; arbolprueba is the tree image drawn over the lines
         * and labels, and fondo the background behind everything.
         */
        Drawable arbolprueba;
        Drawable fondo;
        Drawable keter ;
        Drawable jokmah ;
        Drawable binah ;
        Drawable gevurah ;
        Drawable jesed ;
        Drawable tiferet ;
        Drawable netzaj ;
        Drawable hod ;
        Drawable yesod ;
        Drawable maljut ;
        /**
         * Line images indexed [sendero][type], sized 23 by 11 for 1-based use; type a of sendero s
         * uses image number a from the orientation group that s belongs to.
         */
        Drawable[][] linea=new Drawable[23][11];
        /**
         * Icons for senderos 1..22, drawn only where senderos[a][10] is positive; index 0 is never
         * set.
         */
        Drawable[] iconoSendero;

        /**
         * Loads every image for one paint and ends by calling crearDibujo, so constructing a
         * Dibujo is all it takes to redraw; it must run while the surface is valid, as it does
         * when reached from surfaceCreated.
         */
        public Dibujo(Context context) {
            super(context);
            iconoSendero = new Drawable [23];
            arbolprueba= context.getResources().getDrawable(R.drawable.arbolnuevo);
            fondo= context.getResources().getDrawable(R.drawable.fonddo_azul_todo);
            // Fills [1..21][1..9] with a default image; the orientation groups below assign every
            // sendero 1..22 and every type 1..10, replacing all of these entries.
            for (int a = 1; a < 22; a++) {
                for (int b = 1; b < 10; b++) {
                    linea[a][b] = context.getResources().getDrawable(R.drawable.ic_linea1);
                }
            }

            // Icon n belongs to sendero n and is placed in crearDibujo by its own fixed bounds.
            iconoSendero[1] = context.getResources().getDrawable(R.drawable.icono_sendero1_don);
            iconoSendero[2] = context.getResources().getDrawable(R.drawable.icono_sendero2_don);
            iconoSendero[3] = context.getResources().getDrawable(R.drawable.icono_sendero3_don);
            iconoSendero[4] = context.getResources().getDrawable(R.drawable.icono_sendero4_don);
            iconoSendero[5] = context.getResources().getDrawable(R.drawable.icono_sendero5_don);
            iconoSendero[6] = context.getResources().getDrawable(R.drawable.icono_sendero6_don);
            iconoSendero[7] = context.getResources().getDrawable(R.drawable.icono_sendero7_don);
            iconoSendero[8] = context.getResources().getDrawable(R.drawable.icono_sendero8_don);
            iconoSendero[9] = context.getResources().getDrawable(R.drawable.icono_sendero9_don);
            iconoSendero[10] = context.getResources().getDrawable(R.drawable.icono_sendero10_don);
            iconoSendero[11] = context.getResources().getDrawable(R.drawable.icono_sendero11_don);
            iconoSendero[12] = context.getResources().getDrawable(R.drawable.icono_sendero12_don);
            iconoSendero[13] = context.getResources().getDrawable(R.drawable.icono_sendero13_don);
            iconoSendero[14] = context.getResources().getDrawable(R.drawable.icono_sendero14_don);
            iconoSendero[15] = context.getResources().getDrawable(R.drawable.icono_sendero15_don);
            iconoSendero[16] = context.getResources().getDrawable(R.drawable.icono_sendero16_don);
            iconoSendero[17] = context.getResources().getDrawable(R.drawable.icono_sendero17_don);
            iconoSendero[18] = context.getResources().getDrawable(R.drawable.icono_sendero18_don);
            iconoSendero[19] = context.getResources().getDrawable(R.drawable.icono_sendero19_don);
            iconoSendero[20] = context.getResources().getDrawable(R.drawable.icono_sendero20_don);
            iconoSendero[21] = context.getResources().getDrawable(R.drawable.icono_sendero21_don);
            iconoSendero[22] = context.getResources().getDrawable(R.drawable.icono_sendero22_don);


            // Sendero 2 alone uses the long vertical images.
            linea[2][1] = context.getResources().getDrawable(R.drawable.ic_linea1verticallarga);
            linea[2][2] = context.getResources().getDrawable(R.drawable.ic_linea2verticallarga);
            linea[2][3] = context.getResources().getDrawable(R.drawable.ic_linea3verticallarga);
            linea[2][4] = context.getResources().getDrawable(R.drawable.ic_linea4verticallarga);
            linea[2][5] = context.getResources().getDrawable(R.drawable.ic_linea5verticallarga);
            linea[2][6] = context.getResources().getDrawable(R.drawable.ic_linea6verticallarga);
            linea[2][7] = context.getResources().getDrawable(R.drawable.ic_linea7verticallarga);
            linea[2][8] = context.getResources().getDrawable(R.drawable.ic_linea8verticallarga);
            linea[2][9] = context.getResources().getDrawable(R.drawable.ic_linea9verticallarga);
            linea[2][10] = context.getResources().getDrawable(R.drawable.ic_linea10verticallarga);
            //Verticales: senderos 5, 7, 10, 12, 14 y 21
            linea[5][1] = linea[7][1] = linea[10][1] = linea[12][1] = linea[14][1] = linea[21][1] = context.getResources().getDrawable(R.drawable.ic_linea1);
            linea[5][2] = linea[7][2] = linea[10][2] = linea[12][2] = linea[14][2] = linea[21][2] = context.getResources().getDrawable(R.drawable.ic_linea2);
            linea[5][3] = linea[7][3] = linea[10][3] = linea[12][3] = linea[14][3] = linea[21][3] = context.getResources().getDrawable(R.drawable.ic_linea3);
            linea[5][4] = linea[7][4] = linea[10][4] = linea[12][4] = linea[14][4] = linea[21][4] = context.getResources().getDrawable(R.drawable.ic_linea4);
            linea[5][5] = linea[7][5] = linea[10][5] = linea[12][5] = linea[14][5] = linea[21][5] = context.getResources().getDrawable(R.drawable.ic_linea5);
            linea[5][6] = linea[7][6] = linea[10][6] = linea[12][6] = linea[14][6] = linea[21][6] = context.getResources().getDrawable(R.drawable.ic_linea6);
            linea[5][7] = linea[7][7] = linea[10][7] = linea[12][7] = linea[14][7] = linea[21][7] = context.getResources().getDrawable(R.drawable.ic_linea7);
            linea[5][8] = linea[7][8] = linea[10][8] = linea[12][8] = linea[14][8] = linea[21][8] = context.getResources().getDrawable(R.drawable.ic_linea8);
            linea[5][9] = linea[7][9] = linea[10][9] = linea[12][9] = linea[14][9] = linea[21][9] = context.getResources().getDrawable(R.drawable.ic_linea9);
            linea[5][10] = linea[7][10] = linea[10][10] = linea[12][10] = linea[14][10] = linea[21][10] = context.getResources().getDrawable(R.drawable.ic_linea10);

            // Senderos 1, 9, 15 and 17 share the images slanted to the right.
            linea[9][1] = linea[15][1] = linea[17][1] = linea[1][1] = context.getResources().getDrawable(R.drawable.ic_linea1inclinadaderecha);
            linea[9][2] = linea[15][2] = linea[17][2] = linea[1][2] = context.getResources().getDrawable(R.drawable.ic_linea2inclinadaderecha);
            linea[9][3] = linea[15][3] = linea[17][3] = linea[1][3] = context.getResources().getDrawable(R.drawable.ic_linea3inclinadaderecha);
            linea[9][4] = linea[15][4] = linea[17][4] = linea[1][4] = context.getResources().getDrawable(R.drawable.ic_linea4inclinadaderecha) ;
            linea[9][5] = linea[15][5] = linea[17][5] = linea[1][5] = context.getResources().getDrawable(R.drawable.ic_linea5inclinadaderecha) ;
            linea[9][6] = linea[15][6] = linea[17][6] = linea[1][6] = context.getResources().getDrawable(R.drawable.ic_linea6inclinadaderecha) ;
            linea[9][7] = linea[15][7] = linea[17][7] = linea[1][7] = context.getResources().getDrawable(R.drawable.ic_linea7inclinadaderecha);
            linea[9][8] = linea[15][8] = linea[17][8] = linea[1][8] = context.getResources().getDrawable(R.drawable.ic_linea8inclinadaderecha);
            linea[9][9] = linea[15][9] = linea[17][9] = linea[1][9] = context.getResources().getDrawable(R.drawable.ic_linea9inclinadaderecha);
            linea[9][10] = linea[15][10] = linea[17][10] = linea[1][10] = context.getResources().getDrawable(R.drawable.ic_linea10inclinadaderecha);
            // Senderos 11, 13, 19 and 22 share the images slanted to the left.
            linea[11][1] = linea[13][1] = linea[19][1] = linea[22][1] = context.getResources().getDrawable(R.drawable.ic_linea1inclinadaizquierda);
            linea[11][2] = linea[13][2] = linea[19][2] = linea[22][2] = context.getResources().getDrawable(R.drawable.ic_linea2inclinadaizquierda);
            linea[11][3] = linea[13][3] = linea[19][3] = linea[22][3] = context.getResources().getDrawable(R.drawable.ic_linea3inclinadaizquierda);
            linea[11][4] = linea[13][4] = linea[19][4] = linea[22][4] = context.getResources().getDrawable(R.drawable.ic_linea4inclinadaizquierda);
            linea[11][5] = linea[13][5] = linea[19][5] = linea[22][5] = context.getResources().getDrawable(R.drawable.ic_linea5inclinadaizquierda);
            linea[11][6] = linea[13][6] = linea[19][6] = linea[22][6] = context.getResources().getDrawable(R.drawable.ic_linea6inclinadaizquierda);
            linea[11][7] = linea[13][7] = linea[19][7] = linea[22][7] = context.getResources().getDrawable(R.drawable.ic_linea7inclinadaizquierda);
            linea[11][8] = linea[13][8] = linea[19][8] = linea[22][8] = context.getResources().getDrawable(R.drawable.ic_linea8inclinadaizquierda);
            linea[11][9] = linea[13][9] = linea[19][9] = linea[22][9] = context.getResources().getDrawable(R.drawable.ic_linea9inclinadaizquierda);
            linea[11][10] = linea[13][10] = linea[19][10] = linea[22][10] = context.getResources().getDrawable(R.drawable.ic_linea10inclinadaizquierda);

            // Senderos 6 and 20 share the long images slanted to the left.
            linea[6][1] = linea[20][1] = context.getResources().getDrawable(R.drawable.ic_linea1inclinadaizquierdalarga);
            linea[6][2] = linea[20][2] = context.getResources().getDrawable(R.drawable.ic_linea2inclinadaizquierdalarga);
            linea[6][3] = linea[20][3] = context.getResources().getDrawable(R.drawable.ic_linea3inclinadaizquierdalarga);
            linea[6][4] = linea[20][4] = context.getResources().getDrawable(R.drawable.ic_linea4inclinadaizquierdalarga);
            linea[6][5] = linea[20][5] = context.getResources().getDrawable(R.drawable.ic_linea5inclinadaizquierdalarga);
            linea[6][6] = linea[20][6] = context.getResources().getDrawable(R.drawable.ic_linea6inclinadaizquierdalarga);
            linea[6][7] = linea[20][7] = context.getResources().getDrawable(R.drawable.ic_linea7inclinadaizquierdalarga);
            linea[6][8] = linea[20][8] = context.getResources().getDrawable(R.drawable.ic_linea8inclinadaizquierdalarga);
            linea[6][9] = linea[20][9] = context.getResources().getDrawable(R.drawable.ic_linea9inclinadaizquierdalarga);
            linea[6][10] = linea[20][10] = context.getResources().getDrawable(R.drawable.ic_linea10inclinadaizquierdalarga);


            // Senderos 4 and 18 share the long images slanted to the right.
            linea[4][1] = linea[18][1] = context.getResources().getDrawable(R.drawable.ic_linea1inclinadaderechalarga);
            linea[4][2] = linea[18][2] = context.getResources().getDrawable(R.drawable.ic_linea2inclinadaderechalarga);
            linea[4][3] = linea[18][3] = context.getResources().getDrawable(R.drawable.ic_linea3inclinadaderechalarga);
            linea[4][4] = linea[18][4] = context.getResources().getDrawable(R.drawable.ic_linea4inclinadaderechalarga) ;
            linea[4][5] = linea[18][5] = context.getResources().getDrawable(R.drawable.ic_linea5inclinadaderechalarga) ;
            linea[4][6] = linea[18][6] = context.getResources().getDrawable(R.drawable.ic_linea6inclinadaderechalarga) ;
            linea[4][7] = linea[18][7] = context.getResources().getDrawable(R.drawable.ic_linea7inclinadaderechalarga);
            linea[4][8] = linea[18][8] = context.getResources().getDrawable(R.drawable.ic_linea8inclinadaderechalarga);
            linea[4][9] = linea[18][9] = context.getResources().getDrawable(R.drawable.ic_linea9inclinadaderechalarga);
            linea[4][10] = linea[18][10] = context.getResources().getDrawable(R.drawable.ic_linea10inclinadaderechalarga);



            // Senderos 3, 8 and 16 share the horizontal images.
            linea[8][1] = linea[16][1] = linea[3][1] = context.getResources().getDrawable(R.drawable.ic_linea1horizontaldoble);
            linea[8][2] = linea[16][2] = linea[3][2] = context.getResources().getDrawable(R.drawable.ic_linea2horizontaldoble);
            linea[8][3] = linea[16][3] = linea[3][3] = context.getResources().getDrawable(R.drawable.ic_linea3horizontaldoble);
            linea[8][4] = linea[16][4] = linea[3][4] = context.getResources().getDrawable(R.drawable.ic_linea4horizontaldoble);
            linea[8][5] = linea[16][5] = linea[3][5] = context.getResources().getDrawable(R.drawable.ic_linea5horizontaldoble);
            linea[8][6] = linea[16][6] = linea[3][6] = context.getResources().getDrawable(R.drawable.ic_linea6horizontaldoble);
            linea[8][7] = linea[16][7] = linea[3][7] = context.getResources().getDrawable(R.drawable.ic_linea7horizontaldoble);
            linea[8][8] = linea[16][8] = linea[3][8] = context.getResources().getDrawable(R.drawable.ic_linea8horizontaldoble);
            linea[8][9] = linea[16][9] = linea[3][9] = context.getResources().getDrawable(R.drawable.ic_linea9horizontaldoble);
            linea[8][10] = linea[16][10] = linea[3][10] = context.getResources().getDrawable(R.drawable.ic_linea10horizontaldoble);

            // The argument is not read; crearDibujo draws on the canvas it locks from holder.
            crearDibujo(Arbol.this.canvas);
        }

        /**
         * One complete paint in a fixed order: clear, background, lines, labels, tree image,
         * icons, so later items cover earlier ones where they overlap; nothing appears on screen
         * until unlockCanvasAndPost at the end.
         */
        public void crearDibujo(Canvas canvas) {
            // lockCanvas returns null when the surface is not valid; reaching this only through
            // surfaceCreated means a surface exists.
            Canvas c2 = holder.lockCanvas();

            // CLEAR mode wipes every pixel to fully transparent, dropping whatever the previous
            // paint left on the surface.
            c2.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            // The width measured here is the unit for every position below, and the touch listener
            // maps taps with the same value.
            ancho=(int) surfaceView.getWidth();
            // The background spans five widths in height, more than the 1.7-width container, so it
            // covers the whole visible surface.
            fondo.setBounds(0,0,ancho,ancho*5);
            fondo.draw(c2);

            final float[][][] desplazamiento={
                    //número de sendero, desplazamiento X y desplazamiento Y de cada línea, en proporción al ancho
                    {
                            {0,2,3,4,5},
                            {0,1,3,4,5},
                            {0,4,3,2,5},
                            {0,4,3,2,5},
                            {0,4,3,2,5}
                    },
                    {
                            {1,1,1},
                            {1,0,0},
                            {1,+0.01F,+0.0173F},
                            {1,-0.01F,-0.0173F},
                            {1,+0.02F,+0.0346F},
                            {1,-0.02F,-0.0346F},
                            {1,+0.03F,+0.0519F},
                            {1,-0.03F,-0.0519F},
                            {1,+0.04F,+0.0692F},
                            {1,-0.04F,-0.0692F},
                            {1,+0.05F,+0.0865F}

                    },
                    {
                            {2,2,2},
                            {2,0,0},
                            {2,+0.02F,0},
                            {2,-0.02F,0},
                            {2,+0.04F,0},
                            {2,-0.04F,0},
                            {2,+0.06F,0},
                            {2,-0.06F,0},
                            {2,+0.08F,0},
                            {2,-0.08F,0},
                            {2,+0.10F,0}

                    },
                    {
                            {3,3,3},
                            {3,0,0},
                            {3,0,0.02F},
                            {3,0,-0.02F},
                            {3,0,0.04F},
                            {3,0,-0.04F},
                            {3,0,0.06F},
                            {3,0,-0.06F},
                            {3,0,0.08F},
                            {3,0,-0.08F},
                            {3,0,+0.10F}

                    },

                    {
                            {4,4,4},
                            {4,0,0},
                            {4,-0.0173F,-0.01F},
                            {4,+0.0173F,+0.01F},
                            {4,-0.0346F,-0.02F},
                            {4,+0.0346F,+0.02F},
                            {4,-0.0519F,-0.03F},
                            {4,+0.0519F,+0.03F},
                            {4,-0.0692F,-0.04F},
                            {4,+0.0692F,+0.04F},
                            {4,-0.0865F,-0.05F}

                    },

                    {
                            {5,5,5},
                            {5,0,0},
                            {5,+0.02F,0},
                            {5,-0.02F,0},
                            {5,+0.04F,0},
                            {5,-0.04F,0},
                            {5,+0.06F,0},
                            {5,-0.06F,0},
                            {5,+0.08F,0},
                            {5,-0.08F,0},
                            {5,+0.10F,0}

                    },



                    {
                            {6,6,6},
                            {6,0,0},
                            {6,-0.0173F,+0.01F},
                            {6,+0.0173F,-0.01F},
                            {6,-0.0346F,+0.02F},
                            {6,+0.0346F,-0.02F},
                            {6,-0.0519F,+0.03F},
                            {6,+0.0519F,-0.03F},
                            {6,-0.0692F,+0.04F},
                            {6,+0.0692F,-0.04F},
                            {6,-0.0865F,+0.05F}

                    },


                    {
                            {7,7,7},
                            {7,0,0},
                            {7,+0.02F,0},
                            {7,-0.02F,0},
                            {7,+0.04F,0},
                            {5,-0.04F,0},
                            {7,+0.06F,0},
                            {7,-0.06F,0},
                            {7,+0.08F,0},
                            {7,-0.08F,0},
                            {5,+0.10F,0}

                    },


                    {
                            {8,8,8},
                            {8,0,0},
                            {8,0,+0.02F},
                            {8,0,-0.02F},
                            {8,0,+0.04F},
                            {8,0,-0.04F},
                            {8,0,+0.06F},
                            {8,0,-0.06F},
                            {8,0,+0.08F},
                            {8,0,-0.08F},
                            {8,0,+0.10F}

                    },



                    {
                            {9,9,9},
                            {9,0,0},
                            {9,0.01F,+0.0173F},
                            {9,-0.01F,-0.0173F},
                            {9,0.02F,+0.0346F},
                            {9,-0.02F,-0.0346F},
                            {9,0.03F,+0.0519F},
                            {9,-0.03F,-0.0519F},
                            {9,0.04F,+0.0692F},
                            {9,-0.04F,-0.0692F},
                            {9,0.05F,+0.0865F}

                    },



                    {
                            {10,10,10},
                            {10,0,0},
                            {10,+0.02F,0},
                            {10,-0.02F,0},
                            {10,+0.04F,0},
                            {10,-0.04F,0},
                            {10,+0.06F,0},
                            {10,-0.06F,0},
                            {10,+0.08F,0},
                            {10,-0.08F,0},
                            {10,+0.10F,0}

                    },

                    {
                            {11,11,11},
                            {11,0,0},
                            {11,+0.01F,-0.0173F},
                            {11,-0.01F,+0.0173F},
                            {11,+0.02F,-0.0346F},
                            {11,-0.02F,+0.0346F},
                            {11,+0.03F,-0.0519F},
                            {11,-0.03F,+0.0519F},
                            {11,+0.04F,-0.0692F},
                            {11,-0.04F,+0.0692F},
                            {11,+0.05F,-0.0865F}

                    },
                    {
                            {12,12,12},
                            {12,0,0},
                            {12,+0.02F,0},
                            {12,-0.02F,0},
                            {12,+0.04F,0},
                            {12,-0.04F,0},
                            {12,+0.06F,0},
                            {12,-0.06F,0},
                            {12,+0.08F,0},
                            {12,-0.08F,0},
                            {12,+0.10F,0}

                    },

                    {
                            {13,13,13},
                            {13,0,0},
                            {13,+0.01F,-0.0173F},
                            {13,-0.01F,+0.0173F},
                            {13,+0.02F,-0.0346F},
                            {13,-0.02F,+0.0346F},
                            {13,+0.03F,-0.0519F},
                            {13,-0.03F,+0.0519F},
                            {13,+0.04F,-0.0692F},
                            {13,-0.04F,+0.0692F},
                            {13,+0.05F,-0.0865F}

                    },

                    {
                            {14,14,14},
                            {14,0,0},
                            {14,+0.02F,0},
                            {14,-0.02F,0},
                            {14,+0.04F,0},
                            {14,-0.04F,0},
                            {14,+0.06F,0},
                            {14,-0.06F,0},
                            {14,+0.08F,0},
                            {14,-0.08F,0},
                            {14,+0.10F,0}

                    },
                    {
                            {15,15,15},
                            {15,0,0},
                            {15,+0.01F,0.0173F},
                            {15,-0.01F,-0.0173F},
                            {15,+0.02F,0.0346F},
                            {15,-0.02F,-0.0346F},
                            {15,+0.03F,0.0519F},
                            {15,-0.03F,-0.0519F},
                            {15,+0.04F,0.0692F},
                            {15,-0.04F,-0.0692F},
                            {15,+0.05F,0.0865F}

                    },
                    {
                            {16,16,16},
                            {16,0,0},
                            {16,0,+0.02F},
                            {16,0,-0.02F},
                            {16,0,+0.04F},
                            {16,0,-0.04F},
                            {16,0,+0.06F},
                            {16,0,-0.06F},
                            {16,0,+0.08F},
                            {16,0,-0.08F},
                            {16,0,+0.1F}

                    },

                    {
                            {17,17,17},
                            {17,0,0},
                            {17,+0.01F,+0.0173F},
                            {17,-0.01F,-0.0173F},
                            {17,+0.02F,+0.0346F},
                            {17,-0.02F,-0.0346F},
                            {17,+0.03F,+0.0519F},
                            {17,-0.03F,-0.0519F},
                            {17,+0.04F,+0.0692F},
                            {17,-0.04F,-0.0692F},
                            {17,+0.05F,+0.0865F}

                    },

                    {
                            {18,18,18},
                            {18,0,0},
                            {18,-0.0173F,-0.01F},
                            {18,+0.0173F,+0.01F},
                            {18,-0.0346F,-0.02F},
                            {18,+0.0346F,+0.02F},
                            {18,-0.0519F,-0.03F},
                            {18,+0.0519F,+0.03F},
                            {18,-0.0692F,-0.04F},
                            {18,+0.0692F,+0.04F},
                            {18,-0.0865F,-0.05F}

                    },

                    {
                            {19,19,19},
                            {19,0,0},
                            {19,+0.01F,-0.0173F},
                            {19,-0.01F,+0.0173F},
                            {19,+0.02F,-0.0346F},
                            {19,-0.02F,+0.0346F},
                            {19,+0.03F,-0.0519F},
                            {19,-0.03F,+0.0519F},
                            {19,+0.04F,-0.0692F},
                            {19,-0.04F,+0.0692F},
                            {19,+0.05F,-0.0865F}

                    },
                    {
                            {20,20,20},
                            {20,0,0},
                            {20,-0.0173F,+0.01F},
                            {20,+0.0173F,-0.01F},
                            {20,-0.0346F,+0.02F},
                            {20,+0.0346F,-0.02F},
                            {20,-0.0519F,+0.03F},
                            {20,+0.0519F,-0.03F},
                            {20,-0.0692F,+0.04F},
                            {20,+0.0692F,-0.04F},
                            {20,-0.0865F,+0.05F}


                    },

                    {
                            {21,21,21},
                            {21,0,0},
                            {21,+0.02F,0},
                            {21,-0.02F,0},
                            {21,+0.04F,0},
                            {21,-0.04F,0},
                            {21,+0.06F,0},
                            {21,-0.06F,0},
                            {21,+0.08F,0},
                            {21,-0.08F,0},
                            {21,+0.1F,0}

                    },
                    {
                            {22,22,22},
                            {22,0,0},
                            {22,+0.01F,-0.0173F},
                            {22,-0.01F,+0.0173F},
                            {22,+0.02F,-0.0346F},
                            {22,-0.02F,+0.0346F},
                            {22,+0.03F,-0.0519F},
                            {22,-0.03F,+0.0519F},
                            {22,+0.04F,-0.0692F},
                            {22,-0.04F,+0.0692F},
                            {22,+0.05F,-0.0865F}

                    }
            };

            //LINEAS
            final float [][] lugar ={
                    {0,0,0,0,0},
                    {1,0.23f,0.21f,0.5f,0.364f},
                    {2,0.5f,0.21f,0.506f,0.83f},
                    {3,0.23f,0.365f,0.778f,0.369f},
                    {4,0.5f,0.364f,0.77f,0.83f},
                    {5,0.77f,0.364f,0.776f,0.675f},
                    {6,0.23f,0.364f,0.5f,0.83f},
                    {7,0.23f,0.364f,0.236f,0.675f},
                    {8,0.23f,0.677f,0.77f,0.681f},
                    {9,0.5f,0.675f,0.77f,0.83f},
                    {10,0.77f,0.675f,0.776f,0.99f},
                    {11,0.23f,0.675f,0.5f,0.83f},
                    {12,0.23f,0.675f,0.236f,0.99f},
                    {13,0.5f,0.83f,0.77f,0.99f},
                    {14,0.5f,0.83f,0.506f,1.147f},
                    {15,0.23f,0.83f,0.5f,0.99f},
                    {16,0.23f,0.996f,0.77f,1.0f},
                    {17,0.5f,0.99f,0.77f,1.147f},
                    {18,0.5f,0.99f,0.77f,1.457f},
                    {19,0.23f,0.99f,0.5f,1.147f},
                    {20,0.23f,0.99f,0.5f,1.457f},
                    {21,0.5f,1.147f,0.506f,1.457f},
                    {22,0.5f,0.21f,0.77f,0.364f}


            };



            // lugar, above, gives each sendero's bounding box as left, top, right, bottom
            // fractions of ancho: sendero 1 spans (0.23, 0.21) to (0.5, 0.364), and its slanted
            // image draws the diagonal inside that box, while vertical sendero 2 is a strip 0.006
            // wide from x 0.5 to 0.506.
            for (int s = 1; s <= 22; s++) {
                auxiliar = 0;
                // Only types 1..9 produce lines; column 10 is the icon flag. auxiliar keeps
                // counting across types, so lines of different types in one sendero get different
                // offsets instead of stacking.
                for (int a = 1; a <= 9; a++) {
                    try {
                        if (senderos[s][a] > 0) {
                            for (int b = 1; b <= senderos[s][a]; b++) {
                                auxiliar++;
                                // With ancho 1000, sendero 2 and auxiliar 3, lugar {0.5, 0.21,
                                // 0.506, 0.83} plus offset (-0.02, 0) gives bounds of about (480,
                                // 210, 486, 830), a thin strip just left of the centre line; the
                                // (int) casts truncate toward zero.
                                int X1 = (int) (ancho * lugar[s][1] + ancho * desplazamiento[s][auxiliar][1]);
                                int Y1 = (int) (ancho * lugar[s][2] + ancho * desplazamiento[s][auxiliar][2]);
                                int X2 = (int) (ancho * lugar[s][3] + ancho * desplazamiento[s][auxiliar][1]);
                                int Y2 = (int) (ancho * lugar[s][4] + ancho * desplazamiento[s][auxiliar][2]);

                                // setBounds directly before draw is required because one Drawable
                                // can serve several senderos.
                                linea[s][a].setBounds(X1,Y1,X2,Y2);
                                linea[s][a].draw(c2);

                            }
                        }

                    } catch (Exception e) {
                        // Reached when a sendero's lines add up to more than 10:
                        // desplazamiento[s][11] is out of range, the catch ends that type's loop,
                        // and any later type of the same sendero throws at once since auxiliar
                        // only grows.
                        System.out.println("No tiene lineas de ese tipo");
                    }
                }
            }


            // Integer division of the width: 1080 gives 34 px text, 720 gives 23 px.
            paint.setTextSize(ancho/31);
            paint.setColor(Color.parseColor("#f4cca4"));
            // getFont loads robotomedium from the app's font resources; each label below prints
            // column 1, a slash and column 2 of cargaSefirot, for example "5/3" when 5 was parsed
            // for Keter.
            Typeface typeface=ResourcesCompat.getFont(contexto, R.font.robotomedium);
            paint.setTypeface(typeface);
            // Labels sit to the right of centres in the middle and right columns (x + 0.11 of
            // width) and to the left of the left column (x - 0.1), just below each centre's y;
            // Keter's starts at (0.572, 0.22) of the width.
            c2.drawText(cargaSefirot[1][1]+"/"+cargaSefirot[1][2],ancho*0.462f+ancho*0.11f,0.22f*ancho,paint);
            c2.drawText(cargaSefirot[3][1]+"/"+cargaSefirot[3][2],ancho*0.205f-ancho*0.1f,0.374f*ancho,paint);
            c2.drawText(cargaSefirot[2][1]+"/"+cargaSefirot[2][2],ancho*0.733f+ancho*0.11f,0.374f*ancho,paint);
            c2.drawText(cargaSefirot[5][1]+"/"+cargaSefirot[5][2],ancho*0.205f-ancho*0.1f,0.685f*ancho,paint);
            c2.drawText(cargaSefirot[4][1]+"/"+cargaSefirot[4][2],ancho*0.733f+ancho*0.11f,0.685f*ancho,paint);
            c2.drawText(cargaSefirot[6][1]+"/"+cargaSefirot[6][2],ancho*0.462f+ancho*0.11f,0.84f*ancho,paint);
            c2.drawText(cargaSefirot[8][1]+"/"+cargaSefirot[8][2],ancho*0.205f-ancho*0.1f,1.0f*ancho,paint);
            c2.drawText(cargaSefirot[7][1]+"/"+cargaSefirot[7][2],ancho*0.733f+ancho*0.11f,1.0f*ancho,paint);
            c2.drawText(cargaSefirot[9][1]+"/"+cargaSefirot[9][2],ancho*0.462f+ancho*0.11f,1.157f*ancho,paint);
            c2.drawText(cargaSefirot[10][1]+"/"+cargaSefirot[10][2],ancho*0.462f+ancho*0.11f,1.467f*ancho,paint);

            // The tree image box starts above the top edge, at -0.105 widths, and reaches 1.516
            // widths down; drawn after the lines and labels, it lies on top of them where they
            // overlap.
            arbolprueba.setBounds((int) (ancho*0.167f), (int) (ancho*-0.105f), (int) (ancho*0.832), (int) (ancho*1.516f));
            arbolprueba.draw(c2);

            // Each icon box is 0.06 of the width square; for ancho 1000 icon 1 covers (332, 262)
            // to (392, 322).
            iconoSendero[1].setBounds((int) (ancho*0.332), (int) (ancho*0.262), (int) (ancho*0.392), (int) (ancho*0.322));
            iconoSendero[2].setBounds((int) (ancho*0.468), (int) (ancho*0.572), (int) (ancho*0.528), (int) (ancho*0.632));
            iconoSendero[3].setBounds((int) (ancho*0.389), (int) (ancho*0.34), (int) (ancho*0.449), (int) (ancho*0.4));
            iconoSendero[4].setBounds((int) (ancho*0.604), (int) (ancho*0.573), (int) (ancho*0.664), (int) (ancho*0.633));
            iconoSendero[5].setBounds((int) (ancho*0.738), (int) (ancho*0.492), (int) (ancho*0.798), (int) (ancho*0.552));
            iconoSendero[6].setBounds((int) (ancho*0.332), (int) (ancho*0.573), (int) (ancho*0.392), (int) (ancho*0.633));
            iconoSendero[7].setBounds((int) (ancho*0.201), (int) (ancho*0.492), (int) (ancho*0.261), (int) (ancho*0.552));
            iconoSendero[8].setBounds((int) (ancho*0.425), (int) (ancho*0.65), (int) (ancho*0.485), (int) (ancho*0.71));
            iconoSendero[9].setBounds((int) (ancho*0.604), (int) (ancho*0.728), (int) (ancho*0.664), (int) (ancho*0.788));
            iconoSendero[10].setBounds((int) (ancho*0.739), (int) (ancho*0.804), (int) (ancho*0.799), (int) (ancho*0.864));
            iconoSendero[11].setBounds((int) (ancho*0.332), (int) (ancho*0.728), (int) (ancho*0.392), (int) (ancho*0.788));
            iconoSendero[12].setBounds((int) (ancho*0.201), (int) (ancho*0.804), (int) (ancho*0.261), (int) (ancho*0.864));
            iconoSendero[13].setBounds((int) (ancho*0.604), (int) (ancho*0.889), (int) (ancho*0.664), (int) (ancho*0.949));
            iconoSendero[14].setBounds((int) (ancho*0.468), (int) (ancho*0.912), (int) (ancho*0.528), (int) (ancho*0.972));
            iconoSendero[15].setBounds((int) (ancho*0.332), (int) (ancho*0.889), (int) (ancho*0.392), (int) (ancho*0.949));
            iconoSendero[16].setBounds((int) (ancho*0.389), (int) (ancho*0.96), (int) (ancho*0.449), (int) (ancho*1.02));
            iconoSendero[17].setBounds((int) (ancho*0.604), (int) (ancho*1.04), (int) (ancho*0.664), (int) (ancho*1.1));
            iconoSendero[18].setBounds((int) (ancho*0.604), (int) (ancho*1.188), (int) (ancho*0.664), (int) (ancho*1.248));
            iconoSendero[19].setBounds((int) (ancho*0.332), (int) (ancho*1.04), (int) (ancho*0.392), (int) (ancho*1.1));
            iconoSendero[20].setBounds((int) (ancho*0.332), (int) (ancho*1.188), (int) (ancho*0.392), (int) (ancho*1.248));
            iconoSendero[21].setBounds((int) (ancho*0.468), (int) (ancho*1.27), (int) (ancho*0.528), (int) (ancho*1.33));
            iconoSendero[22].setBounds((int) (ancho*0.604), (int) (ancho*0.261), (int) (ancho*0.664), (int) (ancho*0.321));

            // An icon appears only when the profile string gave its sendero a positive type-10
            // count, a field of the form "-S<a>-10=<y>".
            for (int a = 1; a <= 22; a++) {
                if (senderos[a][10] > 0){
                    iconoSendero[a].draw(c2);
                }
            }

            // Posts the frame and releases the lock taken at the start; an exception between the
            // two would leave the surface locked.
            holder.unlockCanvasAndPost(c2);
        }
    }
    /**
     * Only calls super; redrawing comes from surfaceCreated, not from this lifecycle method.
     */
    @Override
    public void onRestart() {
        super.onRestart();
    }
    @Override
    public void onResume() {
        // Only calls super; a surface recreated on resume triggers the redraw through
        // surfaceCreated.
        super.onResume();
    }
    @Override
    public void onPause() {
        // Only calls super; no drawing state is saved here.
        super.onPause();
    }
    @Override
    public void onDestroy() {
        // Only calls super; the drawing holds no thread or locked canvas that would need
        // releasing.
        super.onDestroy();
    }
}
