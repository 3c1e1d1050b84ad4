/*
 * Runs setLevel with 256 bits; call initP256 before the exchange methods.
 */
package com;

public class EcdhP256Exchange extends EcdhKeyExchange implements SecretCodec {
    public void initP256() throws Exception {
        super.setLevel(256);
    }
}
