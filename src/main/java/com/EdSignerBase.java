package com;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;

import org.bouncycastle.crypto.Signer;
import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters;
import org.bouncycastle.crypto.params.Ed25519PublicKeyParameters;
import org.bouncycastle.crypto.params.Ed448PrivateKeyParameters;
import org.bouncycastle.crypto.params.Ed448PublicKeyParameters;
import org.bouncycastle.crypto.signers.Ed25519Signer;
import org.bouncycastle.crypto.signers.Ed448Signer;

abstract class EdSignerBase implements CipherEngine2 {

    Signer signer;

    private static final String[] names;

    static {
        // Decodes the two packed string tables.
        String[] decoded = new String[4];
        java.util.Arrays.fill(decoded, "");
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char chunkLength = '\u0007';
        int key = 13;
        int pos = -1;
        boolean secondPass = false;
        while (true) {
            pos++;
            char[] chars = packed.substring(pos, Math.min(pos + chunkLength, packed.length())).toCharArray();
            for (int j = 0; j < chars.length; j++) {
                int mask;
                switch (j % 7) {
                    case 0:
                        mask = 12;
                        break;
                    case 1:
                        mask = 123;
                        break;
                    case 2:
                        mask = 4;
                        break;
                    case 3:
                        mask = 61;
                        break;
                    case 4:
                        mask = 21;
                        break;
                    case 5:
                        mask = 52;
                        break;
                    default:
                        mask = 3;
                        break;
                }
                chars[j] = (char) (chars[j] ^ (key ^ mask));
            }
            decoded[count++] = new String(chars).intern();
            if ((pos += chunkLength) < packedLength) {
                chunkLength = packed.charAt(pos);
            } else if (!secondPass) {
                secondPass = true;
                packed = "";
                packedLength = "".length();
                chunkLength = '\u0005';
                key = 103;
                pos = -1;
            } else {
                names = decoded;
                break;
            }
        }
    }

    abstract String getHeaderName();

    abstract String getAlgorithm();

    abstract int getKeyLength();

    @Override
    public void initialize() throws Exception {
        if (!getAlgorithm().equals(names[1]) && !getAlgorithm().equals(names[2])) {
            throw new NoSuchAlgorithmException(names[3] + getAlgorithm());
        }
        if (getAlgorithm().equals(names[1])) {
            signer = new Ed25519Signer();
        } else {
            signer = new Ed448Signer(new byte[0]);
        }
    }

    @Override
    public void setPublicKey(byte[] keyBytes) throws Exception {
        try {
            if (getAlgorithm().equals(names[0])) {
                Ed25519PublicKeyParameters keyParameters = new Ed25519PublicKeyParameters(keyBytes, 0);
                signer.init(false, keyParameters);
            } else {
                Ed448PublicKeyParameters keyParameters = new Ed448PublicKeyParameters(keyBytes, 0);
                signer.init(false, keyParameters);
            }
        } catch (Exception ex) {
            throw new InvalidKeyException(ex);
        }
    }


    @Override
    public void setPrivateKey(byte[] keyBytes) throws Exception {
        try {
            if (getAlgorithm().equals(names[1])) {
                Ed25519PrivateKeyParameters keyParameters = new Ed25519PrivateKeyParameters(keyBytes, 0);
                signer.init(true, keyParameters);
            } else {
                Ed448PrivateKeyParameters keyParameters = new Ed448PrivateKeyParameters(keyBytes, 0);
                signer.init(true, keyParameters);
            }
        } catch (Exception ex) {
            throw new InvalidKeyException(ex);
        }
    }

    @Override
    public byte[] sign() throws Exception {
        try {
            return signer.generateSignature();
        } catch (Exception ex) {
            throw new SignatureException(ex);
        }
    }

    @Override
    public void update(byte[] data) throws Exception {
        try {
            signer.update(data, 0, data.length);
        } catch (Exception ex) {
            throw new SignatureException(ex);
        }
    }

    @Override
    public boolean verify(byte[] signature) throws Exception {
        byte[] extractedSignature = null;
        PacketBuffer packetBuffer = new PacketBuffer(signature);
        String header = new String(packetBuffer.readLargeBytes(), StandardCharsets.UTF_8);
        // A signature wrapped with the algorithm header is unpacked to its raw bytes
        if (header.equals(getHeaderName())) {
            int length = packetBuffer.readInt();
            int pos = packetBuffer.getReadPos();
            extractedSignature = new byte[length];
            System.arraycopy(signature, pos, extractedSignature, 0, length);
        } else {
            extractedSignature = signature;
        }
        try {
            return signer.verifySignature(extractedSignature);
        } catch (Exception ex) {
            throw new SignatureException(ex);
        }
    }

}
