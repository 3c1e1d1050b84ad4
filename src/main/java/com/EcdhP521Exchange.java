/*
 * Runs setLevel with 521 bits; call initP521 before the exchange methods.
 */
package com;

public class EcdhP521Exchange extends EcdhKeyExchange implements SecretCodec {
    public void initP521() throws Exception {
        super.setLevel(521);
    }
}
