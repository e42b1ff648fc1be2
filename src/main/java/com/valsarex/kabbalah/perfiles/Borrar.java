package com.valsarex.kabbalah.perfiles;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.valsarex.kabbalah.R;

/**
 * Borra, si el usuario lo confirma, el perfil elegido en la pantalla que la abrió: el primero
 * ("BorrarPrimerPerfil", desde Perfiles) o el segundo ("BorrarSegundoPerfil", desde
 * ElegirSegundoPerfil). Después vuelve a esa lista, que se rehace en su onStart.
 */
public class Borrar extends AppCompatActivity {

    SharedPreferences preferencias;
    String usuarioABorrar;
    TextView txtPerfilABorrar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_borrar);

        preferencias = PreferenceManager.getDefaultSharedPreferences(this);
        txtPerfilABorrar = findViewById(R.id.txtPerfilABorrar);

        // Only "BorrarSegundoPerfil" selects the second choice. Any other or missing value deletes
        // the first.
        String clave = preferencias.getString("activityHaciaBorrarPerfil", "").equals("BorrarSegundoPerfil") ? "UsuarioElegido2" : "UsuarioElegido";
        // "0" means no profile is chosen. FragmentoDatos3 only writes slots 1 to 5, so this leads
        // to the message below.
        usuarioABorrar = preferencias.getString(clave, "0");
        String datos = preferencias.getString("Usuario" + usuarioABorrar + "DatosBasicos", "No se ha encontrado");

        // Sin perfil elegido no hay nada que borrar
        if (datos.equals("No se ha encontrado")) {
            Toast.makeText(this, getResources().getString(R.string.SeleccionaUnPerfil), Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        // 8 and 16 are the lengths of "-nombre=" and "-primerApellido=". Each value ends at the
        // next " -", which limpiar keeps out of stored names.
        String nombre = datos.substring(datos.indexOf("-nombre=") + 8);
        String primerApellido = datos.substring(datos.indexOf("-primerApellido=") + 16);
        txtPerfilABorrar.setText(nombre.substring(0, nombre.indexOf(" -")) + " " + primerApellido.substring(0, primerApellido.indexOf(" -")));
    }

    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.botonBorrar:
                SharedPreferences.Editor editor = preferencias.edit();
                editor.remove("Usuario" + usuarioABorrar + "DatosBasicos");
                editor.remove("Usuario" + usuarioABorrar + "DatosAmpliados");
                editor.remove("Usuario" + usuarioABorrar + "Nombre");
                // La elección que señalaba al perfil borrado se queda sin perfil
                if (preferencias.getString("UsuarioElegido", "0").equals(usuarioABorrar)) {
                    editor.putString("UsuarioElegido", "0");
                }
                if (preferencias.getString("UsuarioElegido2", "0").equals(usuarioABorrar)) {
                    editor.putString("UsuarioElegido2", "0");
                }
                // commit is synchronous, so the list's onStart already sees the profile gone.
                editor.commit();
                finish();
                break;

            case R.id.botonVolver:
                finish();
                break;
        }
    }
}
