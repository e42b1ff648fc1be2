package com.valsarex.kabbalah.otros;

import android.text.TextUtils;
import android.util.Base64;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Comprueba la firma de una compra de Google Play con la clave pública de la app.
 */
public class Security {

    /**
     * Devuelve true solo si signature es la firma SHA1withRSA de signedData con la clave dada.
     * Lanza IOException si la clave no es una clave pública RSA X.509 en Base64.
     */
    public static boolean verifyPurchase(String base64PublicKey, String signedData, String signature) throws IOException {
        // Null or empty input returns false without throwing.
        if (TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature)) {
            return false;
        }
        PublicKey clave;
        try {
            byte[] bytesClave = Base64.decode(base64PublicKey, Base64.DEFAULT);
            clave = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(bytesClave));
        } catch (IllegalArgumentException | GeneralSecurityException e) {
            // A broken key is reported as an IOException, not false, so the caller can tell it
            // apart from a failed check.
            throw new IOException("Clave pública no válida", e);
        }
        try {
            Signature verificador = Signature.getInstance("SHA1withRSA");
            verificador.initVerify(clave);
            verificador.update(signedData.getBytes());
            // A signature that is not valid Base64 is caught below and gives false.
            return verificador.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (IllegalArgumentException | GeneralSecurityException e) {
            return false;
        }
    }
}
