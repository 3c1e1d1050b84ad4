/*
 * Holds the parts of an RSA private key as big-endian two's-complement byte arrays and moves them
 * between several encodings, chosen by the inherited format field. encode writes a DER sequence,
 * and decode reads it back alongside packet layouts for other format codes. serialize writes a
 * length-prefixed layout, and fromReader reads that layout back in the same field order. CRT
 * values that are missing are derived from the private exponent and primes on first use and cached
 * in their fields. Signing and public-key operations load their engine class by a decoded name at
 * run time. Failures in decode, encryptWith and createCipher are logged and returned as false or
 * null.
 */
package com;

import java.math.BigInteger;

class RsaPrivateKey extends BaseBlock {
    private byte[] modulus;
    private byte[] publicExponent;
    private byte[] privateExponent;
    private byte[] prime1;
    private byte[] prime2;
    private byte[] exponent1;
    private byte[] exponent2;
    private byte[] coefficient;
    /**
     * Bit length of the modulus; stays 1024 until a modulus is known or init sets it.
     */
    private int keySize;
    private static final byte[] typeTag;
    private static final byte[] versionTag;
    private static final byte[] headerTag;
    /**
     * Filled only by the static initializer; the three tag fields above are built from its entries
     * 4, 11 and 9.
     */
    private static final String[] lookupStrings;

    RsaPrivateKey(AppContext context) {
        // Leaves every component null, so such a key needs init or decode before encode, serialize
        // or a cipher call, which read the arrays without null checks.
        this(context, (byte[])null, (byte[])null, (byte[])null);
    }

    RsaPrivateKey(AppContext context, byte[] modulus, byte[] publicExponent, byte[] privateExponent) {
        super(context);
        this.keySize = 1024;
        this.modulus = modulus;
        this.publicExponent = publicExponent;
        this.privateExponent = privateExponent;
        if (this.modulus != null) {
            // A 129-byte modulus with a leading zero sign byte and the top bit set in the next
            // byte gives bitLength 1024; the sign byte adds nothing.
            this.keySize = (new BigInteger(this.modulus)).bitLength();
        }

    }

    /**
     * Loads the class named by entry 5, calls seek with the bit count, then copies eight getter
     * results into the fields in a fixed pairing, e.g. getSignature supplies the modulus. keySize
     * is set before loading, so it keeps the requested value even if loading fails; any exception
     * becomes an AppException carrying the cause.
     */
    @Override
    void init(int bits) throws AppException {
        this.keySize = bits;

        try {
            Class sourceClass = Class.forName(ClassNameDecoder.mapClassName(AppContext.decodeName(lookupStrings[5])));
            ByteBlockSource source = (ByteBlockSource)sourceClass.asSubclass(ByteBlockSource.class).getDeclaredConstructor().newInstance();
            source.seek(bits);
            this.publicExponent = source.getPayload();
            this.privateExponent = source.getHeader();
            this.modulus = source.getSignature();
            this.prime1 = source.getChecksum();
            this.prime2 = source.getIv();
            this.exponent1 = source.getPadding();
            this.exponent2 = source.getTrailer();
            this.coefficient = source.getNonce();
            source = null;
        } catch (Exception e) {
            throw new AppException(e.toString(), e);
        }
    }

    @Override
    byte[] getTypeTag() {
        return typeTag;
    }

    @Override
    byte[] getVersionTag() {
        return versionTag;
    }

    /**
     * Writes nine INTEGER fields: a version, then modulus, public exponent, private exponent, both
     * primes, both CRT exponents and the coefficient. The coefficient is not derived here, so it
     * and every other part must already be set, or reading its length throws.
     */
    @Override
    byte[] encode() {
        // a key read from the agent's layout has no CRT exponents yet
        this.computeExponent1();
        this.computeExponent2();
        // The size is summed before writing so the array is allocated once; each field counts one
        // tag byte, lengthFieldSize of its content length, and the content. The version field adds
        // 1 + lengthFieldSize(1) + 1, and this order must match the writeInteger calls below.
        int bodyLength = 1 + lengthFieldSize(1) + 1 + 1 + lengthFieldSize(this.modulus.length) + this.modulus.length + 1 + lengthFieldSize(this.publicExponent.length) + this.publicExponent.length + 1 + lengthFieldSize(this.privateExponent.length) + this.privateExponent.length + 1 + lengthFieldSize(this.prime1.length) + this.prime1.length + 1 + lengthFieldSize(this.prime2.length) + this.prime2.length + 1 + lengthFieldSize(this.exponent1.length) + this.exponent1.length + 1 + lengthFieldSize(this.exponent2.length) + this.exponent2.length + 1 + lengthFieldSize(this.coefficient.length) + this.coefficient.length;
        // The outer sequence adds its own tag byte and length field in front of the body.
        int headerLength = 1 + lengthFieldSize(bodyLength);
        byte[] out = new byte[headerLength + bodyLength];
        int offset = 0;
        // Each write helper returns the next free offset, which is threaded through every call.
        offset = writeSequenceHeader(out, offset, bodyLength);
        // A one-element new array holds a single zero byte, written as the version number.
        offset = writeInteger(out, offset, new byte[1]);
        offset = writeInteger(out, offset, this.modulus);
        offset = writeInteger(out, offset, this.publicExponent);
        offset = writeInteger(out, offset, this.privateExponent);
        offset = writeInteger(out, offset, this.prime1);
        offset = writeInteger(out, offset, this.prime2);
        offset = writeInteger(out, offset, this.exponent1);
        offset = writeInteger(out, offset, this.exponent2);
        offset = writeInteger(out, offset, this.coefficient);
        return out;
    }

    /**
     * Picks the layout by format: 2 and 5 read four length-prefixed arrays, 1 and 4 read packet
     * fields, and any other value parses DER. An out-of-range index, a bad number or a thrown
     * AppException ends in the outer catch, which logs and returns false.
     */
    @Override
    boolean decode(byte[] encoded) {
        try {
            int pos = 0;
            int length;
            int lengthBytes;
            int counter;
            if (this.format != 2 && this.format != 5) {
                if (this.format == 1) {
                    // 48 is the DER SEQUENCE tag; this layout rejects such input with a log entry
                    // instead of parsing it.
                    if (encoded[pos] != 48) {
                        PacketBuffer reader = new PacketBuffer(encoded);
                        this.publicExponent = reader.readBigInteger();
                        this.privateExponent = reader.readBigInteger();
                        this.modulus = reader.readBigInteger();
                        // The fourth value is read only to move past it; its content is dropped.
                        reader.readBigInteger();
                        this.prime1 = reader.readBigInteger();
                        this.prime2 = reader.readBigInteger();
                        if (this.modulus != null) {
                            this.keySize = (new BigInteger(this.modulus)).bitLength();
                        }

                        // This layout carries no CRT exponents or coefficient, so all three are
                        // derived from the numbers just read.
                        this.computeExponent1();
                        this.computeExponent2();
                        this.computeCoefficient();
                        return true;
                    } else {
                        if (AppContext.getLogger().isEnabled(3)) {
                            AppContext.getLogger().log(3, lookupStrings[0]);
                        }

                        return false;
                    }
                } else if (this.format == 4) {
                    PacketBuffer reader = new PacketBuffer(encoded);
                    int first = reader.readInt();
                    int second = reader.readInt();
                    // The two counts must agree; a mismatch throws, is caught below and yields
                    // false.
                    if (first != second) {
                        throw new AppException(lookupStrings[2]);
                    } else {
                        // The leading field is converted and discarded, only to advance the
                        // reader.
                        ArrayUtil.fromBytes(reader.readLargeBytes());
                        this.modulus = reader.readSmallBytes();
                        this.publicExponent = reader.readSmallBytes();
                        this.privateExponent = reader.readSmallBytes();
                        // Here the coefficient comes before the primes, unlike the DER order.
                        this.coefficient = reader.readSmallBytes();
                        this.prime1 = reader.readSmallBytes();
                        this.prime2 = reader.readSmallBytes();
                        if (this.modulus != null) {
                            this.keySize = (new BigInteger(this.modulus)).bitLength();
                        }

                        // The label follows the key numbers; the coefficient came from the input,
                        // so only the two CRT exponents are derived.
                        this.label = ArrayUtil.fromBytes(reader.readLargeBytes());
                        this.computeExponent1();
                        this.computeExponent2();
                        return true;
                    }
                } else {
                    // DER sequence: skip the tag, then read each INTEGER with its (possibly long-form) length
                    ++pos;
                    // A length byte below 128 is the length itself; otherwise its low seven bits
                    // count the big-endian length bytes that follow, e.g. 0x82 0x01 0x01 gives
                    // lengthBytes 2 and length 257. The sequence length only advances pos and is
                    // not checked against the array size.
                    length = encoded[pos++] & 255;
                    if ((length & 128) != 0) {
                        lengthBytes = length & 127;
                        length = 0;
                        counter = 0;

                        while(counter++ < lengthBytes) {
                            length = (length << 8) + (encoded[pos++] & 255);
                        }
                    }

                    // Only this first tag is checked for INTEGER (2); later tag bytes are skipped
                    // unread by each ++pos.
                    if (encoded[pos] == 2) {
                        ++pos;
                        length = encoded[pos++] & 255;
                        if ((length & 128) != 0) {
                            lengthBytes = length & 127;
                            length = 0;
                            counter = 0;

                            while(counter++ < lengthBytes) {
                                length = (length << 8) + (encoded[pos++] & 255);
                            }
                        }

                        // Skips the version content without storing it.
                        pos += length;
                        ++pos;
                        length = encoded[pos++] & 255;
                        if ((length & 128) != 0) {
                            lengthBytes = length & 127;
                            length = 0;
                            counter = 0;

                            while(counter++ < lengthBytes) {
                                length = (length << 8) + (encoded[pos++] & 255);
                            }
                        }

                        // Content is copied as stored, including any leading zero sign byte, so
                        // BigInteger later reads it as positive.
                        this.modulus = new byte[length];
                        System.arraycopy(encoded, pos, this.modulus, 0, length);
                        pos += length;
                        ++pos;
                        length = encoded[pos++] & 255;
                        if ((length & 128) != 0) {
                            lengthBytes = length & 127;
                            length = 0;
                            counter = 0;

                            while(counter++ < lengthBytes) {
                                length = (length << 8) + (encoded[pos++] & 255);
                            }
                        }

                        this.publicExponent = new byte[length];
                        System.arraycopy(encoded, pos, this.publicExponent, 0, length);
                        pos += length;
                        ++pos;
                        length = encoded[pos++] & 255;
                        if ((length & 128) != 0) {
                            lengthBytes = length & 127;
                            length = 0;
                            counter = 0;

                            while(counter++ < lengthBytes) {
                                length = (length << 8) + (encoded[pos++] & 255);
                            }
                        }

                        this.privateExponent = new byte[length];
                        System.arraycopy(encoded, pos, this.privateExponent, 0, length);
                        pos += length;
                        ++pos;
                        length = encoded[pos++] & 255;
                        if ((length & 128) != 0) {
                            lengthBytes = length & 127;
                            length = 0;
                            counter = 0;

                            while(counter++ < lengthBytes) {
                                length = (length << 8) + (encoded[pos++] & 255);
                            }
                        }

                        this.prime1 = new byte[length];
                        System.arraycopy(encoded, pos, this.prime1, 0, length);
                        pos += length;
                        ++pos;
                        length = encoded[pos++] & 255;
                        if ((length & 128) != 0) {
                            lengthBytes = length & 127;
                            length = 0;
                            counter = 0;

                            while(counter++ < lengthBytes) {
                                length = (length << 8) + (encoded[pos++] & 255);
                            }
                        }

                        this.prime2 = new byte[length];
                        System.arraycopy(encoded, pos, this.prime2, 0, length);
                        pos += length;
                        ++pos;
                        length = encoded[pos++] & 255;
                        if ((length & 128) != 0) {
                            lengthBytes = length & 127;
                            length = 0;
                            counter = 0;

                            while(counter++ < lengthBytes) {
                                length = (length << 8) + (encoded[pos++] & 255);
                            }
                        }

                        this.exponent1 = new byte[length];
                        System.arraycopy(encoded, pos, this.exponent1, 0, length);
                        pos += length;
                        ++pos;
                        length = encoded[pos++] & 255;
                        if ((length & 128) != 0) {
                            lengthBytes = length & 127;
                            length = 0;
                            counter = 0;

                            while(counter++ < lengthBytes) {
                                length = (length << 8) + (encoded[pos++] & 255);
                            }
                        }

                        this.exponent2 = new byte[length];
                        System.arraycopy(encoded, pos, this.exponent2, 0, length);
                        pos += length;
                        ++pos;
                        length = encoded[pos++] & 255;
                        if ((length & 128) != 0) {
                            lengthBytes = length & 127;
                            length = 0;
                            counter = 0;

                            while(counter++ < lengthBytes) {
                                length = (length << 8) + (encoded[pos++] & 255);
                            }
                        }

                        this.coefficient = new byte[length];
                        System.arraycopy(encoded, pos, this.coefficient, 0, length);
                        pos += length;
                        if (this.modulus != null) {
                            this.keySize = (new BigInteger(this.modulus)).bitLength();
                        }

                        // All eight parts come from the input in this branch, so nothing is
                        // derived.
                        return true;
                    } else {
                        return false;
                    }
                }
            } else {
                PacketBuffer reader = new PacketBuffer(encoded);
                reader.skipWrite(encoded.length);
                try {
                    // Only four arrays are read; the modulus and public exponent are not touched
                    // and keep whatever the key held before decode.
                    byte[][] parts = reader.readByteArrays(4, "");
                    this.privateExponent = parts[0];
                    this.prime1 = parts[1];
                    this.prime2 = parts[2];
                    this.coefficient = parts[3];
                } catch (AppException e) {
                    if (AppContext.getLogger().isEnabled(3)) {
                        AppContext.getLogger().log(3, lookupStrings[3], e);
                    }

                    return false;
                }

                // CRT exponents come from the newly read private exponent and primes; the
                // coefficient came from the input.
                this.computeExponent1();
                this.computeExponent2();
                return true;
            }
        } catch (Exception e) {
            if (AppContext.getLogger().isEnabled(3)) {
                AppContext.getLogger().log(3, lookupStrings[0], e);
            }

            return false;
        }
    }

    /**
     * Prefers a blob the base class already holds; otherwise joins header tag, public exponent and
     * modulus, the order createCipher reads back. Returns null when no public exponent is known.
     */
    @Override
    public byte[] toPublicBytes() {
        byte[] stored = super.toPublicBytes();
        if (stored != null) {
            return stored;
        } else if (this.publicExponent == null) {
            return null;
        } else {
            PacketBuffer buffer = PacketBuffer.concatenate(new byte[][]{headerTag, this.publicExponent, this.modulus});
            return buffer.buffer;
        }
    }

    @Override
    byte[] getHeaderTag() {
        return headerTag;
    }

    @Override
    public int getKeyType() {
        return 2;
    }

    @Override
    public int getKeySize() {
        return this.keySize;
    }

    /**
     * Uses entry 9, the same string headerTag is built from.
     */
    @Override
    public byte[] encrypt(byte[] input) {
        return this.encryptWith(input, lookupStrings[9]);
    }

    /**
     * The algorithm string names both the engine class to load and the prefix of the result: the
     * output is its bytes followed by the engine's sign output. The engine is keyed with
     * decryptBlock(privateExponent, modulus) before update; any failure is logged and returns
     * null.
     */
    @Override
    public byte[] encryptWith(byte[] input, String algorithm) {
        try {
            Class cipherClass = Class.forName(ClassNameDecoder.mapClassName(AppContext.decodeName(algorithm)));
            BlockCipher2 cipher = (BlockCipher2)cipherClass.asSubclass(BlockCipher2.class).getDeclaredConstructor().newInstance();
            cipher.init();
            cipher.decryptBlock(this.privateExponent, this.modulus);
            cipher.update(input);
            byte[] result = cipher.sign();
            byte[] output = PacketBuffer.concatenate(new byte[][]{ArrayUtil.toBytes(algorithm), result}).buffer;
            return output;
        } catch (Exception e) {
            if (AppContext.getLogger().isEnabled(3)) {
                AppContext.getLogger().log(3, lookupStrings[10], e);
            }

            return null;
        }
    }

    @Override
    public CipherHandle getCipher() {
        return this.createCipher(lookupStrings[6]);
    }

    /**
     * Loads the engine named by algorithm, keys it with encryptBlock(publicExponent, modulus) and
     * returns it as the handle; any failure is logged and returns null.
     */
    @Override
    public CipherHandle createCipher(String algorithm) {
        try {
            Class cipherClass = Class.forName(ClassNameDecoder.mapClassName(AppContext.decodeName(algorithm)));
            BlockCipher2 cipher = (BlockCipher2)cipherClass.asSubclass(BlockCipher2.class).getDeclaredConstructor().newInstance();
            cipher.init();
            // When only the public blob is known, its first field (the header tag) is skipped and
            // the exponent and modulus are read in toPublicBytes order, then cached in the fields.
            if (this.publicExponent == null && this.modulus == null && this.toPublicBytes() != null) {
                PacketBuffer reader = new PacketBuffer(this.toPublicBytes());
                reader.readLargeBytes();
                this.publicExponent = reader.readLargeBytes();
                this.modulus = reader.readLargeBytes();
            }

            cipher.encryptBlock(this.publicExponent, this.modulus);
            return cipher;
        } catch (Exception e) {
            if (AppContext.getLogger().isEnabled(3)) {
                AppContext.getLogger().log(3, lookupStrings[1], e);
            }

            return null;
        }
    }

    /**
     * Reads the eight fields serialize writes, in the same order; field 0, the header tag, is not
     * kept. The constructor sets keySize from the modulus, and format 0 sends a later decode to
     * the DER branch. CRT exponents stay null until encode derives them.
     */
    static BaseBlock fromReader(AppContext context, PacketBuffer reader) throws AppException {
        byte[][] parts = reader.readByteArrays(8, lookupStrings[8]);
        byte[] modulus = parts[1];
        byte[] publicExponent = parts[2];
        byte[] privateExponent = parts[3];
        RsaPrivateKey key = new RsaPrivateKey(context, modulus, publicExponent, privateExponent);
        key.coefficient = parts[4];
        key.prime1 = parts[5];
        key.prime2 = parts[6];
        key.label = ArrayUtil.fromBytes(parts[7]);
        key.format = 0;
        return key;
    }

    /**
     * Refuses a locked key with an AppException. Writes header tag, modulus, public exponent,
     * private exponent, coefficient, both primes and label, each with a size prefix; the
     * coefficient is computed first if missing. CRT exponents are not written, and readers derive
     * them again.
     */
    @Override
    public byte[] serialize() throws AppException {
        if (this.isLocked()) {
            throw new AppException(lookupStrings[7]);
        } else {
            PacketBuffer writer = new PacketBuffer();
            writer.writeSizedBytes(this.headerTag);
            writer.writeSizedBytes(this.modulus);
            writer.writeSizedBytes(this.publicExponent);
            writer.writeSizedBytes(this.privateExponent);
            writer.writeSizedBytes(this.computeCoefficient());
            writer.writeSizedBytes(this.prime1);
            writer.writeSizedBytes(this.prime2);
            writer.writeSizedBytes(ArrayUtil.toBytes(this.label));
            // Copies the buffer's unread content into an array of exactly that size.
            byte[] out = new byte[writer.remaining()];
            writer.readBytesRange(out, 0, out.length);
            return out;
        }
    }

    /**
     * Derives d mod (p−1) once and caches it; privateExponent and prime1 must be set. Example:
     * d=2753, p=61 gives 2753 mod 60 = 53.
     */
    private byte[] computeExponent1() {
        if (this.exponent1 == null) {
            BigInteger exponent = new BigInteger(this.privateExponent);
            BigInteger prime = new BigInteger(this.prime1);
            this.exponent1 = exponent.mod(prime.subtract(BigInteger.ONE)).toByteArray();
        }

        return this.exponent1;
    }

    /**
     * Derives d mod (q−1) once and caches it; with d=2753 and q=53, 2753 mod 52 = 49.
     */
    private byte[] computeExponent2() {
        if (this.exponent2 == null) {
            BigInteger exponent = new BigInteger(this.privateExponent);
            BigInteger prime = new BigInteger(this.prime2);
            this.exponent2 = exponent.mod(prime.subtract(BigInteger.ONE)).toByteArray();
        }

        return this.exponent2;
    }

    /**
     * Derives q⁻¹ mod p once; with q=53 and p=61 it is 38, since 53·38 = 2014 = 33·61 + 1.
     * modInverse throws ArithmeticException when no inverse exists.
     */
    private byte[] computeCoefficient() {
        if (this.coefficient == null) {
            BigInteger secondPrime = new BigInteger(this.prime2);
            BigInteger firstPrime = new BigInteger(this.prime1);
            this.coefficient = secondPrime.modInverse(firstPrime).toByteArray();
        }

        return this.coefficient;
    }

    /**
     * Clears base state first, then wipes the private exponent array in place.
     */
    @Override
    public void clear() {
        super.clear();
        ArrayUtil.wipe(this.privateExponent);
    }

    // Decodes the string table: two packed parts of length-prefixed chunks, each XOR-masked
    static {
        // Twelve slots are pre-filled so any entry a part does not reach is an empty string rather
        // than null.
        String[] strings = new String[12];
        java.util.Arrays.fill(strings, "");
        int count = 0;
        String packed = "";
        int packedLength = packed.length();
        // Only the first chunk length is fixed here; later lengths are read from the packed text.
        char chunkLength = '\u0013';
        int pos = -1;
        int key = 49;
        boolean lastPart = false;

        while(true) {
            // pos starts at -1 so the first increment lands on 0; later it steps past the length
            // character. With length 19, the first chunk covers 0–18, char 19 gives the next
            // length, and the next chunk starts at 20.
            ++pos;
            // Math.min clips the final chunk at the end of the string.
            char[] chars = packed.substring(pos, Math.min(pos + chunkLength, packed.length())).toCharArray();
            for(int index = 0; index < chars.length; ++index) {
                int mask;
                // The mask repeats every seven positions and is combined with the part's key;
                // index 8 uses 91, so with key 49 the char is XORed with 49 ^ 91 = 106.
                switch(index % 7) {
                    case 0:
                        mask = 2;
                        break;
                    case 1:
                        mask = 91;
                        break;
                    case 2:
                        mask = 63;
                        break;
                    case 3:
                        mask = 107;
                        break;
                    case 4:
                        mask = 67;
                        break;
                    case 5:
                        mask = 29;
                        break;
                    default:
                        mask = 83;
                        break;
                }

                chars[index] = (char)(chars[index] ^ (key ^ mask));
            }

            // Each chunk fills the next slot; more than twelve chunks would overflow the array.
            strings[count++] = (new String(chars)).intern();
            if ((pos += chunkLength) < packedLength) {
                chunkLength = packed.charAt(pos);
                continue;
            }

            // After the first part, a second is processed with key 12 and first length 28;
            // lastPart stops the loop after it.
            if (lastPart) {
                break;
            }

            packed = "";
            packedLength = packed.length();
            chunkLength = '\u001c';
            pos = -1;
            key = 12;
            lastPart = true;
        }

        lookupStrings = strings;
        // Must follow decoding, since the tags are built from the decoded entries.
        typeTag = ArrayUtil.toBytes(lookupStrings[4]);
        versionTag = ArrayUtil.toBytes(lookupStrings[11]);
        headerTag = ArrayUtil.toBytes(lookupStrings[9]);
    }
}
