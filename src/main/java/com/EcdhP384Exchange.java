/*
 * Runs setLevel with 384 bits; call initP384 before the exchange methods.
 */
package com;

public class EcdhP384Exchange extends EcdhKeyExchange implements SecretCodec {
    public void initP384() throws Exception {
        super.setLevel(384);
    }
}
