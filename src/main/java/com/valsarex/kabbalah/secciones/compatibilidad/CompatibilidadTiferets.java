/*
 * Shows a compatibility reading for two stored profiles, picked by the UsuarioElegido and
 * UsuarioElegido2 preference keys, based on an estimated solar longitude for each birth date.
 * onCreate does all the work in one pass. It reads each profile's DatosBasicos string from the
 * default SharedPreferences and cuts out the name, avatar index and day, month and year. It then
 * counts days from 23 10 1883 to each date, turns the counts into degrees, sorts each degree into
 * an element, measures the angle between the two people, and picks a title, description and image
 * for the aspect. The Suscripcion flag decides how the two premium entries look, and in onClick it
 * decides whether those entries open their screens or Premium.
 */
package com.valsarex.kabbalah.secciones.compatibilidad;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.valsarex.kabbalah.R;
import com.valsarex.kabbalah.mainymenusprincipales.MainActivity;
import com.valsarex.kabbalah.pago.Premium;
import com.valsarex.kabbalah.perfiles.Perfiles;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Holds the view references found in onCreate and the few values that onClick reuses across taps.
 */
public class CompatibilidadTiferets extends AppCompatActivity {
    //Variables DialogBuilder
    final Context contexto = this;
    AlertDialog.Builder builder;
    AlertDialog alertDialog;
    //Creamos el builder para las alertas
    View dialogView;
    ViewGroup viewGroup;
    //Variables desplegable
  TextView txtMostrar, txtCabecera1, txtInfo1, txtInfoCarta1, txtMostrar1; int contadorMostrar = 1;
  ImageView imagen1;
  //Variables para la imagen de la cantidad que podemos calcular.
    ImageView imagencitaTalento,imagencitaDestino;
    //Variable para la imagen del candado
    ImageView candadoTalento, candadoDestino;
    Button btVolver;
    LinearLayout botonRetroceder;
    ImageButton inicio,perfiles, informacion;
    ImageButton imagenUsuario,imagenUsuario2;
  Button usuario;
  String datosBasicos,datosBasicos2,usuarioElegido,usuarioElegido2,nombreUsuario,nombreUsuario2,usuarioImagen,usuarioImagen2; Intent intent;
    /**
     * This field stays null after onCreate, because onCreate declares a local variable of the same
     * name that shadows it; only the talent and destiny cases of onClick assign it.
     */
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
  //Variables angeles
    String[] angeles, angelesNombres, angelesSubtitulo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compatibilidad_tiferets);

        //Creamos Shared Preferences para recibir la información de la suscripción y de los usuarios.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(contexto);
        //Identificamos e imagenes segun aspecto y numero de signo
        int[] imagenesAspectos = {R.drawable.conjuncion, R.drawable.conjuncion, R.drawable.oposicion, R.drawable.trigono,
        R.drawable.cuadratura, R.drawable.conjuncion, R.drawable.sextil, R.drawable.conjuncion, R.drawable.conjuncion,
        R.drawable.conjuncion, R.drawable.conjuncion, R.drawable.conjuncion, R.drawable.semisextil, R.drawable.conjuncion,
        R.drawable.conjuncion, R.drawable.conjuncion, R.drawable.conjuncion, R.drawable.conjuncion, R.drawable.conjuncion,
        R.drawable.conjuncion, R.drawable.conjuncion, R.drawable.conjuncion, R.drawable.conjuncion, R.drawable.conjuncion,
        R.drawable.inconjuncion,};
        //Obtenemos los elementos de la activity
        txtMostrar = (TextView) findViewById(R.id.txtMostrar);
        txtCabecera1 = (TextView) findViewById(R.id.txtCabecera1);
        txtInfo1 = (TextView) findViewById(R.id.txtInfo1);
        imagen1 = (ImageView) findViewById(R.id.imagen1342);
        txtInfoCarta1 = (TextView) findViewById(R.id.txtInfoCarta1);
        txtMostrar1 = (TextView) findViewById(R.id.txtMostrar1);
        usuario  = (Button) findViewById(R.id.usuario);
        imagenUsuario  = (ImageButton) findViewById(R.id.imagenUsuario);
        imagenUsuario2  = (ImageButton) findViewById(R.id.imagenUsuario2);
        btVolver  = (Button) findViewById(R.id.btVolver);
        botonRetroceder  = (LinearLayout) findViewById(R.id.botonRetroceder);
        inicio  = (ImageButton) findViewById(R.id.inicio);
        perfiles = (ImageButton) findViewById(R.id.perfiles);
        informacion = (ImageButton) findViewById(R.id.informacion);
        imagencitaTalento = (ImageView) findViewById(R.id.imagencitaTalento);
        imagencitaDestino = (ImageView) findViewById(R.id.imagencitaDestino);
        candadoTalento = (ImageView) findViewById(R.id.candadoTalento);
        candadoDestino = (ImageView) findViewById(R.id.candadoDestino);
        // Start from the locked look: the two premium icons at 114 of 255 opacity and their
        // padlocks fully opaque.
        imagencitaTalento.setImageAlpha(114);
        imagencitaDestino.setImageAlpha(114);
        candadoTalento.setImageAlpha(255);
        candadoDestino.setImageAlpha(255);
        // Any value other than Activada, including the Error default when the key is absent, keeps
        // the locked look; an active subscription shows the icons at full opacity and hides the
        // padlocks with alpha 0.
        if (sharedPreferences.getString("Suscripcion", "Error").equals("Activada")) {
            imagencitaTalento.setImageAlpha(255);
            imagencitaDestino.setImageAlpha(255);
            candadoTalento.setImageAlpha(0);
            candadoDestino.setImageAlpha(0);
        }
        //Creamos elementos para los aspectos
        String[] titulosAspectos = new String[30];
        // Only slots 1, 2, 3, 4, 6, 12 and 24 are filled, which are exactly the indices the switch
        // and the overrides further down read; every other slot stays null.
        titulosAspectos[1] = getResources().getString(R.string.TituloCompatibilidadTiferets1);
        titulosAspectos[2] = getResources().getString(R.string.TituloCompatibilidadTiferets2);
        titulosAspectos[24] = getResources().getString(R.string.TituloCompatibilidadTiferets24);
        titulosAspectos[3] = getResources().getString(R.string.TituloCompatibilidadTiferets3);
        titulosAspectos[4] = getResources().getString(R.string.TituloCompatibilidadTiferets4);
        titulosAspectos[6] = getResources().getString(R.string.TituloCompatibilidadTiferets6);
        titulosAspectos[12] = getResources().getString(R.string.TituloCompatibilidadTiferets12);
        //Array String para almacenar las descripciones de los aspectos.
        String[] descripcionesAspectos = new String[30];
        // Filled at the same indices as titulosAspectos, so one index selects a matching title and
        // description, and the same index into imagenesAspectos selects the icon.
        descripcionesAspectos[1] = getResources().getString(R.string.DescripcionAspectos1);
        descripcionesAspectos[2] = getResources().getString(R.string.DescripcionAspectos2);
        descripcionesAspectos[24] = getResources().getString(R.string.DescripcionAspectos24);
        descripcionesAspectos[3] = getResources().getString(R.string.DescripcionAspectos3);
        descripcionesAspectos[4] = getResources().getString(R.string.DescripcionAspectos4);
        descripcionesAspectos[6] = getResources().getString(R.string.DescripcionAspectos6);
        descripcionesAspectos[12] = getResources().getString(R.string.DescripcionAspectos12);
        //Definimso las imagenes para los usuarios.
        int[] imagenesLetras={ R.drawable.avatar_1, R.drawable.iconoletra_a, R.drawable.iconoletra_b, R.drawable.iconoletra_c, R.drawable.iconoletra_d, R.drawable.iconoletra_e, R.drawable.iconoletra_f, R.drawable.iconoletra_g, R.drawable.iconoletra_h, R.drawable.iconoletra_i,R.drawable.iconoletra_j, R.drawable.iconoletra_k, R.drawable.iconoletra_l, R.drawable.iconoletra_m, R.drawable.iconoletra_n,R.drawable.iconoletra_enie,R.drawable.iconoletra_o,R.drawable.iconoletra_p,R.drawable.iconoletra_q, R.drawable.iconoletra_r,R.drawable.iconoletra_s,R.drawable.iconoletra_t,R.drawable.iconoletra_u,R.drawable.iconoletra_v,R.drawable.iconoletra_w,R.drawable.iconoletra_x, R.drawable.iconoletra_y, R.drawable.iconoletra_z, R.drawable.avatar_1, R.drawable.avatar_2, R.drawable.avatar_3,R.drawable.avatar_4, R.drawable.avatar_5, R.drawable.avatar_6};
        //En try catch por errores al leer los datos de los usuarios.
        try{
            //Recibimos los datos de los usuarios
            usuarioElegido = sharedPreferences.getString("UsuarioElegido","No se ha encontrado");
            // The profile string is stored under Usuario plus the chosen id plus DatosBasicos;
            // each field is the text after a marker such as -nombre=, up to the next " -".
            datosBasicos = sharedPreferences.getString("Usuario"+usuarioElegido+"DatosBasicos","No se ha encontrado");
            // The +8 skips the eight characters of -nombre=. A missing marker makes indexOf return
            // -1, so the cut starts at offset 7. A missing " -" terminator then makes substring(0,
            // -1) throw. With the default No se ha encontrado, for example, that throw lands in
            // the catch below.
            nombreUsuario = datosBasicos.substring(datosBasicos.indexOf("-nombre=")+8);
            nombreUsuario = nombreUsuario.substring(0,nombreUsuario.indexOf(" -"));
            // -imagen= is also eight characters long; the text kept here must later parse as an
            // integer index into imagenesLetras.
            usuarioImagen = datosBasicos.substring(datosBasicos.indexOf("-imagen=")+8);
            usuarioImagen = usuarioImagen.substring(0,usuarioImagen.indexOf(" -"));
            // The second profile is parsed exactly like the first, so a failure in either one
            // takes the same exit through the catch.
            usuarioElegido2 = sharedPreferences.getString("UsuarioElegido2","No se ha encontrado");
            datosBasicos2 = sharedPreferences.getString("Usuario"+usuarioElegido2+"DatosBasicos","No se ha encontrado");
            nombreUsuario2 = datosBasicos2.substring(datosBasicos2.indexOf("-nombre=")+8);
            nombreUsuario2 = nombreUsuario2.substring(0,nombreUsuario2.indexOf(" -"));
            usuarioImagen2 = datosBasicos2.substring(datosBasicos2.indexOf("-imagen=")+8);
            usuarioImagen2 = usuarioImagen2.substring(0,usuarioImagen2.indexOf(" -"));

        }catch(Exception e){
            //Mensaje
            Toast.makeText(this,getResources().getString(R.string.ToastProblemaTiferets),Toast.LENGTH_LONG).show();
            //Cerramos la activity
            finish();
            //Llevamos al usuario al menú, para que no tenga que repetir todo el proceso.
            intent = new Intent(this,MainActivity.class);
            // Returning right after finish() and startActivity keeps onCreate from reaching the
            // code below, which needs the parsed names and image indices.
            startActivity(intent);
            return;
        }

        //Set de todos los textos necesarios
        txtMostrar.setText(Html.fromHtml(getResources().getString(R.string.CompatibilidadTiferetsIntro)));
        // Only the first whitespace-separated word of each name goes into the button text, with
        // the string resource Suelta11 between the two words.
        String[] words1 = nombreUsuario.split("\\s+");
        String[] words2 = nombreUsuario2.split("\\s+");
        usuario.setText(words1[0]+" "+getResources().getString(R.string.Suelta11) + " " + words2[0]);
        // The stored image value indexes imagenesLetras, where 0 and 28 to 33 are avatars and 1 to
        // 27 are letter icons. It must therefore parse as an integer from 0 to 33. A non-numeric
        // or out-of-range value throws here, outside the try above.
        imagenUsuario.setImageResource(imagenesLetras[Integer.parseInt(usuarioImagen)]);
        imagenUsuario2.setImageResource(imagenesLetras[Integer.parseInt(usuarioImagen2)]);

        imagenUsuario.setImageResource(imagenesLetras[Integer.parseInt(usuarioImagen)]);
        //Creamos variables necesarias para los datos personales
        String fecha1,dia,mes,datos2;
        //Obtenemos los datos personales del usuario
        datos2 = sharedPreferences.getString("Usuario"+usuarioElegido+"DatosBasicos","No se ha encontrado");
        // The first profile string is read again to get the birth date. These lookups run outside
        // the try, so -dia=, -mes= and -anio= must each be present and each be followed by " -".
        System.out.println("Datos basicos: "+datos2);
        nombreUsuario = datos2.substring(datos2.indexOf("-nombre=")+8);
        nombreUsuario = nombreUsuario.substring(0,nombreUsuario.indexOf(" -"));
        // The +5 here and the +6 for the year skip the markers -dia=, -mes= and -anio= by their
        // lengths.
        dia = datos2.substring(datos2.indexOf("-dia=")+5);
        dia = dia.substring(0,dia.indexOf(" -"));
        mes = datos2.substring(datos2.indexOf("-mes=")+5);
        mes = mes.substring(0,mes.indexOf(" -"));
        String anyo;
        anyo = datos2.substring(datos2.indexOf("-anio=")+6);
        anyo = anyo.substring(0,anyo.indexOf(" -"));
        // The parts are joined with single spaces to match the dd MM yyyy pattern used for parsing
        // below.
        fecha1 = dia+" "+mes+" "+anyo;
        //Datos user 2
        String fecha2;
        //Obtenemos los datos del usuario ha comparar
        datos2 = sharedPreferences.getString("Usuario"+usuarioElegido2+"DatosBasicos","No se ha encontrado");
        // The second profile needs only its date here, since its name and image index were already
        // taken inside the try.
        System.out.println("Datos basicos02: "+datos2);
        dia = datos2.substring(datos2.indexOf("-dia=")+5);
        dia = dia.substring(0,dia.indexOf(" -"));
        mes = datos2.substring(datos2.indexOf("-mes=")+5);
        mes = mes.substring(0,mes.indexOf(" -"));
        anyo = datos2.substring(datos2.indexOf("-anio=")+6);
        anyo = anyo.substring(0,anyo.indexOf(" -"));
        fecha2 = dia+" "+mes+" "+anyo;

        //Hacemos el calculo de los dias transcurridos desde el 23/10/1883 hasta cada fecha de nacimiento.
        SimpleDateFormat myFormat = new SimpleDateFormat("dd MM yyyy");
        // date1 holds the fixed reference day; date2 and date3 hold the two birth dates.
        Date date1 = null, date2 = null,date3=null;
        long difference = 0, difference2 = 0;
        long days = 0,days2=0;

        // All three parses come before any arithmetic. So a failure in any one of them skips every
        // subtraction, leaves both days and days2 at 0, and gives both people the position of the
        // reference day.
        try {
            date1 = myFormat.parse("23 10 1883");
            date2 = myFormat.parse(fecha1);
            date3 = myFormat.parse(fecha2);
            difference = date2.getTime() - date1.getTime();
            difference2 = date3.getTime() - date1.getTime();
            // TimeUnit.DAYS.convert truncates toward zero, so a partial day is dropped; a birth
            // date earlier than the reference day gives a negative count.
            days = (TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS));
            days2 = (TimeUnit.DAYS.convert(difference2, TimeUnit.MILLISECONDS));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // This day-count text is replaced by the aspect description before onCreate returns.
        txtMostrar1.setText(days+"    "+days2);
        //Calculamos desde el inicio del 23 de octubre de 1883
        //Sol velocidad de precesion
        double mean_motion_sol=0.9856814324;
        // mean_motion_sol is in degrees per day, so multiplying a day count by it gives a raw
        // angle that keeps growing past 360.
        double sol_pos=0,sol_pos2=0;
        double sol_pos_360=0;
        //Creamos el prcedion del sol (año 0°con unos dias de desplazamiento)
        double sol_longitude_64 = 208.4;

        // Worked example for days = 100. The raw angle is 98.568, which is not more than 180 past
        // a whole turn, so the correction is 98.568 times 0.019 = 1.873. Then (98.568 + 208.4) %
        // 360 = 306.968, and adding the correction gives about 308.84.
        sol_pos = mean_motion_sol * days;
        // The correction uses the distance from the raw angle to the nearest whole turn, which is
        // 0 to 180 degrees for a non-negative day count, so it ranges from 0 to 180 times 0.019 =
        // 3.42 degrees.
        if (sol_pos % 360 > 180) {sol_pos_360 = (360 - (sol_pos % 360) );} else {sol_pos_360 = sol_pos % 360;}
        sol_pos_360 = sol_pos_360*0.019;
        // The offset is added before the wrap but the correction after it, so for non-negative
        // days the final value can run slightly past 360, up to about 363.42.
        sol_pos = (sol_pos + sol_longitude_64) % 360;
        sol_pos = sol_pos + sol_pos_360;

        // Entra en el segundo cálculo
        sol_pos2 = mean_motion_sol * days2;
        if (sol_pos2 % 360 > 180) {
            sol_pos_360 = (360 - (sol_pos2 % 360) );
        } else {
            sol_pos_360 = sol_pos2 % 360;
        }
        sol_pos_360 = sol_pos_360*0.019;
        sol_pos2 = (sol_pos2 + sol_longitude_64) % 360;
        sol_pos2 = sol_pos2 + sol_pos_360;
        //Calculados datos quintil
        String quintil_1 = "",quintil_2 = "",combinado_1="indefinido",combinado_2="indefinido",elementos_compatibles_incompatibles="";
        // All bounds are strict, so a position exactly on 1, 29, 31 and so on, or outside every
        // range, leaves the element empty.
        if ((sol_pos > 1 && sol_pos < 29) || (sol_pos > 121 && sol_pos < 149) || (sol_pos > 241 && sol_pos < 269)) {
            quintil_1 = "fuego";
        }
        if ((sol_pos > 61 && sol_pos < 89) || (sol_pos > 181 && sol_pos < 209) || (sol_pos > 301 && sol_pos < 329)) {
            quintil_1 = "aire";
        }
        if ((sol_pos > 31 && sol_pos < 59) || (sol_pos > 151 && sol_pos < 179) || (sol_pos > 271 && sol_pos < 299)) {
            quintil_1 = "tierra";
        }
        if ((sol_pos > 91 && sol_pos < 119) || (sol_pos > 211 && sol_pos < 239) || (sol_pos > 331 && sol_pos < 359)) {
            quintil_1 = "agua";
        }
        // A position from 359 up to the 363.42 ceiling noted above matches none of these bands,
        // for either person.
        if ((sol_pos2 > 1 && sol_pos2 < 29) || (sol_pos2 > 121 && sol_pos2 < 149) || (sol_pos2 > 241 && sol_pos2 < 269)) {
            quintil_2 = "fuego";
        }
        if ((sol_pos2 > 61 && sol_pos2 < 89) || (sol_pos2 > 181 && sol_pos2 < 209) || (sol_pos2 > 301 && sol_pos2 < 329)) {
            quintil_2 = "aire";
        }
        if ((sol_pos2 > 31 && sol_pos2 < 59) || (sol_pos2 > 151 && sol_pos2 < 179) || (sol_pos2 > 271 && sol_pos2 < 299)) {
            quintil_2 = "tierra";
        }
        if ((sol_pos2 > 91 && sol_pos2 < 119) || (sol_pos2 > 211 && sol_pos2 < 239) || (sol_pos2 > 331 && sol_pos2 < 359)) {
            quintil_2 = "agua";
        }
        // The combinado values group fire with air and earth with water by testing the union of
        // their bands. A position in a gap keeps the starting value indefinido.
        if ((sol_pos > 1 && sol_pos < 29) || (sol_pos > 61 && sol_pos < 89) || (sol_pos > 121 && sol_pos < 149) || (sol_pos > 181 && sol_pos < 209) || (sol_pos > 241 && sol_pos < 269) || (sol_pos > 301 && sol_pos < 329)) {
            combinado_1 = "fuegoAire";
        }
        if ((sol_pos > 31 && sol_pos < 59) || (sol_pos > 91 && sol_pos < 119) || (sol_pos > 151 && sol_pos < 179) || (sol_pos > 211 && sol_pos < 239) || (sol_pos > 271 && sol_pos < 299) || (sol_pos > 331 && sol_pos < 359)) {
            combinado_1 = "tierraAgua";
        }
        if ((sol_pos2 > 1 && sol_pos2 < 29) || (sol_pos2 > 61 && sol_pos2 < 89) || (sol_pos2 > 121 && sol_pos2 < 149) || (sol_pos2 > 181 && sol_pos2 < 209) || (sol_pos2 > 241 && sol_pos2 < 269) || (sol_pos2 > 301 && sol_pos2 < 329)) {
            combinado_2 = "fuegoAire";
        }
        if ((sol_pos2 > 31 && sol_pos2 < 59) || (sol_pos2 > 91 && sol_pos2 < 119) || (sol_pos2 > 151 && sol_pos2 < 179) || (sol_pos2 > 211 && sol_pos2 < 239) || (sol_pos2 > 271 && sol_pos2 < 299) || (sol_pos2 > 331 && sol_pos2 < 359)) {
            combinado_2 = "tierraAgua";
        }
        //Comprobamos si los elementos son compatibles o incompatibles.
        String tipo_combinados = "";
        // tipo_combinados is elementosCompatibles when both people fall in the same group and
        // elementosIncompatibles when they fall in different groups; it stays empty if either
        // group is indefinido.
        if (combinado_1.equals("fuegoAire") && combinado_2.equals("fuegoAire")) {
            tipo_combinados = "elementosCompatibles";
        }
        if (combinado_1.equals("tierraAgua") && combinado_2.equals("tierraAgua")) {
            tipo_combinados= "elementosCompatibles";
        }
        if (combinado_1.equals("fuegoAire") && combinado_2.equals("tierraAgua")) {
            tipo_combinados= "elementosIncompatibles";
        }
        if (combinado_1.equals("tierraAgua") && combinado_2.equals("fuegoAire")) {
            tipo_combinados= "elementosIncompatibles";
        }
        //Elemento persona 1 - 2
        if (quintil_1.equals("fuego") && quintil_2.equals("aire")) {
            // Mixed pairs get one shared name for both orders, for example fuego with aire and
            // aire with fuego both give fuegoAire. If either element is empty, no case matches and
            // the string stays empty.
            elementos_compatibles_incompatibles = "fuegoAire";
        }
        if (quintil_1.equals("aire") && quintil_2.equals("fuego")) {
            elementos_compatibles_incompatibles = "fuegoAire";
        }
        if (quintil_1.equals("tierra") && quintil_2.equals("agua")) {
            elementos_compatibles_incompatibles = "tierraAgua";
        }
        if (quintil_1.equals("agua") && quintil_2.equals("tierra")) {
            elementos_compatibles_incompatibles = "tierraAgua";
        }
        if (quintil_1.equals("fuego") && quintil_2.equals("tierra")) {
            elementos_compatibles_incompatibles = "fuegoTierra";
        }
        if (quintil_1.equals("tierra") && quintil_2.equals("fuego")) {
            elementos_compatibles_incompatibles = "fuegoTierra";
        }
        if (quintil_1.equals("fuego") && quintil_2.equals("agua")) {
            elementos_compatibles_incompatibles = "fuegoAgua";
        }
        if (quintil_1.equals("agua") && quintil_2.equals("fuego")) {
            elementos_compatibles_incompatibles = "fuegoAgua";
        }
        if (quintil_1.equals("aire") && quintil_2.equals("tierra")) {
            elementos_compatibles_incompatibles = "aireTierra";
        }
        if (quintil_1.equals("tierra") && quintil_2.equals("Aire")) {
            elementos_compatibles_incompatibles = "aireTierra";
        }
        if (quintil_1.equals("aire") && quintil_2.equals("agua")) {
            elementos_compatibles_incompatibles = "aireAgua";
        }
        if (quintil_1.equals("agua") && quintil_2.equals("aire")) {
            elementos_compatibles_incompatibles = "aireAgua";
        }
        if (quintil_1.equals("fuego") && quintil_2.equals("fuego")) {
            elementos_compatibles_incompatibles = "fuegoFuego";
        }
        if (quintil_1.equals("aire") && quintil_2.equals("aire")) {
            elementos_compatibles_incompatibles = "aireAire";
        }
        if (quintil_1.equals("tierra") && quintil_2.equals("tierra")) {
            elementos_compatibles_incompatibles = "tierraTierra";
        }
        if (quintil_1.equals("agua") && quintil_2.equals("agua")) {
            elementos_compatibles_incompatibles = "aguaAgua";
        }

        // Same-element pairs give mismoElemento; every other value, including the empty string,
        // falls to elementosIncompatibles until the next check.
        String tipo_elementos;
        if (elementos_compatibles_incompatibles.equals("fuegoFuego") || elementos_compatibles_incompatibles.equals("aireAire") || elementos_compatibles_incompatibles.equals("tierraTierra") || elementos_compatibles_incompatibles.equals("aguaAgua")) {
            tipo_elementos= "mismoElemento";
        } else {
            tipo_elementos= "elementosIncompatibles";
        }

        // fuegoAire and tierraAgua are then promoted to elementosCompatibles; in the example, aire
        // with fuego ends up compatible.
        if (elementos_compatibles_incompatibles.equals("fuegoAire") || elementos_compatibles_incompatibles.equals("tierraAgua")) {
            tipo_elementos= "elementosCompatibles";
        }
        // mayor_cuarta records which position is larger, so the subtraction below is never
        // negative; equal positions take the first branch and give 0.
        int mayor_cuarta = 1;
        double total_sol = 5;
        if (sol_pos2 > sol_pos) {
            mayor_cuarta = 2;
        } else {
            mayor_cuarta = 1;
        }
        //Hacemos la resta para saber la distancia en cuartas pos.
        if (mayor_cuarta == 1) {
            total_sol = sol_pos - sol_pos2;
        } else {
            total_sol = sol_pos2 - sol_pos;
        }
        // Folding keeps the separation within 0 to 180: positions 10 and 350 differ by 340, which
        // becomes 20. In the example, 308.84 minus 145.33 gives 163.51, which needs no folding.
        if (total_sol > 180) {
            total_sol = 360 - total_sol;
        }
        //Calculamos los grados y aspectos posibles.
        String aspecto="";
        // All bounds are strict and later checks overwrite earlier ones. So a separation exactly
        // on a boundary such as 20 or 28 gets no name, and where ranges overlap, the last matching
        // check decides. In the example, 163.51 falls in 162 to 169.
        if (total_sol > -1 && total_sol < 20) {
            aspecto = "conjuncion";
        }
        if (total_sol > 20 && total_sol < 28) {
            aspecto = "cercania";
        }
        if (total_sol > 28 && total_sol < 33.5) {
            aspecto = "semisextil";
        }
        if (total_sol > 33.5 && total_sol < 38) {
            aspecto = "decil";
        }
        if (total_sol > 38 && total_sol < 42) {
            aspecto = "novil";
        }
        if (total_sol > 42 && total_sol < 50) {
            aspecto = "semicuadratura";
        }
        if (total_sol > 50 && total_sol < 53) {
            aspecto = "septil";
        }
        if (total_sol > 53 && total_sol < 70) {
            aspecto = "sextil";
        }
        if (total_sol > 70 && total_sol < 73) {
            aspecto = "quintil";
        }
        if (total_sol > 70 && total_sol < 73) {
            aspecto = "quintil";
        }
        if (total_sol > 73 && total_sol < 77.5) {
            aspecto = "incuancuqijdfsapdjasdfspoa";
        }
        if (total_sol > 77.5 && total_sol < 82) {
            aspecto = "binovil";
        }
        if (total_sol > 82 && total_sol < 100) {
            aspecto = "cuadratura";
        }
        if (total_sol > 100 && total_sol < 104) {
            aspecto = "biseptil";
        }
        if (total_sol > 104 && total_sol < 107) {
            aspecto = "cuadritrigono";
        }
        if (total_sol > 104 && total_sol < 107) {
            aspecto = "biseptil";
        }
        if (total_sol > 106 && total_sol < 110) {
            aspecto = "tridecil";
        }
        if (total_sol > 110 && total_sol < 130) {
            aspecto = "trigono";
        }
        if (total_sol > 130 && total_sol < 141) {
            aspecto = "sesquicuadratura";
        }
        if (total_sol > 141 && total_sol < 146) {
            aspecto = "biquintil";
        }
        if (total_sol > 146 && total_sol < 154) {
            aspecto = "quincuncio";
        }
        if (total_sol > 154 && total_sol < 156.1) {
            aspecto = "triseptil";
        }
        if (total_sol > 156.1 && total_sol < 158) {
            aspecto = "sdfaosdhasodhadhaso";
        }
        if (total_sol > 158 && total_sol < 162) {
            aspecto = "cuadranovil";
        }
        if (total_sol > 162 && total_sol < 169) {
            aspecto = "quindecil";
        }
        if (total_sol > 169 && total_sol < 180) {
            aspecto = "oposicion";
        }
        //Emitimos los aspectos y cabeceras de la primera parte.
        String aspectos = "";String cabecera;
        // Only seven of the names above have a title, description and icon. Any other name,
        // including the empty one, takes the default branch. That branch clears both texts and
        // leaves imagen1 showing whatever it showed before.
        switch (aspecto) {
            case "conjuncion":
            // The same index reads the description, title and icon arrays, which keeps the three
            // in step.
            aspectos = descripcionesAspectos[1];
            cabecera = titulosAspectos[1];
            imagen1.setImageResource(imagenesAspectos[1]);
            break;
            case "oposicion":
            aspectos = descripcionesAspectos[2];
            cabecera = titulosAspectos[2];
            imagen1.setImageResource(imagenesAspectos[2]);
            break;
            case "quincuncio":
                aspectos = descripcionesAspectos[24];
                cabecera = titulosAspectos[24];
                imagen1.setImageResource(imagenesAspectos[24]);
            break;
            case "trigono":
                aspectos = descripcionesAspectos[3];
                cabecera = titulosAspectos[3];
            imagen1.setImageResource(imagenesAspectos[3]);
            break;
            case "cuadratura":
                aspectos = descripcionesAspectos[4];
                cabecera = titulosAspectos[4];
            imagen1.setImageResource(imagenesAspectos[4]);
            break;
            case "sextil":
                aspectos = descripcionesAspectos[6];
                cabecera = titulosAspectos[6];
            imagen1.setImageResource(imagenesAspectos[6]);
            break;
            case "semisextil":
                aspectos = descripcionesAspectos[12];
                cabecera = titulosAspectos[12];
            imagen1.setImageResource(imagenesAspectos[12]);
            break;
            default:
                cabecera = "";
                aspectos = "";
                break;
        }
        // These checks run in order after the switch and replace its result whenever the
        // separation lies in a range tied to the element relationship, so the last match wins. For
        // 100 degrees with elementosIncompatibles, the 63 to 117 check gives the cuadratura entry
        // at index 4. For 130 degrees, the 122.5 to 177.5 check gives the quincuncio entry at
        // index 24.
        if ((total_sol > -1 && total_sol < 30) && tipo_elementos.equals("mismoElemento")) {
            aspectos = descripcionesAspectos[1];
            cabecera = titulosAspectos[1];
            imagen1.setImageResource(imagenesAspectos[1]);
        }
        // In the worked example, 163.51 with elementosCompatibles matches here. The oposicion
        // entry at index 2 replaces the empty result of the quindecil name, and none of the later
        // checks match.
        if ((total_sol > 152 && total_sol < 180) && tipo_elementos.equals("elementosCompatibles")) {
            aspectos = descripcionesAspectos[2];
            cabecera = titulosAspectos[2];
            imagen1.setImageResource(imagenesAspectos[2]);
        }
        if ((total_sol > 122.5 && total_sol < 177.5) && tipo_elementos.equals("elementosIncompatibles")) {
            aspectos = descripcionesAspectos[24];
            cabecera = titulosAspectos[24];
            imagen1.setImageResource(imagenesAspectos[24]);
        }
        if ((total_sol > 93 && total_sol < 147) && tipo_elementos.equals("mismoElemento")) {
            aspectos = descripcionesAspectos[3];
            cabecera = titulosAspectos[3];
            imagen1.setImageResource(imagenesAspectos[3]);
        }
        if ((total_sol > 63 && total_sol < 117) && tipo_elementos.equals("elementosIncompatibles")) {
            aspectos = descripcionesAspectos[4];
            cabecera = titulosAspectos[4];
            imagen1.setImageResource(imagenesAspectos[4]);
        }
        if ((total_sol > 30 && total_sol < 87) && tipo_elementos.equals("elementosCompatibles")) {
            aspectos = descripcionesAspectos[6];
            cabecera = titulosAspectos[6];
            imagen1.setImageResource(imagenesAspectos[6]);
        }
        // For elementosIncompatibles, any separation between 3 and 57 ends at index 12. For
        // example, 50 degrees, which the table named semicuadratura, shows the semisextil entry.
        if ((total_sol > 3 && total_sol < 57) && tipo_elementos.equals("elementosIncompatibles")) {
            aspectos = descripcionesAspectos[12];
            cabecera = titulosAspectos[12];
            imagen1.setImageResource(imagenesAspectos[12]);
        }
        System.out.println("Datos basicos: "+aspectos+" "+sol_pos2);
        // Every branch of the switch assigns cabecera, so it is set by this point, though it may
        // be the empty string from the default branch.
        txtCabecera1.setText(cabecera);

        txtInfo1.setText(getResources().getString(R.string.SubtituloCompatibilidadTiferets));
        // Replaces the day counts written earlier with the chosen description.
        txtMostrar1.setText(aspectos);
        txtInfoCarta1.setText(getResources().getString(R.string.TituloMenuCompatibilidadPersonal));
    }
  /**
   * Dispatches each tap by the clicked view's id; an id not listed reaches default and does
   * nothing.
   */
  public void onClick(View view) {
    switch (view.getId()) {
        case R.id.txtMostrar:
            if (contadorMostrar == 1) {
                txtMostrar.setText(Html.fromHtml(getResources().getString(R.string.CompatibilidadTiferetsIntroAmpliado)));
            } else {
                txtMostrar.setText(Html.fromHtml(getResources().getString(R.string.CompatibilidadTiferetsIntro)));
            }
            // Multiplying by -1 flips the counter between 1 and -1, so successive taps alternate
            // between the extended and the short intro.
            contadorMostrar = contadorMostrar*-1;
            break;
      case R.id.btVolver:
        // Both back controls, btVolver and botonRetroceder, go through the activity's standard
        // back handling.
        super.onBackPressed();
        break;
        case R.id.botonCaracter:
            intent = new Intent(this,CompatibilidadCaracter.class);
            startActivity(intent);
            break;
        case R.id.botonTalento:
            // The subscription is read again at tap time, so a change made after onCreate already
            // applies here; without Activada, the tap opens Premium instead of the talent screen.
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(contexto);
            if (sharedPreferences.getString("Suscripcion", "Error").equals("Activada")) {
                intent = new Intent(this,CompatibilidadTalento.class);
                startActivity(intent);
            } else {
                intent = new Intent(this,Premium.class);
                startActivity(intent);
            }
            break;
        case R.id.botonDestino:
            // Same gate as the talent button, leading to CompatibilidadDestino when the
            // subscription is active.
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(contexto);
            if (sharedPreferences.getString("Suscripcion", "Error").equals("Activada")) {
                intent = new Intent(this,CompatibilidadDestino.class);
                startActivity(intent);
            } else {
                intent = new Intent(this,Premium.class);
                startActivity(intent);
            }
            break;
        case R.id.botonCompatibilidadPersonal:
            // Starts a fresh instance of this activity, which reruns the whole calculation from
            // the current preferences.
            intent = new Intent(this,CompatibilidadTiferets.class);
            startActivity(intent);
            break;
        case R.id.botonRetroceder:
            super.onBackPressed();
            break;
        case R.id.inicioTexto:
            intent = new Intent(this,MainActivity.class);
            startActivity(intent);
            break;
        case R.id.inicio:
            intent = new Intent(this,MainActivity.class);
            startActivity(intent);
            break;
        case R.id.premiumTexto:
            intent = new Intent(this,Premium.class);
            startActivity(intent);
            break;
        case R.id.perfilesTexto:
        case R.id.usuario:
        case R.id.imagenUsuario:
        case R.id.imagenUsuario2:
        case R.id.perfiles:
            //Enviamos la activity que a iniciado el envio para volver a ella una vez seleccionado un perfil.
            SharedPreferences.Editor editor = PreferenceManager
                    .getDefaultSharedPreferences(contexto).edit();
            // commit writes synchronously, so the value naming this screen is already stored when
            // Perfiles starts and reads it.
            editor.putString("activityHaciaPerfiles", "CompatibilidadTiferets");
            editor.commit();
            intent = new Intent(this, Perfiles.class);
            startActivity(intent);
            break;
        case R.id.informacion:
            if (PreferenceManager.getDefaultSharedPreferences(contexto).contains("contadorUso")) {
                intent = new Intent(this, Premium.class);
            } else {
                intent = new Intent(this, Premium.class);
            }
            startActivity(intent);
            break;
      default:
        break;
    }
  }
}
