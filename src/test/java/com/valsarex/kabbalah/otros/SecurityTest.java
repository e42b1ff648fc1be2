/*
 * Checks Security.verifyPurchase against purchase data signed in the test with SHA1withRSA under
 * freshly generated 2048-bit RSA keys. The public key is passed as Base64 of its encoded form. The
 * method must accept only the right data, key and signature, and must throw IOException for a key
 * string that is not an RSA key.
 */
package com.valsarex.kabbalah.otros;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.Signature;

/** La comprobación de la firma de una compra, con un par de claves que crea la prueba. */
@RunWith(RobolectricTestRunner.class)
public class SecurityTest {

    private static final String COMPRA = "{\"purchaseToken\":\"prueba\",\"purchaseState\":1,\"acknowledged\":false}";

    @Test
    public void aceptaSoloLaFirmaDeEsosDatosConEsaClave() throws Exception {
        KeyPairGenerator generador = KeyPairGenerator.getInstance("RSA");
        generador.initialize(2048);
        KeyPair claves = generador.generateKeyPair();
        // A second pair signs the same data, to show that a signature from another key is refused.
        KeyPair otras = generador.generateKeyPair();
        String clavePublica = Base64.encodeToString(claves.getPublic().getEncoded(), Base64.DEFAULT);

        assertTrue(Security.verifyPurchase(clavePublica, COMPRA, firmar(claves.getPrivate(), COMPRA)));
        assertFalse(Security.verifyPurchase(clavePublica, COMPRA, firmar(otras.getPrivate(), COMPRA)));
        // Changing the token after signing must make the same signature fail.
        assertFalse(Security.verifyPurchase(clavePublica, COMPRA.replace("prueba", "otra"), firmar(claves.getPrivate(), COMPRA)));
        // A text that is not a signature and an empty string both return false rather than
        // throwing.
        assertFalse(Security.verifyPurchase(clavePublica, COMPRA, "no es una firma"));
        assertFalse(Security.verifyPurchase(clavePublica, COMPRA, ""));
    }

    @Test
    public void unaClaveQueNoEsRsaSeRechaza() {
        // Here the key, not the signature, is bad, and the call throws instead of returning false.
        assertThrows(IOException.class, () -> Security.verifyPurchase("bm8gZXMgdW5hIGNsYXZl", COMPRA, "ZmlybWE="));
    }

    private static String firmar(PrivateKey clave, String datos) throws Exception {
        Signature firma = Signature.getInstance("SHA1withRSA");
        firma.initSign(clave);
        // COMPRA holds only ASCII characters, so its bytes do not depend on the default charset
        // getBytes uses.
        firma.update(datos.getBytes());
        return Base64.encodeToString(firma.sign(), Base64.DEFAULT);
    }
}
