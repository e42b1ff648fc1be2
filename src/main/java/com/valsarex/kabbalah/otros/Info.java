/*
 * An activity that shows two long help texts and handles every tap in one onClick method. The taps
 * open the main, profiles and premium screens, start an email chooser, save a typed comment to the
 * Firebase Realtime Database under a random key, or open the promotional-code screen. It shares
 * the default SharedPreferences with CodigoPromocional. It reads "PromocionActivada" and
 * "fechaBloqueoPromocion", and it resets "contadorIntentos" before opening that screen. onCreate
 * binds the views and the preferences editor that onClick relies on.
 */
package com.valsarex.kabbalah.otros;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.valsarex.kabbalah.R;
import com.valsarex.kabbalah.mainymenusprincipales.MainActivity;
import com.valsarex.kabbalah.pago.Premium;
import com.valsarex.kabbalah.pago.CodigoPromocional;
import com.valsarex.kabbalah.perfiles.Perfiles;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class Info extends AppCompatActivity {

    ImageButton inicio, perfiles, informacion;
    LinearLayout botonRetroceder;
    Intent intent;
    Toast toast;
    EditText entradaComentarios;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    final Context contexto = this;
    /**
     * The date is taken once, when the instance is built, and formatted as yyyy-MM-dd with a fixed
     * US locale. That lets fecha be compared as plain text with the lock date CodigoPromocional
     * stores in the same format. An activity left open past midnight keeps the earlier day.
     */
    Date fechaHoy = Calendar.getInstance().getTime();
    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    String fecha = df.format(fechaHoy);
    /**
     * Counts taps on txtContacto for this instance only and starts at zero whenever the activity
     * is recreated. Only the seventh tap opens the code screen, so taps eight and later do
     * nothing.
     */
    int contadorPromocional = 0;
    TextView txtMostrar1, txtMostrar14;





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        botonRetroceder = (LinearLayout) findViewById(R.id.botonRetroceder);
        inicio = (ImageButton) findViewById(R.id.inicio);
        perfiles = (ImageButton) findViewById(R.id.perfiles);
        informacion = (ImageButton) findViewById(R.id.informacion);
        entradaComentarios = (EditText) findViewById(R.id.editTextComentario);
        txtMostrar1 = (TextView) findViewById(R.id.txtMostrar1);
        txtMostrar14 = (TextView) findViewById(R.id.txtMostrar14);



        txtMostrar1.setText(getResources().getString(R.string.InfoIntro));
        txtMostrar14.setText(getResources().getString(R.string.InfoAmpliada));




        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(contexto);
        // The editor is kept for botonCodigo, which resets the attempt counter before opening
        // CodigoPromocional.
        editor = sharedPreferences.edit();


    }



    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.botonRetroceder:
                super.onBackPressed();
                break;
            case R.id.inicioTexto:
                intent = new Intent( this, MainActivity.class );
                startActivity(intent);
                break;
            case R.id.perfiles:
                intent = new Intent( this, Perfiles.class );
                startActivity(intent);
                break;
            case R.id.perfilesTexto:
                // Records which screen led to Perfiles. commit writes synchronously, so the value
                // is stored before Perfiles starts.
                SharedPreferences.Editor myPreferencesEditor =  PreferenceManager.getDefaultSharedPreferences( Info.this ).edit();
                myPreferencesEditor.putString( "activityHaciaPerfiles", "Info" );
                myPreferencesEditor.commit();

                intent = new Intent( this, Perfiles.class );
                startActivity(intent);
                break;
            case R.id.premiumTexto:

                // Ambas ramas abren Premium
                if (sharedPreferences.contains( "contadorUso" )) {
                    intent = new Intent(this, Premium.class);
                } else {  intent = new Intent(this, Premium.class); }
                startActivity(intent);
                break;

            // These three views share the email action by falling through to the same block.
            case R.id.botonEmail:
            case R.id.txtMostrar11:
            case R.id.txtMostrar18:


                Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {"soporte@contacto.example"}); //Pone tu aplicación como destinatario
                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, ""); //Deja vacío el asunto para que lo escriban ellos
                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");//Deja vacío el texto por lo mismo
                emailIntent.setType("message/rfc822"); //Ordena que se abra el seleccionador de aplicaciones de email
                toast = Toast.makeText(this,getResources().getString(R.string.ToastEligeAppEmail), Toast.LENGTH_SHORT);
                toast.show();
                startActivity(Intent.createChooser(emailIntent, "Choose an Email client :")); //El createChooser es el  texto que saldrá mostrando las aplicaciones

                break;
            case R.id.botonEnviar:
                try {

                    DatabaseReference mDatabase;
                    mDatabase = FirebaseDatabase.getInstance().getReference( "comentarios" );

                    // Builds a 10-character key from 62 letters and digits, giving 62^10 possible
                    // keys, so each comment becomes its own child under comentarios. The key is
                    // generated even when the comment turns out empty.
                    SecureRandom random = new SecureRandom();
                    String characters = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
                    StringBuilder sb = new StringBuilder( 10 );
                    for (int i = 0; i < 10; i++) {
                        int randomIndex = random.nextInt( characters.length() );
                        sb.append( characters.charAt( randomIndex ) );
                    }
                    String idAleatorio = sb.toString();

                    // Only a completely empty field is refused; text made only of spaces is not
                    // empty and is sent. The toast sits at the top, offset 152 pixels down.
                    if (entradaComentarios.getText().toString().isEmpty()) {
                        Toast toast = Toast.makeText(this, getResources().getString( R.string.ToastIntroduceComentario), Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 152);
                        toast.show();
                        return;
                    }
                    // setValue is asynchronous and its result is not observed, so the confirmation
                    // and the jump to MainActivity happen without waiting for the write.
                    mDatabase.child( idAleatorio ).setValue( entradaComentarios.getText().toString() );
                    Toast toast = Toast.makeText(this, getResources().getString(R.string.ToastComentarioEnviado), Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 152);

                    intent = new Intent(this, MainActivity.class);
                    startActivity( intent );

                    toast.show();

                } catch (Exception e) {

                }

                break;
            case R.id.txtContacto:

                contadorPromocional++;


                if (contadorPromocional == 7){
                    intent = new Intent(this, CodigoPromocional.class);
                    startActivity( intent );
                }

                break;

            case R.id.botonCodigo:
                // A missing key reads as "0", which counts as not active. Only the exact text
                // Activada, written by CodigoPromocional, blocks entry.
                if (sharedPreferences.getString("PromocionActivada", "0").equals( "Activada" )){
                    toast = Toast.makeText(this, getResources().getString( R.string.ToastYaPromocionActiva ), Toast.LENGTH_SHORT);
                    toast.show();
                    return;
                }

                System.out.println("Fechabloqueo" + sharedPreferences.getString( "fechaBloqueoPromocion","0" ));
                // Entry is refused only on the same calendar day as the stored lock date; on any
                // later day the strings differ and the check passes.
                if (sharedPreferences.getString( "fechaBloqueoPromocion","0" ).equals( fecha )) {
                    toast = Toast.makeText(this, getResources().getString(R.string.ToastNumeroIntentos), Toast.LENGTH_SHORT);
                    toast.show();
                    return;
                }

                // The counter is stored as text because CodigoPromocional parses it with
                // Integer.parseInt. Resetting it here gives each allowed visit a fresh run of
                // attempts.
                editor.putString("contadorIntentos", "0");
                editor.commit();

                intent = new Intent(this, CodigoPromocional.class);
                startActivity(intent);

                break;
        }



    }
    }
