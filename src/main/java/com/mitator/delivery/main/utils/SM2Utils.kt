/*
 * Encrypts a string with SM2 for the public key held in PUBLIC_KEY and returns the ciphertext as
 * lowercase hex.
 */
package com.mitator.delivery.main.utils

import org.bouncycastle.asn1.gm.GMNamedCurves
import org.bouncycastle.crypto.engines.SM2Engine
import org.bouncycastle.crypto.params.ECDomainParameters
import org.bouncycastle.crypto.params.ECPublicKeyParameters
import org.bouncycastle.crypto.params.ParametersWithRandom
import org.bouncycastle.util.encoders.Hex
import java.security.SecureRandom

/**
 * SM2 加密：服务端公钥，C1C3C2 模式，输出十六进制
 */
object SM2Utils {

    //服务端公钥(未压缩点，04开头)
    private const val PUBLIC_KEY =
        "04a4b363cf84e419f306a9815706a69dbf47a03e44fd5588fcb8707ad5ce308cf239c79a4c5b8b0d34bb0ca5e611f722beb4d339738efafc60fad35c0f1f16d4b6"

    fun sm2Encrypt(plain: String): String {
        val x9 = GMNamedCurves.getByName("sm2p256v1")
        val domain = ECDomainParameters(x9.curve, x9.g, x9.n, x9.h)
        val publicKey = ECPublicKeyParameters(x9.curve.decodePoint(Hex.decode(PUBLIC_KEY)), domain)
        val engine = SM2Engine(SM2Engine.Mode.C1C3C2)
        // The fresh random number makes each call give a different ciphertext for the same input.
        engine.init(true, ParametersWithRandom(publicKey, SecureRandom()))
        val data = plain.toByteArray(Charsets.UTF_8)
        // Output is C1 (a 65-byte point), C3 (a 32-byte SM3 digest), then C2 as long as the UTF-8
        // input: "abc" gives 100 bytes, 200 hex characters.
        return Hex.toHexString(engine.processBlock(data, 0, data.size))
    }
}
