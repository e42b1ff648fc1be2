/*
 * Turns the name, surnames and birth date typed across the three data-entry pages into two tagged
 * strings of numbers and stores them in the default SharedPreferences. guardarPerfil checks the
 * date, picks the lowest free profile slot, pulls the name fields from the sibling pages and hands
 * everything to calcularPerfil. calcularPerfil reduces letter sums and date parts to path numbers
 * from 1 to 22 and tallies lines per path and type in a grid. From that grid and the static tables
 * it derives sefira loads, imbalances and pillar ratings. Each stored value is written as
 * "-key=value ", so every value ends before the next " -".
 */
package com.valsarex.kabbalah.onboarding.introducedatos.fragmentos;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.valsarex.kabbalah.R;
import com.valsarex.kabbalah.onboarding.MainOnBoarding;
import com.valsarex.kabbalah.perfiles.Perfiles;

import java.util.Calendar;

/**
 * Tercera página de MainIntroduceDatos: la fecha de nacimiento. Su botón comprueba la fecha, lee el
 * nombre y los apellidos de las otras dos páginas, calcula el perfil y lo guarda en el primer hueco
 * libre de los cinco, y vuelve a la pantalla que abrió el asistente.
 */
public class FragmentoDatos3 extends Fragment {

    /**
     * Views of this page, bound in onCreateView and read only when the save button is pressed.
     */
    EditText editTextDia, editTextMes, editTextAnio;
    Button botonGuardar;

    // Letras en el orden de su valor, de 1 a 27
    static final String LETRAS = "abcdefghijklmnñopqrstuvwxyz";

    // Senderos que tocan cada sefira, como en la tabla cargaSefirot de Arbol; su número es la
    // carga de referencia de la sefira
    static final int[][] SENDEROS_DE_SEFIRA = {{}, {1, 2, 22}, {3, 4, 5, 22}, {1, 3, 6, 7}, {5, 8, 9, 10}, {7, 8, 11, 12},
            {2, 4, 6, 9, 11, 13, 14, 15}, {10, 13, 16, 17, 18}, {12, 15, 16, 19, 20}, {14, 17, 19, 21}, {18, 20, 21}};

    // Parejas de sefirot que compara EquilibrioCargas
    static final int[][] PAREJAS_SEFIROT = {{2, 3}, {4, 5}, {7, 8}, {6, 9}, {1, 10}};

    // Parejas de senderos polares y de cruces de EquilibrioSenderos
    static final int[][] POLARES = {{1, 4}, {1, 22}, {3, 8}, {4, 6}, {5, 7}, {5, 10}, {6, 22}, {7, 12}, {8, 16}, {9, 11},
            {9, 13}, {9, 15}, {10, 12}, {11, 13}, {11, 15}, {13, 15}, {17, 19}, {18, 20}};
    static final int[][] CRUCES = {{2, 3}, {2, 8}, {4, 8}, {6, 8}, {14, 16}};

    // Sefirot de los pilares izquierdo (1), central (2) y derecho (3)
    static final int[][] PILARES = {{}, {3, 5, 8}, {1, 6, 9, 10}, {2, 4, 7}};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_fragmento_datos3, container, false);

        editTextDia = root.findViewById(R.id.editTextDia);
        editTextMes = root.findViewById(R.id.editTextMes);
        editTextAnio = root.findViewById(R.id.editTextAnio);
        botonGuardar = root.findViewById(R.id.botonGuardar);

        botonGuardar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guardarPerfil();
            }
        });

        return root;
    }

    private void guardarPerfil() {
        String dia = editTextDia.getText().toString().trim();
        String mes = editTextMes.getText().toString().trim();
        String anio = editTextAnio.getText().toString().trim();

        // Una fecha real, con el año de cuatro cifras
        boolean fechaValida = dia.matches("\\d{1,2}") && mes.matches("\\d{1,2}") && anio.matches("\\d{4}");
        // The pattern check runs first so that parseInt never sees empty or non-digit text; the
        // calendar then rejects dates that do not exist.
        if (fechaValida) {
            Calendar fecha = Calendar.getInstance();
            // In non-lenient mode getTime throws IllegalArgumentException for an impossible date
            // instead of rolling it over: 31/2/2023 fails and 29/2/2024 passes, and month 0
            // becomes -1 and fails too.
            fecha.setLenient(false);
            // clear() drops the fields filled from the current time, so only the three values set
            // below are checked.
            fecha.clear();
            // Calendar months count from 0, hence mes - 1.
            fecha.set(Integer.parseInt(anio), Integer.parseInt(mes) - 1, Integer.parseInt(dia));
            try {
                fecha.getTime();
            } catch (IllegalArgumentException e) {
                fechaValida = false;
            }
        }
        if (!fechaValida) {
            Toast.makeText(getContext(), getResources().getString(R.string.ToastFechaNoValida), Toast.LENGTH_LONG).show();
            return;
        }

        SharedPreferences preferencias = PreferenceManager.getDefaultSharedPreferences(getContext());

        // El primer hueco libre de los cinco
        String hueco = null;
        // Scanning from 5 down to 1 leaves hueco at the lowest free number: with slots 1 and 3
        // taken it takes "5", then "4", then "2", and ends on "2".
        for (int n = 5; n >= 1; n--) {
            if (!preferencias.contains("Usuario" + n + "DatosBasicos")) {
                hueco = String.valueOf(n);
            }
        }
        if (hueco == null) {
            Toast.makeText(getContext(), getResources().getString(R.string.ToastPerfilesOcupados), Toast.LENGTH_LONG).show();
            return;
        }

        // Los datos de las otras páginas, por sus etiquetas f0 y f1
        FragmentManager fragmentManager = getParentFragmentManager();
        // FragmentStateAdapter tags each page fragment "f" plus its item id, which is the position
        // by default, so f0 and f1 are the name page and the surname page.
        FragmentoDatos1 fragmentoDatos1 = (FragmentoDatos1) fragmentManager.findFragmentByTag("f0");
        FragmentoDatos2 fragmentoDatos2 = (FragmentoDatos2) fragmentManager.findFragmentByTag("f1");
        // Joining the two names with a space and then cleaning drops that space when the second
        // name is empty: "Ana" plus "" gives "Ana".
        String nombre = limpiar(fragmentoDatos1.obtenerValorDeEditTextNombre() + " " + fragmentoDatos1.obtenerValorDeEditTextSegundoNombre());
        String primerApellido = limpiar(fragmentoDatos2.obtenerValorDeEditTextPrimerApellido());
        String segundoApellido = limpiar(fragmentoDatos2.obtenerValorDeEditTextSegundoApellido());

        // The date parts are parsed again here; the pattern check above already guarantees they
        // are digits.
        String[] perfil = calcularPerfil(nombre, primerApellido, segundoApellido, Integer.parseInt(dia), Integer.parseInt(mes), Integer.parseInt(anio));

        // These three keys record which screen opened the wizard; they are read before the editor
        // removes them below.
        String usuarioaCrear = preferencias.getString("usuarioaCrear", "");
        String activityHaciaCrearPerfil = preferencias.getString("activityHaciaCrearPerfil", "");
        String activitySinUsuario = preferencias.getString("activitySinUsuario", "");

        SharedPreferences.Editor editor = preferencias.edit();
        // Each value goes under a key numbered by the slot, such as Usuario2DatosBasicos;
        // DatosBasicos is the key the slot search looks for.
        editor.putString("Usuario" + hueco + "DatosBasicos", perfil[0]);
        editor.putString("Usuario" + hueco + "DatosAmpliados", perfil[1]);
        editor.putString("Usuario" + hueco + "Nombre", nombre);
        editor.remove("usuarioaCrear");
        editor.remove("activityHaciaCrearPerfil");
        editor.remove("activitySinUsuario");

        // Vuelve según la pantalla que abrió el asistente
        Intent intent = null;
        // usuarioaCrear is checked first, so it wins over the other two markers. When nothing
        // matches, only the profile is saved and no screen is started.
        if (usuarioaCrear.equals("usuarioPrincipal")) {
            editor.putString("UsuarioElegido", hueco);
            editor.putString("perfilPrincipalCreado", "Si");
            intent = new Intent(getActivity(), MainOnBoarding.class);
        } else if (usuarioaCrear.equals("usuarioSecundario")) {
            editor.putString("UsuarioElegido2", hueco);
            editor.putString("perfilSecundarioCreado", "Si");
            intent = new Intent(getActivity(), MainOnBoarding.class);
        } else if (activityHaciaCrearPerfil.equals("ElegirPrimerPerfil")) {
            editor.putString("UsuarioElegido", hueco);
        } else if (activityHaciaCrearPerfil.equals("ElegirSegundoPerfil")) {
            editor.putString("UsuarioElegido2", hueco);
        } else if (activitySinUsuario.equals("1")) {
            editor.putString("UsuarioElegido", hueco);
            intent = new Intent(getActivity(), Perfiles.class);
        }
        // commit() writes synchronously, so the screen started next already sees the new profile
        // and the choice.
        editor.commit();

        if (intent != null) {
            // La página 3 de la bienvenida saluda al perfil recién creado
            intent.putExtra("INITIAL_PAGE", 3);
            // FLAG_ACTIVITY_CLEAR_TOP makes an instance of the target already in the task come to
            // the front, and the screens above it are closed.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        // The wizard activity finishes in every branch, whether or not an intent was started.
        getActivity().finish();
    }

    // Sin espacios de más, y sin " -" ni "=", que separan los datos guardados
    static String limpiar(String texto) {
        // Example: "  María   José -Pérez " becomes "María José-Pérez".
        return texto.trim().replaceAll("\\s+", " ").replace(" -", "-").replace("=", "");
    }

    // Lugar de la letra en el alfabeto (con la ñ y sin acentos), 0 si no es una letra
    static int valor(char letra) {
        // Lower-casing first lets capitals, accented capitals included, map the same way: "Á"
        // becomes "á" and then "a", with value 1.
        letra = Character.toLowerCase(letra);
        int acento = "áéíóúü".indexOf(letra);
        if (acento != -1) {
            // Both vowel strings have the same length, so each accented vowel maps by position; ü
            // becomes u.
            letra = "aeiouu".charAt(acento);
        }
        // indexOf returns -1 for spaces, hyphens and other non-letters, so they score 0; ñ scores
        // 15 and z scores 27.
        return LETRAS.indexOf(letra) + 1;
    }

    static int valor(String texto) {
        // Example: "Ana" scores 1 + 14 + 1 = 16.
        int suma = 0;
        for (char letra : texto.toCharArray()) {
            suma += valor(letra);
        }
        return suma;
    }

    static int digitos(int numero) {
        int suma = 0;
        // Zero or a negative number gives 0; 1990 gives 19.
        for (; numero > 0; numero /= 10) {
            suma += numero % 10;
        }
        return suma;
    }

    // Un número de sendero o de carta, de 1 a 22
    static int reducir(int numero) {
        // Only values above 22 are reduced, and repeatedly: 43 becomes 7 and 29 becomes 11. A
        // value of 0 stays 0, which no path uses.
        while (numero > 22) {
            numero = digitos(numero);
        }
        return numero;
    }

    /**
     * Los datos básicos y los ampliados de un perfil, calculados de su nombre y su fecha de
     * nacimiento.
     */
    static String[] calcularPerfil(String nombre, String primerApellido, String segundoApellido, int dia, int mes, int anio) {
        // Example: "Maria" scores 13+1+19+9+1 = 43, which reduces to 7.
        int infancia = reducir(valor(nombre));
        int adolescencia = reducir(valor(primerApellido) + valor(segundoApellido));
        int semilla = reducir(infancia + adolescencia);
        int doctorado = reducir(dia);
        int crisisCorta = reducir(dia + mes);
        // For 1990 both crisisLarga and the starting value of cadaAnios are 19; crisisLarga stops
        // there because 19 is not above 22.
        int crisisLarga = reducir(digitos(anio));
        int cadaAnios = digitos(anio);
        // cadaAnios is reduced to a single digit: 19 becomes 10 and then 1.
        while (cadaAnios > 9) {
            cadaAnios = digitos(cadaAnios);
        }

        // Líneas de cada sendero por tipo, y su total de los tipos 1 a 9
        int[][] lineas = new int[23][11];
        // Row 0 stays empty because anadirLinea ignores path 0. Column 10 marks the doctorado path
        // and is never added to total.
        int[] total = new int[23];
        // Index 0 is only padding, so that type numbers 1 to 6 line up with positions.
        int[] senderoDelTipo = {0, adolescencia, infancia, semilla, doctorado, crisisCorta, crisisLarga};
        // Each of the six numbers adds one line of its own type on the path it names.
        for (int tipo = 1; tipo <= 6; tipo++) {
            anadirLinea(lineas, total, senderoDelTipo[tipo], tipo);
        }
        String[] textos = {nombre, primerApellido, segundoApellido};
        for (int texto = 0; texto < 3; texto++) {
            for (char letra : textos[texto].toCharArray()) {
                // Each letter adds a line of type 7, 8 or 9 for the name, first surname or second
                // surname. A letter scoring 0 adds nothing, and a letter above 22 is reduced
                // first, so w (24) lands on path 6.
                anadirLinea(lineas, total, reducir(valor(letra)), 7 + texto);
            }
        }
        // dia is at least 1, so doctorado lies between 1 and 22 and this cell always exists.
        lineas[doctorado][10] = 1;

        // -imagen is the value of the name's first letter, or 0 when the name is empty.
        StringBuilder basicos = new StringBuilder("-nombre=" + nombre + " -primerApellido=" + primerApellido + " -segundoApellido=" + segundoApellido
                + " -imagen=" + (nombre.isEmpty() ? 0 : valor(nombre.charAt(0))) + " -dia=" + dia + " -mes=" + mes + " -anio=" + anio + " ");
        // Only non-zero counts are written, as -S<path>-<type>=<count>.
        for (int sendero = 1; sendero <= 22; sendero++) {
            for (int tipo = 1; tipo <= 10; tipo++) {
                if (lineas[sendero][tipo] > 0) {
                    basicos.append("-S").append(sendero).append("-").append(tipo).append("=").append(lineas[sendero][tipo]).append(" ");
                }
            }
        }
        int[] carga = new int[11];
        for (int sefira = 1; sefira <= 10; sefira++) {
            for (int sendero : SENDEROS_DE_SEFIRA[sefira]) {
                // A sefira's load is the sum of the totals of the paths that touch it. It is
                // capped at 25, and a sefira with load 0 gets no entry.
                carga[sefira] += total[sendero];
            }
            carga[sefira] = Math.min(25, carga[sefira]);
            if (carga[sefira] > 0) {
                basicos.append("-CarSef").append(sefira).append("=").append(carga[sefira]).append(" ");
            }
        }
        anadirBloque(basicos, "B7C", infancia);
        anadirBloque(basicos, "B4C", adolescencia);
        // B8C starts from reducir of the date sum, so it never exceeds 22.
        anadirBloque(basicos, "B8C", reducir(dia + mes + anio));
        // The closing "-" leaves the last value followed by " -", like every other value.
        basicos.append("-");

        StringBuilder ampliados = new StringBuilder();
        for (int sefira = 1; sefira <= 10; sefira++) {
            // referencia is the number of paths touching the sefira: 3 for sefira 1 and 8 for
            // sefira 6.
            int referencia = SENDEROS_DE_SEFIRA[sefira].length;
            // Example for sefira 1, with referencia 3: a load of 6 or more is strong, 0 or 1 is
            // weak, and 2 to 5 writes nothing.
            if (carga[sefira] >= 2 * referencia) {
                ampliados.append("-Fuer=").append(sefira).append(" ");
            } else if (2 * carga[sefira] <= referencia) {
                ampliados.append("-Deb=").append(sefira).append(" ");
            }
        }
        // x más fuerte que y: carga x / referencia x >= carga y / referencia y + 1
        for (int[] pareja : PAREJAS_SEFIROT) {
            // Each pair is tested in both directions. At most one direction can pass, because each
            // needs its ratio to be at least 1 above the other.
            for (int orden = 0; orden < 2; orden++) {
                int x = pareja[orden], y = pareja[1 - orden];
                int referenciaX = SENDEROS_DE_SEFIRA[x].length, referenciaY = SENDEROS_DE_SEFIRA[y].length;
                // Both sides are multiplied by referenciaX × referenciaY so the comparison stays
                // in integers. Example: x=2 and y=3, both with referencia 4, loads 8 and 3: 32 ≥
                // 28, so "-FuerDeb=2-3" is written.
                if (carga[x] * referenciaY >= (carga[y] + referenciaY) * referenciaX) {
                    ampliados.append("-FuerDeb=").append(x).append("-").append(y).append(" ");
                }
            }
        }
        ampliados.append("-Sem=").append(semilla).append(" -Doct=").append(doctorado).append(" -Adol=").append(adolescencia)
                .append(" -Inf=").append(infancia).append(" -CrisC=").append(crisisCorta).append(" -CrisL=").append(crisisLarga)
                .append(" -CrisCD=").append(mes).append(" -CrisLD=").append(cadaAnios).append(" ");
        // Paths with more than 2 lines are listed in path order, and only the first 10 of them.
        int sobrecargas = 0;
        for (int sendero = 1; sendero <= 22 && sobrecargas < 10; sendero++) {
            if (total[sendero] > 2) {
                ampliados.append("-Sobr=").append(sendero).append(" ");
                sobrecargas++;
            }
        }
        int desequilibrios = 0;
        // Both tables share one counter, so polar and crossing imbalances together stop at 10; the
        // loops keep running but append nothing more.
        for (int[][] tabla : new int[][][]{POLARES, CRUCES}) {
            for (int[] pareja : tabla) {
                for (int orden = 0; orden < 2 && desequilibrios < 10; orden++) {
                    int a = pareja[orden], b = pareja[1 - orden];
                    // A path is out of balance with its partner when it has at least two more
                    // lines: totals 3 and 1 write the pair in that order.
                    if (total[a] >= total[b] + 2) {
                        // Comparing the reference with POLARES works because the loop walks these
                        // same array objects.
                        ampliados.append(tabla == POLARES ? "-Polar=" : "-Cruc=").append(a).append("-").append(b).append(" ");
                        desequilibrios++;
                    }
                }
            }
        }
        for (int pilar = 1; pilar <= 3; pilar++) {
            int cargaPilar = 0, referenciaPilar = 0;
            for (int sefira : PILARES[pilar]) {
                cargaPilar += carga[sefira];
                referenciaPilar += SENDEROS_DE_SEFIRA[sefira].length;
            }
            // Example for pillar 1 (sefirot 3, 5 and 8, referencias 4+4+5 = 13): a load of 20 or
            // more writes 1, and a load of 6 or less writes 4.
            if (2 * cargaPilar >= 3 * referenciaPilar) {
                ampliados.append("-Pila=").append(pilar).append(" ");
            } else if (2 * cargaPilar <= referenciaPilar) {
                ampliados.append("-Pila=").append(pilar + 3).append(" ");
            }
        }
        // The remainder keeps the element between 1 and 14: 15/6/1990 sums to 2011, and 2011 % 14
        // = 9, so -Ele=10.
        ampliados.append("-Ele=").append(1 + (dia + mes + anio) % 14).append(" ");
        int lineasTotales = 0;
        for (int sendero = 1; sendero <= 22; sendero++) {
            // total holds only types 1 to 9, so the doctorado mark in column 10 does not count
            // here.
            lineasTotales += total[sendero];
        }
        // The bands are under 15, 15 to 19, 20 to 24, 25 to 29, and 30 or more.
        String evolucion = lineasTotales < 15 ? "muy bajo" : lineasTotales < 20 ? "bajo" : lineasTotales < 25 ? "medio" : lineasTotales < 30 ? "alto" : "muy alto";
        ampliados.append("-Evo=").append(evolucion).append(" -");

        return new String[]{basicos.toString(), ampliados.toString()};
    }

    // Una línea del tipo en el sendero, si el sendero no tiene ya diez
    private static void anadirLinea(int[][] lineas, int[] total, int sendero, int tipo) {
        // Path 0 comes from a text or letter that scores 0 and is dropped. A path already holding
        // 10 lines takes no more of any type, so later letters can add nothing there.
        if (sendero >= 1 && total[sendero] < 10) {
            lineas[sendero][tipo]++;
            total[sendero]++;
        }
    }

    // Bloque de compatibilidad: el valor y, mientras pase de 9, la suma de sus cifras, hasta 4
    private static void anadirBloque(StringBuilder datos, String bloque, int valor) {
        // Example with 19: writes cell 1 = 19, cell 2 = 10, cell 3 = 1, then stops. A value of 9
        // or less writes only one cell.
        for (int casilla = 1; casilla <= 4; casilla++) {
            datos.append("-").append(bloque).append(casilla).append("=").append(valor).append(" ");
            if (valor <= 9) {
                break;
            }
            valor = digitos(valor);
        }
    }
}
