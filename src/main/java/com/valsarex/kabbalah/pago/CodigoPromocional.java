/*
 * Checks a typed promotional code against a fixed table in which each code maps to its own pair of
 * window bounds, and records an activation in the default SharedPreferences. onClick reads the
 * stored attempt counter and refuses outright if today equals the lock date. It then dispatches on
 * the code: a match calls gestionarCodigo with that window, an empty entry asks for a code, and
 * anything else raises the counter and eventually writes a lock date. Info checks the activation
 * flag and the lock date, and resets the counter, before opening this screen.
 */
package com.valsarex.kabbalah.pago;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.valsarex.kabbalah.R;
import com.valsarex.kabbalah.mainymenusprincipales.MainActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CodigoPromocional extends AppCompatActivity {
    Intent intent;
    Toast toast;
    String codigo, intentosString, fechaCaducidad;
    int intentos;
    EditText editTextCodigo;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    final Context contexto = this;
    /**
     * The current moment is taken once at construction and keeps its time of day, which matters
     * for the window checks. Its string form matches the yyyy-MM-dd text used for the lock date.
     */
    Date fechaActual = Calendar.getInstance().getTime();
    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    String fechaActualString = df.format( fechaActual );


    //Fechas de caducidad de promociones
    Date mayo23 = df.parse( "2023-05-01" );
    /**
     * Each parsed bound is midnight in the default time zone, and each one ends one window and
     * begins the next.
     */
    Date julio23 = df.parse( "2023-07-01" );
    Date septiembre23 = df.parse( "2023-09-01" );
    Date noviembre23 = df.parse( "2023-11-01" );
    Date enero24 = df.parse( "2024-01-01" );
    Date marzo24 = df.parse( "2024-03-01" );

    Date mayo24 = df.parse( "2024-05-01" );
    Date julio24 = df.parse( "2024-07-01" );
    Date septiembre24 = df.parse( "2024-09-01" );
    Date noviembre24 = df.parse( "2024-11-01" );
    Date enero25 = df.parse( "2025-01-01" );
    Date marzo25 = df.parse( "2025-03-01" );

    Date mayo25 = df.parse( "2025-05-01" );

    /**
     * The field initializers call df.parse, which throws the checked ParseException, so Java
     * requires the constructor to declare it.
     */
    public CodigoPromocional() throws ParseException {}


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_codigo_promocional);
        editTextCodigo = (EditText) findViewById(R.id.editTextCodigo );


        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(contexto);
        editor = sharedPreferences.edit();

        intent = new Intent(this, MainActivity.class);
    }





    public void gestionarCodigo (Date inicioPromocion, Date finPromocion){
        // Both comparisons are strict and fechaActual carries the time of day. Any moment on the
        // start day after midnight passes, while any moment on the end day fails because it is
        // already past that day's midnight. The window therefore runs from the start day through
        // the day before the end.
        if ( fechaActual.after( inicioPromocion ) && fechaActual.before( finPromocion ) ) {
            toast = Toast.makeText(this, getResources().getString(R.string.ToastCodigoActivador), Toast.LENGTH_SHORT);
            toast.show();
                editor.putString("PromocionActivada", "Activada");
                // The end bound is stored as yyyy-MM-dd text next to the Activada flag that Info
                // checks.
                fechaCaducidad = df.format(finPromocion);
                editor.putString("CaducidadPromocion", fechaCaducidad);
                editor.commit();
            // finish only schedules the close, so the next line still starts MainActivity.
            finish();
            startActivity(intent);

        } else {
            // A known code outside its window shows this toast and does not add to the failure
            // counter.
            toast = Toast.makeText(this, getResources().getString( R.string.ToastCodigoIncorrecto) , Toast.LENGTH_SHORT);
            toast.show();
        }
    }


    public void onClick(View v) {

        codigo = editTextCodigo.getText().toString();
        // Read on every click, so counts from earlier clicks or Info's reset are seen; an absent
        // key reads as zero.
        intentos = Integer.parseInt( sharedPreferences.getString( "contadorIntentos", "0" ) );

        switch (v.getId()) {

            case R.id.btValidar:
                // The lock check runs before any code is examined, so on the lock day even a valid
                // code is refused and the screen closes.
                if (sharedPreferences.getString( "fechaBloqueoPromocion", "0" ).equals( fechaActualString )) {
                    toast = Toast.makeText(this, getResources().getString(R.string.ToastNumeroIntentos), Toast.LENGTH_SHORT);
                    toast.show();
                    finish();
                    return;
                }
                switch (codigo){

                    case "ZxS1423rB" :
                        gestionarCodigo( mayo23, julio23);
                        break;

                    case "ij24U15eQ" :
                        gestionarCodigo( julio23, septiembre23);
                        break;

                    case "jTp399KJi" :
                        gestionarCodigo( septiembre23, noviembre23);
                        break;

                    case "BU76BT9ti" :
                        gestionarCodigo( noviembre23, enero24);
                        break;

                    case "34Ticb43" :
                        gestionarCodigo( enero24, marzo24);
                        break;

                    case "CvR1524vD" :
                        gestionarCodigo( marzo24, mayo24);
                        break;

                    case "kl25V16fR" :
                        gestionarCodigo( mayo24, julio24);
                        break;

                    case "kUp410LKi" :
                        gestionarCodigo( julio24, septiembre24);
                        break;

                    case "DU87DU0uj" :
                        gestionarCodigo( septiembre24, noviembre24);
                        break;

                    case "45Ujdc54" :
                        gestionarCodigo( noviembre24, enero25);
                        break;

                    case "DwS1625eS" :
                        gestionarCodigo( enero25, marzo25);
                        break;

                    case "lm26W17gT" :
                        gestionarCodigo( marzo25, mayo25);
                        break;

                    // An empty entry only prompts for a code and is not counted as an attempt.
                    case "" :
                        toast = Toast.makeText(this, getResources().getString(R.string.ToastIntroduceUnCodigo), Toast.LENGTH_SHORT);
                        toast.show();
                        break;

                    default:
                        System.out.println("Entra aqui");
                        // Each unknown code adds one to the stored counter, committed at once so
                        // it survives leaving the screen.
                        intentos++;
                        System.out.println("Entra Intentos = " + intentos);
                        intentosString = String.valueOf(intentos);
                        editor.putString("contadorIntentos", intentosString);
                        editor.commit();

                        toast = Toast.makeText(this, getResources().getString(R.string.ToastCodigoInc), Toast.LENGTH_SHORT);
                        toast.show();

                        // Strictly greater than seven. With seven failures stored, the next
                        // unknown code makes eight, writes today as the lock date and closes the
                        // screen. The counter is not reset here; Info zeroes it when opening this
                        // screen through botonCodigo.
                        if (intentos > 7) {
                            toast = Toast.makeText(this, getResources().getString(R.string.ToastNumeroIntentos), Toast.LENGTH_SHORT);
                            System.out.println("Intentos7 = " + intentos);
                            editor.putString("fechaBloqueoPromocion", fechaActualString);
                            editor.commit();
                            toast.show();
                            finish();
                        }
                }
                break;
            case R.id.botonVolver:
                // Leaves without touching the counter or the lock date.
                finish();
                break;

        }


    }


}
