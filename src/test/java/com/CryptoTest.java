package com;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.HexFormat;
import java.util.zip.CRC32;
import java.util.zip.GZIPInputStream;

import javax.crypto.AEADBadTagException;

import org.junit.jupiter.api.Test;

/** Ciphers, MACs, key derivation and zlib of the SSH code, each through its own class. */
class CryptoTest {

    private static byte[] hex(String s) {
        return HexFormat.of().parseHex(s);
    }

    private static byte[] chacha(int mode, byte[] key, byte[] packet, int length) throws Exception {
        ChaChaPoly1305Cipher cipher = new ChaChaPoly1305Cipher();
        cipher.initialize(mode, key, null);
        cipher.setRounds(7);
        byte[] out = new byte[length + 16];
        cipher.processBlock(packet, 0, 4, out, 0);
        cipher.processPart(packet, 0, length, out, 0);
        return out;
    }

    @Test
    void chachaPolySealsAPacketAndOpensItOnlyUntouched() throws Exception {
        byte[] key = new byte[64];
        for (int i = 0; i < key.length; i++) {
            key[i] = (byte) i;
        }
        byte[] packet = new byte[4 + 28 + 16];
        packet[3] = 28;
        System.arraycopy("twenty-eight bytes payload!!".getBytes(), 0, packet, 4, 28);
        byte[] sealed = chacha(0, key, packet, 32);
        assertArrayEquals(Arrays.copyOf(packet, 32), Arrays.copyOf(chacha(1, key, sealed, 32), 32));
        sealed[10] ^= 1;
        assertThrows(AEADBadTagException.class, () -> chacha(1, key, sealed, 32));
    }

    @Test
    void argon2idGivesTheReferenceTag() throws Exception {
        byte[] password = new byte[32];
        Arrays.fill(password, (byte) 1);
        byte[] salt = new byte[16];
        Arrays.fill(salt, (byte) 2);
        byte[] secret = new byte[8];
        Arrays.fill(secret, (byte) 3);
        byte[] additional = new byte[12];
        Arrays.fill(additional, (byte) 4);
        Argon2KeyDerivation argon = new Argon2KeyDerivation();
        argon.process(salt, 3, 2, additional, secret, 32, 4, 19);
        assertArrayEquals(hex("0d640df58d78766c08c037a34a8b53c9d01ef0452d75b65eb52520e96b01e659"), argon.transform(password, 32));
        assertThrows(AppException.class, () -> argon.process(salt, 3, 2, additional, secret, 32, 4, 17));
    }

    @Test
    void hmacRipemd160GivesTheReferenceDigest() throws Exception {
        byte[] key = new byte[20];
        Arrays.fill(key, (byte) 0x0b);
        RipeMd160Hmac mac = new RipeMd160Hmac();
        mac.writeAll(key);
        byte[] data = "Hi There".getBytes();
        mac.write(data, 0, data.length);
        byte[] out = new byte[20];
        mac.writeFrom(out, 0);
        assertArrayEquals(hex("24cb4bd67d20fc1a5d2ed7732dcc39377f0a5668"), out);
    }

    private static byte[] deflate(ZStreamChecked deflater, byte[] input, int flush) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        deflater.feed(input);
        byte[] buffer = new byte[64];
        int status;
        do {
            deflater.setOutput(buffer);
            status = deflater.inflateBlock(flush);
            out.write(buffer, 0, deflater.outOffset);
        } while (deflater.outAvail == 0 || (flush == 4 && status == ZStream.Z_OK));
        return out.toByteArray();
    }

    @Test
    void zlibPacketsInflateBackInSteps() throws Exception {
        byte[] first = "the first packet, the first packet, the first packet".getBytes();
        byte[] second = "and a second one that repeats: the first packet".getBytes();
        ZStreamChecked deflater = new ZStreamChecked(6);
        byte[] one = deflate(deflater, first, 1);
        byte[] two = deflate(deflater, second, 1);

        ZStream inflater = new ZStream();
        assertEquals(ZStream.Z_OK, inflater.getAdler());
        byte[] out = new byte[200];
        inflater.feed(one);
        inflater.setOutput(out);
        assertEquals(ZStream.Z_OK, inflater.inflate(1));
        assertEquals(new String(first), new String(out, 0, inflater.outOffset));
        inflater.feed(two);
        inflater.setOutput(out);
        inflater.inflate(1);
        assertEquals(new String(second), new String(out, 0, inflater.outOffset));
    }

    @Test
    void gzipStreamsCarryTheirHeaderAndTrailer() throws Exception {
        byte[] text = "gzip text gzip text gzip text".getBytes();
        ZStreamChecked deflater = new ZStreamChecked(9, 9, 8, CompressionType.GZIP);
        byte[] gz = deflate(deflater, text, 4);
        assertTrue(deflater.isFinishedFlag());
        assertArrayEquals(text, new GZIPInputStream(new ByteArrayInputStream(gz)).readAllBytes());

        ZStream inflater = new ZStream();
        inflater.init(CompressionType.GZIP);
        byte[] out = new byte[100];
        inflater.feed(gz);
        inflater.setOutput(out);
        assertEquals(ZStream.Z_STREAM_END, inflater.inflate(0));
        assertArrayEquals(text, Arrays.copyOf(out, inflater.outOffset));
        assertEquals(ZStream.Z_STREAM_ERROR, new ZStreamChecked().initTrackedChecked(6, 15, 8, CompressionType.ANY));

        ArchiveEntry header = new ArchiveEntry();
        header.setName("n");
        header.setComment("c");
        DeflateState state = new DeflateState(new ZStream());
        header.writeTo(state);
        assertArrayEquals(new byte[] {'n', 0, 'c', 0}, Arrays.copyOfRange(state.pendingBuf, 10, state.pending));
    }

    @Test
    void checksumsOfTwoPiecesCombine() {
        byte[] a = "first piece".getBytes();
        byte[] b = "second piece".getBytes();
        Adler32Checksum adlerA = new Adler32Checksum();
        adlerA.write(a, 0, a.length);
        Adler32Checksum adlerB = new Adler32Checksum();
        adlerB.write(b, 0, b.length);
        Adler32Checksum whole = new Adler32Checksum();
        whole.write(a, 0, a.length);
        whole.write(b, 0, b.length);
        assertEquals(whole.getPosition(), CompressionModes.mixValuesBt(adlerA.getPosition(), adlerB.getPosition(), b.length));

        CRC32 crcA = new CRC32();
        crcA.update(a);
        CRC32 crcB = new CRC32();
        crcB.update(b);
        CRC32 crcWhole = new CRC32();
        crcWhole.update(a);
        crcWhole.update(b);
        assertEquals(crcWhole.getValue(), CompressionModes.mixValuesSu(crcA.getValue(), crcB.getValue(), b.length));
    }

    @Test
    void ed25519SignsAndVerifiesWithAGeneratedKeyPair() throws Exception {
        EdDsaKeyPair pair = new EdDsaKeyPair();
        pair.open("", 256);
        assertEquals(32, pair.getBytes().length);
        byte[] message = "signed data".getBytes();

        Ed25519Impl signer = new Ed25519Impl();
        signer.init();
        signer.setPrivateKey(pair.getData());
        signer.update(message);
        byte[] signature = signer.sign();

        Ed25519Impl verifier = new Ed25519Impl();
        verifier.init();
        verifier.setPublicKey(pair.getBytes());
        verifier.update(message);
        // as SSH sends it: the (blank) algorithm name, then the signature, each with its length
        byte[] wrapped = java.nio.ByteBuffer.allocate(8 + signature.length).putInt(0).putInt(signature.length).put(signature).array();
        assertTrue(verifier.verify(wrapped));

        verifier.setPublicKey(pair.getBytes());
        verifier.update("other data".getBytes());
        assertFalse(verifier.verify(wrapped));
    }

    @Test
    void anRsaKeyPairIsWrittenAsDerAndReadBack() throws Exception {
        java.security.KeyPairGenerator generator = java.security.KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        java.security.interfaces.RSAPrivateCrtKey key =
                (java.security.interfaces.RSAPrivateCrtKey) generator.generateKeyPair().getPrivate();
        PacketBuffer agent = new PacketBuffer();
        for (java.math.BigInteger n : new java.math.BigInteger[] {key.getModulus(), key.getPublicExponent(),
                key.getPrivateExponent(), key.getCrtCoefficient(), key.getPrimeP(), key.getPrimeQ()}) {
            agent.writeSizedBytes(n.toByteArray());
        }
        PacketBuffer keyBlob = new PacketBuffer();
        keyBlob.writeSizedBytes(new byte[0]);
        keyBlob.writeBytesRange(agent.buffer, 0, agent.remaining());
        keyBlob.writeSizedBytes("comment".getBytes());
        RsaPrivateKey read = (RsaPrivateKey) RsaPrivateKey.fromReader(new AppContext(), keyBlob);
        assertEquals(1024, read.getKeySize());

        // the DER sequence holds the CRT exponents, worked out from the private exponent and primes
        byte[] der = read.encode();
        assertEquals(0x30, der[0] & 0xff);
        RsaPrivateKey decoded = new RsaPrivateKey(new AppContext());
        assertTrue(decoded.decode(der));
        assertEquals(1024, decoded.getKeySize());
        assertArrayEquals(der, decoded.encode());
        java.security.spec.RSAPrivateCrtKeySpec spec = new java.security.spec.RSAPrivateCrtKeySpec(key.getModulus(),
                key.getPublicExponent(), key.getPrivateExponent(), key.getPrimeP(), key.getPrimeQ(),
                key.getPrimeExponentP(), key.getPrimeExponentQ(), key.getCrtCoefficient());
        // Java's own PKCS#8 form ends with the same PKCS#1 sequence
        byte[] pkcs8 = java.security.KeyFactory.getInstance("RSA").generatePrivate(spec).getEncoded();
        assertArrayEquals(Arrays.copyOfRange(pkcs8, pkcs8.length - der.length, pkcs8.length), der);
        // a short DER length takes one byte, a long one its count and its bytes
        assertEquals(1, BaseBlock.lengthFieldSize(0x7f));
        assertEquals(3, BaseBlock.lengthFieldSize(0x100));
    }

    @Test
    void seedCbcGivesTheReferenceBlock() throws Exception {
        SeedCbcCipher cipher = new SeedCbcCipher();
        // RFC 4269's first example: a zero key; with a zero IV the first CBC block is the plain block's
        cipher.initialize(0, new byte[16], new byte[16]);
        byte[] out = new byte[16];
        cipher.processBlock(HexFormat.of().parseHex("000102030405060708090a0b0c0d0e0f"), 0, 16, out, 0);
        assertEquals("5ebac6e0054e166819aff1cc6d346cdb", HexFormat.of().formatHex(out));
        SeedCbcCipher back = new SeedCbcCipher();
        back.initialize(1, new byte[16], new byte[16]);
        byte[] plain = new byte[16];
        back.processBlock(out, 0, 16, plain, 0);
        assertEquals("000102030405060708090a0b0c0d0e0f", HexFormat.of().formatHex(plain));
    }
}
