// Stand-in for the Delivery backend's password decryption (the real server is not served here):
// SM2 (BouncyCastle, curve sm2p256v1, C1C3C2) with the private key whose public key is in the app's SM2Utils.
package com.mitator.delivery.backend;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.engines.SM2Engine;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.util.encoders.Hex;

final class Sm2 {
    private Sm2() {
    }

    /** Decrypts hex C1C3C2 ciphertext (C1 with its leading 04) into UTF-8 text. */
    static String decrypt(String cipherHex, String privateKeyHex) throws InvalidCipherTextException {
        X9ECParameters x9 = GMNamedCurves.getByName("sm2p256v1");
        ECDomainParameters domain = new ECDomainParameters(x9.getCurve(), x9.getG(), x9.getN(), x9.getH());
        SM2Engine engine = new SM2Engine(SM2Engine.Mode.C1C3C2);
        engine.init(false, new ECPrivateKeyParameters(new BigInteger(privateKeyHex, 16), domain));
        byte[] cipher = Hex.decode(cipherHex);
        return new String(engine.processBlock(cipher, 0, cipher.length), StandardCharsets.UTF_8);
    }
}
